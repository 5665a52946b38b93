/*
 * Binds bargain campaign rows with a cover image, the name, the starting price and a time-based
 * progress bar. Status 1 shows the end date and how much of the bargain window has elapsed. Any
 * other status shows the start date with the bar empty and uses the not-started drawable.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BargainListBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class BargainListAdapter extends BaseQuickAdapter<BargainListBean.DataBean.BargainBean, BaseViewHolder> {

    public BargainListAdapter(@Nullable List<BargainListBean.DataBean.BargainBean> data) {
        super(R.layout.item_bargain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainListBean.DataBean.BargainBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        ivImg.loadSquareImage(item.getPic_cover_url());
        helper.setText(R.id.tvTitle, item.getGoods_name());
        helper.setText(R.id.tvStartPrice, "初始价格:" + item.getStart_money());
        long nowTimeMills = TimeUtils.getNowTimeMills();
        // The bean times are in seconds; multiplying by 1000L turns them into milliseconds in long
        // arithmetic, so they are comparable with the current time.
        long startBargainTimeMills = item.getStart_bargain_time() * 1000L;
        long endBargainTimeMills = item.getEnd_bargain_time() * 1000L;
        // Status 1 gets the started style and a computed progress; every other status is shown as
        // not started.
        if (item.getStatus() == 1) { // 砍价已开始
            helper.setBackgroundRes(R.id.pbProgressBar, R.drawable.bargain_progressbar_started);
            helper.setText(R.id.tvTimeStatus, "结束时间");
            helper.setText(R.id.tvDate, item.getEnd_bargain_date());
            ((ProgressBar) helper.getView(R.id.pbProgressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bargain_progressbar_started));
            // Progress is the elapsed share of the bargain window. For example, start 1000s, end
            // 2000s and now 1500s gives 1 - 500000/1000000 = 0.5, so the bar shows 50. The value
            // drops below 0 before the start and passes 100 after the end.
            int have = (int) ((1f - (float) (endBargainTimeMills - nowTimeMills) / (endBargainTimeMills - startBargainTimeMills)) * 100);
            ((ProgressBar) helper.getView(R.id.pbProgressBar)).setProgress(have);
        } else {
            helper.setBackgroundRes(R.id.pbProgressBar, R.drawable.bargain_progressbar_unstart);
            helper.setText(R.id.tvTimeStatus, "开始时间");
            helper.setText(R.id.tvDate, item.getStart_bargain_date());
            ((ProgressBar) helper.getView(R.id.pbProgressBar)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bargain_progressbar_unstart));
            ((ProgressBar) helper.getView(R.id.pbProgressBar)).setProgress(0);
        }
    }
}
