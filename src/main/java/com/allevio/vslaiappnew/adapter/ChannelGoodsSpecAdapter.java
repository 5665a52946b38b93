/*
 * Renders one spec dimension per row, with the key as the title and its values as tags in a
 * TagView. Each tag carries the value's id. A tap reports the key together with that id when the
 * tag is selected, or together with an empty id when it is not. This lets the listener keep one
 * choice per key.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelGoodsBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.views.TagView;

import java.util.ArrayList;
import java.util.List;

public class ChannelGoodsSpecAdapter extends BaseQuickAdapter<ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean, BaseViewHolder> {
    public ChannelGoodsSpecAdapter(@Nullable List<ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean> data) {
        super(R.layout.item_popup_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean item) {
        helper.setText(R.id.tvSpec, item.getK());
        TagView tagView = helper.getView(R.id.tagView);
        List<TagBean> list = new ArrayList<>();
        // A new tag list is built on every bind from the values' ids and names.
        for (ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean.VBean vBean : item.getV()) {
            TagBean tagBean = new TagBean();
            tagBean.setId(vBean.getId());
            tagBean.setTitle(vBean.getName());
            list.add(tagBean);
        }
        tagView.setDataList(list);
        tagView.isMuch(false);
        tagView.isSearch(false);
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                // An empty id tells the listener that this key currently has no value chosen.
                if (tag.isSelect()) {
                    onClickTagViewListener.onClickTagView(tag.getId(), item.getK());
                } else {
                    onClickTagViewListener.onClickTagView("", item.getK());
                }
            }
        });
    }

    public interface onClickTagViewListener {
        void onClickTagView(String valueId, String key);
    }

    /**
     * The tag listener calls this without a null check, so it must be set before any tag is
     * tapped.
     */
    public onClickTagViewListener onClickTagViewListener;

    public void setOnClickTagViewListener(onClickTagViewListener clickTagViewListener) {
        onClickTagViewListener = clickTagViewListener;
    }
}
