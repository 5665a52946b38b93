/*
 * Centered popup that shows a PrizeWinningView configured by a builder and closes from its
 * shutdown icon. The builder must be set before the popup is created, because onCreate passes the
 * stored builder to the view only once.
 */
package com.allevio.vslaiappnew.views.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.PrizeWinningView;

public class PopupPrizeInfo extends CenterPopupView {

    @Bind(R.id.prizeWinningView)
    PrizeWinningView prizeWinningView;

    /**
     * Null until setBuilder is called; onCreate hands whatever it holds at that moment to the
     * view.
     */
    private PrizeWinningView.Builder builder;

    public PopupPrizeInfo(@NonNull Context context) {
        super(context);
    }

    /**
     * A call made after creation is not passed on to the view, since only onCreate does that.
     */
    public void setBuilder(PrizeWinningView.Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        prizeWinningView.setBuilder(builder);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_prize_info;
    }

    @OnClick(R.id.imgShutdown)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgShutdown:
                dismiss();
                break;
        }
    }
}
