/*
 * Shows bonus orders as four tabs over a view pager, each page being a ShareOutBonusOrderFragment
 * created with its own status argument. initializeAdvance sets the title and back button, then
 * initData fills the parallel tab-name and fragment lists and hands both to a ViewPageAdapter
 * before linking the tabs to the pager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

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

public class ShareOutBonusOrderAct extends BaseActivity {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    /**
     * The two lists are parallel: the title at index i labels the fragment at index i, so both
     * need the same length and order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_tablayout_title};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeAdvance() {
        setTitle("分红订单");
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {

    }

    private void initData() {
        tabNames.add("所有订单");
        tabNames.add("已付款");
        tabNames.add("已收货");
        tabNames.add("已完成");

        // The arguments passed run 0, 1, 2, 4, so for the fourth tab the tab index (3) and the
        // argument differ.
        fragmentList.add(ShareOutBonusOrderFragment.newInstance(0));
        fragmentList.add(ShareOutBonusOrderFragment.newInstance(1));
        fragmentList.add(ShareOutBonusOrderFragment.newInstance(2));
        fragmentList.add(ShareOutBonusOrderFragment.newInstance(4));

        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // The tabs are built from the pager's adapter, so the adapter has to be set first.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The limit equals the number of pages (4), which asks the pager to keep every fragment
        // alive once created, so switching tabs does not rebuild them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

    }

}
