/*
 * Lists the shop owner's earnings entries page by page. initData sets up the list and adapter,
 * fetches the first page, and registers refresh and load-more callbacks. Both callbacks call
 * getProfitDetail with a page index and a mode string. That one method serves both modes:
 * "onRefresh" replaces dataList and stops the swipe spinner, while any other value appends rows
 * and ends the adapter's load-more state.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MicroListDetailAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.MicroListDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MicroListDetailAct extends BaseListActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_list_detail};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        // Title reads "Earnings details".
        setTitle("收益明细");
        initData();
    }

    private void initData() {
        mAdapter = new MicroListDetailAdapter(dataList);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        // The first page uses the "onRefresh" mode, so it takes the same replace path as a
        // pull-to-refresh.
        getProfitDetail(mPageIdex, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(final int index) {
                // index is the page supplied by the refresh layout; the string picks the replace
                // or append branch in getProfitDetail.
                getProfitDetail(index, "onRefresh");
            }

            @Override
            public void onLoading(final int index) {
                getProfitDetail(index, "onLoading");
            }
        });
    }

    private void getProfitDetail(final int index, final String type) {

        OkGo.<MicroListDetailBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitDetail").tag(activity)
                .params("page_index", index)
                .execute(new DialogCallback<MicroListDetailBean>(activity, new TypeToken<MicroListDetailBean>() {
                }.getType()) {

                    @Override
                    public void onSuccess(final Response<MicroListDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The page count is stored on every successful reply, in either mode,
                            // before the rows are handled.
                            setTotalPage(response.body().getPage_count());
                            // The mode is compared by string value, so only the exact text
                            // "onRefresh" replaces the list; every other value appends.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // An empty refreshed list shows the no-data layout and removes the
                                // list background; a non-empty result leaves both as they were.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The spinner is stopped after the notify, so the new rows are
                                // already in place when it hides.
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                // loadMoreComplete ends the current load-more state so the adapter
                                // can ask for the next page.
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
