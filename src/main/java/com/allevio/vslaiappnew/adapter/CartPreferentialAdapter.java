/*
 * Shows one full-cut offer per row: a coloured tag chosen by the offer type, then the offer's
 * text. Types 2, 3 and 4 share one tag. Type 0 and unknown types set neither tag text nor
 * background, so the tag is left as it was.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.FullCutBean;

import java.util.List;

public class CartPreferentialAdapter extends BaseQuickAdapter<FullCutBean.FullCutItemBean, BaseViewHolder> {

    public CartPreferentialAdapter(@Nullable List<FullCutBean.FullCutItemBean> data) {
        super(R.layout.item_lv_cart_preferential, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullCutBean.FullCutItemBean item) {
        // Example: type 3 falls through to the shared case and gets the same blue-background tag
        // as types 2 and 4.
        switch (item.getFullCutType()) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tvFullCutType, "满减");
                helper.getView(R.id.tvFullCutType).setBackgroundResource(R.drawable.bg_red_radius_box);
                break;
            case 2:
            case 3:
            case 4:
                helper.setText(R.id.tvFullCutType, "满送");
                helper.getView(R.id.tvFullCutType).setBackgroundResource(R.drawable.bg_blue_radius_box);
                break;
            case 5:
                helper.setText(R.id.tvFullCutType, "包邮");
                helper.getView(R.id.tvFullCutType).setBackgroundResource(R.drawable.bg_green_radius_box);
                break;
        }
        helper.setText(R.id.tvContent, item.getFullCutContent());
    }


}
