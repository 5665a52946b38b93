/*
 * Shows a screen with three tabs, each a MineTeamFragment for one team level, paged by a
 * VslViewPager. initializeAdvance sets the back button and the title, then fills the tab-title
 * list and the fragment list. ViewPageAdapter pairs the two lists by index into pages, and the tab
 * layout follows the pager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class MineTeamAct extends BaseActivity {
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tablayout_title};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的团队");

        initView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initView() {

    }

    private void initData() {
        tabNames.add("一级团队");
        tabNames.add("二级团队");
        tabNames.add("三级团队");

        // The argument string reaches the fragment's request as its type parameter, so tab index 0
        // queries type 1, index 1 queries type 2 and index 2 queries type 3.
        fragmentList.add(MineTeamFragment.newInstance("1"));
        fragmentList.add(MineTeamFragment.newInstance("2"));
        fragmentList.add(MineTeamFragment.newInstance("3"));

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList);
        commonViewPager.setAdapter(adapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With a limit of 3, every page stays alive while swiping, so no tab's fragment is
        // recreated after it is scrolled off.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

}
