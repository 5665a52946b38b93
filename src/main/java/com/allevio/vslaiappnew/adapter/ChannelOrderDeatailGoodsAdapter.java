/*
 * Shows one goods line of a channel order's detail: a cover image, the name, the quantity after an
 * "x" and the unit price after a yuan sign, so a quantity of 2 reads "x2".
 */
package com.allevio.vslaiappnew.adapter;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelOrderDetailBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class ChannelOrderDeatailGoodsAdapter extends BaseQuickAdapter<ChannelOrderDetailBean.DataBean.OrderGoodsBean, BaseViewHolder> {
    public ChannelOrderDeatailGoodsAdapter(List<ChannelOrderDetailBean.DataBean.OrderGoodsBean> data) {
        super(R.layout.item_lv_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelOrderDetailBean.DataBean.OrderGoodsBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        // The image view loads the cover from the bean's URL itself on every bind; the adapter
        // keeps no image state.
        ivImg.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvNum, "x" + item.getNum());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
    }
}
