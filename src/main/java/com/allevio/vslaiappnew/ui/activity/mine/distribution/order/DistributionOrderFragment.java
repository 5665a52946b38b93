/*
 * Loads one status-filtered page of distribution orders at a time and shows them in the base
 * class's list. newInstance stores the status string in the arguments, initView reads it back, and
 * initData installs the adapter, fetches the first page and registers refresh and load-more
 * handlers. All three paths go through getDistributionOrder, whose type string decides whether the
 * response replaces dataList ("onRefresh") or is appended to it (any other value). Every order in
 * the response gets its item list attached as sub-items so the adapter can show them under the
 * order.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DistributionOrderAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.DistributionOrderBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

public class DistributionOrderFragment extends BaseListFragment {
    /**
     * Status filter read from the arguments and sent as order_status; stays null if no arguments
     * were set.
     */
    private String page;

    /**
     * Puts the filter in the argument Bundle, so the value survives when the system recreates the
     * fragment from its arguments.
     */
    public static DistributionOrderFragment newInstance(String page) {
        Bundle args = new Bundle();
        args.putString("page", page);
        DistributionOrderFragment fragment = new DistributionOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_distribution_order};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
    }

    private void initData() {
        mAdapter = new DistributionOrderAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        // The first load uses the base class's mPageIdex and counts as a refresh, so it clears
        // dataList before filling it.
        getDistributionOrder(mPageIdex, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getDistributionOrder(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getDistributionOrder(pageIndex, "onLoading");
            }
        });
    }

    /**
     * Posts page_index and order_status and handles the answer in the callback; for example
     * onLoading(2) fetches page 2 and appends its orders after those already shown.
     */
    private void getDistributionOrder(int pageIndex, final String type) {
        OkGo.<DistributionOrderBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributionOrder")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("order_status", page)
                .execute(new DialogCallback<DistributionOrderBean>(false, activity, new TypeToken<DistributionOrderBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<DistributionOrderBean> response) {
                        // A negative code leaves the list unchanged, shows the server message and
                        // ends the loading state.
                        if (response.body().getCode() >= 0) {
                            // The total page count from the response goes to setTotalPage before
                            // the list changes, on refresh and on load-more alike.
                            setTotalPage(response.body().getData().getPage_countX());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // Each order receives its order items as sub-items.
                                for (int i = 0; i < response.body().getData().getData().size(); i++) {
                                    for (int j = 0; j < response.body().getData().getData().get(i).getOrder_item_list().size(); j++) {
                                        response.body().getData().getData().get(i).addSubItem(response.body().getData().getData().get(i).getOrder_item_list().get(j));
                                    }
                                }
                                // The empty view is set only when a refresh returns no orders; the
                                // list background is removed so that view shows.
                                if (dataList.isEmpty()) {
                                    //空页面
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();

                                // hideRefresh ends the pull-to-refresh state only after the
                                // adapter has been told about the new data.
                                hideRefresh();
                            } else {
                                // Load-more keeps earlier orders, adds the new page at the end,
                                // then gives the new orders their sub-items the same way a refresh
                                // does.
                                dataList.addAll(response.body().getData().getData());
                                for (int i = 0; i < response.body().getData().getData().size(); i++) {
                                    for (int j = 0; j < response.body().getData().getData().get(i).getOrder_item_list().size(); j++) {
                                        response.body().getData().getData().get(i).addSubItem(response.body().getData().getData().get(i).getOrder_item_list().get(j));
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                hideLoadMore();
                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                            if (type.equals("onRefresh")) {
                                hideRefresh();
                            } else {
                                hideLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DistributionOrderBean> response) {
                        super.onError(response);
                    }
                });
    }

}
