/*
 * Shows the member's collected goods as a paged list with pull-to-refresh and load-more, using the
 * list state (dataList, mAdapter, rvRefresh, page index, swipe layout) held by BaseListActivity.
 * initializeAdvance sets up the title bar and calls initData. initData connects the adapter to the
 * shared dataList, fetches the first page and registers the refresh and load-more callbacks. Every
 * fetch goes through getGoodsCollection, whose type string decides whether the response replaces
 * the list or is appended to it.
 */
package com.allevio.vslaiappnew.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CollectionGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsCollectionBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class GoodsCollectAct extends BaseListActivity<GoodsCollectionBean.DataBean.GoodsListBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.common_fillet_list_refresh_title_layout
        };
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("商品收藏");
        initData();
    }

    private void initData() {
        // The adapter holds the same dataList that getGoodsCollection clears and fills, so each
        // change only needs notifyDataSetChanged.
        mAdapter = new CollectionGoodsAdapter(dataList);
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
                // The detail screen is given the tapped row's goods id under the key "id".
                bundle.putString("id", dataList.get(i).getGoods_id());
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });

        // The first page is fetched as a refresh, so it replaces the list and shows the no-data
        // view if nothing comes back. Later refreshes and load-more use the page index the base
        // class passes to the listener registered next.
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
     * Posts page_index to the goods-collection endpoint, tagged with the activity so the request
     * can be cancelled by that tag. Only "onRefresh" is matched on success; any other type takes
     * the append branch.
     */
    private void getGoodsCollection(int pageIndex, final String type) {
        OkGo.<GoodsCollectionBean>post("https://www.shop-api.example/wapapi/member/myGoodsCollection")
                .tag(activity)
                .params("page_index", pageIndex)
                .execute(new DialogCallback<GoodsCollectionBean>(activity, new TypeToken<GoodsCollectionBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsCollectionBean> response) {
                        // A negative code leaves the list as it is but stops the swipe spinner
                        // and the load-more state.
                        if (response.body().getCode() >= 0) {
                            setTotalPage(response.body().getPage_count());
                            // A refresh replaces the list: 20 rows refreshed with a page of 10
                            // leave those 10. A load-more appends: 10 rows plus a page of 10 give
                            // 20.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGoods_list());
                                // The empty view and the cleared background are set only when a
                                // refresh returns no goods. An empty load-more page leaves the
                                // list as it is.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getGoods_list());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }
                        } else {
                            finishLoading(type);
                        }
                    }
                });
    }

    /**
     * Ends whichever progress indicator the given request type started, without touching the list.
     */
    private void finishLoading(String type) {
        if (type.equals("onRefresh")) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
