/*
 * Binds each points category into item_lv_classify_right as a rectangular category picture and its
 * short name. No click handling is set in this adapter.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.PointsClassifyBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class PointsClassifyAdapter extends BaseQuickAdapter<PointsClassifyBean.DataBean, BaseViewHolder> {

    public PointsClassifyAdapter(@Nullable List<PointsClassifyBean.DataBean> data) {
        super(R.layout.item_lv_classify_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsClassifyBean.DataBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadRectImage(item.getCategory_pic());
        helper.setText(R.id.tvName, item.getShort_name());
    }
}
