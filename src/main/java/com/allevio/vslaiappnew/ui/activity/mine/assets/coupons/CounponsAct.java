/*
 * Hosts three CounponsFragment pages in a tabbed pager, one for each coupon state "1", "2" and
 * "3", under a back button and a title. ButterKnife fills the two @Bind fields in onCreate, and
 * initData needs both of them to be set.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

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

public class CounponsAct extends BaseActivity {
	
	@Bind(R.id.commonTabLayout) TabLayout commonTabLayout;
	@Bind(R.id.commonViewPager) VslViewPager commonViewPager;
	private List<String> tabNames = new ArrayList<>();
	private List<Fragment> fragmentList = new ArrayList<>();
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_tablayout_title};
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ButterKnife.bind(this);
	}
	
	@Override
	protected void initializeAdvance() {
		setBackBtn();
		setTitle("优惠券");
		
		initView();
		initData();
	}
	
	private void initData() {
		
		// Tab names and fragments are added in the same order, so index i of each list pairs a tab
		// title with the fragment for that state.
		tabNames.add("未使用");
		tabNames.add("已使用");
		tabNames.add("已过期");
		
		fragmentList.add(new CounponsFragment().newInstance("1"));
		fragmentList.add(new CounponsFragment().newInstance("2"));
		fragmentList.add(new CounponsFragment().newInstance("3"));
		
		commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(),tabNames,fragmentList));
		commonTabLayout.setupWithViewPager(commonViewPager);
		// A limit equal to the page count (3) keeps every fragment alive while the user swipes.
		// Each tab keeps its loaded list instead of reloading it.
		commonViewPager.setOffscreenPageLimit(fragmentList.size());
		
	}
	
	private void initView() {
	
	}
}
