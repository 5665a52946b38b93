/*
 * Shows one group-buy record in a centered popup: who leads it, how many places remain, a
 * countdown to its finish time, and the leader's avatar. The record comes in through the
 * constructor and is displayed in onCreate. Tapping the join button hands that same record to the
 * listener set with setOnConfirmListener. The popup does not dismiss itself on confirm.
 */
package com.allevio.vslaiappnew.views.popup.groupshopping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

public class PopupJoinGroup extends CenterPopupView {

    @Bind(R.id.tvGroupLeader)
    TextView tvGroupLeader;
    @Bind(R.id.tvRemainNum)
    TextView tvRemainNum;
    @Bind(R.id.countdownView)
    CountdownView countdownView;
    @Bind(R.id.imgGroupLeader)
    HttpImageView imgGroupLeader;

    private GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean groupRecordListBean;

    private OnConfirmListener onConfirmListener;

    public PopupJoinGroup(@NonNull Context context , GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean recordListBean) {
        super(context);
        groupRecordListBean = recordListBean;
    }

    public PopupJoinGroup setOnConfirmListener(OnConfirmListener confirmListener) {
        onConfirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        tvGroupLeader.setText("参与" + groupRecordListBean.getUser_name() + "的拼团");
        // Remaining places are group_num minus now_num, so a group of 5 with 3 joined shows 2. The
        // difference is shown as is, even when it is zero or below.
        tvRemainNum.setText("仅剩" + (groupRecordListBean.getGroup_num() - groupRecordListBean.getNow_num()) + "个名额,");

        // finish_time is scaled from seconds to milliseconds in long arithmetic and then the
        // current time in milliseconds is subtracted. For example, a finish of 1000 s with now at
        // 400,000 ms gives 600,000 ms, a ten-minute countdown.
        long diff = groupRecordListBean.getFinish_time() * 1000L - TimeUtils.getNowTimeMills();

        countdownView.start(diff);

        imgGroupLeader.loadHeaderImage(groupRecordListBean.getUser_headimg());
    }

    @OnClick(R.id.tvJoinGroup)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvJoinGroup:
                // With no listener set, the tap does nothing and the popup stays open.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(groupRecordListBean);
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_join_group;
    }

    public interface OnConfirmListener {
        void onConfirm(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean groupRecordListBean);
    }
}
