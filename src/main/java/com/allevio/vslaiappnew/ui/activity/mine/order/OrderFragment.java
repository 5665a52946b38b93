/*
 * Shows a paged, refreshable list of orders for one status tab. newInstance stores the tab index
 * and a search flag as arguments. initData turns the tab index into the server's order_status
 * value, sets up the adapter, and loads page 1 unless the fragment is in search mode.
 * Pull-to-refresh and load-more both go through getOrder, which replaces or appends the list
 * depending on its type string. EventBus messages reload page 1, and in search mode they also
 * supply the keyword. The fragment registers in initializeAdvance and unregisters in
 * onDestroyView.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.OrderAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseListFragment<OrderListBean.DataBean.ordeListBean> {
    /**
     * Holds the tab index from the arguments until initData replaces it with the order_status
     * value sent to the server.
     */
    private String page; //全部，待付款，待发货，待收货，待评价，-1为售后
    /**
     * When true, nothing loads until a search event supplies a keyword.
     */
    private boolean isSearch = false;
    /**
     * Sent as search_text; it stays empty unless a search event sets it.
     */
    private String keyword = "";  //搜索传值

    /**
     * The arguments bundle is the only way page and isSearch reach the fragment; initView reads
     * them back.
     */
    public static OrderFragment newInstance(String page, boolean isSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        bundle.putBoolean("isSearch", isSearch);

        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_list_refresh_layout,
        };
    }

    @Override
    protected void initializeAdvance() {
        // Registered before the first load so refresh events can reach this fragment;
        // onDestroyView undoes it.
        EventManager.register(this);
        initView();
        initData();

    }

    private void initView() {
        if (getArguments()!=null) {
            page = getArguments().getString("page");
            isSearch = getArguments().getBoolean("isSearch");
        }

    }

    private void initData() {


        // Maps the tab index to order_status, e.g. "4" (待评价) becomes "-2" and "0" (全部) becomes "",
        // which sends an empty status. A value outside "0"–"5" is sent unchanged.
        switch (page) {
            case "0":  //全部
                page = "";
                break;
            case "1":  //待付款
                page = "0";
                break;
            case "2":  //待发货
                page = "1";
                break;
            case "3":  //待收货
                page = "2";
                break;
            case "4":  //待评价
                page = "-2";
                break;
            case "5":  //售后
                page = "-1";
                break;
        }

        mAdapter = new OrderAdapter(dataList);
        // Only the llShop child is handled; it opens ShopHomeAct with no order data attached.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llShop:
                        mDataManager.gotoActivity(ShopHomeAct.class);
                        break;
                }
            }
        });
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        // Search instances skip the first load and wait for REFRESH_ORDER_LIST_SEARCH.
        if (!isSearch) {
            getOrder(1, "onRefresh");
        }



        // The listener receives the page index to fetch; refresh replaces the list and loading
        // appends to it.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getOrder(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getOrder(pageIndex, "onLoading");
            }
        });


    }

    /**
     * type must be "onRefresh" or something else; any other string is treated as load-more.
     */
    private void getOrder(int pageIndex, final String type) {
        OkGo.<OrderListBean>post("https://www.api-host.example/wapapi/order/orderlist").tag(activity)
                .params("page_index", pageIndex)
                .params("order_status", page)
                .params("search_text", keyword)
                .execute(new DialogCallback<OrderListBean>(true, activity, new TypeToken<OrderListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<OrderListBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The inherited totalPage is overwritten with page_count on each
                            // successful response.
                            totalPage = response.body().getData().getPage_count();
                            // The empty view is set when this page returns no orders, including an
                            // empty load-more page.
                            if (response.body().getData().getOrder_list().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            // On refresh, page 1 replaces the whole list and the spinner stops;
                            // otherwise the page is appended and load-more is ended.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getOrder_list());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getOrder_list());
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


    @Subscribe(threadMode = ThreadMode.MAIN)// 在ui线程执行
    public void eventMessage(EventRefrsh refrsh) {
        // Every registered instance reloads page 1 with its current status and keyword.
        if (refrsh.getFlag() == EventTags.REFRESH_ORDER_LIST) {
            getOrder(1, "onRefresh");
        }
        // Independent of the check above. Only search instances take the first value as their
        // keyword and reload page 1.
        if (refrsh.getFlag() == EventTags.REFRESH_ORDER_LIST_SEARCH && isSearch) {
            keyword = refrsh.getValue()[0];
            getOrder(1, "onRefresh");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, balancing the register call in
        // initializeAdvance.
        EventManager.unregister(this);
    }
}
