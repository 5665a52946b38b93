/*
 * Shows a static screen from one layout, adding a back button and the title during setup; it loads
 * no data and binds no views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 * Description :成为分销商(区域)
 */
public class BecomeDistributorAreaAct extends BaseActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_become_distributor_area
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("成为分销商");

    }
}
