/*
 * Shows the user's orders in six scrollable tabs, each backed by its own OrderFragment that is not
 * in search mode. The tab titles and fragments are added in the same order, so index i of each
 * list belongs to the same tab. The "page" intent extra selects the starting tab, and the search
 * icon opens SearchOrderAct. initView must run before initData, because initData selects the tab
 * index that initView reads.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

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

public class MineOrderAct extends BaseActivity {
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;

    /**
     * Titles in tab order; it must line up one to one with fragmentList.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    //页面传值
    private int page;  //初始选中的标签页下标

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_tablayout_title,
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的订单");
        isImgSearch(true);
        setImgSearchOnClickListener(new OnImgSearchClickListener() {
            @Override
            public void onClick() {
                gotoActivity(SearchOrderAct.class);
            }
        });

        initView();
        initData();
    }

    private void initView() {
        // Without the extra, page stays 0 and the first tab, "全部", is selected.
        if (getIntent().hasExtra("page"))
            page = getIntent().getIntExtra("page", 0);

    }

    private void initData() {
        tabNames.add("全部");
        tabNames.add("待付款");
        tabNames.add("待发货");
        tabNames.add("待收货");
        tabNames.add("待评价");
        tabNames.add("售后");


        // newInstance is static, so the list gets the new fragment it returns, not this instance.
        OrderFragment allOrderFragment = new OrderFragment();
        // The string is the tab index; OrderFragment maps it to the server's order_status value.
        fragmentList.add(allOrderFragment.newInstance("0", false));
        OrderFragment noPayOrderFragment = new OrderFragment();
        fragmentList.add(noPayOrderFragment.newInstance("1", false));
        OrderFragment noSendOrderFragment = new OrderFragment();
        fragmentList.add(noSendOrderFragment.newInstance("2", false));
        OrderFragment noReceiveOrderFragment = new OrderFragment();
        fragmentList.add(noReceiveOrderFragment.newInstance("3", false));
        OrderFragment noEvaluatedOrderFragment = new OrderFragment();
        fragmentList.add(noEvaluatedOrderFragment.newInstance("4", false));
        //售后订单fragment
        OrderFragment afterSaleFragment = new OrderFragment();
        fragmentList.add(afterSaleFragment.newInstance("5", false));

        // The adapter pairs each title with the fragment at the same index.
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // The tabs are created from the adapter here, so getTabAt further down has tabs to return.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Up to three pages on each side of the current one stay alive rather than being rebuilt
        // when swiped back to.
        commonViewPager.setOffscreenPageLimit(3);
        commonTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // page must be 0 to 5; any other value makes getTabAt return null.
        commonTabLayout.getTabAt(page).select();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
