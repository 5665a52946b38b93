/*
 * Hosts the two stock-status lists of the cloud warehouse in a tabbed pager. Setup sets the back
 * button and title, then builds two tab names and two fragments whose stockStatus arguments are
 * "1" and "2". The adapter pairs each name with its fragment by list index, so the two lists must
 * be filled in the same order.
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

/**
 * class:云仓库
 */

public class ChannelCloudWareHouseAct extends BaseListActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_tablayout_title
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("云仓库");

        initView();
        initData();

    }


    private void initView() {
    }

    private void initData() {
        tabNames.add("出售中");
        tabNames.add("售馨");
        // newInstance is static, so the instance created here is discarded; the fragment that
        // newInstance returns is the one that carries the argument.
        fragmentList.add(new ChannelCloudWareHouseFragment().newInstance("1"));
        fragmentList.add(new ChannelCloudWareHouseFragment().newInstance("2"));
        commonViewPager.setAdapter(new ViewPageAdapter(this.getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With two pages, a limit of 2 keeps both fragments attached, so switching tabs does not
        // tear down either list.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

}
