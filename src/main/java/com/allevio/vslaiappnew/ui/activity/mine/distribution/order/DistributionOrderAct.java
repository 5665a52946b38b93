/*
 * Shows distribution orders under four tabs, each page a DistributionOrderFragment given its own
 * order-status filter. The base class's setup hook sets the title and back button, then initData
 * fills the tab titles and fragments in matching order, hands both to a ViewPageAdapter and ties
 * the tab strip to the pager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution.order;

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

public class DistributionOrderAct extends BaseActivity {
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
        setTitle("分销订单");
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

        // The strings passed here become each fragment's order_status parameter; the empty string
        // goes with the all-orders tab.
        fragmentList.add(new DistributionOrderFragment().newInstance(""));
        fragmentList.add(new DistributionOrderFragment().newInstance("1"));
        fragmentList.add(new DistributionOrderFragment().newInstance("3"));
        fragmentList.add(new DistributionOrderFragment().newInstance("4"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Using the page count as the offscreen limit keeps all four pages alive instead of
        // rebuilding them as the user moves between tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
