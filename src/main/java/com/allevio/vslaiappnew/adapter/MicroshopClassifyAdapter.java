/*
 * Displays third-level categories of the micro shop browse tree, one item_lv_classify_right row
 * each, with the category picture loaded as a rectangular image.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.MicroshopBrowseClassifyBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class MicroshopClassifyAdapter extends BaseQuickAdapter<MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean, BaseViewHolder> {
    public MicroshopClassifyAdapter(@Nullable List<MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean> data) {
        super(R.layout.item_lv_classify_right, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean item) {
        HttpImageView ivImg = viewHolder.getView(R.id.ivImg);
        ivImg.loadRectImage(item.getCategory_pic());
        // The short name is used as the row label, and no click listener is attached in this
        // adapter.
        viewHolder.setText(R.id.tvName,item.getShort_name());
    }
}
