/*
 * Binds goods of a points category, each shown as a rectangular logo, the goods name and a price
 * line that mixes points and cash.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.PointsClassifyGoodsBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class PointsClassifyGoodsAdapter extends BaseQuickAdapter<PointsClassifyGoodsBean.DataBean.GoodsListBean, BaseViewHolder> {


    public PointsClassifyGoodsAdapter(@Nullable List<PointsClassifyGoodsBean.DataBean.GoodsListBean> data) {
        super(R.layout.item_points_classify_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsClassifyGoodsBean.DataBean.GoodsListBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadRectImage(item.getLogo());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        // Goods with zero exchange points get an empty price line. Otherwise points come first,
        // for example 100 points and price 9.9 give "100积分+￥9.9".
        helper.setText(R.id.tvPrice, item.getPoint_exchange() == 0 ? "" : item.getPoint_exchange() + "积分+￥" + item.getPrice());
    }
}
