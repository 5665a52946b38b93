/*
 * Builds one row per spec dimension of a points goods, with the dimension key as the title and its
 * values as tags in a TagView. Tag taps report through onClickTagViewListener as the pair of a
 * value id and the dimension key. A deselected tag reports an empty id, so the listener can track
 * one chosen value per key. The listener must be set before any tag is tapped.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelGoodsBean;
import com.allevio.vslaiappnew.bean.PointsGoodsDetailBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.views.TagView;

import java.util.ArrayList;
import java.util.List;

public class PointsGoodsSpecAdapter extends BaseQuickAdapter<PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.TreeBean, BaseViewHolder> {
    /**
     * This field is called directly from tag clicks in convert, so it has to be assigned through
     * setOnClickTagViewListener before a tag can be tapped.
     */
    public onClickTagViewListener onClickTagViewListener;

    public PointsGoodsSpecAdapter(@Nullable List<PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.TreeBean> data) {
        super(R.layout.item_popup_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.TreeBean item) {
        helper.setText(R.id.tvSpec, item.getK());
        TagView tagView = helper.getView(R.id.tagView);
        List<TagBean> beans = new ArrayList<>();
        // Each spec value becomes a TagBean that keeps the value's id and uses its name as the tag
        // title, in the order the values come in.
        for (ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean.VBean vBean : item.getV()) {
            TagBean tagBean = new TagBean();
            tagBean.setId(vBean.getId());
            tagBean.setTitle(vBean.getName());
            beans.add(tagBean);
        }
        tagView.setDataList(beans);
        tagView.isMuch(false);
        tagView.isSearch(false);
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                // The callback is told the tag state after the tap. A selected tag sends its id,
                // and an unselected one sends "" for the same key k, which clears that dimension's
                // choice.
                if (tag.isSelect()) {
                    onClickTagViewListener.onClickTagView(tag.getId(), item.getK());
                } else {
                    onClickTagViewListener.onClickTagView("", item.getK());
                }
            }
        });
    }

    public void setOnClickTagViewListener(PointsGoodsSpecAdapter.onClickTagViewListener onClickTagViewListener) {
        this.onClickTagViewListener = onClickTagViewListener;
    }

    public interface onClickTagViewListener {
        void onClickTagView(String id, String k);
    }
}
