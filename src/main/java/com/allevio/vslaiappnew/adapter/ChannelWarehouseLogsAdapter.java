/*
 * Shows one line of a channel warehouse log: the goods name prefixed by the movement type, then
 * the quantity, the linked order number and the time. In this list, buy_type 2 is labelled pickup
 * and 3 outgoing.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelWarehouseLogsBean;

import java.util.List;

public class ChannelWarehouseLogsAdapter extends BaseQuickAdapter<ChannelWarehouseLogsBean.DataBean.ChannelGoodsInfoBean, BaseViewHolder> {
    public ChannelWarehouseLogsAdapter(@Nullable List<ChannelWarehouseLogsBean.DataBean.ChannelGoodsInfoBean> data) {
        super(R.layout.item_channel_detail_logs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelWarehouseLogsBean.DataBean.ChannelGoodsInfoBean item) {
        // Only types 1 to 3 set the name line; any other value leaves it unset.
        switch (item.getBuy_type()) {
            case 1://采购
                helper.setText(R.id.tvGoodsName, "采购:" + item.getGoods_name());
                break;
            case 2://自提
                helper.setText(R.id.tvGoodsName, "自提:" + item.getGoods_name());
                break;
            case 3://出货
                helper.setText(R.id.tvGoodsName, "出货:" + item.getGoods_name());
                break;
        }
        // Quantity, order number and time are set for every record, whatever its type.
        helper.setText(R.id.tvNum, "数量:" + item.getNum());
        helper.setText(R.id.tvOrderNumber, "关联单号:" + item.getOrder_no());
        helper.setText(R.id.tvTime, item.getCreate_time_date());
    }
}
