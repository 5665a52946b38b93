/*
 * Feeds group-buy records into an XMarqueeView. For each child, onCreateView inflates the shared
 * group item layout and onBindView fills it by position from mDatas with avatar, name, remaining
 * count and a countdown. Join clicks go to an optional listener, set through a chainable setter,
 * which receives the record at the bound position.
 */
package com.allevio.vslaiappnew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.XMarqueeView;

import java.util.List;

public class GroupMarqueeAdapter extends XMarqueeViewAdapter<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean> {
    private static final String TAG = "GroupMarqueeAdapter";

    public GroupMarqueeAdapter(List<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean> dataList) {
        super(dataList);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied from XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_group_shopping, null);
        return view;
    }

    @Override
    public void onBindView(View parent, View child, final int position) {
        TextView tvGroupJoin = (TextView) child.findViewById(R.id.tvGroupJoin);
        TextView tvMemberName = (TextView) child.findViewById(R.id.tvMemberName);
        tvMemberName.setText(mDatas.get(position).getUser_name());
        TextView tvRemainNum = (TextView) child.findViewById(R.id.tvRemainNum);
        // Participants still needed are group_num minus now_num, for example 5 minus 3 shows
        // "还差2拼团".
        tvRemainNum.setText("还差" + (mDatas.get(position).getGroup_num() - mDatas.get(position).getNow_num()) + "拼团");
        HttpImageView imgHead = (HttpImageView) child.findViewById(R.id.imgHead);
        imgHead.loadHeaderImage(mDatas.get(position).getUser_headimg());
        // finish_time is in seconds and is scaled to milliseconds before the current time is
        // subtracted; a past finish time gives a negative countdown.
        long countTime = mDatas.get(position).getFinish_time() * 1000L - TimeUtils.getNowTimeMills();
        CountdownView countdownView = (CountdownView) child.findViewById(R.id.countdownView);
        countdownView.start(countTime);
        // The listener is looked up when the click happens, so one set after binding still
        // receives it; the position is the one captured at this bind.
        tvGroupJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJoinClickListener != null){
                    onJoinClickListener.onClickJoin(mDatas.get(position));
                }
            }
        });
    }

    private OnJoinClickListener onJoinClickListener;

    /**
     * Returns this so the call can be chained after construction.
     */
    public GroupMarqueeAdapter setOnJoinClickListener(OnJoinClickListener onJoinClickListener) {
        this.onJoinClickListener = onJoinClickListener;
        return this;
    }

    public interface OnJoinClickListener {
        void onClickJoin(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean member);
    }


}
