/*
 * Binds flash-sale goods to rows: the image, name, sold count, a progress bar from the sold
 * percentage, both prices, the start hour and a collect label. The tag status splits rows into two
 * layouts. Started or going goods get the buy button; all others get the not-started block and the
 * collect button.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.SeckillGoodsBean;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class TimeLimitAdapter extends BaseQuickAdapter<SeckillGoodsBean.DataBean.SecGoodsListBean, BaseViewHolder> {

    public TimeLimitAdapter(@Nullable List<SeckillGoodsBean.DataBean.SecGoodsListBean> data) {
        super(R.layout.item_lv_time_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillGoodsBean.DataBean.SecGoodsListBean item) {
        helper.addOnClickListener(R.id.tvCollect);
        ((HttpImageView) helper.getView(R.id.ivImg)).loadSquareImage(item.getGoods_img());
        helper.setText(R.id.tvTitle, item.getGoods_name());
        helper.setText(R.id.tvHasRob, "已抢" + item.getRobbed_num() + "件");
        // Must be non-null and non-empty, with a trailing character to drop. For example, "45%" is
        // shown as text and sets the bar to 45.
        String robbedPercent = item.getRobbed_percent();
        helper.setText(R.id.tvProgress, robbedPercent);
        // strip the trailing "%" before parsing
        helper.setProgress(R.id.pbProgressBar, StringUtil.stringToInt(robbedPercent.substring(0, robbedPercent.length() - 1)));
        helper.setText(R.id.tvSeckillPrice, "￥" + item.getSeckill_price());
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        helper.setText(R.id.tvRobbedNum, item.getRobbed_num() + "件");
        helper.setText(R.id.tvConditionTime, item.getCondition_time() + "点开抢");
        helper.setText(R.id.tvCollect, item.isIs_collection() ? "已收藏" : "收藏");
        // These four calls must stay complementary, so exactly one of the two groups is visible
        // for any tag status. The tag status must not be null.
        helper.setVisible(R.id.flStarted, item.getTag_status().equals("started") || item.getTag_status().equals("going"));
        helper.setVisible(R.id.tvBuyNow, item.getTag_status().equals("started") || item.getTag_status().equals("going"));
        helper.setVisible(R.id.llUnStart, !item.getTag_status().equals("started") && !item.getTag_status().equals("going"));
        helper.setVisible(R.id.tvCollect, !item.getTag_status().equals("started") && !item.getTag_status().equals("going"));

        helper.addOnClickListener(R.id.tvBuyNow);
        helper.addOnClickListener(R.id.tvCollect);
    }

}
