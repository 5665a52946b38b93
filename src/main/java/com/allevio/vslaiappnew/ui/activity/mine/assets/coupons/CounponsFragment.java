/*
 * Lists the user's coupons for one state, which is read from the "page" argument and sent as the
 * request's state parameter, with pull-to-refresh and load-more paging. initializeAdvance
 * registers for events, reads the argument, then builds the adapter and loads the first page.
 * getCounpons fills the inherited dataList that the adapter shows. Tapping a row opens
 * CouponsDetail with that row's coupon type id, and a REFRESH_COUNPONS event reloads page 1.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CounponsAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.CounponListBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CounponsFragment extends BaseListFragment<CounponListBean.DataBean.ListBean> {
	
	private String page;
	
	/**
	 * The state travels in the argument Bundle, and initView reads it back into page.
	 */
	public static CounponsFragment newInstance(String page){
		Bundle args = new Bundle();
		args.putString("page",page);
		
		CounponsFragment counponsFragment = new CounponsFragment();
		counponsFragment.setArguments(args);
		return counponsFragment;
	}
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_list_refresh_layout};
	}
	
	@Override
	protected void initializeAdvance() {
		// Registration lets eventMessage receive REFRESH_COUNPONS, including the event
		// CounponCenterAct posts after a successful claim.
		EventManager.register(this);
		
		// initView must run before initData because page is passed to the adapter and to every
		// request. page stays null when the fragment has no arguments.
		initView();
		initData();
	}
	
	private void initView() {
		if (getArguments()!=null){
			page = getArguments().getString("page");
		}
	}
	
	private void initData() {
		mAdapter = new CounponsAdapter(dataList,page);
		rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
		
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("couponTypeId",dataList.get(position).getCoupon_type_id());
				mDataManager.gotoActivity(CouponsDetail.class,bundle);
			}
		});
		
		rvRefresh.setAdapter(mAdapter);
		
		getCounpons(mPageIdex,"onRefresh");
		initSwipeRefreshLayout(new OnRefreshListener() {
			@Override
			public void onRefresh(int pageIndex) {
				getCounpons(pageIndex,"onRefresh");
			}
			
			@Override
			public void onLoading(int pageIndex) {

				getCounpons(pageIndex,"onLoading");
			}
		});
	}
	
	/**
	 * refresh picks the mode. "onRefresh" replaces dataList and stops the spinner; anything else
	 * appends and ends load-more. A negative code leaves the list as it is but ends the spinner or
	 * load-more.
	 */
	private void getCounpons(int pageIndex, final String refresh) {
		OkGo.<CounponListBean>post("https://www.vendor.example/wapapi/member/getcouplist")
				.tag(activity)
				.params("page_index", pageIndex)
				.params("state",page)
				.execute(new DialogCallback<CounponListBean>(false,activity,new TypeToken<CounponListBean>(){}.getType()) {
					@Override
					public void onSuccess(Response<CounponListBean> response) {
						if (response.body().getCode()>=0){
							setTotalPage(response.body().getData().getTotal_page());
							
							if (refresh.equals("onRefresh")){
								dataList.clear();
								dataList.addAll(response.body().getData().getList());
								mAdapter.notifyDataSetChanged();
								mSwipeRefreshLayout.setRefreshing(false);
								
								// Only an empty refresh installs this empty view. Its
								// tvCounponCenter button opens CounponCenterAct, where a claim
								// posts the event that reloads this list.
								if (response.body().getData().getList().isEmpty()){
									mAdapter.setEmptyView(R.layout.counpons_no_data);
									mAdapter.getEmptyView().findViewById(R.id.tvCounponCenter)
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													mDataManager.gotoActivity(CounponCenterAct.class);
												}
											});
								}
							}else {
								dataList.addAll(response.body().getData().getList());
								mAdapter.notifyDataSetChanged();
								mAdapter.loadMoreComplete();
							}
						}else if (refresh.equals("onRefresh")){
							mSwipeRefreshLayout.setRefreshing(false);
						}else {
							mAdapter.loadMoreComplete();
						}
					}
				});
	}
	
	/**
	 * 立即领取后的回调
	 * @param eventRefrsh
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventMessage(EventRefrsh eventRefrsh){
		// Every registered fragment receives the event, so each open tab reloads page 1 in refresh
		// mode with its own state.
		if (eventRefrsh.getFlag()==EventTags.REFRESH_COUNPONS){
			getCounpons(1,"onRefresh");
		}
	}
}
