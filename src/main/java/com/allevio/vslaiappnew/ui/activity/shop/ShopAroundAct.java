/*
 * Shows a list of stores near the device once fine-location permission is granted. If permission
 * is refused, a dialog offers to leave the screen or open the app's settings. When permission is
 * granted, initData sets up the adapter over the inherited dataList, the item and child click
 * handlers, and the refresh and load-more callbacks, then loads page 1. getStoreList posts the
 * page index and, when a location is known, the device coordinates. Its type argument decides
 * whether the result replaces the list ("onRefresh") or is appended to it (any other value).
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.StoreAroundAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.StoreBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.LocationUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * The type argument is the element type of the inherited dataList that the adapter displays.
 */
public class ShopAroundAct extends BaseListActivity<StoreBean.DataBean.StoreListBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shop_around};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("门店列表");
        initView();
    }

    private void initView() {
        // The request is asynchronous and its answer arrives in call(); initData runs only on a
        // grant, so without permission no adapter is created and no store request is sent.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            initData();
                        }else {
                            // The dialog cannot be dismissed by tapping outside it, so the user
                            // has to pick one of its two buttons: the negative one finishes the
                            // activity and the positive one opens the app's permission settings.
                            new AlertDialog.Builder(activity)
                                    .setTitle("权限申请")
                                    .setMessage("该操作需要GPS定位权限，请在设置中打开该应用的相机权限")
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mDataManager.openSettingPermissions(activity);
                                        }
                                    }).show();
                        }
                    }
                });

    }

    private void initData() {
        // The adapter wraps the same dataList instance, so the clear and addAll calls in
        // getStoreList, followed by notifyDataSetChanged, are what change what is shown.
        mAdapter = new StoreAroundAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);

        //recyclerView的点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Appending the shop id to an empty string turns it into a string, which goes to
                // the shop home screen under the key "id".
                bundle.putString("id", dataList.get(position).getShop_id() + "");
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
            }
        });

        //recyclerview中子View的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreBean.DataBean.StoreListBean storeListBean = dataList.get(position);
                Bundle bundle1 = new Bundle();
                bundle1.putString("storeName",storeListBean.getStore_name());
                // The four parts are joined with no separator, so a province "P", city "C",
                // district "D" and address "12 Road" become "PCD12 Road".
                bundle1.putString("location",storeListBean.getProvince_name()+storeListBean.getCity_name()
                        +storeListBean.getDictrict_name()+storeListBean.getAddress());
                // A store with no latitude or no longitude does not open the map, and the bundle
                // built so far is discarded.
                if (TextUtils.isEmpty(storeListBean.getLat()) || TextUtils.isEmpty(storeListBean.getLng())) {
                    return;
                }
                // Double.parseDouble throws NumberFormatException if lat or lng is non-empty but
                // not numeric.
                bundle1.putDouble("latitude",Double.parseDouble(storeListBean.getLat()));
                bundle1.putDouble("longitude",Double.parseDouble(storeListBean.getLng()));
                mDataManager.gotoActivity(StoreMapAct.class, bundle1);
            }
        });

        // Both callbacks pass their page number through, and the tag they give decides whether the
        // response replaces the list or is appended to it.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int p) {
                getStoreList(p, "onRefresh");
            }

            @Override
            public void onLoading(int p) {
                getStoreList(p, "onLoading");
            }
        });

        // The first load is tagged as a refresh, so it clears the list and stops the refresh
        // indicator like a pull-to-refresh would.
        getStoreList(1, "onRefresh");
    }

    /**
     * Requests one page of stores. pageIndex is sent as text, so 2 becomes "2", and the
     * coordinates are added only when LocationUtils has a location. Without one, the server gets
     * only the page index.
     */
    private void getStoreList(int pageIndex, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("page_index",String.valueOf(pageIndex));
        LocationUtils locationUtils = LocationUtils.getInstance(this);
        Location location = locationUtils.getLocation();
        if (location != null) {
            // Concatenation formats the doubles with Double.toString, so a longitude of 116.4 is
            // sent as "116.4".
            params.put("lng", location.getLongitude()+"");
            params.put("lat", location.getLatitude()+"");
        }
        // Tagging the request with the activity lets OkGo find and cancel it by that tag.
        OkGo.<StoreBean>post("https://www.mall.example/wapapi/addons/execute/addons/store/controller/store/action/getAllStoreListForWap")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<StoreBean>(false, activity, new TypeToken<StoreBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<StoreBean> response) {
                        // A code of zero or more is treated as success. A negative code leaves
                        // dataList unchanged and only stops whichever indicator this request
                        // started.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getStore_list());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                                // The empty view is set only after a refresh that returns no
                                // stores; an empty load-more page does not set it.
                                if (dataList.isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                            } else {
                                dataList.addAll(response.body().getData().getStore_list());
                                mAdapter.notifyDataSetChanged();
                                // loadMoreComplete ends the current load-more so the adapter can
                                // start the next one.
                                mAdapter.loadMoreComplete();
                            }
                        } else if (type.equals("onRefresh")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
