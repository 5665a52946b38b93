/*
 * Binds each goods packet of a logistics record to one item_lv_logistics_top row, showing the
 * packet name on a checkbox whose checked state mirrors the packet's select flag.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsTopAdapter extends BaseQuickAdapter<LogisticsInfoBean.DataBean.GoodsPacketListBean, BaseViewHolder> {
    public LogisticsTopAdapter(@Nullable List<LogisticsInfoBean.DataBean.GoodsPacketListBean> data) {
        super(R.layout.item_lv_logistics_top, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LogisticsInfoBean.DataBean.GoodsPacketListBean item) {

        viewHolder.setText(R.id.cbPacketName,item.getPacket_name());
        // The checked state is set again on every bind, so a reused row shows this packet's flag
        // and not an earlier packet's.
        viewHolder.setChecked(R.id.cbPacketName,item.isSelect());
    }
}
