/*
 * Shows the user's gift vouchers under three fixed tabs, each page a GiftVoucherListFragment given
 * its own state filter. After the back button and title are set, initData fills titles and
 * fragments in matching order, gives both to a ViewPageAdapter and links the tab strip to the
 * pager.
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.util.ArrayList;
import java.util.List;

public class GiftVoucherListAct extends BaseActivity {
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
        setTitle("礼品券");

        initData();
    }

    private void initData() {
        tabNames.add("可使用");
        tabNames.add("已使用");
        tabNames.add("已过期");

        // "1", "2" and "3" become each fragment's state parameter, in the same order as the
        // available, used and expired titles.
        fragmentList.add(new GiftVoucherListFragment().newInstance("1"));
        fragmentList.add(new GiftVoucherListFragment().newInstance("2"));
        fragmentList.add(new GiftVoucherListFragment().newInstance("3"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // Fixed mode spreads the three tabs across the strip instead of letting it scroll.
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
