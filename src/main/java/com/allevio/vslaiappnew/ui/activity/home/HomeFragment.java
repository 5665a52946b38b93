/*
 * Shows the home page as a pull-to-refresh list of decoration items fetched from the shop API,
 * plus search and message controls. Loading starts in initializeAdvance with page 1. Each pull
 * reloads the page that the refresh callback reports, together with the platform configuration,
 * which is passed to CommonLinkHelper. Every successful response replaces the whole list and
 * appends a footer marker item. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.allevio.vslaiappnew.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DecorationCommonAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.db.DbManagerCityList;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopListAct;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.allevio.vslaiappnew.utils.DialogCallback;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends BaseListFragment<DecorationCommonBean.DataBeanX.DataBean> {

    /**
     * Filled by the generated binder in onCreateView and set back to null in onDestroyView.
     */
    @Bind(R.id.llMallSearch)
    LinearLayout llMallSearch;
    private DbManagerCityList dbManagerCity;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_home};
    }

    @Override
    protected void initializeAdvance() {
        initView();
        initData();
    }

    private void initView() {
        dbManagerCity = DbManagerCityList.getInstance(activity);
    }

    private void initData() {
        mAdapter = new DecorationCommonAdapter(dataList, activity);
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);
        // The first load does not call getConfig; the configuration is only requested on a
        // pull-to-refresh.
        getHomeData(1, "onRefresh");

        initSwipeRefreshLayout(new BaseListFragment.OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getHomeData(pageIndex, "onRefresh");
                getConfig();
            }

            // Load-more does nothing, so only the page reported to onRefresh is ever fetched.
            @Override
            public void onLoading(int pageIndex) {
            }
        });
    }


    private void getHomeData(int pageIndex, String type) {
        Map<String, String> mParamsMap = new HashMap<>();
        // Every request sends type 1 along with page_index.
        mParamsMap.put("type", "1");
        OkGo.<DecorationCommonBean>post("https://www.shop.example/wapapi/addons/execute/addons/appshop/controller/appshop/action/getDecoration")//
                .tag(activity)
                .params(mParamsMap)//
                .params("page_index", pageIndex)//
                .execute(new DialogCallback<DecorationCommonBean>(false, activity, new TypeToken<DecorationCommonBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<DecorationCommonBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The placeholder is set before the footer is added, so an empty
                            // response still leaves a one-row list. Five decorations, for example,
                            // yield six rows, the last one tagged footer.
                            if (response.body().getData().getData().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            // Clearing first means each response replaces the list rather than
                            // adding a page to it.
                            dataList.clear();
                            dataList.addAll(response.body().getData().getData());
                            dataList.add(new DecorationCommonBean.DataBeanX.DataBean().setTag("footer"));
                            mAdapter.notifyDataSetChanged();
                        }
                        // hideRefresh also runs when the code is negative, so the refresh
                        // indicator stops on a rejected response too.
                        hideRefresh();
                    }

                    @Override
                    public void onError(Response<DecorationCommonBean> response) {
                        // Logs the failure message, then lets the base callback handle the error.
                        Log.e("Error", "onError: " + response.message());
                        super.onError(response);
                    }
                });


    }

    // 获取平台配置
    private void getConfig() {
        OkGo.<PlatFormConfigBean>post("https://www.shop.example/wapapi/config")//
                .tag(activity)//
                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Passed to CommonLinkHelper through a static setter; a negative code
                            // skips the call.
                            CommonLinkHelper.setPlatFormConfigBean(response.body().getData());
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tvSearch, R.id.tvMessage})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // tvSearch opens goods search with type goods, while tvMessage opens ShopListAct without
        // the bundle.
        switch (view.getId()) {
            case R.id.tvSearch:
                bundle.putString("type", "goods");
                mDataManager.gotoActivity(SearchGoodsAct.class, bundle);
                break;
            case R.id.tvMessage:
                mDataManager.gotoActivity(ShopListAct.class);
                break;
            default:
                break;
        }
    }


}
