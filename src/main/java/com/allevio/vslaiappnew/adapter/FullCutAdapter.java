/*
 * Shows one promotion per row: its name, a numbered list of rule texts built from its rule list,
 * and a validity period formatted from start and end times by TimeUtils. Each rule can add up to
 * five entries, one for each benefit it carries, and the numbering continues across all rules.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class FullCutAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.fullCutListBean, BaseViewHolder> {
    public FullCutAdapter(@Nullable List<GoodsDetailBean.DataBean.fullCutListBean> data) {
        super(R.layout.item_full_cut, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.fullCutListBean item) {
        helper.setText(R.id.tvFullCutName, item.getMansong_name());
        List<GoodsDetailBean.DataBean.fullCutListBean.RulesBean> list = item.getRules();
        // index counts entries written, not rules. For example, a rule with discount 10 and free
        // shipping 1 yields entries 1 and 2, and the next rule's first entry is 3.
        int index = 0;
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            // Only a discount above zero adds an entry. Float.valueOf throws NumberFormatException
            // if the discount string is not a number.
            float discount = Float.valueOf(list.get(i).getDiscount());
            if (discount > 0) {
                index += 1;
                str += (index + ".满" + list.get(i).getPrice() + "元减" + list.get(i).getDiscount() + "元；");
            }
            if (list.get(i).getFree_shipping() == 1) {
                index += 1;
                str += (index + ".满" + list.get(i).getPrice() + "元免邮；");
            }
            // The coupon, gift and gift-card entries each need an id that is both non-null and
            // non-empty.
            if (list.get(i).getCoupon_type_id() != null && !list.get(i).getCoupon_type_id().equals("")) {
                index += 1;
                str += (index + ".满" + list.get(i).getPrice() + "元送优惠券（" + list
                        .get(i).getCoupon_type_name() + "）；");
            }
            if (list.get(i).getGift_id() != null && !list.get(i).getGift_id().equals("")) {
                index += 1;
                str += (index + ".满" + list.get(i).getPrice() + "元送赠品（" + list.get(i)
                        .getGift_name() + "）；");
            }
            if (list.get(i).getGift_card_id() != null && !list.get(i).getGift_card_id().equals("")) {
                index += 1;
                str += (index + ".满" + list.get(i).getPrice() + "元送" + list.get(i)
                        .getGift_voucher_name() + "；");
            }

        }
        // An empty rule list leaves the rules text empty.
        helper.setText(R.id.tvFullCutRules, str);
        helper.setText(R.id.tvTime, "使用期限 " + TimeUtils.millis2YYMMDD(item.getStart_time()) + "-" + TimeUtils
                .millis2YYMMDD(item.getEnd_time()));
    }
}
