/*
 * Shows the refund-state screen: it supplies the act_refund_state layout, then adds the back
 * button and sets the title to "退款".
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 * RefundStateAct -- 退款状态页
 */
public class RefundStateAct extends BaseActivity{

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_refund_state};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("退款");
    }
}
