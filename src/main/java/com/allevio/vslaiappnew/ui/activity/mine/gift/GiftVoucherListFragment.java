/*
 * Lists gift vouchers of one state, a page at a time, and opens the detail screen for a tapped
 * voucher. newInstance stores the state in the arguments, initView reads it back, and initData
 * installs the adapter, the click handler and the refresh and load-more handlers before fetching
 * page 1. Every fetch goes through getConsume, where the type string picks between replacing
 * dataList ("onRefresh") and appending to it (any other value).
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GiftVoncherAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GiftVoncherBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class GiftVoucherListFragment extends BaseListFragment<GiftVoncherBean.DataBeanX.DataBean> {
    /**
     * State filter read from the arguments and sent as the state parameter; null if no arguments
     * were set.
     */
    private String state;

    public static GiftVoucherListFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        GiftVoucherListFragment fragment = new GiftVoucherListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_layout};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            state = getArguments().getString("state");
        }
    }

    private void initData() {
        mAdapter = new GiftVoncherAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The record ID is turned into a string with + "" because the detail screen reads
                // recordId as a string.
                bundle.putString("recordId", dataList.get(position).getRecord_id() + "");
                mDataManager.gotoActivity(GiftVoucherDetailAct.class, bundle);
            }
        });

        // The first fetch asks for page 1 directly and counts as a refresh.
        getConsume(1, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getConsume(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getConsume(pageIndex, "onLoading");
            }
        });
    }

    /**
     * Posts page_index and state; for example onLoading(3) asks for page 3 and appends it, while
     * onRefresh(1) replaces the list.
     */
    private void getConsume(int pageIndex, final String type) {
        OkGo.<GiftVoncherBean>post("https://www.shop.example/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/userGiftvoucher")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("state", state)
                .execute(new DialogCallback<GiftVoncherBean>(activity, new TypeToken<GiftVoncherBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GiftVoncherBean> response) {
                        // On a negative code a refresh shows the empty view and stops the spinner,
                        // a load-more ends with loadMoreComplete. dataList keeps items from earlier loads.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // The empty view appears only when a refresh returns no vouchers;
                                // removing the list background lets it show.
                                if (dataList.size() == 0) {
                                    //空页面
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                // setRefreshing(false) runs after notifyDataSetChanged, so the
                                // spinner stops once the new list is in the adapter.
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                // loadMoreComplete follows the notify so the footer is reset after
                                // the appended page is in the adapter.
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            //显示空页面
                            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            rvRefresh.setBackground(null);
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

}
