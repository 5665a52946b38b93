/*
 * Hosts three tabs of consumption cards. Each tab is a ConsumeListFragment created with state "0",
 * "1" or "2". tabNames and fragmentList are filled in the same order, so index i pairs a label
 * with its fragment, and the ViewPageAdapter shows them together in the pager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.consume;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConsumeListAct extends BaseActivity{
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tablayout_title};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("消费卡");

        initData();
    }

    private void initData() {

        // The label order must match the fragment order below: 可使用 goes with "0", 已使用 with "1",
        // and 已过期 with "2".
        tabNames.add("可使用");
        tabNames.add("已使用");
        tabNames.add("已过期");

        fragmentList.add(ConsumeListFragment.newInstance("0"));
        fragmentList.add(ConsumeListFragment.newInstance("1"));
        fragmentList.add(ConsumeListFragment.newInstance("2"));

        // The adapter is set before setupWithViewPager, so the tab layout can build its tabs from
        // the pager's pages.
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(),tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // A limit equal to the page count (3) keeps every fragment alive while tabs are switched,
        // so their first requests are not repeated.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // In fixed mode the three tabs share the bar's width instead of scrolling.
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
