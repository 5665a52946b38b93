/*
 * Runs a purchasing screen with three parts: a category list on the left, a paged list of goods
 * for the chosen category on the right, and a cart summary showing total money, a badge count and
 * a minimum-purchase banner. initView reads buyType and builds the adapters, the badge and the
 * cart popup. initData then requests the categories, which selects the first one and loads its
 * goods, and requests the cart. Category clicks, search, load-more and the auto-fill in getGoods
 * all share pageIndex, totalPage, categoryId and mGoodsList. The cart is requested again whenever
 * a REFRESH_CHANNEL_SHOPING_CAR event arrives.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelCategoryAdapter;
import com.allevio.vslaiappnew.adapter.ChannelGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.ChannelCategoryBean;
import com.allevio.vslaiappnew.bean.ChannelGoodsBean;
import com.allevio.vslaiappnew.bean.ChannelShoppingCarBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.loadmore.LoadMoreView;
import com.allevio.vslaiappnew.views.popup.channel.ChannelShoppingCarPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商品采购
 */
public class ChannelGoodsAct extends BaseActivity {
    /**
     * Backs the left list; it is filled once from getCategory, and each item carries its own
     * selected flag.
     */
    private List<ChannelCategoryBean.DataBean.CategoryListBean> mCategoryList;
    /**
     * Backs the right list; a refresh in getGoods empties it, and load-more appends to it.
     */
    private List<ChannelGoodsBean.DataBean.GoodsListBean> mGoodsList;
    private ChannelCategoryAdapter mCategoryAdapter;
    private ChannelGoodsAdapter mGoodsAdapter;
    private ChannelShoppingCarPopup shoppingCarPopup;
    private QBadgeView mQBadgeView;
    /**
     * Stays null until the first successful cart response; the pay click and the popup both depend
     * on it.
     */
    private ChannelShoppingCarBean.DataBean shoppingCarBean;
    @Bind(R.id.rvRefreshLeft)
    RecyclerView rvRefreshLeft;
    @Bind(R.id.rvRefreshRight)
    RecyclerView rvRefreshRight;
    @Bind(R.id.tvShoppingCar)
    TextView tvShoppingCar;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvLimitBuy)
    TextView tvLimitBuy;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.llLimitBuy)
    LinearLayout llLimitBuy;
    /**
     * Sent as buy_type with every request and passed to the goods adapter and the popup; an intent
     * extra replaces the default.
     */
    private String buyType = "purchase";
    /**
     * Sent as category_id; it stays empty until the categories have loaded.
     */
    private String categoryId = "";
    /**
     * The 1-based page for the next goods request; a refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * The page_count from the last goods response; load-more stops once pageIndex passes it.
     */
    private int totalPage = 0;
    private boolean isLoading = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_channel_goods};
    }

    /**
     * Registers with EventManager so that eventMessage receives refresh events. initView must run
     * before initData, because the network callbacks write into the lists, adapters and views it
     * creates.
     */
    @Override
    protected void initializeAdvance() {
        EventManager.register(this);
        setBackBtn();
        setTitle("商品采购");
        initView();
        initData();


    }

    private void initView() {

        if (getIntent().hasExtra("buyType"))
            buyType = getIntent().getStringExtra("buyType");
        // The popup is built before any cart data exists; it receives the data later through
        // setDataBean in getShoppingCarInfo.
        shoppingCarPopup = new ChannelShoppingCarPopup(activity, shoppingCarBean, buyType);
        mQBadgeView = new QBadgeView(this);
        // Tapping the badge opens the cart popup with dragging turned off.
        mQBadgeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(activity).enableDrag(false).asCustom(shoppingCarPopup).show();
            }
        });
        // The badge shows 0 until the cart response replaces the count.
        mQBadgeView.bindTarget(tvShoppingCar).setBadgeNumber(Integer.parseInt("0")).setBadgeTextSize(9, true).setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgeTextColor(Color.parseColor("#FE6200")).setBadgeBackgroundColor(Color.WHITE).stroke(Color.parseColor("#FE6200"), 1, true);
        mCategoryList = new ArrayList<>();
        mGoodsList = new ArrayList<>();
        mCategoryAdapter = new ChannelCategoryAdapter(mCategoryList);
        mGoodsAdapter = new ChannelGoodsAdapter(mGoodsList, this, buyType);
        mGoodsAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.load_more_view;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.load_more_loading_view;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.load_more_load_fail_view;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.load_more_load_end_view;
            }
        });
        rvRefreshLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRefreshRight.setLayoutManager(new LinearLayoutManager(this));
        // Marks only the tapped category as selected, makes it the current categoryId, and reloads
        // goods from page 1.
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mCategoryList.size(); i++) {
                    mCategoryList.get(i).setSelected(i == position);
                    mCategoryAdapter.notifyDataSetChanged();
                    categoryId = mCategoryList.get(position).getCategory_id() + "";
                    pageIndex = 1;
                }
                getGoods("", true);
            }
        });
        // Moves to the next page before checking it. For example, with totalPage 3 and pageIndex
        // 3, pageIndex becomes 4, which is greater than 3, so the end footer is shown and no
        // request is sent.
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                if (pageIndex > totalPage) {
                    mGoodsAdapter.loadMoreEnd(false);
                    return;
                }
                getGoods("", false);
            }
        }, rvRefreshRight);
        rvRefreshLeft.setAdapter(mCategoryAdapter);
        rvRefreshRight.setAdapter(mGoodsAdapter);

        // The IME search action sends the trimmed text as a refreshing query. Returning false
        // leaves the editor's default handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGoods(etSearch.getText().toString().trim(), true);
                }
                return false;
            }
        });
    }

    private void initData() {
        getCategory();
        getShoppingCarInfo();
    }

    /**
     * A code of 0 or more counts as success. The first category is preselected and its goods are
     * loaded; an empty category list loads no goods.
     */
    private void getCategory() {
        OkGo.<ChannelCategoryBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelGoodsCategoryList").tag(activity).params("buy_type", buyType).execute(new DialogCallback<ChannelCategoryBean>(activity, new TypeToken<ChannelCategoryBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<ChannelCategoryBean> response) {
                if (response.body().getCode() >= 0) {
                    ChannelCategoryBean.DataBean bean = response.body().getData();
                    if (bean.getCategory_list().size() > 0) {
                        bean.getCategory_list().get(0).setSelected(true);
                        mCategoryList.addAll(bean.getCategory_list());
                        mCategoryAdapter.notifyDataSetChanged();
                        categoryId = bean.getCategory_list().get(0).getCategory_id() + "";
                        pageIndex = 1;
                        getGoods("", true);
                    }
                }
            }
        });
    }

    /**
     * Requests one page of 15 goods for categoryId and buyType. With shdRefresh true, it first
     * resets to page 1 and clears the current goods.
     */
    private void getGoods(String search, boolean shdRefresh) {
        if (shdRefresh) {
            pageIndex = 1;
            mGoodsList.clear();
        }

        OkGo.<ChannelGoodsBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelGradeGoods").tag(activity).params("page_index", pageIndex).params("page_size", 15).params("category_id", categoryId).params("buy_type", buyType)
                .params("search_text", search).execute(new DialogCallback<ChannelGoodsBean>(activity, new TypeToken<ChannelGoodsBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<ChannelGoodsBean> response) {
                if (response.body().getCode() >= 0) {
                    ChannelGoodsBean.DataBean bean = response.body().getData();
                    if (bean.getGoods_list().size() > 0) {
                        mGoodsList.addAll(bean.getGoods_list());
                        mGoodsAdapter.notifyDataSetChanged();
                    }
                    // Only load-more requests show the loading footer, so only they reset it here.
                    if (!shdRefresh) {
                        mGoodsAdapter.loadMoreComplete();
                    }
                    // Auto-fill: while fewer than 8 goods are shown and more pages remain, the
                    // next page is fetched at once. For example, if page 1 of 3 returns 5 goods,
                    // pageIndex becomes 2 and getGoods runs again without refreshing and with an
                    // empty search.
                    totalPage = bean.getPage_count();
                    if (mGoodsList.size() < 8 && pageIndex < totalPage) {
                        pageIndex++;
                        getGoods("", false);
                        mGoodsAdapter.setEnableLoadMore(true);
                    }
                } else if (!shdRefresh) {
                    mGoodsAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches the first 15 cart entries for buyType, then updates the total, the badge and the
     * minimum-purchase banner, and hands the data to the popup.
     */
    private void getShoppingCarInfo() {
        OkGo.<ChannelShoppingCarBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelCartGoodsInfo").tag(activity).params("page_index", "1").params("page_size", "15").params("buy_type", buyType)
                .execute(new DialogCallback<ChannelShoppingCarBean>(activity, new TypeToken<ChannelShoppingCarBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelShoppingCarBean> response) {
                        if (response.body().getCode() >= 0) {
                            shoppingCarBean = response.body().getData();
                            tvTotalMoney.setText("¥" + shoppingCarBean.getTotal_money());
                            mQBadgeView.bindTarget(tvShoppingCar).setBadgeNumber(Integer.parseInt(shoppingCarBean.getTotal_count() + "")).setBadgeTextSize(9, true).setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setBadgeTextColor(Color.parseColor("#FE6200")).setBadgeBackgroundColor(Color.WHITE).stroke(Color.parseColor("#FE6200"), 1, true);
                            // The minimum is set to 100 before the comparison. With a total of 80
                            // the banner shows "最低采购金额为100.0元"; with a total of 120 it is hidden.
                            shoppingCarBean.setLowest_purchase_money(100.00f);
                            if (shoppingCarBean.getLowest_purchase_money() > shoppingCarBean.getTotal_money()) {
                                llLimitBuy.setVisibility(View.VISIBLE);
                                tvLimitBuy.setText("最低采购金额为" + shoppingCarBean.getLowest_purchase_money() + "元");
                            } else {
                                llLimitBuy.setVisibility(View.GONE);
                            }
                            shoppingCarPopup.setDataBean(shoppingCarBean);
                            // Posted as a sticky event, so subscribers that register later still
                            // receive the latest notice.
                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_LOWEST_OURCHASE_MONEY));
                        }
                    }
                });
    }

    /**
     * tvShoppingCar matches no case, so its click does nothing here. tvPay stops with a toast when
     * the cart is empty; otherwise it opens ChannelSettleAct with buyType.
     */
    @OnClick({R.id.tvShoppingCar, R.id.tvPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPay:
                if (shoppingCarBean.getTotal_count() == 0) {
                    Toast.makeText(activity, "请先把商品添加到购物车", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("buyType", buyType);
                gotoActivity(ChannelSettleAct.class, bundle);
                break;
        }
    }

    /**
     * Runs on the main thread; only REFRESH_CHANNEL_SHOPING_CAR is handled, and it requests the
     * cart again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        switch (eventRefrsh.getFlag()) {
            case EventTags.REFRESH_CHANNEL_SHOPING_CAR:
                getShoppingCarInfo();
                break;
        }
    }
}
