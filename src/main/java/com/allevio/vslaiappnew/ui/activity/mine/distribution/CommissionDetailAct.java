/*
 * Shows a paged list of commission records from the distribution commission-detail endpoint.
 * initData binds an adapter to the inherited dataList and list view, loads page 1, and registers
 * refresh and load-more callbacks from the base class. Every load goes through
 * getCommissionDetail, whose type string decides whether results replace or extend the list. Each
 * request is tagged with the activity.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CommissionDetailAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.CommissionDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

/**
 * Description : 佣金明细
 */
public class CommissionDetailAct extends BaseListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_fillet_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("佣金明细");

        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        // The adapter wraps the inherited dataList itself, so the later clear and addAll calls,
        // followed by notifyDataSetChanged, are what update the screen.
        mAdapter = new CommissionDetailAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // The first page is fetched as a refresh so that it replaces the list. The listener below
        // then handles pull-to-refresh and load-more with the page numbers it is given.
        getCommissionDetail(1, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getCommissionDetail(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getCommissionDetail(page, "onLoading");

            }
        });

    }

    /**
     * type selects the mode: "onRefresh" replaces the list and stops the pull indicator, and any
     * other value appends and ends load-more. page is sent as page_index.
     */
    private void getCommissionDetail(int page, String type) {
        OkGo.<CommissionDetailBean>post("https://www.vendor.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionDetail")
                .tag(activity)
                .params("page_index", String.valueOf(page))
                .execute(new DialogCallback<CommissionDetailBean>(activity, new TypeToken<CommissionDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CommissionDetailBean> response) {
                        // A code of zero or above counts as success. Otherwise the server
                        // message is shown and the loading state is ended.
                        if (response.body().getCode() >= 0) {
                            // The page count is handed to the base class on every successful
                            // response, for both modes.
                            setTotalPage(response.body().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // The empty view is set only after a refresh, so it appears when
                                // the first page comes back with no records.
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();

                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                            if (type.equals("onRefresh")) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }

                    }
                });
    }
}
