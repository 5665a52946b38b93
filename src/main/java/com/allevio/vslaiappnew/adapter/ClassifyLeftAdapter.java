/*
 * Draws one first-level category in the left column of the category screen. The selected entry
 * gets red text and a white background; the others get the normal text colour on a transparent
 * background. Selection is read from the bean only at bind time, so moving the highlight needs
 * isSelected changed and the rows rebound.
 */
package com.allevio.vslaiappnew.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CategoryBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

/**
 * 分类二级栏目fragment一级列表adapter
 *
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {
    public ClassifyLeftAdapter(@Nullable List<CategoryBean.DataBean> data) {
        super(R.layout.item_lv_classify_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.DataBean item) {
        // A blank or missing name is shown as a single space rather than an empty text.
        helper.setText(R.id.tvContent,StringUtil.isBlank(item.getCategory_name())?" ":item.getCategory_name());
        helper.setTextColor(R.id.tvContent, item.isSelected() ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.text_color));//选中变红
        helper.itemView.setBackgroundColor(item.isSelected() ? mContext.getResources().getColor(R.color.white) : Color.TRANSPARENT);//选中添加背景
    }
}
