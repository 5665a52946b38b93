/*
 * Shows the member's collected shops as a paged, pull-to-refresh list whose rows, adapter and page
 * state come from BaseListActivity. initData binds CollectionShopAdapter to the shared dataList,
 * requests the first page and installs the refresh and load-more callbacks. Each of these calls
 * getGoodsCollection against the shop-collection endpoint. On success, the type string decides
 * whether shop_list replaces or extends dataList.
 */
package com.allevio.vslaiappnew.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CollectionShopAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsCollectionBean;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ShopCollectAct extends BaseListActivity<GoodsCollectionBean.DataBean.ShopListBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_fillet_list_refresh_title_layout
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("店铺收藏");
        initData();
    }

    private void initData() {
        mAdapter = new CollectionShopAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The shop id is passed under the key "id", and navigation goes through
                // mDataManager instead of the activity's own gotoActivity.
                bundle.putString("id", dataList.get(i).getShop_id());
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
            }
        });

        // The initial load uses mPageIdex and the refresh branch, so an empty first page shows the
        // no-data layout.
        getGoodsCollection(mPageIdex, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getGoodsCollection(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGoodsCollection(pageIndex, "onLoading");
            }
        });
    }

    /**
     * Fetches one page of collected shops, parsed into GoodsCollectionBean and read from its
     * shop_list. Only "onRefresh" is matched; every other type is handled as load-more.
     */
    private void getGoodsCollection(int pageIndex, final String type) {
        OkGo.<GoodsCollectionBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/myShopCollection")
                .tag(activity)
                .params("page_index", pageIndex)
                .execute(new DialogCallback<GoodsCollectionBean>(activity, new TypeToken<GoodsCollectionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsCollectionBean> response) {
                        // A negative code changes no data, but still ends the spinner or the
                        // load-more state.
                        if (response.body().getCode() >= 0) {
                            // page_count is handed to the base class before the list changes, for
                            // refresh and load-more alike.
                            setTotalPage(response.body().getPage_count());
                            // Example: with 15 shops shown, a refresh returning 5 leaves 5 rows,
                            // while a load-more returning 5 leaves 20.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getShop_list());
                                // The no-data layout and the cleared background appear only when a
                                // refresh leaves the list empty.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getShop_list());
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
