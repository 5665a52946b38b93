/*
 * Binds each shop in the cart to a row with a shop checkbox, a nested goods list and a list of
 * full-cut offers. Each bind builds a new CartGoodsAdapter over the shop's goods and passes it the
 * current edit flag, so setEditer takes effect only on rows bound after the call. A selection tap
 * flips the select flags on the beans and then posts a sticky EventRefrsh so subscribers re-read
 * the selection. Quantity changes go out the same way, carrying the cart id and the new count. The
 * coupon entry is shown and made clickable only when the shop has coupons.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CartListBean;
import com.allevio.vslaiappnew.bean.FullCutBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description :购物车
 */
public class CartAdapter extends BaseQuickAdapter<CartListBean.DataBean.ShopInfoBean, BaseViewHolder> {

    private boolean isAdd = false;
    /**
     * Edit mode flag. In edit mode, promotion goods can be selected like any other goods. It is
     * copied into each new goods adapter at bind time.
     */
    private boolean isEditer;


    public CartAdapter(@Nullable List<CartListBean.DataBean.ShopInfoBean> data) {
        super(R.layout.item_lv_cart, data);
    }

    /**
     * Only stores the flag. Rows that are already bound keep the old value until they are rebound.
     */
    public void setEditer(boolean editer) {
        isEditer = editer;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean.DataBean.ShopInfoBean item) {
        helper.setText(R.id.tvShopName, item.getShop_name());
        CheckBox cbSelect = helper.getView(R.id.cbSelect);
        RecyclerView rvGoods = helper.getView(R.id.rvCommonRefresh);
        RecyclerView rvPreferential = helper.getView(R.id.rvPreferential);
        // A fresh goods adapter is built on each bind, so the listeners below attach to it and
        // close over this row's item and shop checkbox.
        CartGoodsAdapter mAdapter = new CartGoodsAdapter(item.getGoods_list());
        mAdapter.setEditer(isEditer);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rvGoods.setAdapter(mAdapter);
        cbSelect.setChecked(item.isSelect());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llSelect:
                        // Toggles the tapped goods bean, then recounts the goods to decide whether
                        // the shop box should be checked.
                        item.getGoods_list().get(position).setSelect(!item.getGoods_list().get(position).isSelect());
                        mAdapter.notifyItemChanged(position);

                        int number = 0;
                        int promotionNumber = 0;
                        for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : item.getGoods_list()) {
                            if (goodsListBean.isSelect()) {
                                number++;
                            }
                            // promotion goods cannot be selected outside edit mode
                            if (goodsListBean.getPromotion_type() > 0 && goodsListBean.getPromotion_type() != 5 && !isEditer ) {
                                promotionNumber++;
                            }

                        }

                        // Outside edit mode, promotion goods do not count toward a full shop.
                        // Example: there are 4 goods, one of type 1, and the 3 normal goods are
                        // selected. That gives number 3 == 4 - 1, so the shop is checked.
                        if (number == item.getGoods_list().size() - promotionNumber) {
                            cbSelect.setChecked(true);
                            item.setSelect(true);
                        } else {
                            cbSelect.setChecked(false);
                            item.setSelect(false);
                        }

                        // Tells subscribers to re-read selection from the beans. Because the event
                        // is sticky, a subscriber that registers later also receives it.
                        EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CART_SELECT));
                        break;
                }
            }
        });
        // Shop-level toggle. The new state is the inverse of the checkbox's state before this
        // click. Selectable goods take that state, and promotion goods outside edit mode are
        // forced to unselected.
        helper.setOnClickListener(R.id.llSelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : item.getGoods_list()) {
                    if (goodsListBean.getPromotion_type() == 0 || goodsListBean.getPromotion_type() == 5  ||  isEditer) {
                        goodsListBean.setSelect(!cbSelect.isChecked());
                    } else {
                        goodsListBean.setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The bean and checkbox are updated after the loop because the loop reads the old
                // checked state. Updating them first would give the goods the wrong value.
                item.setSelect(!cbSelect.isChecked());
                cbSelect.setChecked(!cbSelect.isChecked());
                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CART_SELECT));
            }
        });
        mAdapter.setOnitemNumberAddSubViewClickListener(new CartGoodsAdapter.OnItemNumberAddSubViewClickListener() {
            @Override
            public void onItemNumberAddSubViewClick(int position, int number) {
                // Maps the row position back to its cart id. The params are the cart id, then the
                // new quantity.
                String[] params = {String.valueOf(item.getGoods_list().get(position).getCart_id()), String.valueOf(number)};
                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CART_GOODS_NUM, params));
            }
        });

        // With no mansong info, the preferential list is cleared.
        if (item.getMansong_info() == null) {
            rvPreferential.setAdapter(null);
        } else {
            // An existing adapter on a recycled view is refilled in place. A new one is built only
            // when the view has none.
            if (rvPreferential.getAdapter() == null) {
                CartPreferentialAdapter preferentialAdapter = new CartPreferentialAdapter(new FullCutBean().getFullCutItemBeans(item.getMansong_info()));
                rvPreferential.setLayoutManager(new LinearLayoutManager(mContext));
                rvPreferential.setAdapter(preferentialAdapter);
            } else {
                CartPreferentialAdapter preferentialAdapter = (CartPreferentialAdapter) rvPreferential.getAdapter();
                preferentialAdapter.setNewData(new FullCutBean().getFullCutItemBeans(item.getMansong_info()));
                preferentialAdapter.notifyDataSetChanged();
            }
        }
        // An empty coupon list hides the coupon entry. Clicks on it go to the adapter's
        // child-click listener.
        if (item.getShopCouponBeans().size() == 0) {
            helper.setVisible(R.id.tvCounponCenter, false);

        } else {
            helper.setVisible(R.id.tvCounponCenter, true);
            helper.addOnClickListener(R.id.tvCounponCenter);
        }
    }


}
