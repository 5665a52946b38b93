/*
 * Shows the cloud-warehouse log as one paged list fetched from the cloudStorageLog endpoint, with
 * type fixed at "1". initData sets up the adapter over the shared dataList, loads the first page
 * and registers refresh and load-more listeners. Each successful response reports the total page
 * count to the base list. It then replaces or extends dataList and closes the matching indicator.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelWarehouseLogsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.ChannelWarehouseLogsBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 渠道商云仓库--日志
 **/
public class ChannelWarehouseLogsAct extends BaseListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_fillet_list_refresh_title_layout
        };
    }

    @Override
    protected void initializeAdvance() {
        setTitle("云仓库日志");
        setBackBtn();
        initView();
        initData();
    }

    private void initData() {
        mAdapter = new ChannelWarehouseLogsAdapter(dataList);

        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        // Starts from the base class's current page index, mPageIdex, marked as a refresh so the
        // list is replaced.
        getWarehouseLogs(mPageIdex, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getWarehouseLogs(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getWarehouseLogs(page, "onLoading");
            }
        });
    }

    private void getWarehouseLogs(final int page, final String type) {

        OkGo.<ChannelWarehouseLogsBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorageLog")
                .tag(activity)
                .params("page_index", page)
                .params("type", 1 + "")
                .execute(new DialogCallback<ChannelWarehouseLogsBean>(activity, new TypeToken<ChannelWarehouseLogsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelWarehouseLogsBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The page count is recorded on every successful response, refresh or
                            // load-more, before the list changes.
                            setTotalPage(response.body().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getChannel_goods_info());
                                // Tested on the replaced list, so only a refresh that returns
                                // nothing shows the no-data view and clears the background. An
                                // empty load-more page just appends nothing.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getChannel_goods_info());
                                mAdapter.notifyDataSetChanged();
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

    private void initView() {

    }

}
