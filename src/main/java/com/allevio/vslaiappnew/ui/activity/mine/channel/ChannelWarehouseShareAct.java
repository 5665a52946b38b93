/*
 * Static product-share screen: it only inflates its layout, sets the title and enables the back
 * button, with no data loading.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 * 渠道商云仓库--分享
 **/

public class ChannelWarehouseShareAct extends BaseActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_channel_warehouse_share
        };
    }

    @Override
    protected void initializeAdvance() {
        setTitle("商品分享");
        setBackBtn();
    }
}
