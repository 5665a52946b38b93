/*
 * Binds the horizontal goods strip in the micro-shop setup: each row loads the goods picture and
 * shows the goods name.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.MicroShopBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class BecomeOwnerHorizonAdapter extends BaseQuickAdapter<MicroShopBean.DataBean.MicroshopSetBean.GoodsInfoBean, BaseViewHolder> {


    public BecomeOwnerHorizonAdapter(@Nullable List<MicroShopBean.DataBean.MicroshopSetBean.GoodsInfoBean> data) {
        super(R.layout.item_micro_goods, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, MicroShopBean.DataBean.MicroshopSetBean.GoodsInfoBean item) {

        HttpImageView imgGood = helper.getView(R.id.imgGood);
        // The goods picture is loaded with loadHeaderImage instead of loadSquareImage, the method
        // the other goods lists use.
        imgGood.loadHeaderImage(item.getPic());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
    }


}
