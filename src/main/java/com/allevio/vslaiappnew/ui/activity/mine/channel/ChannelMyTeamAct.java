/*
 * Shows the team list as a paged pull-to-refresh list, using dataList, mAdapter, rvRefresh and
 * mSwipeRefreshLayout from BaseListActivity. initData sets up the adapter and dividers and loads
 * the first page, then registers callbacks that pass a page index and a mode string to getMyTeam.
 * The mode decides whether the response replaces or extends the list, and which loading indicator
 * is stopped.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelMyTeanAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.ChannelMyTeamBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 我的团队
 */
public class ChannelMyTeamAct extends BaseListActivity {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_fillet_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("我的团队");
        setBackBtn();
        initView();
        initData();
    }

    private void initData() {
        mAdapter = new ChannelMyTeanAdapter(dataList);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // Binding the adapter to rvRefresh is what lets setEmptyView take effect later.
        mAdapter.bindToRecyclerView(rvRefresh);

        // The first load uses the base class's mPageIdex in refresh mode, before the swipe
        // callbacks are registered.
        getMyTeam(mPageIdex, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getMyTeam(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getMyTeam(pageIndex, "onLoading");
            }
        });
    }

    private void initView() {

    }


    /**
     * The refreshType "onRefresh" replaces dataList and stops the swipe spinner; any other value
     * appends to dataList and resets the load-more footer.
     */
    private void getMyTeam(final int pageIndex, final String refreshType) {
        OkGo.<ChannelMyTeamBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getMyTeam")
                .tag(activity)
                .params("page_index", pageIndex)
                .execute(new DialogCallback<ChannelMyTeamBean>(activity, new TypeToken<ChannelMyTeamBean>() {
                }.getType()) {

                    @Override
                    public void onSuccess(Response<ChannelMyTeamBean> response) {
                        // An error code only stops whichever indicator the mode started; the
                        // current data is kept.
                        if (response.body().getCode() < 0) {
                            if (refreshType.equals("onRefresh"))
                                mSwipeRefreshLayout.setRefreshing(false);
                            else
                                mAdapter.loadMoreComplete();
                            return;
                        }
                        // Hands page_count to the base class, which uses it for paging.
                        setTotalPage(response.body().getPage_count());
                        if (refreshType.equals("onRefresh")) {
                            dataList.clear();
                            dataList.addAll(response.body().getData().getData());
                            // A refresh with no rows shows the no-data layout and removes the
                            // list's background.
                            if (dataList.size() == 0) {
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
                    }
                });
    }


}
