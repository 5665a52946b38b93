/*
 * Lists one tab's warehouse records for a given status and sku, loaded page by page from the
 * cloudStorageDetail endpoint. newInstance stores both values in the argument bundle, and initView
 * reads them back. initData wires the adapter to the shared dataList, fires the first request and
 * registers refresh and load-more listeners that call the same loader. Each response either
 * replaces or extends dataList and then closes the matching progress indicator.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelWarehouseDetailAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.ChannelWarehouseDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ChannelWarehouseDetailFragment extends BaseListFragment {
    private String tagStatus;
    private String skuId;


    /**
     * Passing the values through arguments rather than a constructor lets the framework restore
     * them when it re-creates the fragment.
     */
    public static ChannelWarehouseDetailFragment newInstance(String tagStatus, String skuId) {
        Bundle args = new Bundle();
        args.putString("tagStatus", tagStatus);
        args.putString("skuId", skuId);
        ChannelWarehouseDetailFragment channelOrderListFragment = new ChannelWarehouseDetailFragment();
        channelOrderListFragment.setArguments(args);
        return channelOrderListFragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.channel_warehouse_detail_fragment};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        // With no arguments both fields stay null and are still sent as request parameters.
        if (getArguments() != null) {
            tagStatus = getArguments().getString("tagStatus");
            skuId = getArguments().getString("skuId");
        }
    }

    private void initData() {
        mAdapter = new ChannelWarehouseDetailAdapter(dataList);

        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.trans)
                .size(25)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        // The first load always asks for page 1 as a refresh, before any swipe listener exists.
        getCloudStorageDeatil(1, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getCloudStorageDeatil(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getCloudStorageDeatil(page, "onLoading");
            }
        });
    }


    /**
     * type selects how the response is applied. "onRefresh" replaces the list and stops the swipe
     * spinner; any other value appends and ends the load-more state.
     */
    private void getCloudStorageDeatil(final int page, final String type) {
        OkGo.<ChannelWarehouseDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorageDetail")
                .tag(activity)
                .params("page_index", page)
                .params("tag_status", tagStatus)
                .params("sku_id", skuId)
                .execute(new DialogCallback<ChannelWarehouseDetailBean>(false, activity, new TypeToken<ChannelWarehouseDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelWarehouseDetailBean> response) {
                        // A negative code counts as failure and leaves dataList untouched.
                        if (response.body().getCode() >= 0) {
                            // Checked on every successful page, including load-more pages, so an
                            // empty later page also sets the empty view.
                            if (response.body().getData().getChannel_goods_info().size() == 0) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                rvRefresh.setBackground(null);
                            }
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getChannel_goods_info());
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

}
