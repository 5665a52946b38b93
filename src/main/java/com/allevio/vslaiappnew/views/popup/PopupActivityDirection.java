/*
 * Centered popup that shows an activity's prize list, its time range and its description, all
 * taken from one LotteryDetailBean.DataBean passed to the constructor. On create, ButterKnife
 * binds the view fields and initView fills them, so the bean must be non-null before the popup is
 * shown. The confirm button only dismisses it, and its height is capped at three quarters of the
 * screen.
 */
package com.allevio.vslaiappnew.views.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.LotteryInfoAdapter;
import com.allevio.vslaiappnew.bean.LotteryDetailBean;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.TimeUtils;

public class PopupActivityDirection extends CenterPopupView {

    @Bind(R.id.rvPrize)
    RecyclerView rvPrize;

    @Bind(R.id.tvActivityTime)
    TextView tvActivityTime;
    @Bind(R.id.tvActivityDirection)
    TextView tvActivityDirection;

    /**
     * Source of every displayed value; read only in initView.
     */
    private LotteryDetailBean.DataBean dataBean;

    private LotteryInfoAdapter mAdapter;

    public PopupActivityDirection(@NonNull Context context, LotteryDetailBean.DataBean dataBean) {
        super(context);
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The header row is added before the adapter is attached, so it sits above the first prize
        // entry.
        mAdapter = new LotteryInfoAdapter(dataBean.getPrize());
        mAdapter.addHeaderView(inflate(getContext(), R.layout.item_prize_header, null));
        rvPrize.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPrize.setAdapter(mAdapter);
        // Shown as start~end, with each timestamp formatted by TimeUtils.millis2String.
        tvActivityTime.setText(TimeUtils.millis2String(dataBean.getStart_time()) + "~" + TimeUtils.millis2String(dataBean.getEnd_time()));
        tvActivityDirection.setText(dataBean.getDesc());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activity_rules;
    }

    @Override
    protected int getMaxHeight() {
        // Example: on a 2000-pixel-tall screen the popup may be at most 1500 pixels tall; the int
        // cast drops any fraction.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .75);
    }

    @OnClick(R.id.btnConfirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                dismiss();
                break;
        }
    }

}
