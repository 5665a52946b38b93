/*
 * Lists group-buy offers in a paged, pull-to-refresh list and opens goods detail when a row is
 * tapped. Each page is fetched from the list endpoint by page index. The type string passed with
 * each request decides whether the rows replace the list (refresh) or are appended to it (load
 * more), and which loading indicator is stopped afterwards. dataList, mAdapter, rvRefresh,
 * mSwipeRefreshLayout and mPageIdex are inherited from BaseListActivity.
 */
package com.allevio.vslaiappnew.ui.activity.home.groupshopping;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GroupShoppingAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GroupShoppingBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class GroupShoppingListAct extends BaseListActivity<GroupShoppingBean.DataBean.GroupShoppingListBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_title_layout};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        setBackBtn();
        setTitle("拼团");
    }

    private void initData() {
        mAdapter = new GroupShoppingAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity)); // 默认滚动方向为vertical
        // A tap opens goods detail for the row's goods_id, not for the group record. The id is
        // passed as a string under "id".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getGoods_id() + "");
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        // The first page is requested as a refresh, so it replaces whatever dataList holds.
        getGroupShopping(mPageIdex, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                // Both callbacks receive the page index from the base class's refresh handling and
                // differ only in the type string they pass.
                getGroupShopping(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGroupShopping(pageIndex, "onLoading");
            }
        });
    }

    /**
     * 拼团
     */
    private void getGroupShopping(int page, final String type) {
        OkGo.<GroupShoppingBean>post("https://www.shop.example/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/groupShoppingListForWap").tag(activity)
                .params("page_index", page)
                .execute(new DialogCallback<GroupShoppingBean>(activity, new TypeToken<GroupShoppingBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GroupShoppingBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The total page count is stored from every successful response,
                            // before the list is changed.
                            setTotalPage(response.body().getPage_count());
                            // The type is matched against the exact literal "onRefresh". Any other
                            // string is treated as load more.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGroup_shopping_list());
                                // The empty view is set only when a refresh returns no rows. A
                                // load-more page with no rows leaves the list unchanged.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getGroup_shopping_list());
                                mAdapter.notifyDataSetChanged();
                                // Ends the load-more state so the adapter can ask for the next
                                // page.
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
