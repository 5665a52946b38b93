/*
 * Lists customers from the customerList endpoint page by page in a refreshable list. initData sets
 * up MineClientAdapter over dataList, requests page 1, and registers a listener whose refresh and
 * load-more callbacks request the given page with the flag "onRefresh" or "onLoading".
 * getCustomerList uses that flag to either replace or extend the shared dataList and to end the
 * matching loading indicator.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MineClientAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.ClientBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

/**
 * 我的客户
 */
public class MineClientAct extends BaseListActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_fillet_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的客户");
        initView();
        initData();
    }

    private void initData() {
        // getCustomerList changes dataList and then calls notifyDataSetChanged on this adapter, so
        // the adapter has to be set up here before the first request.
        mAdapter = new MineClientAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // The first page is fetched as a refresh so its results replace dataList and the empty
        // view is set; this request starts before the refresh listener is registered.
        getCustomerList(1, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getCustomerList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getCustomerList(pageIndex, "onLoading");
            }
        });
    }

    private void initView() {

    }


    /**
     * page_index is sent as a string form parameter; flag has to be exactly "onRefresh" to take
     * the replace path, and any other value, such as "onLoading", appends.
     */
    private void getCustomerList(int page_index, final String flag) {
        OkGo.<ClientBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/customerList")
                .tag(activity)
                .params("page_index", String.valueOf(page_index))
                .execute(new DialogCallback<ClientBean>(false, activity, new TypeToken<ClientBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ClientBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Each successful response passes its page count to setTotalPage
                            // before the list is updated.
                            setTotalPage(response.body().getData().getPage_count());
                            // On refresh the list is cleared and then refilled; for example, after
                            // pages 1 and 2 have loaded, a refresh that returns page 1 leaves only
                            // page 1's items.
                            if (flag.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // The empty layout is set only on the refresh path.
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
                                // Load-more appends the page's items after those already shown and
                                // ends only the load-more indicator.
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                hideLoadMore();
                            }
                        } else {
                            // On a negative code the message is shown, dataList is left unchanged
                            // and the loading state is ended.
                            ToastUtil.showToast(response.body().getMessage());
                            if (flag.equals("onRefresh")) {
                                hideRefresh();
                            } else {
                                hideLoadMore();
                            }
                        }
                    }
                });
    }


}
