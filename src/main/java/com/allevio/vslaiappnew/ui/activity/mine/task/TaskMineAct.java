/*
 * Shows the user's tasks in three tabs, each tab a TaskMineFragment filtered by its own status
 * argument, on a pager linked to a tab strip.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class TaskMineAct extends BaseActivity {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_task_mine};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的任务");
        initView();
        initData();
    }

    private void initView() {
        // Tab names and fragments are matched by index, so the first tab gets status "1", the
        // second "2" and the third "3". Adding a tab means adding to both lists.
        tabNames.add("进行中");
        tabNames.add("已完成");
        tabNames.add("已失效");
        fragmentList.add(TaskMineFragment.newInstance("1"));
        fragmentList.add(TaskMineFragment.newInstance("2"));
        fragmentList.add(TaskMineFragment.newInstance("3"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // The strip is linked after setAdapter so it is built from the pages the pager already
        // has.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The offscreen limit equals the page count, so no tab's fragment is torn down while the
        // user switches tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    private void initData() {
    }
}
