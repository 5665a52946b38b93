/*
 * Shows the points shop as a paged list of decoration items, loaded from getDecoration with type
 * 9. initData attaches the adapter over the inherited dataList, loads page 1 and registers a
 * refresh listener that loads by page index. getHomeData clears the list on a refresh and appends
 * on load-more, then hides the refresh indicator. Taps open product search with type "goods" or
 * close the screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DecorationCommonAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.bean.HomeDataBean;
import com.allevio.vslaiappnew.bean.IntegralcategoryListBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;

import java.util.HashMap;
import java.util.Map;

public class PointsShopAct extends BaseListActivity {

    @Bind(R.id.llSearch)
    LinearLayout llSearch;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_point_shop};
    }

    @Override
    protected void initializeAdvance() {
        initData();
    }


    private void initData() {
        // The adapter must exist before getHomeData is called, because its callback calls
        // setEmptyView and notifyDataSetChanged on it.
        mAdapter = new DecorationCommonAdapter(dataList, activity);
        rvRefresh.setLayoutManager(new LinearLayoutManager(this));
        rvRefresh.setAdapter(mAdapter);
        // The first load asks for page 1 directly. Later pages come from the base class's
        // listener, using the page index it passes.
        getHomeData(1, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getHomeData(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getHomeData(pageIndex, "onLoading");
            }
        });

    }


    /**
     * type selects how the page is merged: "onRefresh" replaces dataList, and any other string,
     * such as "onLoading", appends to it.
     */
    private void getHomeData(final int page, final String type) {
        Map<String, String> data = new HashMap<>();
        data.put("type", "9");
        PostRequest<DecorationCommonBean> v = OkGo.<DecorationCommonBean>post("https://www.mall.example/wapapi/addons/execute/addons/appshop/controller/appshop/action/getDecoration")
                .tag(activity);
        // type 9 goes in from the map and page_index as an int. Both are form params, not a JSON
        // body.
        v.params(data)
                .params("page_index", page)
                .execute(new DialogCallback<DecorationCommonBean>(false, activity,
                        new TypeToken<DecorationCommonBean>() {
                        }.getType()) {


                    @Override
                    public void onSuccess(Response<DecorationCommonBean> response) {
                        if (response.body().getCode() >= 0) {
                            // An empty page sets the empty view; the list is cleared only on a
                            // refresh, so load-more appends to the items already shown.
                            if (response.body().getData().getData().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            if ("onRefresh".equals(type)) {
                                dataList.clear();
                            }
                            dataList.addAll(response.body().getData().getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        // The refresh indicator is hidden whatever the result code.
                        PointsShopAct.this.hideRefresh();
                    }

                });
    }

    /**
     * Requests the integral category list and appends one item per category to dataList without
     * clearing it first, then stops the refresh spinner.
     */
    private void getPointData(String refresh) {

        PostRequest<IntegralcategoryListBean> iv = OkGo.<IntegralcategoryListBean>post("https://www.mall.example/wapapi/addons/execute/addons/integral/controller/integral/action/integralcategorylist")
                .tag(activity);
        iv.execute(new DialogCallback<IntegralcategoryListBean>(activity,
                new TypeToken<IntegralcategoryListBean>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<IntegralcategoryListBean> response) {
                if (response.body().getCode() >= 0) {
                    // Each category becomes a CommonLinkBean holding its picture and name. It is
                    // wrapped with the POINT_SHOP_CLASSIFY type so the multi-type adapter can tell
                    // it apart from decoration items.
                    for (IntegralcategoryListBean.DataBean dataBean : response.body().getData()) {
                        HomeDataBean.DataBean.CommonLinkBean commonLinkBean = new HomeDataBean.DataBean.CommonLinkBean();
                        commonLinkBean.setImage(dataBean.getCategory_pic());
                        commonLinkBean.setText(dataBean.getCategory_name());
                        dataList.add(new BaseMultiBean(Constants.MultiTypeCommon.POINT_SHOP_CLASSIFY, commonLinkBean));
                    }
                    mAdapter.notifyDataSetChanged();
                    // Unlike getHomeData, this stops the spinner only when the code is zero or
                    // above.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        Map<String, String> data = new HashMap<>();
        PostRequest<IntegralcategoryListBean> v = OkGo.<IntegralcategoryListBean>post("https://app.store.example/wapapi/addons/execute/addons/channel/controller/channel/action/getMyTeam")
                .tag(activity);
        v.execute(new DialogCallback<IntegralcategoryListBean>(activity,
                        new TypeToken<IntegralcategoryListBean>() {
                        }.getType()) {
                    @Override
                    public void onSuccess(Response<IntegralcategoryListBean> response) {
                    }

                });
    }

    @OnClick({R.id.llSearch, R.id.back_baseAct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                Bundle bundle = new Bundle();
                // The search screen gets "goods" under the key "type" in its bundle.
                bundle.putString("type", "goods");
                // The bundle is passed through mDataManager's gotoActivity, not the activity's own
                // gotoActivity.
                mDataManager.gotoActivity(SearchGoodsAct.class, bundle);
                break;
            // The back button is bound here as well, and a tap on it just finishes the screen.
            case R.id.back_baseAct:
                finish();
                break;
        }
    }

}
