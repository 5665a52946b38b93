/*
 * Binds the goods of one decoration block, choosing among three layouts by each entry's item type:
 * flash-sale cards, activity goods and points goods. DecorationCommonAdapter creates it with a
 * block's goods_list, sets its item click listener and owns navigation, so this adapter only sets
 * images and text.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * 功能描述：Goods列表
 */
public class DecorationCommonGoodsAdapter extends BaseMultiItemQuickAdapter<DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.GoodsListBean, BaseViewHolder> {

    /**
     * An entry whose item type is not one of these three constants has no registered layout and no
     * case in convert.
     */
    public DecorationCommonGoodsAdapter(@Nullable List<DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.GoodsListBean> data) {
        super(data);

        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SECKILL, R.layout.item_decoration_seckill);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_GOODS, R.layout.item_lv_home_optimization_list);//活动商品
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_POINTS, R.layout.item_points_classify_goods); //积分商城

    }

    @Override
    protected void convert(BaseViewHolder holder, DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.GoodsListBean item) {

        switch (item.getItemType()) {
            // Flash-sale cards show pic_cover and seckill_price, where the other two types show
            // logo and price.
            case Constants.MultiTypeCommon.DECORATION_COMMON_SECKILL:
                HttpImageView httpImageViewSq = holder.getView(R.id.imgGoods);
                httpImageViewSq.loadSquareImage(item.getPic_cover());
                holder.setText(R.id.tvGoodsName, item.getGoods_name());
                // Prices are shown as a currency sign followed by the value, for example a
                // seckill_price of 9.9 shows as ￥9.9.
                holder.setText(R.id.tvGoodsPrice, "￥" + item.getSeckill_price());
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_GOODS:
                HttpImageView httpImageView = holder.getView(R.id.ivLogo);
                httpImageView.loadSquareImage(item.getLogo());
                holder.setText(R.id.tvGoodsName, item.getGoods_name());
                holder.setText(R.id.tvPrice, "￥" + item.getPrice());
                // The sale count is followed by a fixed text suffix.
                holder.setText(R.id.tvSale, item.getSale_num() + "人付款");
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_POINTS:
                HttpImageView httpImageView4 = holder.getView(R.id.ivImg);
                httpImageView4.loadSquareImage(item.getLogo());
                holder.setText(R.id.tvGoodsName, item.getGoods_name());
                // The points label joins exchange_point, a fixed text and price; for example, 200
                // points and price 5 read as 200积分+￥5.
                holder.setText(R.id.tvPrice, item.getExchange_point() + "积分+￥" + item.getPrice());

                break;
        }

    }
}
