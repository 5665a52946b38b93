/*
 * Runs a goods search screen with a stored keyword history, sort buttons and a filter drawer.
 * Keywords come from the history list or from the IME action on the search box, and each new
 * search resets to page 1 and calls getGoodsList. getGoodsList builds its request from shared
 * fields: keyword, sort order and direction, an optional shop id and goods type, and the filter
 * values copied from the drawer on Confirm. The reply either replaces the list or appends to it,
 * depending on the type string passed in. The base list activity supplies dataList, mAdapter,
 * rvRefresh and mPageIdex, and it calls initializeAdvance, which must populate the drawer before
 * any Reset or Confirm click reads drawerList.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DrawerLayoutAdapter;
import com.allevio.vslaiappnew.adapter.SearchGoodsAdapter;
import com.allevio.vslaiappnew.adapter.SearchHistoryAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.FilterBean;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.bean.SearchBean;
import com.allevio.vslaiappnew.bean.TagBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class SearchGoodsAct extends BaseListActivity<GoodsListBean.DataBean.goodsListBean> {

    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.rvRefreshSearch)
    RecyclerView mRvRefreshSearch;
    @Bind(R.id.llClearHistory)
    LinearLayout mLlClearHistory;
    @Bind(R.id.llHistory)
    LinearLayout mLlHistory;
    /**
     * Shows historyList; it is created in initData, so it is null until that runs.
     */
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Filled only once in initData from stored rows, so searches made during this visit are saved
     * but not added here.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Holds exactly two rows built by addFalseData: index 0 holds the tag choices and index 1 the
     * price range. Reset and Confirm read both rows by those fixed indices.
     */
    private List<BaseMultiBean> drawerList = new ArrayList<>();
    @Bind(R.id.rbDefault)
    RadioButton mRbDefault;
    @Bind(R.id.rbSales)
    RadioButton mRbSales;
    @Bind(R.id.rbPrice)
    RadioButton mRbPrice;
    @Bind(R.id.filter_btn)
    RadioButton mFilterBtn;
    @Bind(R.id.rg_btn)
    RadioGroup mRgBtn;
    @Bind(R.id.llSearchContent)
    LinearLayout mLlSearchContent;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @Bind(R.id.rvDrawerLayout)
    RecyclerView rvDrawerLayout;
    private DrawerLayoutAdapter mDrawerLayoutAdapter;
    /**
     * The current search keyword; it stays null until the user picks a history item or submits
     * text.
     */
    private String keywork;
    private String min_price;
    private String max_price;
    /**
     * Left empty unless the intent carries goods_type; an empty or blank value is not sent.
     */
    private String goods_type = "";
    private int is_recommend = 0;
    private int is_hot = 0;
    private int is_new = 0;
    private int is_promotion = 0;
    private int is_shipping_free = 0;
    /**
     * Once true it stays true, so every later request also carries the filter flags and prices.
     */
    private boolean isFilter;
    /**
     * Static, and reset each time this activity opens. Even means the next click sorts DESC, odd
     * means ASC.
     */
    public static int SALES_CLICK_COUNT_CLASSIFY;
    /**
     * Works like the sales counter: parity chooses the direction, and the two counters never reset
     * each other.
     */
    public static int PRICE_CLICK_COUNT_CLASSIFY;
    /**
     * order holds the field to sort by and sort holds the direction; both stay null, and are left
     * out of the request, until a sort button is clicked.
     */
    private String order;
    private String sort;
    /**
     * Compared against a counter modulo 2, so DOWN matches even counts and UP matches odd counts.
     */
    public final static int DOWN = 0;
    public final static int UP = 1;
    /**
     * When this equals "shop", each request also carries shop_id.
     */
    private String gotoType;
    private String shop_id;
    /**
     * The position of each tag matters: Confirm maps indices 0 to 4 onto is_recommend, is_new,
     * is_hot, is_promotion and is_shipping_free, in that order.
     */
    private String[] tag = {"推荐", "新品", "热卖", "促销", "包邮"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the view fields are used during setup.
        ButterKnife.bind(this);
    }

    /**
     * Every listed button lands here and is told apart by its id; the default-sort button is not
     * listed.
     */
    @OnClick({R.id.tvCancel, R.id.llClearHistory, R.id.rbSales, R.id.rbPrice, R.id.filter_btn, R.id.tvReSet, R.id.tvConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.llClearHistory:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除搜索记录吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes only rows whose type is "goods", so history kept for other
                        // search types remains.
                        DataSupport.deleteAll(SearchBean.class, "type = ?", "goods");
                        historyList.clear();
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
            case R.id.rbSales:
                // Clicking sales first resets the price button to its neutral up/down icon, so
                // only one button shows a direction at a time.
                Drawable upDown = getResources().getDrawable(R.mipmap.up_down);
                upDown.setBounds(0, 0, upDown.getMinimumWidth(), upDown.getMinimumHeight());
                mRbPrice.setCompoundDrawables(null, null, upDown, null);
                // Worked example: counter 0 gives 0 % 2 == DOWN, so the list sorts DESC and the
                // counter becomes 1; the next click gives 1 % 2 == UP, so it sorts ASC.
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable down = getResources().getDrawable(R.mipmap.down);
                    down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                    mRbSales.setCompoundDrawables(null, null, down, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable up = getResources().getDrawable(R.mipmap.up);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    mRbSales.setCompoundDrawables(null, null, up, null);
                    sort = "ASC";
                }
                order = "sales";
                // The counter increments after the direction is read, so the first click on each
                // button always sorts DESC.
                SALES_CLICK_COUNT_CLASSIFY++;
                // Sorting refetches from page 1 and replaces the list instead of appending to it.
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            case R.id.rbPrice:
                // Mirrors the sales branch with the roles swapped: the sales icon is reset and the
                // price counter is toggled.
                Drawable upDown1 = getResources().getDrawable(R.mipmap.up_down);
                upDown1.setBounds(0, 0, upDown1.getMinimumWidth(), upDown1.getMinimumHeight());
                mRbSales.setCompoundDrawables(null, null, upDown1, null);
                if (PRICE_CLICK_COUNT_CLASSIFY % 2 == DOWN) {
                    Drawable down = getResources().getDrawable(R.mipmap.down);
                    down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                    mRbPrice.setCompoundDrawables(null, null, down, null);
                    sort = "DESC";
                } else if (PRICE_CLICK_COUNT_CLASSIFY % 2 == UP) {
                    Drawable up = getResources().getDrawable(R.mipmap.up);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    mRbPrice.setCompoundDrawables(null, null, up, null);
                    sort = "ASC";
                }
                order = "price";
                PRICE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            // The drawer is locked closed in initData, so this button is the only way to open it.
            case R.id.filter_btn:
                if (!drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.openDrawer(navView);
                }
                break;
            case R.id.tvReSet:
                mDataManager.toggleOffInputSoft(activity);
                // Reset clears only the drawer's display state; the applied fields and isFilter
                // keep their values until Confirm is pressed.
                drawerList.get(0).getFilterBean().getTagBeanList().get(0).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(1).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(2).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(3).setSelect(false);
                drawerList.get(0).getFilterBean().getTagBeanList().get(4).setSelect(false);
                // Rows 0 and 1 share one FilterBean, so these prices are the same ones that row 0
                // would show.
                drawerList.get(1).getFilterBean().setMin_price("");
                drawerList.get(1).getFilterBean().setMax_price("");
                mDrawerLayoutAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                isFilter = true;
                // Each selected tag becomes "1" and each unselected one "0". For example, with
                // only the third tag selected, is_hot is 1 and the other four flags are 0.
                is_recommend = drawerList.get(0).getFilterBean().getTagBeanList().get(0).isSelect() ? 1 : 0;
                is_new = drawerList.get(0).getFilterBean().getTagBeanList().get(1).isSelect() ? 1 : 0;
                is_hot = drawerList.get(0).getFilterBean().getTagBeanList().get(2).isSelect() ? 1 : 0;
                is_promotion = drawerList.get(0).getFilterBean().getTagBeanList().get(3).isSelect() ? 1 : 0;
                is_shipping_free = drawerList.get(0).getFilterBean().getTagBeanList().get(4).isSelect() ? 1 : 0;
                min_price = drawerList.get(1).getFilterBean().getMin_price();
                max_price = drawerList.get(1).getFilterBean().getMax_price();
                mDataManager.toggleOffInputSoft(activity);
                if (drawerLayout.isDrawerOpen(navView)) {
                    drawerLayout.closeDrawer(navView);
                }
                // New filters restart the list from page 1, as in the sort branches.
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            default:
                break;
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_goods};
    }

    @Override
    protected void initializeAdvance() {
        // The sort counters are static, so they are zeroed here so that each opening of the screen
        // starts at DESC.
        SALES_CLICK_COUNT_CLASSIFY = 0;
        PRICE_CLICK_COUNT_CLASSIFY = 0;
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        // Each extra is read only if it is present, so missing extras leave the field at its
        // default.
        if (getIntent().hasExtra("type")) {
            gotoType = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("shop_id")) {
            shop_id = getIntent().getStringExtra("shop_id");
        }
        if (getIntent().hasExtra("goods_type")) {
            goods_type = getIntent().getStringExtra("goods_type");
        }
    }

    private void initData() {
        // Locking the drawer closed stops it from being opened by a swipe, while openDrawer still
        // opens it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Rows come back in the order LitePal returns them, and a keyword searched twice appears
        // twice.
        List<SearchBean> all = DataSupport.where("type = ?", "goods").find(SearchBean.class);
        for (SearchBean bean : all) {
            historyList.add(bean.getKeywork());
        }
        mHistoryAdapter = new SearchHistoryAdapter(historyList);
        mRvRefreshSearch.setLayoutManager(new LinearLayoutManager(activity));
        mRvRefreshSearch.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a history item hides the history panel, shows the results, and fills the
                // search box with the same text.
                mLlHistory.setVisibility(View.GONE);
                mLlSearchContent.setVisibility(View.VISIBLE);
                keywork = historyList.get(position);
                etSearch.setText(historyList.get(position));
                mPageIdex = 1; // a new keyword starts again at page 1
                getGoodsList(mPageIdex, "onRefresh");
            }
        });
        // The results adapter is bound to dataList from the base class, which getGoodsList clears
        // and refills.
        mAdapter = new SearchGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the goods id of the tapped row, passed as the "id"
                // extra.
                bundle.putString("id", dataList.get(position).getGoods_id());
                gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search (the action set above), send or done action, or on a
                // hardware Enter key-down. An Enter key-up does not search a second time.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Blank input is ignored: nothing is saved or searched.
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(etSearch))) {
                        keywork = etSearch.getText().toString().trim();
                        mLlHistory.setVisibility(View.GONE);
                        mLlSearchContent.setVisibility(View.VISIBLE);
                        SearchBean searchBean = new SearchBean();
                        searchBean.setType("goods");
                        searchBean.setKeywork(keywork);
                        // Every submitted keyword is saved as a new "goods" row, with no check for
                        // duplicates.
                        searchBean.save();
                        mPageIdex = 1; // a new keyword starts again at page 1
                        getGoodsList(mPageIdex, "onRefresh");
                        mDataManager.toggleOffInputSoft(activity);
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText's default handling
                // for the action still runs.
                return false;
            }
        });
        // The base class passes the page index for pull-to-refresh and for load-more; each call
        // forwards a type string that tells getGoodsList whether to replace or append.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int PageIndex) {
                getGoodsList(PageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int PageIndex) {
                getGoodsList(PageIndex, "onLoading");
            }
        });
        initDrawerLayout();
    }

    /**
     * pageIndex goes into the request as page_index. type must be "onRefresh" to replace the list;
     * any other value appends.
     */
    private void getGoodsList(final int pageIndex, final String type) {
        Map<String, String> params = new HashMap();
        params.put("page_index", String.valueOf(pageIndex));
        // The keyword is sent even when it is null, which is the case before any search.
        params.put("search_text", keywork);
        if (!StringUtil.isBlank(goods_type)) {
            params.put("goods_type", goods_type);
        }
        if (!StringUtil.isBlank(order)) {
            params.put("order", order);
        }
        if (!StringUtil.isBlank(sort)) {
            params.put("sort", sort);
        }
        // "shop".equals tolerates a null gotoType, so without the extra the shop_id is simply left
        // out.
        if ("shop".equals(gotoType)) {
            params.put("shop_id", shop_id);
        }
        // Flags and prices go out only after Confirm has been pressed.
        if (isFilter) {
            params.put("is_recommend", is_recommend + "");
            params.put("is_hot", is_hot + "");
            params.put("is_new", is_new + "");
            params.put("is_promotion", is_promotion + "");
            params.put("is_shipping_free", is_shipping_free + "");
            params.put("min_price", min_price);
            params.put("max_price", max_price);
        }

        // The request is tagged with the activity, and DialogCallback parses the body into
        // GoodsListBean using the TypeToken type.
        OkGo.<GoodsListBean>post("https://www.shop.example/wapapi/goods/goodsList").tag(activity).params(params).execute(new
                DialogCallback<GoodsListBean>(activity, new TypeToken<GoodsListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        // Responses with a negative code change nothing but stop the refresh or
                        // load-more indicator.
                        if (response.body().getCode() >= 0) {
                            // The page count is handed to the base class, which uses it to decide
                            // whether more pages can be loaded.
                            setTotalPage(response.body().getData().getPage_count());
                            if (type.equals("onRefresh")) {
                                // An empty first page installs the no-data view. The list is still
                                // cleared below, so old results do not linger.
                                if (response.body().getData().getGoods_list().isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                // Refresh clears dataList before adding, so results from the
                                // previous keyword or sort are replaced.
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGoods_list());
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
                                // Load-more appends the new page after the rows already shown.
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

    /**
     * The drawer data must be built before the adapter is created, because the adapter is given
     * drawerList directly.
     */
    private void initDrawerLayout() {
        addFalseData();
        mDrawerLayoutAdapter = new DrawerLayoutAdapter(drawerList, activity);
        rvDrawerLayout.setAdapter(mDrawerLayoutAdapter);
        // The grid has two columns, and every branch of the lookup below returns 2, so each row
        // spans the full width.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        rvDrawerLayout.setLayoutManager(manager);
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
     * Builds the two drawer rows from the tag array, with ids "1" to "5" and empty price bounds,
     * so a Confirm without typing sends empty price strings.
     */
    private void addFalseData() {
        FilterBean filterBean = new FilterBean();
        List<TagBean> tagBeanList = new ArrayList<>();
        for (int i = 0; i < tag.length; i++) {
            TagBean tagBean = new TagBean();
            tagBean.setId(String.valueOf(i + 1));
            tagBean.setTitle(tag[i]);
            tagBeanList.add(tagBean);
        }
        filterBean.setTagBeanList(tagBeanList);
        filterBean.setMax_price("");
        filterBean.setMin_price("");
        // Both rows wrap the same filterBean object, so edits made through either row are visible
        // to both.
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_TYPE, filterBean));
        drawerList.add(new BaseMultiBean(Constants.MultiTypeCommon.DRAWERLAYOUT_PRICE_RANGE, filterBean));
    }
}
