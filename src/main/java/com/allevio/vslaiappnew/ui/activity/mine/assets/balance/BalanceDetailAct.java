/*
 * Lists the member's balance transactions page by page, with pull-to-refresh and load-more.
 * initData creates the adapter over the base class's dataList, loads the first page, and registers
 * refresh and load callbacks. Each callback calls getBalanceDetail with a page index and a mode
 * string. The mode decides whether the result replaces the list or is appended to it, and which
 * loading indicator is stopped.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.balance;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.BalanceAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.BalanceDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 功能：余额明细界面
 */

public class BalanceDetailAct extends BaseListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_fillet_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("余额明细");
        initView();
        initData();
    }

    private void initData() {
        // The adapter wraps the shared dataList, so later changes to that list appear after
        // notifyDataSetChanged.
        mAdapter = new BalanceAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvRefresh.setAdapter(mAdapter);
        // The first page is loaded in refresh mode, so it replaces whatever the list already
        // holds.
        getBalanceDetail(mPageIdex, "onRefresh");

        //下拉刷新
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int idex) {
                getBalanceDetail(idex, "onRefresh");
            }

            @Override
            public void onLoading(int idex) {
                getBalanceDetail(idex, "onLoading");
            }
        });
    }

    //余额明细
    private void getBalanceDetail(int pageIdex, final String type) {
        // page_index is sent as a form parameter. The base class's refresh and load callbacks
        // decide which index is passed.
        OkGo.<BalanceDetailBean>post("https://www.shop.example/wapapi/member/balancewater").tag(activity).params("page_index", pageIdex)
                .execute(new DialogCallback<BalanceDetailBean>(false, activity, new TypeToken<BalanceDetailBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BalanceDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Any mode other than "onRefresh" takes the append branch, so the
                            // "onLoading" string matters only because it differs.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                                // A refresh that returns zero rows shows the no-data layout and
                                // removes the list background. For example, an account with no
                                // transactions sees only the empty view.
                                if (response.body().getData().getData().isEmpty()){
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                            } else {
                                // Load-more appends the new page after the existing rows and then
                                // signals the adapter that loading has finished.
                                dataList.addAll(response.body().getData().getData());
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
