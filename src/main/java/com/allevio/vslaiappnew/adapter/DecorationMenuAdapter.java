/*
 * Binds the entries of menu, picture and shop blocks, choosing a layout from each entry's item
 * type. DecorationCommonAdapter supplies the list and handles clicks. Picture and shop cells
 * register their image as a child click view, while menu cells register none and rely on item
 * clicks.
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
 * 功能描述：栏目中的内容
 */
public class DecorationMenuAdapter extends BaseMultiItemQuickAdapter<DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean, BaseViewHolder> {


    /**
     * The PICTURE and PICTUREW types share item_lv_home_recommend and differ only in how convert
     * loads the image.
     */
    public DecorationMenuAdapter(@Nullable List<DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean> data) {
        super(data);

        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_MENU, R.layout.item_lv_home_classify);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_PICTURE, R.layout.item_lv_home_recommend);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW, R.layout.item_lv_home_recommend);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SHOP, R.layout.item_lv_home_select_list);

    }

    @Override
    protected void convert(BaseViewHolder holder, DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean item) {

        switch (item.getItemType()) {
            // Menu cells show a square icon with its caption text.
            case Constants.MultiTypeCommon.DECORATION_COMMON_MENU:
                HttpImageView httpImageView = holder.getView(R.id.ivClassifyImg);
                httpImageView.loadSquareImage(item.getImage());
                holder.setText(R.id.tvClassifyContent, item.getText());
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_PICTURE:
                HttpImageView httpImageView1 = holder.getView(R.id.ivRecommendImg);
                // Picture cells load the image with loadFitImage and make it a child click target.
                httpImageView1.loadFitImage(item.getImage());
                holder.addOnClickListener(R.id.ivRecommendImg);
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW:

                HttpImageView httpImageView11 = holder.getView(R.id.ivRecommendImg);
                // setSqure(true) is called before loadFitImage for three-grid cells. The
                // single-column PICTURE case does not call it.
                httpImageView11.setSqure(true);
                httpImageView11.loadFitImage(item.getImage());
                holder.addOnClickListener(R.id.ivRecommendImg);
                break;

            // Shop cells show only the logo, loaded square, and make it the child click target.
            case Constants.MultiTypeCommon.DECORATION_COMMON_SHOP:
                HttpImageView httpImageView2 = holder.getView(R.id.ivOptimizationImg);
                httpImageView2.loadSquareImage(item.getLogo());
                holder.addOnClickListener(R.id.ivOptimizationImg);
                break;

        }

    }
}
