/*
 * Binds one goods line inside a shop row: image, names, price, promotion label, quantity stepper,
 * and the select, open-detail and delete actions. Whether a line can be selected depends on its
 * promotion type and the edit flag from the parent. Only type 0, type 5 or edit mode registers
 * llSelect as a child click, which CartAdapter handles. Stepper changes call the listener in the
 * public field with the row position and the stepper value. Deletion posts a sticky event carrying
 * the cart id.
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CartListBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartGoodsAdapter extends BaseQuickAdapter<CartListBean.DataBean.ShopInfoBean.GoodsListBean, BaseViewHolder> {
    /**
     * Copied from CartAdapter before binding. When true, promotion goods can be selected too.
     */
    private boolean isEditer;
    public CartGoodsAdapter(@Nullable List<CartListBean.DataBean.ShopInfoBean.GoodsListBean> data) {
        super(R.layout.item_lv_cart_goods, data);
    }

    public void setEditer(boolean editer) {
        isEditer = editer;
    }


    @Override
    protected void convert(BaseViewHolder helper, CartListBean.DataBean.ShopInfoBean.GoodsListBean item) {
        HttpImageView iv = helper.getView(R.id.ivImg);
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        iv.loadSquareImage(item.getPicture_info());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvSkuName, item.getSku_name());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        // Selectable goods show the bean's select state and register llSelect, so taps reach the
        // parent's child-click listener. The promotion label is hidden for them.
        if (item.getPromotion_type() == 0 || item.getPromotion_type() == 5  ||  isEditer) {
            cbSelect.setChecked(item.isSelect());
            helper.addOnClickListener(R.id.llSelect);
            helper.setVisible(R.id.tvPromotionType, false);
            }
        else {
            // promotion goods stay unchecked
            cbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cbSelect.setChecked(false);
                }
            });
        }
        NumberAddSubView numberAddSubView = helper.getView(R.id.numberAddSubView);
        numberAddSubView.setValue(item.getNum());
        numberAddSubView.setMaxValue(item.getStock());
        numberAddSubView.setStockValue(item.getStock());
        numberAddSubView.setOnNumberChangeListener(new NumberAddSubView.OnNumberChangeListener() {
            @Override
            public void addNumber(View view, int number) {
                // The position is read at click time. The quantity is read from the stepper rather
                // than from the number argument.
                onItemNumberAddSubViewClickListener.onItemNumberAddSubViewClick(helper.getLayoutPosition(), numberAddSubView.getValue());
                // Increments also post a sticky REFRESH_CART_GOODS_NUM with no params, in addition
                // to the parent's event with params.
                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CART_GOODS_NUM));
            }

            @Override
            public void subNumber(View view, int number) {
                onItemNumberAddSubViewClickListener.onItemNumberAddSubViewClick(helper.getLayoutPosition(), numberAddSubView.getValue());
            }
        });
        // Types 1 to 5 each set their own label text. Type 0 and any other value leave the text as
        // it is.
        switch (item.getPromotion_type()) {
            case 0:
                break;
            case 1:
                helper.setText(R.id.tvPromotionType, "秒杀");
                break;
            case 2:
                helper.setText(R.id.tvPromotionType, "团购");
                break;
            case 3:
                helper.setText(R.id.tvPromotionType, "预售");
                break;
            case 4:
                helper.setText(R.id.tvPromotionType, "砍价");
                break;
            case 5:
                helper.setText(R.id.tvPromotionType, "限时折扣");
                break;
        }
        helper.getView(R.id.llContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the goods id as a string under the key id.
                bundle.putString("id", String.valueOf(item.getGoods_id()));
                DataManager.getInstance(mContext).gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is handed off through a sticky event with the cart id as the only
                // param. The adapter does not remove the row itself.
                String[] params = {String.valueOf(item.getCart_id())};
                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CART_DELETE, params));
            }
        });
    }

    /**
     * Quantity callback, taking the position in this goods list and the new quantity.
     */
    public interface OnItemNumberAddSubViewClickListener {
        void onItemNumberAddSubViewClick(int position, int number);
    }

    /**
     * Both stepper callbacks call this without a null check, so it must be set before the stepper
     * is used.
     */
    public OnItemNumberAddSubViewClickListener onItemNumberAddSubViewClickListener;

    public void setOnitemNumberAddSubViewClickListener(OnItemNumberAddSubViewClickListener onitemNumberAddSubViewClickListener) {
        onItemNumberAddSubViewClickListener = onitemNumberAddSubViewClickListener;
    }

}
