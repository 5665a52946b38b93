/*
 * Shows the user's bonus detail records in a paged, pull-to-refresh list with divider lines
 * between rows. Every load goes through BonusDetail, which posts the page index together with type
 * "1". On a refresh it replaces dataList, on load more it appends to it, and on each successful
 * response it passes the server's page count to setTotalPage. The first load uses the base class's
 * mPageIdex, and later pages come from the OnRefreshListener callbacks.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ShareOutBonusDetailAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.BonusDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ShareOutBonusDetailAct extends BaseListActivity {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_fillet_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("分红明细");
        setBackBtn();

        initView();
        initData();

    }

    private void initData() {
        mAdapter = new ShareOutBonusDetailAdapter(dataList);

        // Draws a line of size 1 in the Line color between rows.
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);

        // The first request uses the page index field held by the base class rather than a fixed
        // page 1.
        BonusDetail(mPageIdex, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int mPageIdex) {
                BonusDetail(mPageIdex, "onRefresh");
            }

            @Override
            public void onLoading(int mPageIdex) {
                BonusDetail(mPageIdex, "onLoading");
            }
        });

    }

    //分红明细列表
    private void BonusDetail(int pageIdex, final String method) {
        // Success is any code of zero or more. setTotalPage then receives page_count on every
        // successful response, whether it is a refresh or a load more.
        OkGo.<BonusDetailBean>post("https://www.shop.example/wapapi/Member/bonus_detail")
                .tag(this.activity)
                .params("page_index", pageIdex)
                .params("type", "1")
                .execute(new DialogCallback<BonusDetailBean>(activity, new TypeToken<BonusDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BonusDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            setTotalPage(response.body().getPage_count());
                            if (method.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // This check runs after the refresh has replaced the list. With no
                                // records, the empty view is shown and the list's background is
                                // removed.
                                if(dataList.size() == 0){
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }

                        } else if (method.equals("onRefresh")) {
                            // A negative code shows no message; only the indicator for the current
                            // request is stopped.
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    //初始化
    private void initView() {
    }


}
