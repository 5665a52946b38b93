/*
 * Shows a verification code in a centered popup, both as an image loaded from a URL and as text.
 * The constructor stores both values, and onCreate pushes them into the image and text views after
 * binding. Nothing in this class dismisses the popup.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class PopupVerificationCode extends CenterPopupView {

    @Bind(R.id.imgVerificationCode)
    HttpImageView imgVerificationCode;
    @Bind(R.id.tvVerificationCode)
    TextView tvVerificationCode;

    private String codeUrl;
    private String code;

    public PopupVerificationCode(@NonNull Context context , String codeUrl, String code) {
        super(context);
        this.codeUrl = codeUrl;
        this.code = code;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views must be bound here before the stored values can be written into them.
        ButterKnife.bind(this);

        imgVerificationCode.loadSquareImage(codeUrl);
        tvVerificationCode.setText(code);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_verification_code;
    }
}
