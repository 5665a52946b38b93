/*
 * Shows a paged goods list loaded from a remote endpoint, with sales and price sort buttons and a
 * filter drawer. Start-up resets the shared sort counters, reads category, shop and goods type
 * from the intent, wires the list adapter with pull-to-refresh and load-more, and builds the two
 * drawer rows. Each sort or filter action stores its choice in instance fields, sets the page back
 * to 1 and calls getGoodsList in refresh mode, which rebuilds every request parameter from those
 * fields. Both drawer rows are built from one FilterBean: row 0 carries five tags and row 1 the
 * price range, and confirm copies them into the request fields.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.allevio.vslaiappnew.adapter.SearchGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.FilterBean;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The row type is GoodsListBean.DataBean.goodsListBean. The fields dataList, mAdapter, rvRefresh,
 * mPageIdex, activity and mDataManager are used here but not declared here, so they come from
 * BaseListActivity.
 */
public class GoodsListAct extends BaseListActivity<GoodsListBean.DataBean.goodsListBean> {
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
     * After initDrawerLayout this holds exactly two entries: index 0 is the tag row and index 1 is
     * the price row. onViewClicked reads them by these fixed indexes.
     */
    private List<BaseMultiBean> drawerList = new ArrayList<>();
    private DrawerLayoutAdapter mDrawerLayoutAdapter;
    /**
     * Static, and reset each time this screen opens. Its parity picks the sort direction: even
     * gives DESC, odd gives ASC.
     */
    public static int PRICE_CLICK_COUNT_CLASSIFY = 0;//点击价格的次数
    /**
     * Follows the same rule as the price counter, but is kept separately, so each button keeps its
     * own direction cycle.
     */
    public static int SALES_CLICK_COUNT_CLASSIFY = 0;
    /**
     * When empty, no order parameter is sent. Otherwise it is "sales" or "price", set by the
     * matching button.
     */
    private String order = "";//排序字段：销量或者价格
    private String sort = ""; //DESC降序，ASC升序
    private String category_id = "";//商品分类id
    private String shop_id = "";//店铺id
    private String goods_type = "";//商品类型
    /**
     * These flags hold only 0 or 1. They are copied from the tag selection on confirm and sent
     * only while isFilter is true.
     */
    private int is_recommend = 0;//是否推荐
    private int is_hot = 0;//热销
    private int is_new = 0;//新品
    private int is_promotion = 0;//促销商品
    private int is_shipping_free = 0;//包邮
    /**
     * Null until the first confirm. Both prices are only sent once isFilter is set, and confirm
     * sets them at the same moment.
     */
    private String min_price;//最低价
    private String max_price;//最高价
    /**
     * Tag positions map, in order, to is_recommend, is_new, is_hot, is_promotion and
     * is_shipping_free in the confirm handler. addFalseData gives them the ids "1" to "5".
     */
    private String[] tag = {"推荐", "新品", "热卖", "促销", "包邮"};
    /**
     * These are compared with a click counter modulo 2.
     */
    public static final int DOWN = 0;
    public static final int UP = 1;
    /**
     * Confirm sets this to true and the default button sets it to false. Reset leaves it as it is.
     */
    private boolean isFilter;//是否筛选商品

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_goods_list};
    }

    @Override
    protected void initializeAdvance() {
        // The counters are static, so without this reset a new screen would continue the previous
        // screen's parity and could start in ASC.
        PRICE_CLICK_COUNT_CLASSIFY = 0;
        SALES_CLICK_COUNT_CLASSIFY = 0;
        setBackBtn();
        setTitle("商品列表");
        // initView must run before initData, because the first request in initData reads
        // category_id, shop_id and goods_type.
        initView();
        initData();
    }

    private void initView() {
        // A missing extra leaves the field empty, and getGoodsList then leaves that parameter out.
        if (getIntent().hasExtra("category_id")) {
            category_id = getIntent().getStringExtra("category_id");
        }
        if (getIntent().hasExtra("shop_id")) {
            shop_id = getIntent().getStringExtra("shop_id");
        }
        if (getIntent().hasExtra("goods_type")) {
            goods_type = getIntent().getStringExtra("goods_type");
        }
    }

    private void initData() {
        //关闭侧滑
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mAdapter = new SearchGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes dataList directly, since the adapter was built on that same
                // list.
                bundle.putString("id", dataList.get(position).getGoods_id());
                bundle.putString("type", "");
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
        // The first load uses the base class's current mPageIdex and replaces the list.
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
     * 获取商品列表
     */
    private void getGoodsList(final int pageIndex, final String type) {
        // The map is rebuilt on every call, so each request reflects the current sort and filter
        // fields.
        Map map = new HashMap();
        map.put("page_index", String.valueOf(pageIndex));
        // A fixed page size of 6. page_index comes from the caller: 1 after a sort or filter
        // change, or the base class's index on scroll.
        map.put("page_size", "6");
        if (!StringUtil.isBlank(goods_type)) {
            map.put("goods_type", goods_type);
        }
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
        // When filtering, all seven keys are sent, zeros included. For example, with only the
        // first tag selected: is_recommend=1, is_hot=0, is_new=0, is_promotion=0,
        // is_shipping_free=0, plus the stored prices.
        if (isFilter) {
            map.put("is_recommend", is_recommend + "");
            map.put("is_hot", is_hot + "");
            map.put("is_new", is_new + "");
            map.put("is_promotion", is_promotion + "");
            map.put("is_shipping_free", is_shipping_free + "");
            map.put("min_price", min_price);
            map.put("max_price", max_price);
        }
        OkGo
                .<GoodsListBean>post("https://www.shop.example/wapapi/goods/goodsList")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<GoodsListBean>(false, activity, new TypeToken<GoodsListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        // A negative code leaves the list unchanged and only stops the indicators.
                        if (response.body().getCode() >= 0) {
                            // The page count from the server goes to setTotalPage in the base
                            // class.
                            setTotalPage(response.body().getData().getPage_count());
                            //请求列表成功
                            if (type.equals("onRefresh")) {
                                // The empty view is only set when a refresh returns an empty page;
                                // a load-more never sets it.
                                if (response.body().getData().getGoods_list().isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);//无数据时显示空布局
                                }
                                //下拉刷新则清空列表
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGoods_list());
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
                                // Load-more appends to the existing rows instead of clearing them.
                                dataList.addAll(response.body().getData().getGoods_list());
                                mAdapter.notifyDataSetChanged();
                                hideLoadMore();
                            }
                        } else if (type.equals("onRefresh")) {
                            hideRefresh();
                        } else {
                            hideLoadMore();
                        }
                    }
                });
    }

    private void initDrawerLayout() {
        addFalseData();
        // The drawer adapter shares drawerList, so changes made by its rows land in the same beans
        // that onViewClicked reads.
        mDrawerLayoutAdapter = new DrawerLayoutAdapter(drawerList, activity);
        rvDrawerLayout.setAdapter(mDrawerLayoutAdapter);
        //为recyclerview设置布局管理器
        final GridLayoutManager manager = new GridLayoutManager(activity, 2);
        rvDrawerLayout.setLayoutManager(manager);
//SpanSizeLookup抽象类 重写getSpanSize()方法设置每个View来占多少个Span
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
     * Builds the drawer model: five unselected-by-default tags titled from the tag array, plus
     * empty min and max prices. Both BaseMultiBean entries are given the same FilterBean, and the
     * click handler reads tags through entry 0 and prices through entry 1.
     */
    private void addFalseData() {
        FilterBean filterBean = new FilterBean();
        List<TagBean> tagBeanList = new ArrayList<>();
        for (int i = 0; i < tag.length; i++) {
            TagBean tagBean = new TagBean();
            tagBean.setId(i + 1 + "");
            tagBean.setTitle(tag[i]);
            tagBeanList.add(tagBean);
        }
        filterBean.setTagBeanList(tagBeanList);
        filterBean.setMax_price("");
        filterBean.setMin_price("");
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE, filterBean));
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE, filterBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @Bind fields and attaches the click listeners declared by
        // @OnClick.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all six ids. The binder attaches it to each of them.
     */
    @OnClick({R.id.filter_btn, R.id.rbDefault, R.id.rbSales, R.id.rbPrice, R.id.tvReSet, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_btn:
                // The check keeps a tap from reopening a drawer that is already open.
                if (!drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.openDrawer(navView);
                }
                break;
            case R.id.rbDefault:
                // Clears the sort and turns the filter off. It clears every tag and the prices in
                // the drawer.
                order = "";
                sort = "";
                isFilter = false;
                // Indexes 0 to 4 rely on addFalseData having made exactly five tags.
                drawerList.get(0).getFilterBean().getTagBeanList().get(0).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(1).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(2).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(3).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(4).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                // The drawer adapter is refreshed so that the cleared tags and prices show at
                // once.
                mDrawerLayoutAdapter.notifyDataSetChanged();
                // Setting the page back to 1 lets a later load-more continue from page 2 of the
                // new result.
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            case R.id.rbSales:
                // Switching to sales returns the price button to its neutral icon.
                Drawable drawable = getResources().getDrawable(R.mipmap.up_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbPrice.setCompoundDrawables(null, null, drawable, null);
                // Worked example: with the counter at 0, 0 % 2 equals DOWN, so the icon shows down
                // and sort is DESC; the counter becomes 1. The next tap gives 1 % 2 equals UP, so
                // sort is ASC. Price taps do not move this counter.
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.down);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable1, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.up);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable2, null);
                    sort = "ASC";
                }
                // order and sort are both read by getGoodsList, so both must be set before the
                // call below.
                order = "sales";
                SALES_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            case R.id.rbPrice:
                Drawable drawable3 = getResources().getDrawable(R.mipmap.up_down);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                // Switching to price returns the sales button to its neutral icon.
                rbSales.setCompoundDrawables(null, null, drawable3, null);
                // The price counter works like the sales counter: an even count gives DESC with
                // the down icon, and an odd count gives ASC with the up icon.
                if (PRICE_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable drawable4 = getResources().getDrawable(R.mipmap.down);
                    drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, drawable4, null);
                    sort = "DESC";
                } else if (PRICE_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable drawable5 = getResources().getDrawable(R.mipmap.up);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, drawable5, null);
                    sort = "ASC";
                }
                order = "price";
                PRICE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            case R.id.tvConfirm:
                // The current order and sort are kept, so the filter combines with the chosen sort
                // in the request.
                isFilter = true;
                // Each selected tag becomes 1 and each unselected tag becomes 0, by tag position.
                is_recommend = drawerList.get(0).getFilterBean().getTagBeanList().get(0).isSelect() ? 1 : 0;
                is_new = drawerList.get(0).getFilterBean().getTagBeanList().get(1).isSelect() ? 1 : 0;
                is_hot = drawerList.get(0).getFilterBean().getTagBeanList().get(2).isSelect() ? 1 : 0;
                is_promotion = drawerList.get(0).getFilterBean().getTagBeanList().get(3).isSelect() ? 1 : 0;
                is_shipping_free = drawerList.get(0).getFilterBean().getTagBeanList().get(4).isSelect() ? 1 : 0;
                min_price = drawerList.get(1).getFilterBean().getMin_price();
                max_price = drawerList.get(1).getFilterBean().getMax_price();
                // The soft keyboard is hidden because the price row takes typed input.
                mDataManager.toggleOffInputSoft(activity);
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                }
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            // Reset only clears the drawer model. The request fields and isFilter keep their last
            // confirmed values until the next confirm or a tap on the default button.
            case R.id.tvReSet:
                mDataManager.toggleOffInputSoft(activity);
                drawerList.get(0).getFilterBean().getTagBeanList().get(0).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(1).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(2).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(3).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(4).setSelect(false);
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
                break;
        }
    }
}
