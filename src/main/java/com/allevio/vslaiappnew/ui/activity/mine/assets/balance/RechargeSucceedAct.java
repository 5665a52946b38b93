/*
 * Shows a fixed success screen titled 充值成功 with a back button; both payment routes in
 * RechargePayAct open it.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 * 充值成功页
 */
public class RechargeSucceedAct extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_recharge_succeed};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("充值成功");
        setBackBtn();
    }
}
