/*
 * Lists bargain offers page by page. The first page is requested when the screen starts;
 * pull-to-refresh requests a page and replaces the list, and load-more requests a page and appends
 * it. getGroupShopping posts the page index, stores the total page count from each successful
 * reply and branches on its type string. Tapping a row opens GoodsDetailAct with that row's goods
 * id.
 */
package com.allevio.vslaiappnew.ui.activity.home.bargain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.BargainListAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BargainListBean;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

public class BargainListAct extends BaseListActivity<BargainListBean.DataBean.BargainBean> {
    /**
     *  申请布局资源
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_refresh_title_layout};
    }

    /**
     * 初始化完成后的一些动作
     */
    @Override
    protected void initializeAdvance() {
        initView();
        initData();

    }

    private void initView() {
        setBackBtn();
        setTitle("砍价");
    }

    private void initData() {
        // dataList, mAdapter and rvRefresh are inherited. The adapter is built over the same list
        // the request fills, so notifyDataSetChanged is enough to show changes.
        mAdapter = new BargainListAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id is passed as a string under the key id. The screen opened is the
                // general goods detail, not BargainDetailAct.
                bundle.putString("id", String.valueOf(dataList.get(position).getGoods_id()));
                gotoActivity(GoodsDetailAct.class,bundle);
            }
        });
        //initData
        getGroupShopping(mPageIdex, "onRefresh");
        initSwipeRefreshLayout(new BaseListActivity.OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getGroupShopping(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGroupShopping(pageIndex, "onLoading");
            }
        });
    }

    /**
     * type is compared only with onRefresh; any other value, including onLoading, takes the append
     * path.
     */
    private void getGroupShopping(int page, final String type) {
        OkGo.<BargainListBean>post("https://www.shop.example/wapapi/addons/execute/addons/bargain/controller/bargain/action/getBargainList")
                .tag(activity)
                .params("page_index", page)
                .execute(new DialogCallback<BargainListBean>(activity, new TypeToken<BargainListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BargainListBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The total page count is updated on every successful reply, whether
                            // it came from a refresh or a load-more.
                            setTotalPage(response.body().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getBargain_list());
                                // The empty view is set only when a refresh returns no rows.
                                if(dataList.size()==0)
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                mAdapter.notifyDataSetChanged();
                                // The refresh spinner is stopped here; load-more is instead
                                // finished with loadMoreComplete.
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData().getBargain_list());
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
