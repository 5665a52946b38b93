/*
 * A bottom sheet that shows a pre-sell item's deposit, final-payment and delivery rules. It
 * formats the bean's second-based timestamps as dates and inserts them into string templates.
 * onCreate binds the views before initView fills them, and both close controls dismiss the sheet.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.TimeUtils;

public class PreSellRulesPopup extends BottomPopupView {

    @Bind(R.id.tvFirstMoneyRule)
    TextView tvFirstMoneyRule;
    @Bind(R.id.tvEndMoneyRule)
    TextView tvEndMoneyRule;
    @Bind(R.id.tvDeliveryRule)
    TextView tvDeliveryRule;

    private GoodsDetailBean.DataBean.PresellListBean presellBean;

    /**
     * presellBean must be non-null, and its time strings must be numeric by the time onCreate
     * runs.
     */
    public PreSellRulesPopup(@NonNull Context context, GoodsDetailBean.DataBean.PresellListBean presellBean) {
        super(context);
        this.presellBean = presellBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pre_sell_rules;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Time fields are strings of seconds, and Long.valueOf throws on null or
        // non-numeric text. Arguments must match first_money_rule's placeholders in order: start,
        // end, then first money.
        tvFirstMoneyRule.setText(String.format(getResources().getString(R.string.first_money_rule),
                TimeUtils.millis2YYMMDD(Long.valueOf(presellBean.getStart_time()) * 1000),
                TimeUtils.millis2YYMMDD(Long.valueOf(presellBean.getEnd_time()) * 1000),
                presellBean.getFirstmoney()));
        // Uses the payment window's start and end. A value of "86400" becomes 86400 × 1000 =
        // 86400000 ms before formatting.
        tvEndMoneyRule.setText(String.format(getResources().getString(R.string.end_money_rule),
                TimeUtils.millis2YYMMDD(Long.valueOf(presellBean.getPay_start_time()) * 1000),
                TimeUtils.millis2YYMMDD(Long.valueOf(presellBean.getPay_end_time()) * 1000)));
        // Uses a single date, the delivery time, so the template takes one argument.
        tvDeliveryRule.setText(String.format(getResources().getString(R.string.deliver_rule),
                TimeUtils.millis2YYMMDD(Long.valueOf(presellBean.getSend_goods_time()) * 1000)));
    }

    /**
     * Both ids fall through to the same dismiss call.
     */
    @OnClick({R.id.imgShutdown, R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown://关闭
            case R.id.tvClose://关闭
                dismiss();
                break;
        }
    }
}
