/*
 * Shows points-shop categories in a four-column grid with pull-to-refresh and load-more paging.
 * The first page is requested on start and by each refresh, and later pages are requested by
 * load-more. A single response handler gets a type string, "onRefresh" or "onLoading", that tells
 * it whether to replace or append the inherited dataList and which progress indicator to stop.
 * Tapping a category opens the goods list screen with that category's id.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.PointsClassifyAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.PointsClassifyBean;
import com.allevio.vslaiappnew.utils.DialogCallback;

/**
 * @Description: 商品分类目录
 */
public class PointsClassifyAct extends BaseListActivity<PointsClassifyBean.DataBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_points_classify};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        initData();
    }

    private void initData() {
        mAdapter=new PointsClassifyAdapter(dataList);
        rvRefresh.setLayoutManager(new GridLayoutManager(activity,4));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The id is turned into a string by concatenation. PointsClassifyGoodsAct reads it
                // back under the same "category_id" key.
                bundle.putString("category_id",""+dataList.get(position).getCategory_id());
                gotoActivity(PointsClassifyGoodsAct.class,bundle);
            }
        });
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getPointsClassify(page,"onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getPointsClassify(page,"onLoading");
            }
        });
        // The initial load takes the same path as a pull-to-refresh, so page 1 replaces whatever
        // dataList holds.
        getPointsClassify(1,"onRefresh");

    }

    /**
     * page is sent as page_index and starts at 1. type must equal "onRefresh" exactly to replace
     * the list; any other value is handled as a load-more append.
     */
    private void getPointsClassify(int page, String type) {
        OkGo.<PointsClassifyBean>post("https://www.shop.example/wapapi/addons/execute/addons/integral/controller/integral/action/integralcategorylist")
                .tag(activity)
                .params("page_index",page)
                .params("type","1")
                .execute(new DialogCallback<PointsClassifyBean>(activity,new TypeToken<PointsClassifyBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PointsClassifyBean> response) {
                        if(response.body().getCode() >= 0){
                            // The total page count is stored on every successful response, whether
                            // it replaces or appends.
                            setTotalPage(response.body().getPage_count());
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData());
                                // An empty first page installs the no-data layout and clears the
                                // list background, so the empty view is what shows.
                                if (dataList.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    rvRefresh.setBackground(null);
                                }
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                dataList.addAll(response.body().getData());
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
