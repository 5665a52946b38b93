/*
 * Shows channel performance for one month. The selected month lives in strTime as a year-month
 * string, starts at the current month, and is sent as data_time with every request. The add-month
 * and subtract-month buttons shift strTime by one month, update the label and fetch page 1 again.
 * The reply fills four money totals and the list of down-channel entries.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.annotation.SuppressLint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelPerformanceAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.ChannelPerformanceBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChannelPerformanceAct extends BaseActivity {


    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvPerformance)
    TextView tvPerformance;
    @Bind(R.id.tvBuyIn)
    TextView tvBuyIn;
    @Bind(R.id.tvProfit)
    TextView tvProfit;
    @Bind(R.id.tvBonus)
    TextView tvBonus;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Selected month in yyyy-MM form. getTime both reads and overwrites it, so initView must set
     * it before any button is handled.
     */
    private String strTime;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_my_performance};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的业绩");
        initView();
        initData();
    }

    private void initView() {
        // The label and getTime use the same yyyy-MM pattern, so getTime can parse strTime back.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM");
        @SuppressLint("SimpleDateFormat") Calendar c = Calendar.getInstance();
        strTime = simpleDate.format(c.getTime());
        tvMonth.setText("本月业绩(" + strTime + ")");
    }

    @OnClick({R.id.tvAddMonth, R.id.tvSubMonth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddMonth:
                // getTime(1) advances strTime before getPerformance runs, so the request asks for
                // the month that is now shown.
                tvMonth.setText("本月业绩("+getTime(1)+")");
                getPerformance(1);
                break;
            case R.id.tvSubMonth:
                tvMonth.setText("本月业绩("+getTime(-1)+")");
                // Page 1 is requested in both directions because a month change starts the list
                // over.
                getPerformance(1);
                break;
        }
    }

    /**
     * Parses the stored month, moves it by the given number of months and writes the result back
     * into strTime. Calendar.add carries across year ends: adding 1 to December gives January of
     * the next year, and subtracting 1 from January gives December of the year before. If parsing
     * fails, the calendar keeps the current time and the shift is applied from now.
     */
    private String getTime(int month) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM");
        Calendar ca = Calendar.getInstance();
        try {
            ca.setTime(simpleDate.parse(strTime));//设置时间为已选月份
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ca.add(Calendar.MONTH,month);
        strTime = simpleDate.format(ca.getTime());
        return strTime;
    }

    private void initData() {
        mAdapter = new ChannelPerformanceAdapter(dataList);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        //请求业绩
        getPerformance(1);
    }

    private void getPerformance(int pageIndex) {
        OkGo.<ChannelPerformanceBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/MyChannelPerformance")
                .tag(activity)
                .params("page_index",pageIndex)
                .params("data_time",strTime)
                .execute(new DialogCallback<ChannelPerformanceBean>(activity, new TypeToken<ChannelPerformanceBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelPerformanceBean> response) {
                        // A negative code leaves the figures and list unchanged; the refresh
                        // spinner is stopped in either case.
                        if (response.body().getCode() >= 0) {
                            ChannelPerformanceBean.DataBeanX dataBeanX = response.body().getData();
                            // Each total is shown as the server sends it, with only a ¥ prefix
                            // added.
                            mDataManager.setValueToView(tvPerformance, "¥" + dataBeanX.getData().getMy_performance().getSale_money());
                            mDataManager.setValueToView(tvBuyIn, "¥" + dataBeanX.getData().getMy_performance().getMy_purchase_money());
                            mDataManager.setValueToView(tvProfit, "¥" + dataBeanX.getData().getMy_performance().getMy_profit());
                            mDataManager.setValueToView(tvBonus, "¥" + dataBeanX.getData().getMy_performance().getMy_bonus());

                            // The list is replaced rather than appended to, since this screen only
                            // ever requests page 1.
                            dataList.clear();
                            dataList.addAll(response.body().getData().getData().getDown_channel());
                            // The no-data layout is set only when the chosen month has no
                            // down-channel entries.
                            if (dataList.size() == 0) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
