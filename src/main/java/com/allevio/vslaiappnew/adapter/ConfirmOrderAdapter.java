/*
 * Builds one confirm-order card per shop, holding the shop and store names, shipping fee, delivery
 * choice, a buyer note, a coupon summary, presale deposit and balance, the shop total, and two
 * nested lists: one of goods rows and one of full-cut discounts. The store flag from setHasStore
 * and the order tag from the constructor apply to all rows, so setHasStore should be called before
 * rows are bound or refreshed. Whether the coupon row shows is settled in steps whose order
 * matters. The coupon count is checked first, then a single card-type goods hides it, and then any
 * seckill goods hides it. Edits to the note are written straight back into the shop bean.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.FullCutBean;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.ShopsBean, BaseViewHolder> {
    /**
     * Passed unchanged to every nested ConfirmOrderGoodsAdapter, where it chooses between the
     * quantity stepper and the fixed quantity text.
     */
    private String order_tag;
    /**
     * When false, every card shows the shipping text, hides the store chooser and registers no
     * delivery-way click, whatever each shop's has_store value is.
     */
    private boolean isHasStore = false;

    public void setHasStore(boolean hasStore) {
        isHasStore = hasStore;
    }

    public ConfirmOrderAdapter(@Nullable List<OrderInfoBean.DataBean.ShopsBean> data, String order_tag) {
        super(R.layout.item_lv_confirm_order, data);
        this.order_tag = order_tag;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.DataBean.ShopsBean item) {
        helper.setText(R.id.tvShopName, item.getShop_name());
        helper.setText(R.id.tvStoreName, item.getCard_store_name());
        helper.setText(R.id.tvChooseStore, StringUtil.isBlank(item.getStore_name()) ? "请选择门店" : item.getStore_name());
        helper.setText(R.id.tvFreeShipping, item.getShipping_fee() > 0 ? "快递 ¥" + item.getShipping_fee() : "快递 免邮");
        // With the store flag on, a shop whose has_store is "1" shows the store chooser in place
        // of the shipping text. has_store must then be non-null, because equals is called on it.
        helper.setVisible(R.id.tvFreeShipping, isHasStore ? !item.getHas_store().equals("1") : true);
        helper.setVisible(R.id.tvChooseStore, isHasStore ? item.getHas_store().equals("1") : false);
//配送方式的点击事件
        if (isHasStore ? item.getHas_store().equals("1") : false) {
            helper.addOnClickListener(R.id.llDeliveryWay);
        }
        //备注的填写
        EditText etLeaveMessage = (EditText) helper.getView(R.id.etLeaveMessage);
        // Rows are recycled, so the EditText may still hold the watcher from the shop it showed
        // before. Without removing it, the setText below would copy this shop's note into the
        // earlier shop's bean, and later typing would update both beans.
        Object oldWatcher = etLeaveMessage.getTag(R.id.etLeaveMessage);
        if (oldWatcher instanceof TextWatcher) {
            etLeaveMessage.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is set before the new watcher is attached, so filling the field does not write
        // back to the bean.
        etLeaveMessage.setText(item.getLeave_message());
        TextWatcher leaveMessageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text, so "  gift wrap " is kept as "gift wrap"
                // while the field still shows the spaces.
                item.setLeave_message(s.toString().trim());
            }
        };
        etLeaveMessage.addTextChangedListener(leaveMessageWatcher);
        // The watcher is kept in the view's tag so the next bind of this recycled view can find it
        // and remove it.
        etLeaveMessage.setTag(R.id.etLeaveMessage, leaveMessageWatcher);

        //优惠券的显示
        if (item.getCoupon_num() == 0) {
            helper.setVisible(R.id.llCoupons, false);
        } else {
            helper.setVisible(R.id.llCoupons, true);
            // The chosen coupon is matched by comparing the string form of each coupon_id. If
            // nothing matches, tvCoupons keeps whatever text it held before.
            if (item.getCoupon_id() != null) {
                for (OrderInfoBean.DataBean.ShopsBean.CouponListBean couponListBean : item.getCoupon_list()) {
                    if (String.valueOf(couponListBean.getCoupon_id()).equals(item.getCoupon_id())) {
                        helper.setText(R.id.tvCoupons, couponListBean.getCoupon_name());
                        break;
                    }
                }
            } else
                helper.setText(R.id.tvCoupons, "共" + item.getCoupon_num() + "张可用");
        }

        // A shop whose only goods item has goods_type 0 hides coupons and shows the store row, and
        // this overrides the coupon-count decision above.
        if (item.getGoods_list().size() == 1 && item.getGoods_list().get(0).getGoods_type() == 0) {//判断是卡项就隐藏优惠券
            helper.setVisible(R.id.llCoupons, false);
            helper.setVisible(R.id.llStore, true);
        } else {
            helper.setVisible(R.id.llStore, false);
        }
        if (item.getPresell_info() != null) {//预售情况下订单提示
            helper.setVisible(R.id.llPreSellInfo, true);
            float all = item.getPresell_info().getAllmoney();
            float first = item.getPresell_info().getFirstmoney();
            // The balance is the full price plus shipping minus the deposit. For example, allmoney
            // 100, shipping 10 and firstmoney 20 give 90.0.
            float end = all + item.getShipping_fee() - first;
            // pay_start_time is read as a millisecond timestamp. Long.valueOf throws if the value
            // is not a valid number.
            String time = TimeUtils.millis2YYMMDD(Long.valueOf(item.getPresell_info().getPay_start_time()));
            helper.setText(R.id.tvFirstMoney, "定金 ¥" + first);
            helper.setText(R.id.tvEndMoney, "尾款(含尾款) ¥" + end + " " + time + "开始支付");
        } else {
            helper.setVisible(R.id.llPreSellInfo, false);
        }
        // Runs after the card-type check, so one goods item with a seckill_id that is neither
        // blank nor "0" hides the coupon row even when coupons exist.
        for (int i = 0; i < item.getGoods_list().size(); i++) {
            if (!StringUtil.isBlank(item.getGoods_list().get(i).getSeckill_id()) && !"0".equals(item.getGoods_list().get(i).getSeckill_id())) {//判断是秒杀券
                helper.setVisible(R.id.llCoupons, false);//秒杀隐藏优惠券
                break;
            }
        }

        helper.setText(R.id.tvGoodsNum, "共" + item.getGoods_list().size() + "件商品");
        // The total is always shown with two decimals, so 12.5 becomes ￥12.50.
        helper.setText(R.id.tvPrice, "￥" + new DecimalFormat("0.00").format(item.getTotal_amount()));
        helper.addOnClickListener(R.id.llCoupons);
        helper.addOnClickListener(R.id.llStore);

        RecyclerView rvApply = helper.getView(R.id.rvCommonRefresh);
        final RecyclerView rv = helper.getView(R.id.rvCommonRefresh2);
        // A new goods adapter is made on every bind, so the inner list always shows this shop's
        // goods_list with the shared order tag.
        ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(item.getGoods_list(), order_tag);
        rvApply.setLayoutManager(new LinearLayoutManager(mContext));
        rvApply.setAdapter(confirmOrderGoodsAdapter);
//满减优惠
        if (item.getFull_cut() == null) {
            rv.setAdapter(null);
        } else {
            // An existing full-cut adapter is reused with new data. When full_cut is null, the
            // second list is cleared.
            if (rv.getAdapter() == null) {
                CartPreferentialAdapter rechargeAdapter = new CartPreferentialAdapter(new FullCutBean().getFullCutItemBeans(item.getFull_cut()));
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                rv.setAdapter(rechargeAdapter);
            } else {
                // The cast assumes the only adapter ever set on rv is a CartPreferentialAdapter,
                // which holds because no other adapter type is set on it here.
                CartPreferentialAdapter rechargeAdapter = ((CartPreferentialAdapter) rv.getAdapter());
                rechargeAdapter.setNewData(new FullCutBean().getFullCutItemBeans(item.getFull_cut()));
                rechargeAdapter.notifyDataSetChanged();
            }
        }

    }

}
