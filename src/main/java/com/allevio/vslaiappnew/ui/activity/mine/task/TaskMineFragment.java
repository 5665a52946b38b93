/*
 * Lists the user's tasks for one status as a paged, pull-to-refresh list. newInstance stores the
 * status in the arguments and initView reads it back. initData then builds the adapter over the
 * inherited dataList, wires the child-button clicks, hooks refresh and load-more to getTaskList,
 * and fetches page 1. getTaskList posts the page index, a page size of 15 and the status. Its
 * callback either replaces dataList on refresh or appends to it on load-more, and it stops the
 * matching indicator on both success and failure codes.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.TaskMineAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.TaskMineBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class TaskMineFragment extends BaseListFragment<TaskMineBean.DataBean.UserTaskInfoBean.TaskInfoBean> {
    /**
     * Sent as task_status and passed to the adapter. It stays null when the fragment is built
     * without arguments.
     */
    private String taskStatus;

    /**
     * The status goes into the arguments bundle so the fragment can read it again after the system
     * recreates it.
     */
    public static TaskMineFragment newInstance(String taskStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("taskStatus", taskStatus);
        TaskMineFragment taskMineFragment = new TaskMineFragment();
        taskMineFragment.setArguments(bundle);
        return taskMineFragment;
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
            taskStatus = getArguments().getString("taskStatus");
        }
    }

    private void initData() {

        // initView must run first so that the adapter receives the status.
        mAdapter = new TaskMineAdapter(dataList, taskStatus);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tvDetail:
                        // The id is appended to an empty string so it is stored as a String, the
                        // type TaskDetailAct reads for general_poster_id.
                        bundle.putString("general_poster_id", dataList.get(position).getGeneral_poster_id() + "");
                        mDataManager.gotoActivity(TaskDetailAct.class, bundle);
                        break;
                    case R.id.tvReceive:

                        // Claims the row's task through the same claim endpoint that TaskDetailAct
                        // uses.
                        OkGo.<TaskMineBean>post("https://www.taskshop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTask")
                                .tag(activity)
                                .params("general_poster_id", dataList.get(position).getGeneral_poster_id())
                                .execute(new DialogCallback<TaskMineBean>(activity, new TypeToken<TaskMineBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<TaskMineBean> response) {

                                    }
                                });
                        break;
                    case R.id.tvGoodsName:
                        // Requires a non-empty task_rule list for the row, since only the goods id
                        // of its first entry is used.
                        bundle.putString("id", dataList.get(position).getTask_rule().get(0).getGoods_id());
                        bundle.putString("type", "");
                        mDataManager.gotoActivity(GoodsDetailAct.class, bundle);
                        break;
                }
            }
        });
        // Both callbacks receive the page index to load. They differ only in the type tag, which
        // decides in the reply whether the results replace dataList or extend it.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getTaskList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {

                getTaskList(pageIndex, "onLoading");
            }
        });
        // The first fetch takes the refresh path, so the list starts at page 1 and stops the
        // refresh indicator when it ends.
        getTaskList(1, "onRefresh");
    }

    private void getTaskList(int pageIndex, final String type) {
        OkGo.<TaskMineBean>post("https://www.taskshop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTaskList")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("page_size", 15)
                .params("task_status", taskStatus)
                .execute(new DialogCallback<TaskMineBean>(activity, new TypeToken<TaskMineBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<TaskMineBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The type is compared as a string, so the two literals passed above
                            // must match these exactly.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getUser_task_info().getTask_info());


                                // The empty view is set only when a refresh returns no tasks, and
                                // the list's background is cleared at the same time.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }

                                mAdapter.notifyDataSetChanged();

                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Load-more appends the page. For example, page 2 with 15 items
                                // after 15 already shown gives 30 rows.
                                dataList.addAll(response.body().getData().getUser_task_info().getTask_info());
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
