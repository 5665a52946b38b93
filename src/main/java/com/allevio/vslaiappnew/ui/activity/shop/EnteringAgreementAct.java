/*
 * Shows the entry agreement screen with a back button and a title, and when apply is tapped it
 * replaces itself with the entry application screen.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;

import butterknife.OnClick;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

public class EnteringAgreementAct extends BaseActivity {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_entering_agreement};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("入驻协议");
    }

    @OnClick(R.id.tvApply)
    public void onClick(View view) {
        if (view.getId() == R.id.tvApply) {
            // Finishing first keeps this agreement screen from staying behind the application
            // screen.
            finish();
            gotoActivity(EnteringApplyAct.class);
        }
    }
}
