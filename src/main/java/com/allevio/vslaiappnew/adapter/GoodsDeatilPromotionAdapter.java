/*
 * Lists full-reduction promotion rules, one row per rule, showing the coupon name, a
 * spend-and-reduce line and the rule's time text as returned by the bean.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;

import java.util.List;

public class GoodsDeatilPromotionAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.fullCutListBean.RulesBean, BaseViewHolder>{
    public GoodsDeatilPromotionAdapter(@Nullable List<GoodsDetailBean.DataBean.fullCutListBean.RulesBean> data) {
        super(R.layout.item_lv_goods_detail_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.fullCutListBean.RulesBean item) {
        helper.setText(R.id.tvCouponName, item.getCoupon_name());
        // Built as 满 + price + 元减 + discount, so a price of 100 and a discount of 10 read
        // "满100元减10".
        helper.setText(R.id.tvFullReduction, "满" + item.getPrice() + "元减" + item.getDiscount());
        helper.setText(R.id.tvTime, item.getTime());
    }
}
