/*
 * Renders a vertical logistics timeline in which each row shows a tracking message and its time
 * between an upper and a lower connector line. The first row gets orange text and a location icon
 * and hides its upper connector, while the last row hides its lower connector. Every bind first
 * resets color, icon and both connectors, so recycled rows carry no highlight.
 */
package com.allevio.vslaiappnew.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.LogisticsInfoBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsInfoBean.DataBean.GoodsPacketListBean.ShippingInfoBean.DataShippingBean, BaseViewHolder> {

    /**
     * The same list handed to the base adapter, kept here to find the last row by its size.
     */
    private List<LogisticsInfoBean.DataBean.GoodsPacketListBean.ShippingInfoBean.DataShippingBean> data;

    public LogisticsAdapter(@Nullable List<LogisticsInfoBean.DataBean.GoodsPacketListBean.ShippingInfoBean.DataShippingBean> data) {
        super(R.layout.item_lv_logistics, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.DataBean.GoodsPacketListBean.ShippingInfoBean.DataShippingBean item) {
        helper.setText(R.id.tvLogisticsInfo, item.getContext());
        // The time string is parsed to a long and formatted with TimeUtils' default pattern.
        helper.setText(R.id.tvTime, TimeUtils.millis2String(StringUtil.stringToLong(item.getTime())));
        // Layout defaults are kept on the first bind and restored before every bind of a recycled row.
        TextView tvInfo = (TextView) helper.getView(R.id.tvLogisticsInfo);
        ImageView ivImg = (ImageView) helper.getView(R.id.ivImg);
        // View ids serve as tag keys, so the text colors and the icon drawable are stored on the
        // text view under two distinct keys.
        if (tvInfo.getTag(R.id.tvLogisticsInfo) == null) {
            tvInfo.setTag(R.id.tvLogisticsInfo, tvInfo.getTextColors());
            tvInfo.setTag(R.id.ivImg, ivImg.getDrawable());
        }
        // Both connectors are made visible before the position checks, so a recycled row that was
        // first or last does not keep a hidden line.
        helper.getView(R.id.view1).setVisibility(View.VISIBLE);
        helper.getView(R.id.view2).setVisibility(View.VISIBLE);
        tvInfo.setTextColor((ColorStateList) tvInfo.getTag(R.id.tvLogisticsInfo));
        ivImg.setImageDrawable((Drawable) tvInfo.getTag(R.id.ivImg));
        // A single-item list matches only this first branch, so its lower connector stays visible.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.view1).setVisibility(View.INVISIBLE);
            // An opaque ARGB color, applied only to the first row.
            helper.setTextColor(R.id.tvLogisticsInfo, 0xffff9933);
            helper.setImageResource(R.id.ivImg, R.mipmap.logistics_location);
        } else if (helper.getLayoutPosition() == data.size() - 1) {
            helper.getView(R.id.view2).setVisibility(View.INVISIBLE);
        }
    }
}
