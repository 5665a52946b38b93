/*
 * A menu screen with two entries, each opening another activity: the cloud warehouse or its logs.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import butterknife.OnClick;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 * 我的仓库
 */
public class ChannelMyWarehouseAct extends BaseActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_my_warehouse};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的仓库");
    }

    /**
     * Switches on the clicked view's id; ids other than the two listed do nothing.
     */
    @OnClick({R.id.llCloudWarehouse, R.id.llCloudWarehouseLogs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCloudWarehouse:
                gotoActivity(ChannelCloudWareHouseAct.class);
                break;
            case R.id.llCloudWarehouseLogs:
                gotoActivity(ChannelWarehouseLogsAct.class);
                break;
        }
    }
}
