/*
 * Shows a paged list of claimable coupon types below a header, and lets the user claim one by
 * tapping an item's llContainer child. initData sets up the adapter, click handling and
 * swipe-refresh, then loads the first page. Every load goes through getCounpons, which fills the
 * inherited dataList that the adapter renders. A successful claim reloads page 1 and posts sticky
 * REFRESH_COUNPONS and REFRESH_MINE events; CounponsFragment reloads its list on the first of
 * these.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CounponCenterAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CounponListBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CounponCenterAct extends BaseListActivity<CounponListBean.DataBean.ListBean> {
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.common_list_refresh_title_layout};
	}
	
	@Override
	protected void initializeAdvance() {
		setTitle("领券中心");
		setBackBtn();
		
		initView();
		initData();
	}
	
	private void initView() {
	
	}
	
	private void initData() {
		// The adapter holds the same dataList instance that getCounpons clears and fills, so new
		// rows appear after notifyDataSetChanged without replacing the adapter.
		mAdapter = new CounponCenterAdapter(dataList);
		rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
		
		View headerView = LayoutInflater.from(activity).inflate(R.layout.header_counpon_center,null);
		
		// The header sits above the coupon rows and is not an entry of dataList.
		mAdapter.addHeaderView(headerView);
		
		rvRefresh.setAdapter(mAdapter);
		
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				
				switch (view.getId()){
					case R.id.llContainer:
						// The checks run in order. A logged-out user goes to login, and a
						// logged-in user with a blank stored phone number gets the bind-phone
						// dialog. Only a user with both reaches the claim request.
						if (!mDataManager.readBooleanTempData("is_login")){
							gotoActivity(LoginActivity.class);
						}else if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))){
							new BindPhoneDialog(activity).show();
						}else {
							// Claims the coupon type of the tapped row, using position as the
							// dataList index, with get_type fixed at 10. The request is tagged
							// with the activity so OkGo can cancel it by that tag.
							OkGo.<BaseBean>post("https://www.vendor.example/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/userArchiveCoupon")
									.tag(activity)
									.params("coupon_type_id", dataList.get(position).getCoupon_type_id())
									.params("get_type", 10)
									.execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
										@Override
										public void onSuccess(Response<BaseBean> response) {
											// Any non-negative code counts as success. The
											// server's message is shown in both branches.
											if (response.body().getCode()>=0){
												ToastUtil.showToast(response.body().getMessage());
												// Reloads from page 1 in refresh mode, so the rows
												// are replaced rather than appended and the list
												// reflects the claim.
												getCounpons(1,"onRefresh");
												// EventBus keeps a sticky event and also delivers it
												// to subscribers that are registered now. Each open
												// CounponsFragment therefore reloads, and a
												// subscriber that registers later still receives the
												// last event.
												EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_COUNPONS));
												EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MINE));
											}else {
												ToastUtil.showToast(response.body().getMessage());
											}
										}
									});
						}
						break;
					default:
						break;
				}
			}
		});
		
		// The first load uses the inherited page index in refresh mode. Later pulls and load-more
		// calls pass the index supplied by the base class's listener.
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
	 * msg picks the mode. "onRefresh" replaces dataList and stops the spinner; any other value
	 * appends and ends load-more. A negative code leaves the list as it is but ends the spinner or
	 * load-more.
	 */
	private void getCounpons(int pageIndex, final String msg) {
		OkGo.<CounponListBean>post("https://www.vendor.example/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponCentre")
				.tag(activity)
				.params("page_index", pageIndex)
				.execute(new DialogCallback<CounponListBean>(false,activity,new TypeToken<CounponListBean>(){}.getType()) {
					@Override
					public void onSuccess(Response<CounponListBean> response) {
						if (response.body().getCode()>=0){
							// The total page count is stored on every successful load, before the
							// list is touched.
							setTotalPage(response.body().getData().getTotal_page());
							
							if (msg.equals("onRefresh")){
								dataList.clear();
								dataList.addAll(response.body().getData().getList());
								mAdapter.notifyDataSetChanged();
								mSwipeRefreshLayout.setRefreshing(false);
								
								// The empty view is set only when a refresh returns no rows; an
								// empty appended page just ends load-more. For example, a refresh
								// that returns an empty list clears dataList, stops the spinner,
								// then shows widget_pull_to_refresh_no_data with no RecyclerView
								// background.
								if (response.body().getData().getList().isEmpty()){
									mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
									rvRefresh.setBackground(null);
								}
							}else {
								dataList.addAll(response.body().getData().getList());
								mAdapter.notifyDataSetChanged();
								mAdapter.loadMoreComplete();
							}
						}else if (msg.equals("onRefresh")){
							mSwipeRefreshLayout.setRefreshing(false);
						}else {
							mAdapter.loadMoreComplete();
						}
					}
				});
	}
}
