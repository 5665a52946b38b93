/*
 * Binds one category row and styles it from the bean's selected flag. Highlighting therefore
 * changes only when the list is rebound after the flags change.
 */
package com.allevio.vslaiappnew.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelCategoryBean;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.List;

public class ChannelCategoryAdapter extends BaseQuickAdapter<ChannelCategoryBean.DataBean.CategoryListBean, BaseViewHolder> {
    public ChannelCategoryAdapter(@Nullable List<ChannelCategoryBean.DataBean.CategoryListBean> data) {
        super(R.layout.item_lv_classify_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelCategoryBean.DataBean.CategoryListBean item) {
        // Blank or missing short names are shown as a single space.
        helper.setText(R.id.tvContent, !StringUtil.isBlank(item.getShort_name())?item.getShort_name(): " ");
        // Selected rows get red text on a white background. Other rows get the normal text colour
        // on a transparent background.
        helper.setTextColor(R.id.tvContent, item.isSelected()? mContext.getResources().getColor(R.color.red): mContext.getResources().getColor(R.color.text_color));
        helper.itemView.setBackgroundColor(item.isSelected()? mContext.getResources().getColor(R.color.white): Color.TRANSPARENT);
    }
}
