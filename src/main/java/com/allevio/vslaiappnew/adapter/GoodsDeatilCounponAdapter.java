/*
 * Renders coupon rows, each with a name, a start-to-end date range, an amount label chosen by
 * coupon genre, and one of two action buttons chosen by the type string given at construction.
 * Clicks on both buttons are registered with the holder, so the owning screen handles receive or
 * use through the base adapter's child-click callback instead of this class.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class GoodsDeatilCounponAdapter extends BaseQuickAdapter<GoodsDetailBean.DataBean.couponTypeListBean, BaseViewHolder>{
    /**
     * Only the exact value "goodsDetail" shows the receive button; any other value shows the use
     * button instead.
     */
    private String type;
    public GoodsDeatilCounponAdapter(@Nullable List<GoodsDetailBean.DataBean.couponTypeListBean> data, String type) {
        super(R.layout.item_lv_goods_detail_counpon, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DataBean.couponTypeListBean item) {
        helper.setText(R.id.tvName, item.getCoupon_name());
        // Each timestamp string is parsed to a long and formatted as yyyy-MM-dd, and the two
        // results are joined by a single hyphen to read as one range.
        String time = TimeUtils.millis2String(StringUtil.stringToLong(item.getStart_time()),"yyyy-MM-dd") + "-"+TimeUtils.millis2String(StringUtil.stringToLong(item.getEnd_time()),"yyyy-MM-dd");
        helper.setText(R.id.tvTime, time);
        if(type.equals("goodsDetail")){
            helper.setVisible(R.id.tvReceive, true);
            helper.setVisible(R.id.tvUse, false);
        } else {
            helper.setVisible(R.id.tvReceive, false);
            helper.setVisible(R.id.tvUse, true);
        }
        // Both branches set the enabled state, so a recycled row never keeps the previous coupon's
        // disabled use button.
        if(item.isSelect()){
            helper.getView(R.id.tvUse).setEnabled(false);
        } else {
            helper.getView(R.id.tvUse).setEnabled(true);
        }

        helper.addOnClickListener(R.id.tvReceive);
        helper.addOnClickListener(R.id.tvUse);
        // Genre "1" shows the money with a yuan sign appended, "2" shows the at-least value as
        // given, and "3" shows the discount followed by 折; any other genre leaves tvMoney as it
        // was.
        switch (item.getCoupon_genre()){
            case "1":
                helper.setText(R.id.tvMoney, item.getMoney() + "￥");
                break;
            case "2":
                helper.setText(R.id.tvMoney, item.getAt_least());
                break;
            case "3":
                helper.setText(R.id.tvMoney, item.getDiscount() + "折");
                break;
        }
    }
}
