/*
 * Hosts the channel order screen. The buyType intent extra picks a tab set, and each tab gets a
 * ChannelOrderFragment with its own order status filter and the shared buy type. A ViewPager
 * linked to a TabLayout pages between the tabs. The title starts as fixed text and is replaced by
 * the title extra when one is present.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class ChannelOrderListAct extends BaseListActivity {

    /**
     * Set only from the buyType intent extra. initData switches on it, so the screen must be
     * started with that extra: a switch on a null String throws NullPointerException.
     */
    private String buyType;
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
        setTitle("采购订单");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("buyType")) {
            buyType = getIntent().getStringExtra("buyType");
        }
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    /**
     * Tab names and fragments are added in matching order, so index i of each list describes the
     * same tab. A buyType outside the four handled values adds no tabs and gives the pager no
     * adapter.
     */
    private void initData() {
        switch (buyType) {
            case "pickupgoods":
            case "retail":
                tabNames.add("全部");
                tabNames.add("待付款");
                tabNames.add("待发货");
                tabNames.add("待收货");
                tabNames.add("已收货");
                tabNames.add("已完成");
                tabNames.add("售后");

                fragmentList.add(ChannelOrderFragment.newInstance("", buyType));
                fragmentList.add(ChannelOrderFragment.newInstance("0",buyType));//待付款
                fragmentList.add(ChannelOrderFragment.newInstance("1",buyType));//待发货
                fragmentList.add(ChannelOrderFragment.newInstance("2",buyType));//待收货
                fragmentList.add(ChannelOrderFragment.newInstance("3",buyType));//已收货
                fragmentList.add(ChannelOrderFragment.newInstance("4",buyType));//已完成
                fragmentList.add(ChannelOrderFragment.newInstance("-1",buyType));//退款
                commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                // An offscreen limit equal to the tab count keeps every tab's fragment alive
                // instead of rebuilding it when the user moves away.
                commonViewPager.setOffscreenPageLimit(fragmentList.size());
                // Seven tabs need a scrollable strip, while the three-tab set below uses fixed
                // tabs.
                commonTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                break;
            case "purchase":
            case "output":
                tabNames.add("全部");
                tabNames.add("待付款");
                tabNames.add("已完成");
                fragmentList.add(ChannelOrderFragment.newInstance("",buyType));
                fragmentList.add(ChannelOrderFragment.newInstance("0",buyType));//待付款
                fragmentList.add(ChannelOrderFragment.newInstance("4",buyType));//已完成
                commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                commonViewPager.setOffscreenPageLimit(fragmentList.size());
                commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;

        }

    }

}
