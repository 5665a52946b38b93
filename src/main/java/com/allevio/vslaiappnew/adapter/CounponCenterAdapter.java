/*
 * Shows the coupon center list. Each row gives the shop logo, the coupon name with its goods and
 * shop range, an amount or discount that depends on the genre, the claimed percentage as text and
 * as a CircleProgress ring, and the validity dates. Rows that are not fully claimed register a
 * click on llContainer and get a different receive-button color than fully claimed rows.
 */
package com.allevio.vslaiappnew.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.CounponListBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.CircleProgress;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.text.NumberFormat;
import java.util.List;

public class CounponCenterAdapter extends BaseQuickAdapter<CounponListBean.DataBean.ListBean, BaseViewHolder> {
    public CounponCenterAdapter(@Nullable List<CounponListBean.DataBean.ListBean> data) {
        super(R.layout.item_lv_counpon_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CounponListBean.DataBean.ListBean item) {
        ((HttpImageView) helper.getView(R.id.imgLogo)).loadSquareImage(item.getShop_logo());
        helper.setText(R.id.tvName, item.getCoupon_name() + " " + item.getGoods_range() + "(" + item.getShop_range() + ")");
        // Genre "1" shows a plain money amount with no threshold, "2" shows money plus a minimum
        // spend, and "3" shows a discount plus a minimum spend. For any other genre the money and
        // threshold views are left unchanged.
        switch (item.getCoupon_genre()) {
            case "1":
                helper.setText(R.id.tvMoney, "¥" + item.getMoney());
                // Inside this case the genre is "1", so the expression is false and tvLeast is
                // hidden.
                helper.setVisible(R.id.tvLeast, item.getCoupon_genre().equals("1") ? false : true);
                break;
            case "2":
                helper.setVisible(R.id.tvLeast, true);
                helper.setText(R.id.tvLeast, "满" + item.getAt_least() + "可用");
                helper.setText(R.id.tvMoney, "¥" + item.getMoney());
                break;
            case "3":
                helper.setVisible(R.id.tvLeast, true);
                helper.setText(R.id.tvLeast, "满" + item.getAt_least() + "可用");
                helper.setText(R.id.tvMoney, item.getDiscount() + "折");

                break;
            default:
                break;
        }
        // Limits the percentage to at most two decimals in the default locale, so 1/3 claimed
        // shows as 33.33%.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The claimed ratio is receive_times over count. For example, 30 of 120 gives 0.25 and
        // shows "已抢\n25%" with the row clickable, while 120 of 120 gives exactly 1 and takes the
        // sold-out branch, where no click is registered.
        if (((float) item.getReceive_times() / item.getCount()) != 1) {
            helper.setText(R.id.tvPercent, "已抢\n" + numberFormat.format((float) item.getReceive_times() / item.getCount() * 100) + "%");
            helper.addOnClickListener(R.id.llContainer);
            // The receive button's own background drawable is recolored, so its background must be
            // a GradientDrawable.
            GradientDrawable myGrad = (GradientDrawable) helper.getView(R.id.tvReceive).getBackground();
            myGrad.setColor(Color.parseColor("#FF454E"));
        } else {
            helper.setText(R.id.tvPercent, "已抢光");
            GradientDrawable myGrad = (GradientDrawable) helper.getView(R.id.tvReceive).getBackground();
            myGrad.setColor(Color.parseColor("#CCCCCC"));
        }
        // start_time and end_time are read as millisecond strings and shown as yyyy-MM-dd, joined
        // by "至".
        helper.setText(R.id.tvTime, TimeUtils.millis2String(StringUtil.stringToLong(item.getStart_time()), "yyyy-MM-dd") + "至" + TimeUtils.millis2String(StringUtil.stringToLong(item.getEnd_time()), "yyyy-MM-dd"));
        CircleProgress circleProgress = helper.getView(R.id.CircleProgress);
        // The ring uses the same 0 to 100 percentage as the text, for example 25 for 30 of 120.
        circleProgress.setValue((float) item.getReceive_times() / item.getCount() * 100);
    }
}
