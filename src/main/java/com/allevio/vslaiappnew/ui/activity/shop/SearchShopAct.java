/*
 * Lets the user search shops by keyword, keeps past keywords in a local LitePal table, and shows
 * them as a list of history entries that can be tapped. Submitting a keyword from the keyboard, or
 * tapping a history entry, hides the history, shows the result list and posts a search request for
 * page 1. Refresh, load-more and the three sort buttons all go through getShopList. It sends the
 * current keyword, sort field and direction, then replaces or extends dataList depending on its
 * type string. The order and sort fields persist between requests, so a later keyword search keeps
 * the last chosen ordering.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.allevio.vslaiappnew.adapter.SearchHistoryAdapter;
import com.allevio.vslaiappnew.adapter.ShopAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.SearchBean;
import com.allevio.vslaiappnew.bean.ShopListBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 搜索店铺
 */
public class SearchShopAct extends BaseListActivity {

    @Bind(R.id.tvCancel)
    TextView mTvCancel;
    @Bind(R.id.rvRefreshSearch)
    RecyclerView mRvRefreshSearch;
    @Bind(R.id.llClearHistory)
    LinearLayout mLlClearHistory;
    @Bind(R.id.llHistory)
    LinearLayout mLlHistory;
    @Bind(R.id.rg_btn)
    RadioGroup mRgBtn;
    @Bind(R.id.llSearchContent)
    LinearLayout mLlSearchContent;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rbDefault)
    RadioButton rbDefault;
    @Bind(R.id.rbSales)
    RadioButton rbSales;
    @Bind(R.id.rbMoods)
    RadioButton rbMoods;
    @Bind(R.id.rbScore)
    RadioButton rbScore;
    /**
     * Handed to the history adapter when that adapter is created; the delete handler clears this
     * list and then notifies that adapter.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter mHistoryAdapter;
    //按搜索内容
    private String keywork;
    //按店铺分类
    private String shop_group_id;
    //排序字段
    private String order;
    //升序还是降序 ASC，DESC
    private String sort;
    //定义销售额升序降序点击次数
    public static int SALES_CLICK_COUNT_CLASSIFY = 0;
    //定义评分升序降序点击次数
    public static int SCORE_CLICK_COUNT_CLASSIFY = 0;
    //定义人气升序降序点击次数
    public static int MOODS_CLICK_COUNT_CLASSIFY = 0;
    // 降序标志
    public static final int DOWN = 0;
    // 升序标志
    public static final int UP = 1;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_search_shop};
    }

    @Override
    protected void initializeAdvance() {
        // The counters are static, so without this reset their parity would carry over from an
        // earlier instance of this screen, and the first click could sort ascending.
        SALES_CLICK_COUNT_CLASSIFY = 0;
        MOODS_CLICK_COUNT_CLASSIFY = 0;
        SCORE_CLICK_COUNT_CLASSIFY = 0;
        setBackBtn();
        initView();
        initData();
    }

    private void initData() {
        //初始化查询出所有历史搜索记录
        List<SearchBean> search = DataSupport.where("type = ?", "shop").find(SearchBean.class);
        // Only keywords stored with type shop are loaded, in the order the query returns them.
        // Keywords saved later during this visit are stored but never added to historyList, so
        // they show up only on a later visit.
        for (SearchBean bean : search) {
            historyList.add(bean.getKeywork());
        }
        mHistoryAdapter = new SearchHistoryAdapter(historyList);
        mRvRefreshSearch.setLayoutManager(new LinearLayoutManager(activity));
        mRvRefreshSearch.setAdapter(mHistoryAdapter);
        // A history tap fills the search box and runs the search, but leaves order and sort as
        // they were.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLlHistory.setVisibility(View.GONE);
                mLlSearchContent.setVisibility(View.VISIBLE);
                // A search started from history does not save the keyword again.
                keywork = historyList.get(position);
                etSearch.setText(historyList.get(position));
                mPageIdex = 1; // a new keyword starts again at page 1
                getShopList(mPageIdex, "onRefresh");
            }
        });

        // dataList and mAdapter come from the base list screen; getShopList changes dataList and
        // then notifies this adapter.
        mAdapter = new ShopAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));

        Map<String, String> map = new HashMap<>();

        rvRefresh.setAdapter(mAdapter);
        // The cast expects each row to be a shop list entry; its shop id is passed to the shop
        // home screen under the key id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((ShopListBean.DataBean.shopListBean) dataList.get(position)).getShop_id());
                gotoActivity(ShopHomeAct.class, bundle);
            }
        });
        // The base screen supplies the page index for both pull-to-refresh and load-more; the type
        // string tells getShopList whether to replace rows or append them.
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
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's send or done action, or a hardware Enter on key down
                // only, so the key-up event of the same press does not start a second search.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String strSearchContent = mDataManager.getValueFromView(etSearch);
                    // A blank box does nothing: no keyword is saved and no request is sent.
                    if (!StringUtil.isBlank(strSearchContent)) {
                        // The trimmed text is both saved to the history table and sent as
                        // search_text.
                        keywork = etSearch.getText().toString().trim();
                        //跳转 查询列表
                        mLlHistory.setVisibility(View.GONE);
                        mLlSearchContent.setVisibility(View.VISIBLE);
                        SearchBean bean = new SearchBean();
                        bean.setType("shop");
                        bean.setKeywork(keywork);
                        bean.save();
                        mPageIdex = 1; // a new keyword starts again at page 1
                        getShopList(mPageIdex, "onRefresh");
                        // The keyboard is hidden only after a non-blank submit.
                        mDataManager.toggleOffInputSoft(activity);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
    }

    /**
     * Posts one search request and applies its result to dataList. type must be onRefresh to
     * replace the rows and stop the refresh spinner; any other value appends the page and ends the
     * load-more state.
     */
    private void getShopList(int pageIndex, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("page_index", String.valueOf(pageIndex));
        // keywork is still null if no search has been made yet, for example when a sort button is
        // pressed first; it is put into the map as is.
        map.put("search_text", keywork);
        // Blank optional values are left out of the request entirely rather than sent empty.
        if (!StringUtil.isBlank(shop_group_id)) {
            map.put("shop_group_id", shop_group_id);
        }
        if (!StringUtil.isBlank(order)) {
            map.put("order", order);
        }
        if (!StringUtil.isBlank(sort)) {
            map.put("sort", sort);
        }
        // Tagging the request with the activity lets every request from this screen be found, and
        // cancelled, through that one tag.
        OkGo.<ShopListBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/shopSearch")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<ShopListBean>(false, activity, new TypeToken<ShopListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ShopListBean> response) {
                        // A negative code leaves the list unchanged and only stops the indicator.
                        if (response.body().getCode() >= 0) {
                            // For example, a pull-to-refresh, a new keyword or a sort click
                            // arrives here as onRefresh and replaces the rows, while a load-more
                            // for page 2 appends to what page 1 left.
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getShop_list());
                                mAdapter.notifyDataSetChanged();
                                //停止刷新
                                mSwipeRefreshLayout.setRefreshing(false);
                                // The empty view is set only after a refresh; an empty page that
                                // is appended leaves the list as it was.
                                if (dataList.isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                            } else {
                                dataList.addAll(response.body().getData().getShop_list());
                                mAdapter.notifyDataSetChanged();
                                // Ends the current load-more state even when the page added no
                                // rows.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvCancel, R.id.llClearHistory, R.id.rbDefault, R.id.rbSales, R.id.rbMoods, R.id.rbScore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel just closes the screen, without saving or clearing anything.
            case R.id.tvCancel:
                finish();
                break;
            case R.id.llClearHistory:
                // History is deleted only after the user confirms; the negative button has no
                // listener and just closes the dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确定删除搜索记录吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deletes only rows of type shop, so history kept for other types stays
                        // untouched; it then empties historyList and notifies the history adapter.
                        String[] conditions = new String[]{"type = ?", "shop"};
                        DataSupport.deleteAll(SearchBean.class, conditions);
                        historyList.clear();
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
            // The click counters are static and reset each time this screen opens. An even count
            // gives DESC and an odd count gives ASC. For example, the first click sees 0 and sorts
            // DESC, the second sees 1 and sorts ASC, and the third sees 2 and sorts DESC again.
            // Switching to another button does not reset this one's count.
            case R.id.rbSales:
                // Resets the other two sort buttons to the neutral icon, while this button gets
                // the down or up icon below.
                Drawable drawable = getResources().getDrawable(R.mipmap.up_down);
                // 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbMoods.setCompoundDrawables(null, null, drawable, null);
                rbScore.setCompoundDrawables(null, null, drawable, null);
                //计算升序降序点击次数
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == 0) {
                    Drawable sdDrawableDown = getResources().getDrawable(R.mipmap.down);
                    // 必须设置图片大小，否则不显示
                    sdDrawableDown.setBounds(0, 0, sdDrawableDown.getMinimumWidth(), sdDrawableDown.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, sdDrawableDown, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == 1) {
                    Drawable sdDrawableUp = getResources().getDrawable(R.mipmap.up);
                    // 必须设置图片大小，否则不显示
                    sdDrawableUp.setBounds(0, 0, sdDrawableUp.getMinimumWidth(), sdDrawableUp.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, sdDrawableUp, null);
                    sort = "ASC";
                }
                // order names the server-side sort field; it and sort stay set for later page
                // loads and keyword searches.
                order = "sale_num";
                // Incrementing after the branch is what flips the direction of the next click.
                SALES_CLICK_COUNT_CLASSIFY++;
                // Going back to page 1 keeps later load-more pages in step with the new ordering,
                // and onRefresh makes the result replace the current rows.
                mPageIdex = 1;
                getShopList(1, "onRefresh");
                break;
            case R.id.rbMoods:
                // Same flow as the sales button, with moods as the selected button and its own
                // counter.
                drawable = getResources().getDrawable(R.mipmap.up_down);
                // 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, drawable, null);
                rbScore.setCompoundDrawables(null, null, drawable, null);
                //计算升序降序点击次数
                if (MOODS_CLICK_COUNT_CLASSIFY % 2 == 0) {
                    Drawable sdDrawableDown = getResources().getDrawable(R.mipmap.down);
                    // 必须设置图片大小，否则不显示
                    sdDrawableDown.setBounds(0, 0, sdDrawableDown.getMinimumWidth(), sdDrawableDown.getMinimumHeight());
                    rbMoods.setCompoundDrawables(null, null, sdDrawableDown, null);
                    sort = "DESC";
                } else if (MOODS_CLICK_COUNT_CLASSIFY % 2 == 1) {
                    Drawable sdDrawableUp = getResources().getDrawable(R.mipmap.up);
                    // 必须设置图片大小，否则不显示
                    sdDrawableUp.setBounds(0, 0, sdDrawableUp.getMinimumWidth(), sdDrawableUp.getMinimumHeight());
                    rbMoods.setCompoundDrawables(null, null, sdDrawableUp, null);
                    sort = "ASC";
                }
                // Moods sort on the shop_collect field.
                order = "shop_collect";
                MOODS_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getShopList(1, "onRefresh");
                break;
            case R.id.rbScore:
                // Same flow again for the score button, which also keeps its own counter.
                drawable = getResources().getDrawable(R.mipmap.up_down);
                // 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, drawable, null);
                rbMoods.setCompoundDrawables(null, null, drawable, null);
                //计算升序降序点击次数
                if (SCORE_CLICK_COUNT_CLASSIFY % 2 == 0) {
                    Drawable sdDrawableDown = getResources().getDrawable(R.mipmap.down);
                    // 必须设置图片大小，否则不显示
                    sdDrawableDown.setBounds(0, 0, sdDrawableDown.getMinimumWidth(), sdDrawableDown.getMinimumHeight());
                    rbScore.setCompoundDrawables(null, null, sdDrawableDown, null);
                    sort = "DESC";
                } else if (SCORE_CLICK_COUNT_CLASSIFY % 2 == 1) {
                    Drawable sdDrawableUp = getResources().getDrawable(R.mipmap.up);
                    // 必须设置图片大小，否则不显示
                    sdDrawableUp.setBounds(0, 0, sdDrawableUp.getMinimumWidth(), sdDrawableUp.getMinimumHeight());
                    rbScore.setCompoundDrawables(null, null, sdDrawableUp, null);
                    sort = "ASC";
                }
                // Score sorts on the shop_credit field.
                order = "shop_credit";
                SCORE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getShopList(1, "onRefresh");
                break;
        }
    }
}
