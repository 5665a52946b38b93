/*
 * Lists group-buy goods with cover image, name, price prefixed by ¥, and the number of items
 * already grouped. Each row also gets an avatar stack built from the first participants' images
 * and handed to PileAvertView.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GroupShoppingBean;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.groupshopping.PileAvertView;

import java.util.ArrayList;
import java.util.List;

public class GroupShoppingAdapter extends BaseQuickAdapter<GroupShoppingBean.DataBean.GroupShoppingListBean, BaseViewHolder> {
    public GroupShoppingAdapter(@Nullable List<GroupShoppingBean.DataBean.GroupShoppingListBean> data) {
        super(R.layout.item_group_shopping, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupShoppingBean.DataBean.GroupShoppingListBean item) {
        HttpImageView imgGoods = helper.getView(R.id.imgGoods);
        imgGoods.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "¥" + item.getPrice());
        helper.setText(R.id.tvHasRob, "已拼" + item.getGoods_total() + "件");

        List<String> images = new ArrayList<>();
        // Stops at three entries or the user list's size, whichever is smaller, so five users
        // yield three images and an empty list yields none.
        for (int i = 0; i < item.getUser().size() && i < 3; i++){
            images.add(item.getUser().get(i).getUser_img());
        }

        PileAvertView pileAvertView = helper.getView(R.id.pileAvertView);
        pileAvertView.setAvertImages(images, 5);
    }
}
