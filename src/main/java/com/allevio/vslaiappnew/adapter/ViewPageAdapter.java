package com.allevio.vslaiappnew.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments for a ViewPager with a TabLayout: fragment i is page i and tabNames[i] is its
 * tab title, so both lists must be the same length.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    private List<String> tabNames;
    private List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        this.tabNames = tabNames;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position);
    }
}
