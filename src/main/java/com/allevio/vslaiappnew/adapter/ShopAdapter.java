/*
 * Binds shop list rows: name, an optional group suffix, a self-run tag, an offline-store badge,
 * the logo and a star rating. Below these, the shop's goods list fills four fixed preview slots,
 * and each slot opens goods detail with its goods id. Because rows are recycled, every slot is
 * hidden first and then re-shown per goods present, so a row never keeps previews from the shop it
 * showed before.
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ShopListBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.MyRatingBar;

import java.util.List;

/**
 * 店铺列表
 */

public class ShopAdapter extends BaseQuickAdapter<ShopListBean.DataBean.shopListBean, BaseViewHolder> {
    public ShopAdapter(@Nullable List<ShopListBean.DataBean.shopListBean> data) {
        super(R.layout.item_lv_shop, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopListBean.DataBean.shopListBean item) {
        HttpImageView imageView = helper.getView(R.id.ivShopLogo);
        MyRatingBar ratingBar = helper.getView(R.id.myRatingBar);

        helper.setText(R.id.tvShopName, item.getShop_name());
        // A blank group name shows nothing; otherwise it is prefixed with "/", e.g. "Fruit" shows
        // "/Fruit".
        helper.setText(R.id.tvGroupName, StringUtil.isBlank(item.getGroup_name()) ? "" : "/" + item.getGroup_name());
        // Shop id "0" marks a self-run shop and shows "自营"; any other id sets empty text, which
        // clears a tag left by a recycled row.
        helper.setText(R.id.tvType, item.getShop_id().equals("0") ? "自营" : "");
        // The badge needs both the stored "is_store" flag and the shop's has_store to equal "1";
        // either one being anything else hides it.
        helper.setVisible(R.id.tvO2O, mDataManager.readTempData("is_store").equals("1") && item.getHas_store().equals("1"));
        imageView.loadSquareImage(item.getShop_logo());
        // Stars come from the description credit string converted to a float.
        ratingBar.setStarRating(StringUtil.stringToFloat(item.getDescription_credit()));

        // A null goods list hides the divider and the strip, then returns.
        if (item.getGoods_list() == null) {
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.llGood).setVisibility(View.GONE);
            return;
        }
        // A non-empty list shows the strip, while an empty list takes the else branch and hides it
        // just as the null case does.
        if (item.getGoods_list().size() > 0) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.llGood).setVisibility(View.VISIBLE);
            // Hiding all four slots before the loop keeps extras from a recycled row out of view,
            // e.g. a shop with 2 goods bound after one with 4 shows only slots 1 and 2.
            helper.getView(R.id.llGood1).setVisibility(View.GONE);
            helper.getView(R.id.llGood2).setVisibility(View.GONE);
            helper.getView(R.id.llGood3).setVisibility(View.GONE);
            helper.getView(R.id.llGood4).setVisibility(View.GONE);
            // The loop covers the whole list, but the switch only has cases 0 to 3, so a fifth or
            // later goods is never shown.
            for (int i = 0; i < item.getGoods_list().size(); i++) {
                switch (i) {
                    case 0:
                        helper.getView(R.id.llGood1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.llGood1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                // A fixed index is used because the loop variable cannot be
                                // captured by the listener; the list is read again from the item
                                // when the slot is clicked, and the id is turned into a string by
                                // concatenation.
                                bundle.putString("id", item.getGoods_list().get(0).getGoods_id() + "");
                                gotoActivity(GoodsDetailAct.class, bundle);
                            }
                        });
                        ((HttpImageView) helper.getView(R.id.ivGood1)).loadRoundImage(item.getGoods_list().get(i).getLogo(), 5);
                        // Price is prefixed with "¥ ", e.g. 9.9 shows "¥ 9.9".
                        helper.setText(R.id.tvGood1, "¥ " + item.getGoods_list().get(i).getPrice());
                        break;
                    case 1:
                        // Slots 2 to 4 repeat slot 1 with their own view ids and fixed indexes 1,
                        // 2 and 3.
                        helper.getView(R.id.llGood2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.llGood2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoods_list().get(1).getGoods_id() + "");
                                gotoActivity(GoodsDetailAct.class, bundle);
                            }
                        });
                        ((HttpImageView) helper.getView(R.id.ivGood2)).loadRoundImage(item.getGoods_list().get(i).getLogo(), 5);
                        helper.setText(R.id.tvGood2, "¥ " + item.getGoods_list().get(i).getPrice());
                        break;
                    case 2:
                        helper.getView(R.id.llGood3).setVisibility(View.VISIBLE);
                        helper.getView(R.id.llGood3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoods_list().get(2).getGoods_id() + "");
                                gotoActivity(GoodsDetailAct.class, bundle);
                            }
                        });
                        ((HttpImageView) helper.getView(R.id.ivGood3)).loadRoundImage(item.getGoods_list().get(i).getLogo(), 5);
                        helper.setText(R.id.tvGood3, "¥ " + item.getGoods_list().get(i).getPrice());
                        break;
                    case 3:
                        helper.getView(R.id.llGood4).setVisibility(View.VISIBLE);
                        helper.getView(R.id.llGood4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getGoods_list().get(3).getGoods_id() + "");
                                gotoActivity(GoodsDetailAct.class, bundle);
                            }
                        });
                        ((HttpImageView) helper.getView(R.id.ivGood4)).loadRoundImage(item.getGoods_list().get(i).getLogo(), 5);
                        helper.setText(R.id.tvGood4, "¥ " + item.getGoods_list().get(i).getPrice());
                        break;
                }
            }
        } else {
            // An empty list hides the divider and strip, as the null case does.
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.getView(R.id.llGood).setVisibility(View.GONE);
        }

    }
}
