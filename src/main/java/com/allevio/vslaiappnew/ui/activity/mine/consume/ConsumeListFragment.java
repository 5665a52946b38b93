/*
 * Shows a paged list of consumption cards filtered by one state. newInstance stores the state
 * under "type"; initView reads it back, and initData builds the adapter, loads page 1, and
 * registers refresh and load-more callbacks. Every load goes through getConsume, which either
 * replaces dataList or appends to it. Tapping a row opens ConsumeDetailAct with that row's card
 * id.
 */
package com.allevio.vslaiappnew.ui.activity.mine.consume;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ConsumeTicketAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.ConsumeTicketBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class ConsumeListFragment extends BaseListFragment<ConsumeTicketBean.DataBeanX.DataBean> {

    /**
     * This stays null when the fragment has no arguments, and it is sent unchanged as the "state"
     * parameter.
     */
    private String state;

    /**
     * The value is stored under the key "type", which initView reads back into state.
     */
    public static ConsumeListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type",type);
        ConsumeListFragment fragment = new ConsumeListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_layout};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run first, since every request sends the state it sets.
        initView();
        initData();
    }

    private void initView() {
        if(getArguments() != null){
            state = getArguments().getString("type");
        }
    }

    private void initData() {
        // The adapter shares dataList with the request callbacks, so positions in click events
        // index straight into that list.
        mAdapter = new ConsumeTicketAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The + "" turns the card id into a String. The key "cardId" must match the extra
                // that ConsumeDetailAct reads.
                bundle.putString("cardId", dataList.get(position).getCard_id() + "");
                mDataManager.gotoActivity(ConsumeDetailAct.class, bundle);
            }
        });

        // The first page is requested directly, before the refresh listener is registered.
        getConsume(1,"onRefresh");

        // The base class supplies pageIndex, and it routes pull-to-refresh and load-more to the
        // two methods below.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getConsume(pageIndex,"onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getConsume(pageIndex,"onLoading");
            }
        });
    }

    /**
     * A type of "onRefresh" replaces the list and stops the refresh spinner; any other value
     * appends the page and marks load-more as complete.
     */
    private void getConsume(int pageIndex, final String type) {
        OkGo.<ConsumeTicketBean>post("https://www.shop.example/wapapi/member/consumerCard")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("state",state)
                .execute(new DialogCallback<ConsumeTicketBean>(activity, new TypeToken<ConsumeTicketBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ConsumeTicketBean> response) {

                        // A code of zero or more counts as success. Negative codes fall to the
                        // branches below, which only reset the loading indicators.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                if (dataList.size() == 0) {
                                    // An empty first page shows the no-data layout as the
                                    // adapter's empty view, and clears the list's background.
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                // The spinner is stopped only after the data has been swapped in.
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                // The page is appended after the existing rows, so the list keeps
                                // growing across load-more calls.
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

}
