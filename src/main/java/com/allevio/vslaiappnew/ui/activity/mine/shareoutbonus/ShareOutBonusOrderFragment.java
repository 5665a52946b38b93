/*
 * Shows a list of bonus orders, filtered by an integer status taken from the fragment arguments.
 * It loads pages of orders by POST and fills the base class's dataList, which the adapter
 * displays. A refresh replaces the list and stops the swipe spinner, while a load-more appends to
 * it and ends the adapter's loading footer. Each successful response also passes the server's page
 * count to the base class through setTotalPage.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ShareOutBonusOrderAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.BonusOrderBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * @Description 分红订单
 */
public class ShareOutBonusOrderFragment extends BaseListFragment {
    /**
     * Status filter sent to the server as "status"; it stays 0 when the fragment has no arguments.
     */
    private int page;

    /**
     * The status is stored under the "page" key in the arguments bundle, so it is still available
     * if the system recreates the fragment from that bundle.
     */
    public static ShareOutBonusOrderFragment newInstance(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        ShareOutBonusOrderFragment fragment = new ShareOutBonusOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_distribution_order};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run first so that page holds the status before initData sends the first
        // request.
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
    }

    private void initData() {
        mAdapter = new ShareOutBonusOrderAdapter(dataList);
        // Draws a line of size 1 in the Line color between rows.
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // The adapter is bound to the RecyclerView before any response arrives, so the empty view
        // set on an empty first page has a list to attach to.
        mAdapter.bindToRecyclerView(rvRefresh);
        // The first load uses the base class's starting page index on the refresh path, so the
        // list is cleared before it is filled.
        getBonusOrder(mPageIdex, "onRefresh");//初始化加载数据
        // The base class supplies the page index to fetch; both callbacks share getBonusOrder and
        // differ only in the type string, which selects replace or append.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getBonusOrder(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getBonusOrder(pageIndex, "onLoading");
            }
        });
    }

    /**
     * type is compared with equals against "onRefresh"; any other value takes the append path.
     */
    private void getBonusOrder(int pageIndex, final String type) {
        OkGo.<BonusOrderBean>post("https://www.shop.example/wapapi/Member/bonus_order")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("status", page)
                .execute(new DialogCallback<BonusOrderBean>(activity, new TypeToken<BonusOrderBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BonusOrderBean> response) {
                        // A code of 0 or above counts as success and fills the list; a code such
                        // as -1 only resets the spinner or footer, so the UI does not stay stuck
                        // loading.
                        if (response.body().getCode() >= 0) {
                            setTotalPage(response.body().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // An empty first page shows the no-data layout and removes the
                                // RecyclerView background, so the no-data layout is not covered.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);//无数据时
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else { // 加载更多
                                // Load-more appends after the existing rows; notifyDataSetChanged
                                // redraws every row, not only the new ones.
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            // On a failure code the list is left as it is, and only the pending
                            // indicator is reset.
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
