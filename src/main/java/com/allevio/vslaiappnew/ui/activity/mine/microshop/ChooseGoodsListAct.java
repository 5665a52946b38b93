/*
 * Shows goods in a two-column grid, fetched page by page from a goods-list endpoint, with a sort
 * bar and a side drawer of filters. The default, sales and price buttons and the drawer's confirm
 * button all reset to page 1 and call getGoodsList in refresh mode, which replaces the list;
 * load-more calls append to it. The query comes from shared fields (order, sort, the filter flag
 * and filter values, plus category and shop ids from the intent) that the click handler sets
 * before each request. The drawer's two rows share one FilterBean, and the click handler reads and
 * resets it by fixed positions 0 and 1.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DrawerLayoutAdapter;
import com.allevio.vslaiappnew.adapter.MicroshopGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.FilterBean;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseGoodsListAct extends BaseListActivity<GoodsListBean.DataBean.goodsListBean> {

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
    @Bind(R.id.rvDrawerLayout)
    RecyclerView rvDrawerLayout;

    /**
     * Compared with click-count parity: an even count means descending with a down arrow, an odd
     * count means ascending with an up arrow.
     */
    public static final int UP = 1;
    public static final int DOWN = 0;
    /**
     * Static, and reset each time this screen opens.
     */
    public static int SALES_CLICK_COUNT_CLASSIFY;
    /**
     * Counts price-button clicks; its parity picks the price sort direction, as the sales counter
     * does for sales.
     */
    public static int PRICE_CLICK_COUNT_CLASSIFY;
    /**
     * Empty means the key is left out of the request, so the server's own ordering applies.
     */
    private String order = "";
    private String sort = "";
    private String category_id = "";
    private String shop_id = "";
    /**
     * The filter values are sent only while isFilter is true, and are copied in from the drawer on
     * confirm.
     */
    private boolean free_shipping_fee;//是否包邮
    private boolean new_goods;//是否新品
    private String min_price;//最低价格
    private String max_price;//最高价格
    private boolean isFilter;//是否需要筛选
    /**
     * Holds exactly two entries: index 0 for the tag row, index 1 for the price range, both
     * wrapping the same FilterBean.
     */
    private List<BaseMultiBean> drawerList = new ArrayList<>();
    private DrawerLayoutAdapter mDrawerLayoutAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_goods_list};
    }

    @Override
    protected void initializeAdvance() {
        // Zeroing here makes the first sales or price click on each opening sort descending.
        SALES_CLICK_COUNT_CLASSIFY = 0;
        PRICE_CLICK_COUNT_CLASSIFY = 0;
        setBackBtn();
        setTitle("商品列表");
        initView();
        initData();
    }

    /**
     * Missing extras leave the ids as empty strings, which getGoodsList then omits from the query.
     */
    private void initView() {
        if (getIntent().hasExtra("category_id")) {
            category_id = getIntent().getStringExtra("category_id");
        }
        if (getIntent().hasExtra("shop_id")) {
            shop_id = getIntent().getStringExtra("shop_id");
        }
    }

    private void initData() {
        //侧滑屏蔽手势滑动
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The adapter shares dataList, so later code changes that list in place and then calls
        // notifyDataSetChanged.
        mAdapter = new MicroshopGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new GridLayoutManager(activity, 2));
        rvRefresh.addItemDecoration(new RecyclerViewSpacesItemDecoration(25));//列间距
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The click position indexes dataList directly, which holds because the adapter
                // renders that same list.
                bundle.putString("id", dataList.get(position).getGoods_id());
                bundle.putString("type", "");
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });

        // Loads the first page straight away, before the refresh listener exists.
        getGoodsList(mPageIdex, "onRefresh");

        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getGoodsList(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGoodsList(pageIndex, "onLoading");
            }
        });
        initDrawerLayout();
    }

    /**
     * 获取全部商品列表
     */
    private void getGoodsList(final int pageIndex, final String type) {
        // Example: after one sales click with category "5", the params are page_index=1,
        // category_id=5, order=sales, sort=DESC, microshop_type=1.
        Map<String, String> map = new HashMap<>();
        map.put("page_index", String.valueOf(pageIndex));
        if (!StringUtil.isBlank(category_id)) {
            map.put("category_id", category_id);
        }
        if (!StringUtil.isBlank(shop_id)) {
            map.put("shop_id", shop_id);
        }
        if (!StringUtil.isBlank(order)) {
            map.put("order", order);
        }
        if (!StringUtil.isBlank(sort)) {
            map.put("sort", sort);
        }
        // Once filtering is on, all four keys are sent; the booleans become "true" or "false", and
        // the prices may be empty strings.
        if (isFilter) {
            map.put("free_shipping_fee", String.valueOf(free_shipping_fee));
            map.put("new_goods", String.valueOf(new_goods));
            map.put("min_price", min_price);
            map.put("max_price", max_price);
        }
        map.put("microshop_type", "1");
        OkGo.<GoodsListBean>post("https://api.example/wapapi/goods/goodsList").tag(activity)
                .params(map)
                .execute(new DialogCallback<GoodsListBean>(false, activity, new TypeToken<GoodsListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        // A negative code only stops the matching spinner; the list and total page
                        // count stay as they were.
                        if (response.body().getCode() < 0) {
                            if (type.equals("onRefresh")) {
                                hideRefresh();
                            } else {
                                hideLoadMore();
                            }
                            return;
                        }
                        // Hands page_count to the base list, which uses it for paging.
                        setTotalPage(response.body().getData().getPage_count());
                        if (type.equals("onRefresh")) {
                            // The empty view is set only when a refresh returns no goods; an empty
                            // load-more page leaves the list as it is.
                            if (response.body().getData().getGoods_list().isEmpty()) {
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                            // Refresh replaces the whole list, while load-more below appends the
                            // new page to what is shown.
                            dataList.clear();
                            dataList.addAll(response.body().getData().getGoods_list());
                            mAdapter.notifyDataSetChanged();
                            hideRefresh();
                        } else {
                            dataList.addAll(response.body().getData().getGoods_list());
                            mAdapter.notifyDataSetChanged();
                            hideLoadMore();
                        }
                    }
                });
    }

    /**
     * Fills the drawer with its two filter rows and lays them out in a two-column grid.
     */
    private void initDrawerLayout() {
        addFalseData();
        mDrawerLayoutAdapter = new DrawerLayoutAdapter(drawerList, activity);
        rvDrawerLayout.setAdapter(mDrawerLayoutAdapter);

        GridLayoutManager manager  = new GridLayoutManager(activity, 2);
        rvDrawerLayout.setLayoutManager(manager);
        // Every branch returns 2, so each drawer row spans both columns and shows full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (mAdapter.getItemViewType(position)) {
                    case Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE:
                        return 2;
                    case Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE:
                        return 2;
                    default:
                        return 2;
                }
            }
        });
    }

    /**
     * Builds one FilterBean with two tags, id "1" for free shipping and id "2" for new goods, plus
     * empty price bounds. The same bean is added under both drawer view types.
     */
    private void addFalseData() {
        FilterBean bean = new FilterBean();
        TagBean bean1 = new TagBean();
        bean1.setId("1");
        bean1.setTitle("包邮");
        TagBean bean2 = new TagBean("新品");
        bean2.setId("2");
        bean2.setTitle("新品");
        List<TagBean> list = new ArrayList<>();
        list.add(bean1);
        list.add(bean2);
        bean.setTagBeanList(list);
        bean.setMax_price("");
        bean.setMin_price("");
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE, bean));
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE, bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.filter_btn, R.id.rbDefault, R.id.rbSales, R.id.rbPrice, R.id.tvReSet, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_btn:
                // The drawer is locked closed, so swipes can't open it; this button opens it from
                // code.
                if (!drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.openDrawer(navView);
                }
                break;
            //默认
            case R.id.rbDefault:
                // Clears the sort and filter state, empties the drawer's selections, and reloads
                // page 1. The click counters and arrow icons are left as they are, so the next
                // sales click keeps the old parity.
                order = "";
                sort = "";
                isFilter = false;
                //筛选中的按钮都还原
                ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(0))).setSelect(false);
                ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(1))).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            //销量
            case R.id.rbSales:
                //设置箭头上下状态
                Drawable upAndDown = getResources().getDrawable(R.mipmap.up_down);
                // 设置图标相关属性，必须加，否则图片无法显示
                upAndDown.setBounds(0, 0, upAndDown.getMinimumWidth(), upAndDown.getMinimumHeight());
                // Choosing sales puts the price button back to the neutral up/down arrow.
                rbPrice.setCompoundDrawables(null, null, upAndDown, null);
                // Example: a count of 0 gives 0 % 2 == DOWN, so sort is DESC with a down arrow and
                // the count becomes 1. The next click gives 1 % 2 == UP, so sort becomes ASC.
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable intelligentDown = getResources().getDrawable(R.mipmap.down);
                    // 设置图标相关属性，必须加，否则图片无法显示
                    intelligentDown.setBounds(0, 0, intelligentDown.getMinimumWidth(), intelligentDown.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, intelligentDown, null);
                    sort = "DESC";//降序 从大到小
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable intelligentUp = getResources().getDrawable(R.mipmap.up);
                    // 设置图标相关属性，必须加，否则图片无法显示
                    intelligentUp.setBounds(0, 0, intelligentUp.getMinimumWidth(), intelligentUp.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, intelligentUp, null);
                    sort = "ASC";//升序 从小到大
                }
                order = "sales";//销量
                // The counter is incremented after the direction is chosen, so each click flips
                // the direction.
                SALES_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            //价格
            case R.id.rbPrice:
                //设置箭头上下状态
                Drawable upAndDown1 = getResources().getDrawable(R.mipmap.up_down);
                // 设置图标相关属性，必须加，否则图片无法显示
                upAndDown1.setBounds(0, 0, upAndDown1.getMinimumWidth(), upAndDown1.getMinimumHeight());
                // Mirrors the sales case: the sales arrow goes back to neutral while the price
                // counter sets the direction.
                rbSales.setCompoundDrawables(null, null, upAndDown1, null);
                if (PRICE_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable intelligentDown = getResources().getDrawable(R.mipmap.down);
                    // 设置图标相关属性，必须加，否则图片无法显示
                    intelligentDown.setBounds(0, 0, intelligentDown.getMinimumWidth(), intelligentDown.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, intelligentDown, null);
                    sort = "DESC";//降序 从大到小
                } else if (PRICE_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable intelligentUp = getResources().getDrawable(R.mipmap.up);
                    // 设置图标相关属性，必须加，否则图片无法显示
                    intelligentUp.setBounds(0, 0, intelligentUp.getMinimumWidth(), intelligentUp.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, intelligentUp, null);
                    sort = "ASC";//升序 从小到大
                }
                order = "price";//价格
                PRICE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            //重置
            case R.id.tvReSet:
                // Reset only clears the drawer's widgets; isFilter and the filter values already
                // sent stay in effect until confirm or default.
                mDataManager.toggleOffInputSoft(activity);
                //筛选中的按钮都还原
                ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(0))).setSelect(false);
                ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(1))).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
                break;
            //确定
            case R.id.tvConfirm:
                // Copies the drawer's current selections and prices into the fields getGoodsList
                // reads, closes the drawer, and reloads from page 1.
                isFilter = true;
                //是否包邮
                free_shipping_fee = ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(0))).isSelect();
                //是否新品
                new_goods = ((TagBean) (drawerList.get(0).getFilterBean().getTagBeanList().get(1))).isSelect();
                min_price = drawerList.get(1).getFilterBean().getMin_price();
                max_price = drawerList.get(1).getFilterBean().getMax_price();
                mDataManager.toggleOffInputSoft(activity);
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                }
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
        }
    }
}
