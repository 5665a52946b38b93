/*
 * One page of the cloud warehouse: a paged, pull-to-refresh list filtered by stockStatus.
 * newInstance stores the status in the arguments, and setup reads it back before the adapter and
 * the requests use it. Setup then loads page 1 and registers refresh and load-more callbacks that
 * call getCloudStorage with a page number. The type string passed to getCloudStorage decides
 * whether the response replaces dataList or is appended to it, and which indicator it stops.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelCloudWarehouseAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.ChannelCloudWareHouseBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ChannelCloudWareHouseFragment extends BaseListFragment {

    /**
     * Stays null when the fragment was given no arguments.
     */
    private String stockStatus;//1/2:出售中/售馨

    public static ChannelCloudWareHouseFragment newInstance(String stockStatus) {
        Bundle args = new Bundle();
        args.putString("stockStatus", stockStatus);
        ChannelCloudWareHouseFragment fragment = new ChannelCloudWareHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_share_out_list_layout
        };
    }

    @Override
    protected void initializeAdvance() {
        // initView must run first, because initData passes stockStatus to the adapter and to every
        // request.
        initView();
        initData();

    }


    private void initView() {
        if (getArguments() != null) {
            stockStatus = getArguments().getString("stockStatus");
        }
    }

    private void initData() {
        mAdapter = new ChannelCloudWarehouseAdapter(dataList, stockStatus);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        // The first load is sent as a refresh of page 1, so it replaces the list and stops the
        // spinner.
        getCloudStorage(1, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int currentPage) {
                getCloudStorage(currentPage, "onRefresh");

            }

            @Override
            public void onLoading(int page) {
                getCloudStorage(page, "onLoading");

            }
        });
    }

    /**
     * type must be exactly "onRefresh" to replace the list; any other string, such as "onLoading",
     * appends. For example, after a refresh of page 1 returns 10 items, loading page 2 with 10
     * more leaves 20 items in dataList.
     */
    private void getCloudStorage(int currentPage, final String type) {
        OkGo.<ChannelCloudWareHouseBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorage")
                .tag(activity)
                .params("page_index", currentPage)
                .params("stock_status", stockStatus)
                .execute(new DialogCallback<ChannelCloudWareHouseBean>(false, activity, new TypeToken<ChannelCloudWareHouseBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelCloudWareHouseBean> response) {
                        // A negative code leaves the list as it is, but the refresh spinner is
                        // stopped and load-more is completed.
                        if (response.body().getCode() >= 0) {
                            //没有数据-展示缺省图
                            if (response.body().getData().getData().size() == 0) {
                                // An empty page sets the placeholder layout and removes the list
                                // background. During load-more this also happens when the next
                                // page comes back empty.
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                rvRefresh.setBackground(null);
                            }
                            if (type.equals("onRefresh")) {
                                // Clearing before adding means a refresh never shows items left
                                // over from older pages.
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                // Tells the adapter that load-more has finished, so further
                                // scrolling can request the next page.
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }


}
