/*
 * Displays a fixed list of agent conditions. Six placeholder entries go into dataList, and
 * BecomeAgentConditionsAdapter draws one row per entry in a vertical rvRefresh, with no network
 * request or refresh handling.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.support.v7.widget.LinearLayoutManager;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.BecomeAgentConditionsAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;

public class BecomeAgentConditionsAct extends BaseActivity{

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_become_agent_conditions
        };
    }

    @Override
    protected void initializeAdvance() {

        initView();
        initData();

    }

    private void initView() {
        // The empty strings only set the number of rows; the content of each row comes from the
        // adapter.
        for(int i = 0 ; i < 6 ; i++){
            dataList.add("");
        }
    }

    private void initData() {
        mAdapter = new BecomeAgentConditionsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
    }
}
