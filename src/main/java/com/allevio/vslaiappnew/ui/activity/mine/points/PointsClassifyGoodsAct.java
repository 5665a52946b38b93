/*
 * Lists the goods in one points-shop category in a two-column grid, paged with pull-to-refresh and
 * load-more, and lets the user re-sort them by default, price or sales. The category id comes from
 * the launching intent. order and sort are fields that every request reads, so a sort button
 * changes them and then requests page 1 again as a refresh. Price and sales each keep a click
 * counter whose parity picks descending or ascending and the arrow icon, while the other button's
 * icon goes back to the neutral one. Tapping an item opens the detail screen for its goods id.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.PointsClassifyGoodsAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.PointsClassifyGoodsBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.RecyclerViewSpacesItemDecoration;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 分类的商品列表
 */
public class PointsClassifyGoodsAct extends BaseListActivity<PointsClassifyGoodsBean.DataBean.GoodsListBean> {
    public static final int DOWN = 0, UP = 1;
    @Bind(R.id.rbDefault)
    RadioButton rbDefault;
    @Bind(R.id.rbSales)
    RadioButton rbSales;
    @Bind(R.id.rbPrice)
    RadioButton rbPrice;
    @Bind(R.id.rg_btn)
    RadioGroup rgBtn;
    /**
     * When order and sort are empty they are left out of the request, which leaves the ordering to
     * the server; the default button clears both.
     */
    private String order = "";
    private String sort = "";
    /**
     * These counters are static and reset each time this activity opens; they decide the next
     * direction.
     */
    public static int SALES_CLICK_COUNT_CLASSIFY = 0;
    /**
     * Counts price clicks: an even count makes the next click sort descending, an odd count
     * ascending.
     */
    public static int PRICE_CLICK_COUNT_CLASSIFY = 0;
    private String category_id = "";
    private String shop_id = "";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_points_classify_goods};
    }

    @Override
    protected void initializeAdvance() {
        // The counters are static and outlive the activity instance. Without this reset, a screen
        // reopened after one price click would start at count 1, and its first price click would
        // sort ascending with the up arrow.
        SALES_CLICK_COUNT_CLASSIFY = 0;
        PRICE_CLICK_COUNT_CLASSIFY = 0;
        setBackBtn();
        setTitle("商品列表");
        initView();
        initData();
    }

    private void initView() {
        // Without the extra, category_id stays empty and is not sent, so the request carries no
        // category filter.
        if (getIntent().hasExtra("category_id")) {
            category_id = getIntent().getStringExtra("category_id");
        }

    }

    private void initData() {
        mAdapter = new PointsClassifyGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new GridLayoutManager(activity, 2));
        rvRefresh.addItemDecoration(new RecyclerViewSpacesItemDecoration(25));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id is passed as a string under the "goodId" key.
                bundle.putString("goodId", "" + dataList.get(position).getGoods_id());
                gotoActivity(PointsShopDetailAct.class, bundle);
            }
        });
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getGoodsList(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getGoodsList(page, "onLoading");
            }
        });
        getGoodsList(1, "onRefresh");

    }

    /**
     * Builds the parameters from the current fields: page_index always, and the others only when
     * non-blank. For example, after one price click the map holds page_index=1, category_id,
     * order=price and sort=DESC.
     */
    private void getGoodsList(int page, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("page_index", String.valueOf(page));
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
        OkGo.<PointsClassifyGoodsBean>post("https://www.shop.example/wapapi/addons/execute/addons/integral/controller/integral/action/goodsList")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<PointsClassifyGoodsBean>(false, activity, new TypeToken<PointsClassifyGoodsBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PointsClassifyGoodsBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Unlike the category list response, here the page count and goods
                            // list are nested inside data.
                            setTotalPage(response.body().getData().getPage_count());
                            if (type.equals("onRefresh")) {
                                // The no-data layout is installed when the returned first page has
                                // no goods, before the list is cleared and refilled.
                                if (response.body().getData().getGoods_list().isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                dataList.clear();
                                dataList.addAll(response.body().getData().getGoods_list());
                                mAdapter.notifyDataSetChanged();
                                hideRefresh();
                            } else {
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
    @OnClick({R.id.rbDefault, R.id.rbPrice, R.id.rbSales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbDefault:
                order = "";
                sort = "";
                // mPageIdex, inherited from the base list class, is set back to 1 to match the
                // page-1 request made next.
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            case R.id.rbPrice://价格
                // Clicking price resets the sales icon to the neutral up_down arrow, so only the
                // active sort shows a direction.
                Drawable drawable_up0 = getResources().getDrawable(R.mipmap.up_down);
                drawable_up0.setBounds(0, 0, drawable_up0.getMinimumWidth(), drawable_up0.getMinimumHeight());
                rbSales.setCompoundDrawables(null, null, drawable_up0, null);
                if (PRICE_CLICK_COUNT_CLASSIFY % 2 == 0) {//第1次、第3次、第5次...
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.down);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, drawable_up, null);
                    sort = "DESC";
                } else if (PRICE_CLICK_COUNT_CLASSIFY % 2 == 1) {//第2次、第4次、第6次...
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.up);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    rbPrice.setCompoundDrawables(null, null, drawable_up, null);
                    sort = "ASC";
                }
                order = "price";
                // The counter is incremented after the direction is chosen, so counts 0, 1 and 2
                // give DESC, ASC and DESC in turn.
                PRICE_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            // Each button keeps its own counter, so switching away and back continues that
            // button's cycle: price (DESC), then sales (DESC), then price again gives ASC.
            case R.id.rbSales://销量
                // Clicking sales resets the price icon to the neutral arrow.
                Drawable drawable_up1 = getResources().getDrawable(R.mipmap.up_down);
                drawable_up1.setBounds(0, 0, drawable_up1.getMinimumWidth(), drawable_up1.getMinimumHeight());
                rbPrice.setCompoundDrawables(null, null, drawable_up1, null);
                if (SALES_CLICK_COUNT_CLASSIFY % 2 == 0) {//第1次、第3次、第5次...
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.down);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable_up, null);
                    sort = "DESC";
                } else if (SALES_CLICK_COUNT_CLASSIFY % 2 == 1) {//第2次、第4次、第6次...
                    Drawable drawable_up = getResources().getDrawable(R.mipmap.up);
                    drawable_up.setBounds(0, 0, drawable_up.getMinimumWidth(), drawable_up.getMinimumHeight());
                    rbSales.setCompoundDrawables(null, null, drawable_up, null);
                    sort = "ASC";
                }
                order = "sales";
                SALES_CLICK_COUNT_CLASSIFY++;
                mPageIdex = 1;
                getGoodsList(1, "onRefresh");
                break;
            // Only the three sort buttons are wired to this method, so other ids do nothing.
            default:
                break;
        }
    }


}
