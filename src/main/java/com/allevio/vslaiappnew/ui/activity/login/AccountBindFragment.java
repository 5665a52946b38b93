/*
 * Supplies a single layout resource to the base fragment through getLayoutResource, and
 * initializeAdvance adds no further setup.
 */
package com.allevio.vslaiappnew.ui.activity.login;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseFragment;

public class AccountBindFragment extends BaseFragment {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_account_bind};
    }





    @Override
    protected void initializeAdvance() {

    }
}
