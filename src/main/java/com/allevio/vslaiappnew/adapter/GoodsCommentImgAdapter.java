/*
 * Binds a list of image URL strings to grid cells using the item_gv_goods_comment_img layout, one
 * cell per string. Each string goes unchanged to the cell's HttpImageView, which loads it as a
 * square image.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class GoodsCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public GoodsCommentImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_gv_goods_comment_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadSquareImage(item);
    }
}
