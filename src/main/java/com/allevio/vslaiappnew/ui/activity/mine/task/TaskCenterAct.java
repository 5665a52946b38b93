/*
 * Task center screen with two tabs, one-time tasks and repeated tasks, each backed by a
 * TaskCenterFragment of kind "1" or "2". A header above the tabs shows the user's avatar, name and
 * number of unfinished tasks. initializeAdvance sets the back button and a default title, lets a
 * "title" intent extra replace that title, then builds the tabs. It then sends a POST whose user
 * info fills the header. The tvMyTask button opens TaskMineAct.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.TaskCenterBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 任务中心
 */
public class TaskCenterAct extends BaseActivity {
    @Bind(R.id.imgHead)
    HttpImageView imgHead;  //头像
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvTaskNum)
    TextView tvTaskNum; //待完成 XX个任务
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;  //菜单
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;  //页面
    /**
     * tabNames and fragmentList are parallel lists: entry i of tabNames is the title of the
     * fragment at entry i of fragmentList.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_task_center};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        // Default title; initView runs next and replaces it when the intent carries a "title"
        // extra.
        setTitle("任务中心");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("buyType")) {

        }
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    private void initData() {
        tabNames.add("单次任务");
        tabNames.add("多次任务");
        fragmentList.add(TaskCenterFragment.newInstance("1"));
        fragmentList.add(TaskCenterFragment.newInstance("2"));
        // The order of both lists sets the order of the tabs.
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // An offscreen limit equal to the page count (2) keeps both tab fragments in place when
        // the user switches tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);  //TabLayout 满宽
        // Calls the same endpoint the fragments page through, but with no paging or kind
        // parameters; only the user info in the response is read here.
        OkGo.<TaskCenterBean>post("https://www.shop.example/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getTaskList")
                .tag(activity)
                .execute(new DialogCallback<TaskCenterBean>(activity, new TypeToken<TaskCenterBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<TaskCenterBean> response) {
                        // On a negative code the header keeps whatever its layout shows.
                        if (response.body().getCode() >= 0) {
                            TaskCenterBean.DataBean.UserTaskInfoBean user_task_info = response.body().getData().getUser_task_info();
                            imgHead.loadHeaderImage(user_task_info.getUser_info().getUser_headimg());
                            tvUserName.setText(user_task_info.getUser_info().getUser_name());
                            tvTaskNum.setText("待完成" + user_task_info.getUser_info().getUnfinished_count() + "个任务");
                        }
                    }
                });
    }

    @OnClick({R.id.tvMyTask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyTask: //我的任务
                // The switch has a single case; a tap on any other id does nothing.
                gotoActivity(TaskMineAct.class);
                break;
        }
    }
}
