/*
 * Shows a bottom sheet of five fixed refund reasons and reports the text of whichever one is
 * tapped. onCreate only binds the click handlers, and the reason texts themselves come from the
 * layout.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;

public class PopupRefundReason extends BottomPopupView {

    private OnViewClickListener onViewClickListener;

    public PopupRefundReason(@NonNull Context context) {
        super(context);
    }

    public PopupRefundReason setOnViewClickListener(OnViewClickListener viewClickListener) {
        onViewClickListener = viewClickListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvContent, R.id.tvContent1, R.id.tvContent2, R.id.tvContent3, R.id.tvContent4})
    public void onClick(TextView textView) {
        // With no listener set, a tap is ignored and the sheet stays open. Otherwise the label's
        // visible text is passed on and the sheet closes.
        if (onViewClickListener != null) {
            onViewClickListener.OnClick(textView.getText().toString());
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_refund_why;
    }

    public interface OnViewClickListener {
        void OnClick(String content);
    }
}
