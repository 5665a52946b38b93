/*
 * Shows one gift voucher per row: a square cover image, the voucher name, a date range, a
 * background color and a state stamp. State 1 paints the row orange and hides the stamp. Any other
 * state paints it gray, and states 2 and 3 each show their own stamp image.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.GiftVoncherBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class GiftVoncherAdapter extends BaseQuickAdapter<GiftVoncherBean.DataBeanX.DataBean, BaseViewHolder> {
    public GiftVoncherAdapter(@Nullable List<GiftVoncherBean.DataBeanX.DataBean> data) {
        super(R.layout.item_gift_voucher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftVoncherBean.DataBeanX.DataBean item) {
        ((HttpImageView) helper.getView(R.id.imgGift)).loadSquareImage(item.getPic_cover_mid());
        helper.setText(R.id.tvTicketName, item.getGiftvoucher_name());
        // Both ends of the range go through TimeUtils.millis2YYMMDD and are joined with a hyphen.
        helper.setText(R.id.tvTicketTime, TimeUtils.millis2YYMMDD(item.getStart_time()) + "-" + TimeUtils
                .millis2YYMMDD(item.getEnd_time()));
        helper.setBackgroundColor(R.id.ticketView, item.getState() == 1 ? mContext.getResources()
                .getColor(R.color.orange) : mContext.getResources()
                .getColor(R.color.gray));
        // 1: unused, 2: used, 3: expired
        switch (item.getState()) {
            // A state other than 1, 2 or 3 changes neither the stamp's visibility nor its image.
            case 1:
                helper.setVisible(R.id.imgState, false);
                break;
            case 2:
                helper.setVisible(R.id.imgState, true);
                helper.setImageResource(R.id.imgState, R.mipmap.icon_gift_used);
                break;
            case 3:
                helper.setVisible(R.id.imgState, true);
                helper.setImageResource(R.id.imgState, R.mipmap.icon_gift_expired);
                break;
        }
    }


}
