/*
 * Builds one row per specification dimension of a goods SKU tree, showing the dimension name and a
 * TagView of its values. A tag click becomes a callback with the value id and the dimension name,
 * or an empty id when the tag ends up unselected, so the listener can track the chosen value for
 * each dimension.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.views.TagView;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean, BaseViewHolder> {

    public GoodsSpecAdapter(@Nullable List<GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean> data) {
        super(R.layout.item_popup_goods_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean item) {
        helper.setText(R.id.tvSpec, item.getK());

        TagView tagView = helper.getView(R.id.tagView);
        // The tag list is rebuilt from the dimension's values on every bind, copying each value's
        // id and name into a new TagBean.
        final List<TagBean> dataList = new ArrayList<>();
        for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean.VBean vBean : item.getV()) {
            TagBean tagBean = new TagBean();
            tagBean.setId(vBean.getId());
            tagBean.setTitle(vBean.getName());
            dataList.add(tagBean);
        }
        tagView.setDataList(dataList);
        tagView.isMuch(false);
        tagView.isSearch(false);
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tag) {
                // A selected tag reports its id; otherwise the empty id tells the listener the
                // dimension has no chosen value. The listener is called without a null check, so
                // it must be set before any tag can be clicked.
                if (tag.isSelect()) {
                    onClickTagViewListener.onClickTagView(tag.getId(), item.getK());
                } else {
                    onClickTagViewListener.onClickTagView("", item.getK());
                }
            }
        });
    }

    public void setOnClickTagViewListener(onClickTagViewListener onClickTagViewListener){
        this.onClickTagViewListener = onClickTagViewListener;
    }

    /**
     * Public and read directly by the tag click handler; assigned through
     * setOnClickTagViewListener.
     */
    public onClickTagViewListener onClickTagViewListener;

    public interface onClickTagViewListener {
        void onClickTagView(String id, String spec);
    }

}
