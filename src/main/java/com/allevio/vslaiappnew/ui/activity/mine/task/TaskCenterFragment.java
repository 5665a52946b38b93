/*
 * One tab of the task center: a pull-to-refresh list of tasks of one kind, loaded page by page and
 * kept in the base class's dataList. Tapping a child view in a row opens the goods detail or the
 * task detail, or claims the task. A claim is a POST that marks the row as claimed when it
 * succeeds. Refresh and load-more share getTaskList, and the type string selects replace or
 * append. taskKind has to be read from the arguments before the first request, so
 * initializeAdvance calls initView before initData.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.TaskCenterAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.TaskCenterBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * @Description 任务中心
 */
public class TaskCenterFragment extends BaseListFragment<TaskCenterBean.DataBean.UserTaskInfoBean.TaskInfoBean> {
    /**
     * Sent as task_kind; TaskCenterAct passes "1" or "2". It stays null when the fragment has no
     * arguments.
     */
    private String taskKind;
    FrameLayout frameLayout;

    public static TaskCenterFragment newInstance(String taskKind) {
        Bundle bundle = new Bundle();
        bundle.putString("taskKind", taskKind);
        TaskCenterFragment fragment = new TaskCenterFragment();
        fragment.setArguments(bundle);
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
        // Looked up by id in the shared list layout and given a white background.
        frameLayout = (FrameLayout) rootView.findViewById(R.id.frameLayout);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
        if (getArguments() != null) {
            taskKind = getArguments().getString("taskKind");
        }
    }

    private void initData() {
        mAdapter = new TaskCenterAdapter(dataList);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // position indexes dataList, the same list the adapter shows, so each case reads the
        // tapped task from it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tvGoodsName: //商品名字
                        // Takes the goods id from the first entry in the task's rule list.
                        bundle.putString("id", dataList.get(position).getTask_rule().get(0).getGoods_id());//任务对应的商品id
                        bundle.putString("type", "");
                        mDataManager.gotoActivity(GoodsDetailAct.class, bundle);
                        break;
                    case R.id.tvDetail: //任务详細
                        // The poster id is turned into a String by appending an empty string
                        // before it goes into the bundle.
                        bundle.putString("general_poster_id", dataList.get(position).getGeneral_poster_id() + "");//任务海报Id
                        mDataManager.gotoActivity(TaskDetailAct.class, bundle);
                        break;
                    case R.id.tvReceive: //领取任务
                        // Claims the task for the user by posting its poster id.
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTask")
                                .tag(activity)
                                .params("general_poster_id", dataList.get(position).getGeneral_poster_id())//任务海报id
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        // On success only the tapped row is set to status 1 and
                                        // redrawn; on failure the server's message is shown as a
                                        // toast.
                                        if (response.body().getCode() >= 0) {
                                            dataList.get(position).setTask_info_status(1);
                                            mAdapter.notifyItemChanged(position);
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        // The base class supplies the page index for both refresh and load-more.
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
        // The first load always asks for page 1 on the refresh path, so the list starts empty.
        getTaskList(1, "onRefresh");
    }

    private void getTaskList(int pageIndex, final String type) {
        OkGo.<TaskCenterBean>post("https://www.shop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getTaskList")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("page_size", 15)
                .params("task_kind", taskKind)
                .execute(new DialogCallback<TaskCenterBean>(activity, new TypeToken<TaskCenterBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<TaskCenterBean> response) {
                        // A negative code leaves the list unchanged and only resets the spinner or
                        // the load-more footer.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                // Replaces the rows with this page's task_info; if the page is
                                // empty, the no-data layout is shown instead.
                                dataList.addAll(response.body().getData().getUser_task_info().getTask_info());
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);//无数据时
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else { // 加载更多
                                // Appends the next page after the rows already shown.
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
