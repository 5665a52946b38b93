/*
 * Shows one coupon's details and a paged list of the goods it applies to, with sort buttons and a
 * side drawer of filters. initializeAdvance runs initView, which resets the click counters, reads
 * couponTypeId and toggles pull-to-refresh by scroll position, and then initData, which requests
 * the coupon detail, sets up the goods adapter and refresh callbacks, loads the first page and
 * builds the drawer. Every list reload goes through getGoodsList, which turns the shared order,
 * sort, isFilter and filter fields into request parameters. The click handlers change those fields
 * and then request page 1 again.
 */
package com.allevio.vslaiappnew.ui.activity.mine.assets.coupons;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DrawerLayoutAdapter;
import com.allevio.vslaiappnew.adapter.SearchGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.CouponDetailBean;
import com.allevio.vslaiappnew.bean.FilterBean;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsDetail extends BaseListActivity<GoodsListBean.DataBean.goodsListBean> {
    private static final String TAG = "CouponsDetail";
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvCoupon)
    TextView tvCoupon;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.rbDefault)
    RadioButton rbDefault;
    @Bind(R.id.rbSales)
    RadioButton rbSales;
    @Bind(R.id.rbPrice)
    RadioButton rbPrice;
    @Bind(R.id.filter_btn)
    RadioButton filterBtn;
    @Bind(R.id.rg_btn)
    RadioGroup rgBtn;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    //升降序
    private String order = "";
    /**
     * Holds "DESC" or "ASC"; it is cleared together with order by rbDefault.
     */
    private String sort = "";
    //偶数次点击：降序
    public static final int DOWN = 0;
    //奇数次点击：升序
    public static final int UP = 1;
    private DrawerLayoutAdapter mDrawerLayoutAdapter;
    private List<BaseMultiBean> drawerList = new ArrayList<>();
    /**
     * Stays false until tvConfirm or tvReSet runs; rbDefault sets it back to false, and only then
     * are the filter parameters left out of requests.
     */
    private boolean isFilter;
    /**
     * Each is_* flag is 0 or 1, copied from one drawer tag's selection when the filter is
     * confirmed.
     */
    private int is_recommend = 0;
    private int is_hot = 0;
    private int is_new = 0;
    private int is_promotion = 0;
    private int is_shipping_free = 0;
    private boolean free_shipping_fee;
    private boolean new_goods;
    /**
     * The price bounds are copied as strings from the drawer and sent unchanged, empty strings
     * included.
     */
    private String min_price;
    private String max_price;
    /**
     * Each title becomes one drawer tag in this order. Index positions 0 to 4 are read back in
     * tvConfirm as is_recommend, is_new, is_hot, is_promotion and is_shipping_free, so the order
     * here must match that mapping.
     */
    private String[] tag = new String[]{"推荐", "新品", "热卖", "促销", "包邮"};
    //销量点击
    public static int SALES_CLICK_COUNT_CLASSIFY;
    //价格点击
    public static int PRICE_CLICK_COUNT_CLASSIFY;
    /**
     * Taken from the launching intent; if the extra is absent it stays null and is still put into
     * both requests.
     */
    private String couponTypeId;
    /**
     * Filled only by the coupon detail response; until that arrives, tvCheckShop passes a null id.
     */
    private String shopId;
    @Bind(R.id.rvDrawerLayout)
    RecyclerView rvDrawerLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected int[] getLayoutResource() {
        // The base activity inflates this single layout.
        return new int[]{R.layout.act_coupon_detail};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run first so couponTypeId is read before initData sends requests with it.
        setBackBtn();
        setTitle("优惠券详情");
        initView();
        initData();
    }

    private void initView() {
        // The counters are static, so they are reset here so that the first click on a newly
        // opened screen sorts descending.
        SALES_CLICK_COUNT_CLASSIFY = 0;
        PRICE_CLICK_COUNT_CLASSIFY = 0;
        if (getIntent().hasExtra("couponTypeId")) {
            couponTypeId = getIntent().getStringExtra("couponTypeId");
        }
        //recyclerView滚动事件
        rvRefresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager that initData installs; the listener
                // only fires after that, once the list scrolls.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断是否滚动到顶部
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    Log.i(TAG, "滑动到顶部");
                    // Pull-to-refresh is enabled only while the first item is fully visible, so a
                    // downward drag in the middle of the list scrolls instead of refreshing.
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
                // Reaching the bottom is only logged here; loading further pages goes through the
                // onLoading callback.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    Log.i(TAG, "滑动到底部");
                }
            }
        });
    }

    /**
     * The detail request is asynchronous; the list setup and first page load below run at once
     * without waiting for it.
     */
    private void initData() {
        //获取优惠券详情
        OkGo.<CouponDetailBean>post("https://www.mall.example/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponDetail")
                .tag(activity)
                .params("coupon_type_id", couponTypeId)
                .execute(new DialogCallback<CouponDetailBean>(activity, new TypeToken<CouponDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CouponDetailBean> response) {
                        // A code of 0 or more counts as success; any other code leaves the header
                        // views unchanged.
                        if (response.body().getCode() >= 0) {
                            CouponDetailBean.DataBean data = response.body().getData();
                            // The numeric shop id is turned into a string for the bundle built in
                            // onClick.
                            shopId = data.getShop_id() + "";
                            mDataManager.setValueToView(tvShopName, data.getShop_name());
                            // The validity period is shown as the start and end millisecond times
                            // converted to strings and joined with "~".
                            mDataManager.setValueToView(tvTime, TimeUtils.millis2String(data.getStart_time()
                            ) + "~" + TimeUtils.millis2String(data.getEnd_time()));
                            // The genre selects the label: 1 shows only the amount, 2 shows
                            // threshold and amount off, and 3 shows threshold and discount. For
                            // example, genre 2 with at_least 100 and money 20 gives "满100元减20元".
                            // Any other genre leaves tvCoupon unchanged.
                            switch (data.getCoupon_genre()) {
                                //通用券
                                case 1:
                                    mDataManager.setValueToView(tvCoupon, "无门槛¥" + data.getMoney() + "元");
                                    break;
                                case 2:
                                    mDataManager.setValueToView(tvCoupon, "满" + data.getAt_least() + "元减" + data.getMoney() + "元");
                                    //购物券
                                    break;
                                case 3:
                                    //折扣券
                                    mDataManager.setValueToView(tvCoupon, "满" + data.getAt_least() + "元打" + data.getDiscount() + "折");
                                    break;
                            }
                        }
                    }
                });
        // Locking the drawer closed stops the user from swiping it open; filter_btn still opens it
        // in code through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The adapter wraps the inherited dataList, so getGoodsList changes that list in place and
        // then notifies the adapter.
        mAdapter = new SearchGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.addItemDecoration(new RecyclerViewSpacesItemDecoration(25));
        rvRefresh.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入商品详情
                Bundle bundle = new Bundle();
                // The click position indexes dataList directly and passes that item's goods id to
                // the detail screen.
                bundle.putString("id", dataList.get(position).getGoods_id());
                bundle.putString("type", "");
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
        // The first load uses the inherited page index in refresh mode, which replaces the list.
        getGoodsList(mPageIdex, "onRefresh");
        // The base class supplies the page index: refresh reloads and replaces the list, while
        // loading appends the next page.
        initSwipeRefreshLayout(new OnRefreshListener() {

            /**
             * 下拉刷新
             */
            @Override
            public void onRefresh(int pageIndex) {
                getGoodsList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGoodsList(pageIndex, "onLoading");
            }


        });
        // The drawer is built last; its adapter is the one the click handlers notify.
        initDrawerLayout();
    }

    /**
     * 商品列表
     */
    private void getGoodsList(int pageIndex, final String type) {
        // The parameters are rebuilt on every call from the current field values. A type of
        // "onRefresh" replaces the list, and any other value appends to it.
        Map<String, String> map = new HashMap<>();
        map.put("coupon_type_id", couponTypeId);
        map.put("page_index", String.valueOf(pageIndex));
        // A blank order or sort is left out entirely rather than sent empty.
        if (!StringUtil.isBlank(order)) {
            map.put("order", order);
        }
        if (!StringUtil.isBlank(sort)) {
            map.put("sort", sort);
        }
        // Once filtering is on, all five flags are sent even when they are 0, together with both
        // price bounds.
        if (isFilter) {
            map.put("is_recommend", is_recommend + "");
            map.put("is_hot", is_hot + "");
            map.put("is_new", is_new + "");
            map.put("is_promotion", is_promotion + "");
            map.put("is_shipping_free", is_shipping_free + "");
            map.put("min_price", min_price);
            map.put("max_price", max_price);
        }
        OkGo.<GoodsListBean>post("https://www.mall.example/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponGoodsList")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<GoodsListBean>(false, activity, new TypeToken<GoodsListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The page count goes to the base class, which uses it to decide
                            // whether more pages can be loaded.
                            setTotalPage(response.body().getData().getPage_count());
                            if (type.equals("onRefresh")) {
                                // An empty first page installs the no-data view; the list is still
                                // cleared below, so no old items remain.
                                if (response.body().getData().getGoods_list().isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                // In refresh mode the list is cleared before the new page is
                                // added, so the adapter never shows items from an earlier query.
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGoods_list());
                                //用封面图作为列表图片
                                for (int k = 0; k < dataList.size(); k++) {
                                    dataList.get(k).setLogo(dataList.get(k).getPic_cover());
                                }
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
                                // In loading mode the page is appended, and the loop below runs
                                // over the whole list again, including items from earlier pages.
                                dataList.addAll(response.body().getData().getGoods_list());
                                //用封面图作为列表图片
                                for (int k = 0; k < dataList.size(); k++) {
                                    dataList.get(k).setLogo(dataList.get(k).getPic_cover());

                                }
                                mAdapter.notifyDataSetChanged();
                                // Ends the load-more indicator; refresh mode calls hideRefresh
                                // instead.
                                hideLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Puts the drawer list in a two-column grid; every branch of the span lookup returns 2, so
     * each drawer row spans the full width.
     */
    private void initDrawerLayout() {
        addFalseData();
        mDrawerLayoutAdapter = new DrawerLayoutAdapter(drawerList, activity);
        rvDrawerLayout.setAdapter(mDrawerLayoutAdapter);
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        rvDrawerLayout.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mAdapter.getItemViewType(position)) {
                    //第一个item的type
                    case Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE:
                        //占据2个单元格
                        return 2;
                    //最后一个item的type
                    case Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE:
                        //占据2个单元格
                        return 2;
                    default:
                        return 2;
                }
            }
        });
    }

    /**
     * Builds one FilterBean with five tags whose ids run "1" to "5" (index 2 gets id "3") and
     * empty price bounds. Both drawer rows share this same bean, so drawerList.get(0) and
     * drawerList.get(1) return the same filter object.
     */
    private void addFalseData() {
        FilterBean bean = new FilterBean();
        List<TagBean> mTagBeanList = new ArrayList<>();
        for (int i = 0; i < tag.length; i++) {
            TagBean tagBean = new TagBean();
            tagBean.setId((i + 1) + "");
            tagBean.setTitle(tag[i]);
            mTagBeanList.add(tagBean);
        }
        bean.setTagBeanList(mTagBeanList);
        bean.setMax_price("");
        bean.setMin_price("");
        //第一组
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE, bean));
        //第二组
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE, bean));
    }

    /**
     * Every branch except filter_btn ends by setting mPageIdex to 1 and reloading page 1 in
     * refresh mode, so later load-more calls continue from that page.
     */
    @OnClick({R.id.rbDefault, R.id.rbSales, R.id.rbPrice, R.id.filter_btn, R.id.tvReSet, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears sorting and filtering and also clears the drawer's selections and prices, so
            // the drawer no longer shows filters that are not applied. The sort click counters are
            // left unchanged.
            case R.id.rbDefault: {
                order = "";
                sort = "";
                isFilter = false;
                drawerList.get(0).getFilterBean().getTagBeanList().get(0).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(1).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(2).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(3).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(4).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            }
            // Resets the sales button to the neutral up-down icon, then uses the click count's
            // parity to pick the direction. With a count of 0, 0 % 2 == DOWN gives DESC; after the
            // increment the count is 1, so the next click gives ASC.
            case R.id.rbPrice: {
                Drawable nav_up = getResources().getDrawable(R.mipmap.up_down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, nav_up, null);
                if (PRICE_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable nav_down = getResources().getDrawable(R.mipmap.down);
                    nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, nav_down, null);
                    sort = "DESC";
                } else if (PRICE_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable nav_up_time = getResources().getDrawable(R.mipmap.up);
                    nav_up_time.setBounds(0, 0, nav_up_time.getMinimumWidth(), nav_up_time.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, nav_up_time, null);
                    sort = "ASC";
                }
                order = "price";
                // The count goes up after it is read, so each click reverses the previous
                // direction.
                PRICE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            }
            // Mirrors the price branch: the price icon goes back to neutral and the sales count's
            // parity picks DESC or ASC.
            case R.id.rbSales: {
                Drawable nav_up = getResources().getDrawable(R.mipmap.up_down);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                rbPrice.setCompoundDrawables(null, null, nav_up, null);
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable nav_down = getResources().getDrawable(R.mipmap.down);
                    nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, nav_down, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable nav_up_time = getResources().getDrawable(R.mipmap.up);
                    nav_up_time.setBounds(0, 0, nav_up_time.getMinimumWidth(), nav_up_time.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, nav_up_time, null);
                    sort = "ASC";
                }
                order = "sales";
                SALES_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            }
            // Only opens the drawer; the filter values are read when tvConfirm is handled.
            case R.id.filter_btn: {
                if (!drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.openDrawer(navView);
                }
                break;
            }
            case R.id.tvReSet: {
                //收起软键盘
                mDataManager.toggleOffInputSoft(activity);
                // Tag indexes 0 to 4 cover every entry of tag, so a tag added there would also
                // need clearing here and in rbDefault.
                drawerList.get(0).getFilterBean().getTagBeanList().get(0).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(1).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(2).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(3).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(4).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
            }
            // 重置后继续执行确认，按清空后的条件刷新
            case R.id.tvConfirm: {
                // Confirming turns filtering on even if nothing is selected, in which case all
                // flags are sent as 0 and the price bounds as they are.
                isFilter = true;
                // Index 1 maps to is_new and index 2 to is_hot, following the order of the tag
                // array, not the order of the is_* fields.
                is_recommend = drawerList.get(0).getFilterBean().getTagBeanList().get(0).isSelect() ? 1 : 0;
                is_new = drawerList.get(0).getFilterBean().getTagBeanList().get(1).isSelect() ? 1 : 0;
                is_hot = drawerList.get(0).getFilterBean().getTagBeanList().get(2).isSelect() ? 1 : 0;
                is_promotion = drawerList.get(0).getFilterBean().getTagBeanList().get(3).isSelect() ? 1 : 0;
                is_shipping_free = drawerList.get(0).getFilterBean().getTagBeanList().get(4).isSelect() ? 1 : 0;
                min_price = drawerList.get(1).getFilterBean().getMin_price();
                max_price = drawerList.get(1).getFilterBean().getMax_price();
                //收起软键盘
                mDataManager.toggleOffInputSoft(activity);
                // The drawer is closed only if it is open, and before the reload starts.
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                }
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            }
        }
    }

    /**
     * Opens the shop's home screen with the shop id from the coupon detail response.
     */
    @OnClick(R.id.tvCheckShop)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCheckShop: {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopId);
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
            }
            // The break sits after the case block, so leaving the block ends the switch.
            break;
        }

    }
}
