/*
 * Binds each coupon entry to one row of item_lv_counpons. The type string given to the constructor
 * picks one of three backgrounds, the same for every row. For each item, the coupon genre decides
 * whether the money block or the discount block shows and what minimum-spend text appears. The
 * shop-range and range flags pick one of four scope labels. The start and end times, held as
 * strings of epoch milliseconds, are shown as a date range.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CounponListBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class CounponsAdapter extends BaseQuickAdapter<CounponListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Set only in the constructor. Only "1", "2" and "3" change the background; any other value
     * leaves the layout's own background. It must not be null, because a switch on a null String
     * throws.
     */
    private String page;

    public CounponsAdapter(@Nullable List<CounponListBean.DataBean.ListBean> data, String type) {
        super(R.layout.item_lv_counpons, data);
        page = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, CounponListBean.DataBean.ListBean item) {
        switch (page) {
            case "1":
                helper.setBackgroundRes(R.id.llContainer, R.mipmap.coupon_background);
                break;
            case "2":
                helper.setBackgroundRes(R.id.llContainer, R.mipmap.counpon_offer_used_background);
                break;
            case "3":
                helper.setBackgroundRes(R.id.llContainer, R.mipmap.counpon_offer_background);
                break;
        }

        // Genre "1" has no minimum spend. "2" shows the minimum with the money amount, and "3"
        // shows it with the discount block. Any other genre sets none of these three views.
        switch (item.getCoupon_genre()) {
            case "1":

                helper.setText(R.id.tvLeast, "无门槛");
                helper.setVisible(R.id.llDiscount, false);
                helper.setVisible(R.id.llMoney, true);
                break;
            case "2"://' 满减券',"
                helper.setText(R.id.tvLeast, "满" + item.getAt_least() + "可用");
                helper.setVisible(R.id.llDiscount, false);
                helper.setVisible(R.id.llMoney, true);
                break;
            case "3"://' 折扣券'"
                helper.setText(R.id.tvLeast, "满" + item.getAt_least() + "可用");
                helper.setVisible(R.id.llDiscount, true);
                helper.setVisible(R.id.llMoney, false);
                break;
        }

        // Any shop value other than "1" gives a platform-wide label, and any range value other
        // than "0" counts as all products. For example, shop "1" with range "0" gives the
        // direct-store, some-products label.
        if (item.getShop_range_type().equals("1")) {
            if (item.getRange_type().equals("0")) {//部分品类
                helper.setText(R.id.tvName, "直营店-部分产品使用");
            } else {
                helper.setText(R.id.tvName, "直营店-全场产品使用");
            }
        } else {
            if (item.getRange_type().equals("0")) {//部分品类
                helper.setText(R.id.tvName, "全平台-部分产品使用");
            } else {
                helper.setText(R.id.tvName, "全平台-全场产品使用");
            }
        }


        helper.setText(R.id.tvMoney, item.getMoney());
        helper.setText(R.id.tvDiscount, item.getDiscount());
        // Each time string is parsed to a long and formatted as "yyyy-MM-dd". The two dates are
        // joined with a plain hyphen, so the separator looks like the hyphens inside each date.
        helper.setText(R.id.tvTime, TimeUtils.millis2String(StringUtil.stringToLong(item.getStart_time()), "yyyy-MM-dd") + "-" + TimeUtils.millis2String(StringUtil.stringToLong(item.getEnd_time()), "yyyy-MM-dd"));

    }


}
