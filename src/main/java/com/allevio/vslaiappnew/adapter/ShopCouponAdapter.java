/*
 * Binds coupon rows with amount or discount, coupon name and validity dates, and registers the
 * receive button as a child-click view so the adapter's listener, not this class, handles a claim.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ShopCouponBean;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponBean.DataBean, BaseViewHolder> {
    public ShopCouponAdapter(@Nullable List<ShopCouponBean.DataBean> data) {
        super(R.layout.item_shop_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCouponBean.DataBean item) {
        // 券类型 3 为折扣券，其余按金额显示
        helper.setText(R.id.tvMoney, item.getCoupon_genre() == 3 ? item.getDiscount() + "折" : item.getMoney() + "元");
        helper.setText(R.id.tvCouponName, item.getCoupon_name());
        // The validity shows start and end dates (seconds) joined by "-".
        helper.setText(R.id.tvValid, "有效期:" + TimeUtils.millis2YYMMDD(item.getStart_time() * 1000L) + "-" + TimeUtils.millis2YYMMDD(item.getEnd_time() * 1000L));
        // Taps on tvReceive are passed to the adapter's child-click listener, which decides what a
        // claim does.
        helper.addOnClickListener(R.id.tvReceive);
    }
}
