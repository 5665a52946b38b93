/*
 * Shows a paged list of shops that can be filtered by shop group and sorted by sales, popularity
 * or score. Startup builds the adapter and refresh callbacks, then fetches the groups, and only
 * after that response succeeds does it pick the first group and load page 1. Every later load goes
 * through getShopList, which sends the current shop_group_id, order and sort fields as POST params
 * and either replaces the list (refresh) or appends to it (load more). onViewClicked changes those
 * fields from the header buttons and reloads from page 1, while the search and nearby buttons open
 * other screens.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ShopAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.ShopGroupBean;
import com.allevio.vslaiappnew.bean.ShopListBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:店铺列表页面
 */
public class ShopListAct extends BaseListActivity<ShopListBean.DataBean.shopListBean> {

    /**
     * Compared against a sort button's click count modulo 2: an even count means descending and an
     * odd count means ascending.
     */
    public static final int DOWN = 0;
    public static final int UP = 1;
    /**
     * The three counters are static, so they are shared by every instance and outlive the
     * activity. initializeAdvance zeroes them so each new screen starts with a descending sort.
     */
    public static int SALES_CLICK_COUNT_CLASSIFY = 0;//销量点击次数
    public static int MOODS_CLICK_COUNT_CLASSIFY = 0;//人气点击次数
    public static int SCORE_CLICK_COUNT_CLASSIFY = 0;//评分点击次数
    @Bind(R.id.rbDefault)
    RadioButton rbDefault;
    @Bind(R.id.rbSales)
    RadioButton rbSales;
    @Bind(R.id.rbMoods)
    RadioButton rbMoods;
    @Bind(R.id.rbScore)
    RadioButton rbScore;
    @Bind(R.id.rg_btn)
    RadioGroup rgBtn;
    @Bind(R.id.rbShopAround)
    RadioButton rbShopAround;

    private List<ShopGroupBean.DataBean.ShopGroupListBean> groupList = new ArrayList<>();
    private String shop_group_id;//店铺分组id
    /**
     * Holds sale_num, shop_collect or shop_credit once a sort button is clicked, and sort holds
     * DESC or ASC. While either is null or blank, getShopList leaves it out of the request.
     */
    private String order;//排序方式
    private String sort;//升序降序


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_shop};
    }

    @Override
    protected void initializeAdvance() {
        SALES_CLICK_COUNT_CLASSIFY = 0;
        MOODS_CLICK_COUNT_CLASSIFY = 0;
        SCORE_CLICK_COUNT_CLASSIFY = 0;
        initView();
        initData();
    }

    private void initData() {
        // The adapter wraps dataList itself, so the request callbacks edit dataList and then only
        // notify the adapter.
        mAdapter = new ShopAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // Opens the shop's home screen, passing the clicked row's shop id under the key
                // id.
                bundle.putString("id", dataList.get(position).getShop_id());
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
            }
        });

        // Pull-to-refresh and load-more both go through getShopList. The type string decides
        // whether the result replaces dataList or extends it.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getShopList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getShopList(pageIndex, "onLoading");
            }
        });
        // No list request is made here. The first page is requested from the group callback, so it
        // can use the selected group.
        getShopGroup();
    }

    private void getShopGroup() {
        OkGo.<ShopGroupBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/shopgroup")
                .tag(activity)
                .execute(new DialogCallback<ShopGroupBean>(activity, new TypeToken<ShopGroupBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ShopGroupBean> response) {
                        // A negative code skips everything below, including the first list load.
                        // The list then stays empty until the user pulls to refresh.
                        if (response.body().getCode() >= 0) {
                            // Puts a 全部 entry with an empty id ahead of the server's groups.
                            // Because getShopList drops blank values, choosing it sends no
                            // shop_group_id and applies no group filter.
                            ShopGroupBean.DataBean.ShopGroupListBean groupListBean = new ShopGroupBean.DataBean.ShopGroupListBean();
                            groupListBean.setShop_group_id("");
                            groupListBean.setGroup_name("全部");
                            groupList.add(groupListBean);
                            groupList.addAll(response.body().getData().getShop_group_list());
                            if (groupList.size() > 0) {
                                // Starts on the first entry, 全部, so shop_group_id becomes empty
                                // and rbDefault shows that name.
                                shop_group_id = groupList.get(0).getShop_group_id();

                                rbDefault.setText(groupList.get(0).getGroup_name());
                            }
                            rbDefault.setVisibility(View.VISIBLE);
                            rbMoods.setVisibility(View.VISIBLE);
                            rbScore.setVisibility(View.VISIBLE);
                            // When the stored is_store flag is 1, the nearby-shops button takes
                            // the place of the sales sort button; otherwise the sales button shows
                            // and nearby is hidden.
                            if (mDataManager.readTempData("is_store").equals("1")) {
                                rbSales.setVisibility(View.GONE);
                                rbShopAround.setVisibility(View.VISIBLE);
                            } else {
                                rbSales.setVisibility(View.VISIBLE);
                                rbShopAround.setVisibility(View.GONE);
                            }
                            getShopList(mPageIdex, "onRefresh");
                        }


                    }
                });
    }

    /**
     * Builds the POST params from page_index plus whichever of shop_group_id, order and sort are
     * non-blank. Example: with group 全部 and no sort clicked yet, the params are just page_index;
     * after one click on sales they also carry order=sale_num and sort=DESC.
     */
    private void getShopList(int pageIndex, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("page_index", String.valueOf(pageIndex));
        if (!StringUtil.isBlank(shop_group_id)) {
            map.put("shop_group_id", shop_group_id);
        }
        if (!StringUtil.isBlank(order)) {
            map.put("order", order);
        }
        if (!StringUtil.isBlank(sort)) {
            map.put("sort", sort);
        }
        OkGo.<ShopListBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/shopSearch")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<ShopListBean>(false, activity, new TypeToken<ShopListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ShopListBean> response) {
                        // On refresh, the list is replaced and the spinner stopped, and if the
                        // server returned no shops the no-data layout is set as the empty view. On
                        // load-more, the page is appended and the adapter is told loading
                        // finished.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getShop_list());
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                                if (dataList.isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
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

    private void initView() {

    }

    /**
     * Handles every click bound in ShopListAct$$ViewBinder. Each sort case sets mPageIdex to 1 and
     * reloads page 1 as a refresh, so the new order replaces the current rows.
     */
    @OnClick({R.id.rbDefault, R.id.rbSales, R.id.rbMoods, R.id.rbScore, R.id.tvSearch, R.id.rbShopAround})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch:
                mDataManager.gotoActivity(SearchShopAct.class);
                break;
            case R.id.rbDefault://选择店铺分组
                // The popup returns values with the group id at index 0 and its name at index 1.
                // The name is shown on rbDefault, and the id becomes the filter for a fresh page-1
                // load.
                PopupWindowManager.getInstance(activity)
                        .showShopGroup(rbDefault, activity, groupList, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String[] values) {
                                rbDefault.setText(values[1]);
                                shop_group_id = values[0];
                                mPageIdex = 1;
                                getShopList(1, "onRefresh");
                            }
                        });
                break;
            case R.id.rbSales://销量
                // The other two sort buttons get the neutral up_down icon, so only the active
                // column shows a direction. setBounds is needed because setCompoundDrawables draws
                // with the drawable's own bounds.
                Drawable drawable = getResources().getDrawable(R.mipmap.up_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbMoods.setCompoundDrawables(null, null, drawable, null);
                rbScore.setCompoundDrawables(null, null, drawable, null);
                // Even count means down icon and DESC, odd count means up icon and ASC, and then
                // the count is incremented. Each column keeps its own counter while order and sort
                // are shared: clicking sales (0, DESC), then popularity (0, DESC), then sales
                // again gives ASC, because the sales counter is already 1.
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.down);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable2, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.up);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable2, null);
                    sort = "ASC";
                }
                order = "sale_num";
                SALES_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getShopList(1, "onRefresh");

                break;
            case R.id.rbMoods://人气
                Drawable drawable3 = getResources().getDrawable(R.mipmap.up_down);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, drawable3, null);
                rbScore.setCompoundDrawables(null, null, drawable3, null);
                if (MOODS_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.down);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbMoods.setCompoundDrawables(null, null, drawable2, null);
                    sort = "DESC";
                } else if (MOODS_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.up);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbMoods.setCompoundDrawables(null, null, drawable2, null);
                    sort = "ASC";
                }
                // Popularity sorts by shop_collect, with the same even/odd direction toggle as
                // sales.
                order = "shop_collect";
                MOODS_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getShopList(1, "onRefresh");

                break;
            case R.id.rbScore://评分
                Drawable drawable4 = getResources().getDrawable(R.mipmap.up_down);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, drawable4, null);
                rbMoods.setCompoundDrawables(null, null, drawable4, null);
                if (SCORE_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.down);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbScore.setCompoundDrawables(null, null, drawable2, null);
                    sort = "DESC";
                } else if (SCORE_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.up);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbScore.setCompoundDrawables(null, null, drawable2, null);
                    sort = "ASC";
                }
                // Score sorts by shop_credit using its own counter.
                order = "shop_credit";
                SCORE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getShopList(1, "onRefresh");
                break;
            // Only opens the nearby-shops screen; the filter and sort fields are left untouched.
            case R.id.rbShopAround://附近店铺
                mDataManager.gotoActivity(ShopAroundAct.class);
                break;
        }
    }


}
