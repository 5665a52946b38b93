/*
 * Lets the user pick a store belonging to one shop and hands the choice back to the calling screen
 * as an activity result. Startup reads shopId and position from the intent, then asks for fine
 * location permission. Only a grant sets up the adapter, the refresh callbacks and the first page
 * load; a refusal shows a dialog that either closes the screen or opens the app's permission
 * settings. Each page request sends the shop id and, when a location is available, the device's
 * coordinates. Refreshes replace the list, while load-more appends to it.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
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

public class StoreListAct extends BaseListActivity<StoreBean.DataBean.StoreListBean> {

    private String shopId; //店铺id
    /**
     * Read from the intent and returned unchanged in the result bundle along with the picked
     * store.
     */
    private int position; //店铺列表所在的位置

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
        // A missing shopId stays null, and a missing position stays 0.
        if (getIntent().hasExtra("shopId")) {
            shopId = getIntent().getStringExtra("shopId");
        }
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        // Nothing is loaded until the permission answer arrives. initData, which creates mAdapter
        // and starts the first request, runs only on a grant.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)//请求权限，回调结果为是否通过
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {//同意，去访问位置
                            initData();

                        } else {//被拒绝
                            // The dialog cannot be dismissed by back or an outside touch. The user
                            // must either leave with 取消, which finishes the activity, or go to
                            // settings with 去设置.
                            new AlertDialog.Builder(activity)
                                    .setTitle("权限申请")
                                    .setMessage("该操作需要GPS定位权限，请在设置中打开该应用的相机权限")
                                    .setCancelable(false)
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    })
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            //去app设置界面
                                            mDataManager.openSettingPermissions(activity);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

    private void initData() {
        mAdapter = new StoreAroundAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row finishes the screen with result code 0x100 (256) and an intent
                // whose bundle extra carries storeId and storeName as strings plus the original
                // position. Concatenating with "" turns an id of any type into text.
                Bundle bundle=new Bundle();
                bundle.putString("storeId",""+dataList.get(position).getStore_id());
                bundle.putString("storeName",""+dataList.get(position).getStore_name());
                bundle.putInt("position",StoreListAct.this.position);
                Intent intent = new Intent();
                intent.putExtra("bundle",bundle);
                setResult(0x100,intent);
                finish();

            }
        });

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getStoreList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getStoreList(pageIndex, "onLoading");
            }
        });
        // Loads page 1 directly, since no other step requests the first page here.
        getStoreList(1, "onRefresh");
    }

    /**
     * Example: shopId 7 on page 2 with a known location sends page_index=2, shop_id=7, and lng and
     * lat as decimal strings. When LocationUtils returns no location, the coordinates are simply
     * omitted.
     */
    private void getStoreList(final int pageIndex, final String type) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("page_index", String.valueOf(pageIndex));
        requestMap.put("shop_id", shopId);

        Location location = LocationUtils.getInstance(this).getLocation();
        if (location != null) {
            requestMap.put("lng", location.getLongitude() + "");
            requestMap.put("lat", location.getLatitude() + "");
        }
        OkGo.<StoreBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/store/controller/store/action/getStoreListForWap")
                .tag(activity)
                .params(requestMap)
                .execute(new DialogCallback<StoreBean>(false, activity, new TypeToken<StoreBean>() {
                }.getType()) {


                    @Override
                    public void onSuccess(Response<StoreBean> response) {
                        // Same handling as the shop list. A non-negative code replaces rows on
                        // refresh (showing the no-data view when empty) or appends them on
                        // load-more, and a negative code only stops the matching indicator.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getStore_list());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                                if (dataList.isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                            } else {
                                dataList.addAll(response.body().getData().getStore_list());
                                mAdapter.notifyDataSetChanged();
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
