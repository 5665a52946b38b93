/*
 * Shows one product's cloud-warehouse records as four tabs, each a list fragment for the same
 * skuId. On start it reads skuId from the launching intent. It then builds the tab names and
 * fragments in matching order and hands both to a pager adapter linked to the tab strip.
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
 * 渠道商云仓库--详情
 **/
public class ChannelWarehouseDetailAct extends BaseListActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private String skuId;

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
        // Must run before initData, since the fragments are created with whatever skuId holds at
        // that moment. Without the intent extra it stays null and every tab queries with a null
        // sku.
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("skuId")) {
            skuId = getIntent().getStringExtra("skuId");
        }
    }

    private void initData() {
        tabNames.add("采购");
        tabNames.add("出货");
        tabNames.add("零售");
        tabNames.add("自提");

        // Tab position i gets tag status i+1, so the second tab loads status "2". The name list
        // and fragment list must stay in the same order.
        fragmentList.add(ChannelWarehouseDetailFragment.newInstance(1+"", skuId));
        fragmentList.add(ChannelWarehouseDetailFragment.newInstance(2+"", skuId));
        fragmentList.add(ChannelWarehouseDetailFragment.newInstance(3+"", skuId));
        fragmentList.add(ChannelWarehouseDetailFragment.newInstance(4+"", skuId));
        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList);

        commonViewPager.setAdapter(viewPageAdapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // A limit equal to the page count, four here, asks the pager to keep every tab's fragment
        // alive while switching tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
