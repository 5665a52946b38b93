/*
 * Shows a shop's home screen: a header filled from a shop-info request, and a refreshable,
 * pageable list of decoration blocks from a decoration request. initializeAdvance reads the shop
 * id from the launching intent first, and only then builds the list and sends both requests, since
 * every request sends that id as shop_id. The pull-to-refresh callbacks reload through
 * getShopHome, which replaces the list on refresh and appends to it on loading. dataBean holds the
 * collection state that the collect button reads and flips after each successful collect or cancel
 * call.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DecorationCommonAdapter;
import com.allevio.vslaiappnew.base.BaseListActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.bean.HomeDataBean;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsListAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.MyRatingBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Works on the shared list fields: the adapter draws dataList, and each decoration reply edits
 * dataList before notifying the adapter.
 */
public class ShopHomeAct extends BaseListActivity {

    /**
     * ButterKnife fills these header views when onCreate calls ButterKnife.bind, so they are unset
     * before that point.
     */
    @Bind(R.id.ivShopLogo)
    HttpImageView ivShopLogo;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvFansNumber)
    TextView tvFansNumber;
    @Bind(R.id.ivMenu)
    ImageView ivMenu;
    @Bind(R.id.myRatingBar2)
    MyRatingBar myRatingBar2;
    @Bind(R.id.ivBackground)
    HttpImageView ivBackground;
    @Bind(R.id.tvCollection)
    TextView tvCollection;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.tvAllGoods)
    TextView tvAllGoods;
    /**
     * Shop id from the intent extra "id". It stays null when the extra is absent, and it is passed
     * on to the search and goods screens.
     */
    private String id;
    /**
     * Set only by a successful shopInfo reply. It stays null until then, which makes a tap on the
     * collect button do nothing.
     */
    private HomeDataBean.DataBean dataBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shop_home};
    }
    @Override
    protected void initializeAdvance() {
        // initView must run first so that id is set before initData sends its requests.
        initView();
        initData();
    }
    private void initView(){
        if (getIntent().hasExtra("id"))
            id = getIntent().getStringExtra("id");
    }

    private void initData() {
        // The adapter is built over dataList itself, so later edits to dataList appear after
        // notifyDataSetChanged.
        mAdapter = new DecorationCommonAdapter(dataList, activity);
        rvRefresh.setLayoutManager(new LinearLayoutManager(this));
        rvRefresh.setAdapter(mAdapter);
        // The first load asks for page 1 as a refresh, so it replaces the list rather than
        // appending to it.
        getShopHome(1,"onRefresh");
        getShopInfo();
        // Refresh and loading both go through getShopHome with the page the listener supplies;
        // only the state string differs.
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int page) {
                getShopHome(page,"onRefresh");
            }
            @Override
            public void onLoading(int page) {
                getShopHome(page,"onLoading");
            }
        });
    }

    /**
     * The state argument is not used in the request; the callback appends when it is "onLoading".
     */
    private void getShopHome(int page,final String state){
        Map<String ,String > m=new HashMap<>();
        // type is always sent as 2. Example: loading page 3 sends type=2, the shop id, and
        // page_index=3.
        m.put("type","2");
        m.put("shop_id",id);
        m.put("page_index", String.valueOf(page));
        OkGo.<DecorationCommonBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/appshop/controller/appshop/action/getDecoration")
                .tag(activity)
                .params(m)
                .execute(new DialogCallback<DecorationCommonBean>(activity,new TypeToken<DecorationCommonBean>() {}.getType()) {
                    @Override
                    public void onSuccess(Response<DecorationCommonBean> response) {
                        // Any non-negative code counts as success. On a negative code, the list
                        // is left untouched and only the refresh indicator stops.
                        if (response.body().getCode()>=0){
                            // An empty page sets the no-data layout as the adapter's empty view.
                            // The clear and addAll below still run, so a refresh that returns
                            // nothing ends with an empty list.
                            if (response.body().getData().getData().isEmpty())
                                mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            // the shop header is shown by this screen itself
                            for (int i = 0; i < response.body().getData().getData().size(); i++) {
                                // Only the first block tagged shop_head is removed. The loop
                                // breaks right after remove, so the shifted indexes are never
                                // read. Example: tags [banner, shop_head, goods] become [banner,
                                // goods].
                                if (response.body().getData().getData().get(i).getTag().equals("shop_head")){
                                    response.body().getData().getData().remove(i);
                                    break;
                                }
                            }
                            // On refresh the list is cleared and refilled from this response; on
                            // loading it is appended to. Then the adapter redraws everything.
                            if (!"onLoading".equals(state))
                                dataList.clear();
                            dataList.addAll(response.body().getData().getData());
                            mAdapter.notifyDataSetChanged();
                        }
                        // Called on either code, so the refresh or loading indicator stops
                        // whenever a reply reaches onSuccess.
                        hideRefresh();
                    }
                });
    }

    private void getShopInfo() {
        // Fills the header once per screen start. A negative code leaves the header and dataBean
        // unchanged.
        OkGo.<HomeDataBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/shopInfo")
                .tag(activity)
                .params("shop_id",id)
                .execute(new DialogCallback<HomeDataBean>(activity,new TypeToken<HomeDataBean>() {}.getType()) {
                    @Override
                    public void onSuccess(Response<HomeDataBean> response) {
                        if (response.body().getCode()>=0){
                            dataBean = response.body().getData();
                            ivShopLogo.loadSquareImage(dataBean.getShop_logo());
                            tvShopName.setText(dataBean.getShop_name());
                            // The fan count is appended to a fixed label prefix.
                            tvFansNumber.setText("粉丝"+dataBean.getFans_number());
                            // The collect button's text and left icon follow is_collection. The
                            // collect and cancel replies repeat the same steps.
                            if (dataBean.isIs_collection()){
                                mDataManager.setValueToView(tvCollection,"取消");
                                Drawable nav_up=getResources().getDrawable(R.mipmap.icon_collected_true);
                                // setCompoundDrawables draws nothing without bounds, so the bounds
                                // are first set to the drawable's own minimum size.
                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                tvCollection.setCompoundDrawables(nav_up, null, null, null);
                            } else {
                                mDataManager.setValueToView(tvCollection,"收藏");
                                Drawable nav_up=getResources().getDrawable(R.mipmap.icon_collected_false);
                                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                tvCollection.setCompoundDrawables(nav_up, null, null, null);
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the view fields stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivMenu, R.id.tvCollection, R.id.tvSearch, R.id.tvAllGoods})
    public void onViewClicked(View view) {
        // Shared by the search and goods cases. The menu case builds its own bundle inside the
        // popup callback.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivMenu:
                // The popup reports its choice as a string array, and its first entry goes to
                // MainActivity as the "page" extra.
                PopupWindowManager.getInstance(activity).showShopHomeMenu(ivMenu, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String[] data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("page",data[0]);
                        gotoActivity(MainActivity.class,bundle);
                    }
                });
                break;
            case R.id.tvCollection:
                // Without shop info the current collection state is unknown, so the tap is
                // ignored.
                if (dataBean == null)
                    break;
                // If the shop is not yet collected, collectShop is called, otherwise
                // cancelCollectShop. The server message is shown as a toast either way.
                if (!dataBean.isIs_collection()){
                    OkGo.<BaseBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/collectShop")
                            .tag(activity)
                            .params("shop_id",id)
                            .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>() {}.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode()>=0){
                                        // Local state flips only after the server accepts the
                                        // call, so the next tap picks the opposite request.
                                        dataBean.setIs_collection(true);
                                        mDataManager.setValueToView(tvCollection,"取消");
                                        Drawable nav_up=getResources().getDrawable(R.mipmap.icon_collected_true);
                                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                        tvCollection.setCompoundDrawables(nav_up, null, null, null);
                                        ToastUtil.showToast(response.body().getMessage());
                                    } else{
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                }else {
                    OkGo.<BaseBean>post("https://www.shop-api.example/wapapi/addons/execute/addons/shop/controller/shop/action/cancelCollectShop")
                            .tag(activity)
                            .params("shop_id",id)
                            .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>() {}.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode()>=0){
                                        // Mirrors the collect branch: on a non-negative code it
                                        // sets the state false, restores the collect label and
                                        // shows the uncollected icon.
                                        dataBean.setIs_collection(false);
                                        mDataManager.setValueToView(tvCollection,"收藏");
                                        Drawable nav_up=getResources().getDrawable(R.mipmap.icon_collected_false);
                                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                                        tvCollection.setCompoundDrawables(nav_up, null, null, null);
                                        ToastUtil.showToast(response.body().getMessage());
                                    } else{
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }
                            });
                }
                break;
            case R.id.tvSearch:
                bundle.putString("type","shop");
                bundle.putString("shop_id",id);
                // Shop id "0" sends goods_type "0", and any other id sends "2". For example, id
                // "15" gives goods_type "2".
                bundle.putString("goods_type",id.equals("0") ? "0" : "2");
                mDataManager.gotoActivity(SearchGoodsAct.class,bundle);
                break;
            case R.id.tvAllGoods:
                // Same shop_id and goods_type rule as search, but without the type extra.
                bundle.putString("shop_id",id);
                bundle.putString("goods_type",id.equals("0") ? "0" : "2");
                mDataManager.gotoActivity(GoodsListAct.class,bundle);
                break;
        }
    }
}
