/*
 * Shows one level of the user's team as a paged, pull-to-refresh list. The level string arrives
 * through the fragment arguments, and initializeAdvance reads it before building the adapter over
 * the inherited dataList and loading page 1. The refresh listener re-enters getTeamList with a
 * page number and a mode. Each response either replaces the list (refresh) or appends to it
 * (loading). The matching progress indicator is hidden on both the success and the error path.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MineTeamAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.TeamBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MineTeamFragment extends BaseListFragment {

    /**
     * Holds the team level ("1", "2" or "3" from MineTeamAct), which is sent as the type request
     * parameter rather than as a page index. It stays null when no arguments were set.
     */
    private String page;

    public static MineTeamFragment newInstance(String id){
        Bundle args = new Bundle();
        args.putString("page", id);
        MineTeamFragment fragment = new MineTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_distribution_order};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            page = getArguments().getString("page");
        }
    }

    private void initData() {
        // The adapter wraps dataList itself, so the later clear and addAll calls, followed by
        // notifyDataSetChanged, are what refresh the rows.
        mAdapter = new MineTeamAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        getTeamList(1, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getTeamList(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getTeamList(page, "onLoading");
            }
        });
    }

    /**
     * The page parameter shadows the field, which is why the level is read through this.page. Any
     * type other than "onRefresh" takes the load-more path.
     */
    private void getTeamList(final int page, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("page_index", String.valueOf(page));
        params.put("type", this.page);

        OkGo.<TeamBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/teamList")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<TeamBean>(false, activity, new TypeToken<TeamBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<TeamBean> response) {
                        if (response.body().getCode() >= 0) {
                            setTotalPage(response.body().getData().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // An empty first page swaps in the no-data layout and removes the
                                // list background.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                hideLoadMore();
                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                            if (type.equals("onRefresh")) {
                                hideRefresh();
                            } else {
                                hideLoadMore();
                            }
                        }
                    }
                });
    }

}
