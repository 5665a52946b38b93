/*
 * Runs the confirm-order step before payment. It reads the purchase source from the Intent and
 * posts it as JSON to an order-info endpoint. The reply fills dataList with one entry per shop and
 * shows the delivery address, and the shop totals are summed into total. Picking a coupon for a
 * shop, or an EventBus event for a quantity or address change, updates that state. The confirm tap
 * turns dataList, total and address_id into an order-create request and opens the checkout screen
 * with the returned trade number.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ConfirmOwnerAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.AddressListBean;
import com.allevio.vslaiappnew.bean.CartConfirmOrderBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderSkuListBean;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.OrderCreateBean;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.utils.AppUtils;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.goods.GoodDetailCouponPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The generic argument is the element type of the inherited dataList: one per-shop summary, each
 * with its goods, coupons and total amount.
 */
public class ConfirmOwnerOrderAct extends BaseActivity<OrderInfoBean.DataBean.ShopsBean> {

    @Bind(R.id.llAddress)
    LinearLayout mLlAddress;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;
    /**
     * json holds the last order-create body that was sent. sku_id and num are used only by the
     * single-item path. order_tag picks the request shape.
     */
    private ConfirmOwnerAdapter mAdapter;
    private String json;
    private String sku_id;
    private String num;
    private String order_tag;
    private OrderInfoBean mOrderInfoBean;
    /**
     * address_id stays null until the order-info reply carries an address or the user picks one
     * from the address list.
     */
    private String address_id;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvAddAddress)
    TextView tvAddAddress;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * confirmOrderJson is rebuilt on each order-info fetch. card_id_list is a comma-separated id
     * string that is used only outside the buy_now path.
     */
    private String confirmOrderJson;
    private String card_id_list;
    @Bind(R.id.tvTotal)
    TextView tvTotal;
    /**
     * 商品总价格
     */
    private double total;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_confirm_order};
    }

    /**
     * Subscribing to events before the first fetch lets a quantity or address event arriving
     * afterwards be handled. initView must run before initData, because getOederInfo reads
     * order_tag, sku_id, num and card_id_list.
     */
    @Override
    protected void initializeAdvance() {
        EventManager.register(this);
        setBackBtn();
        setTitle("确认订单");
        initView();
        initData();

    }

    //读取传入参数
    private void initView() {
        // An absent extra leaves its field null; getOederInfo calls equals on order_tag, so that
        // extra is required.
        if (getIntent().hasExtra("sku_id")) {
            sku_id = getIntent().getStringExtra("sku_id");
        }
        if (getIntent().hasExtra("num")) {
            num = getIntent().getStringExtra("num");
        }
        if (getIntent().hasExtra("order_tag")) {
            order_tag = getIntent().getStringExtra("order_tag");
        }
        if (getIntent().hasExtra("card_id_list")) {
            card_id_list = getIntent().getStringExtra("card_id_list");
        }
    }

    private void initData() {
        // The adapter shares the same dataList instance, so the clear and addAll calls in the
        // fetch callback followed by notifyDataSetChanged are enough to redraw the list.
        mAdapter = new ConfirmOwnerAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.llCoupons:
                        List<GoodsDetailBean.DataBean.couponTypeListBean> list = new ArrayList<>();
                        // Each shop coupon is copied into the bean type the popup takes. Genre and
                        // the start and end times become strings with String.valueOf.
                        for (OrderInfoBean.DataBean.ShopsBean.CouponListBean mBean : dataList.get(position).getCoupon_list()) {
                            GoodsDetailBean.DataBean.couponTypeListBean bean = new GoodsDetailBean.DataBean.couponTypeListBean();
                            bean.setCoupon_id(mBean.getCoupon_id());
                            bean.setShop_id(mBean.getShop_id());
                            bean.setCoupon_type_id(mBean.getCoupon_type_id());
                            bean.setCoupon_name(mBean.getCoupon_name());
                            bean.setCoupon_genre(String.valueOf(mBean.getCoupon_genre()));
                            bean.setMoney(mBean.getMoney());
                            bean.setDiscount(mBean.getDiscount());
                            bean.setAt_least(mBean.getAt_least());
                            bean.setStart_time(String.valueOf(mBean.getStart_time()));
                            bean.setEnd_time(String.valueOf(mBean.getEnd_time()));
                            list.add(bean);
                        }

                        // A shop with an empty coupon list gets a toast and no popup.
                        if(list.isEmpty()){
                            ToastUtil.showToast("无优惠券可用");
                            return;
                        }

                        new XPopup.Builder(ConfirmOwnerOrderAct.this)
                                .enableDrag(false)
                                .asCustom(new GoodDetailCouponPopup(ConfirmOwnerOrderAct.this, list, "confirmOrder")
                                        .setOnClickReceivedListener(new GoodDetailCouponPopup.OnClickReceivedListener() {
                                    @Override
                                    public void onReceived(GoodDetailCouponPopup popup, GoodsDetailBean.DataBean.couponTypeListBean item) {
                                        // 类型 "3" 为折扣券，使用折扣值，其余使用金额
                                        dataList.get(position).setCoupon(item.getCoupon_id() + "", Float.valueOf(item.getCoupon_genre().equals("3") ? item.getDiscount() : item.getMoney()), Integer.valueOf(item.getCoupon_genre()));
                                        total = 0;
                                        for (OrderInfoBean.DataBean.ShopsBean mBean : dataList) {
                                            total = AppUtils.BigDecimal(total, mBean.getTotal_amount(), "add");
                                        }
                                        // The double is joined straight into the string, so a sum
                                        // of 20 shows as ￥20.0 and not ￥20.00.
                                        mDataManager.setValueToView(tvTotal, "￥" + total);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                })).show();
                        break;
                }
            }
        });
        getOederInfo();
    }

    private void getOederInfo() {
        // buy_now sends a single sku with its num and an empty address_id. Any other tag takes the
        // cart path, which splits card_id_list on commas: "11,12" gives ids "11" and "12", and an
        // empty string gives one empty id.
        if (order_tag.equals("buy_now")) {
            List<ConfirmOrderSkuListBean> list = new ArrayList<>();
            ConfirmOrderSkuListBean bean = new ConfirmOrderSkuListBean();
            bean.setSku_id(sku_id);
            bean.setNum(num);
            list.add(bean);
            CartConfirmOrderBean confirmOrderBean = new CartConfirmOrderBean();
            confirmOrderBean.setOrder_type("2");
            confirmOrderBean.setAddress_id("");
            confirmOrderBean.setSku_list(list);
            confirmOrderJson = new Gson().toJson(confirmOrderBean);
        } else {
            List<String> list = new ArrayList<>();
            String[] id = card_id_list.split(",");
            for (String s : id) {
                list.add(s);
            }
            CartConfirmOrderBean confirmOrderBean = new CartConfirmOrderBean("cart", "", list);
            confirmOrderJson = new Gson().toJson(confirmOrderBean);
        }
        // The request is tagged with the activity, so OkGo can cancel it by that tag, and
        // DialogCallback parses the reply into OrderInfoBean through the TypeToken.
        OkGo.<OrderInfoBean>post("https://www.shop.example/wapapi/goods/orderMicroShopInfo")
                .tag(activity)
                .upJson(confirmOrderJson)
                .execute(new DialogCallback<OrderInfoBean>(activity, new TypeToken<OrderInfoBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<OrderInfoBean> response) {
                        // A negative code is a refusal: only its message is shown, and dataList
                        // and the address keep their previous contents.
                        if (response.body().getCode() >= 0) {
                            mOrderInfoBean = response.body();
                            // Each fetch replaces dataList, so coupon choices stored in the old
                            // shop entries are dropped when a quantity change triggers a refetch.
                            dataList.clear();
                            dataList.addAll(mOrderInfoBean.getData().getShop());
                            mAdapter.notifyDataSetChanged();
                            OrderInfoBean.DataBean.AddressBean bean = mOrderInfoBean.getData().getAddress();
                            // With no address, the address row is hidden and the add-address
                            // prompt is shown in its place; the two views are always switched as a
                            // pair.
                            if (bean == null) {
                                mLlAddress.setVisibility(View.GONE);
                                tvAddAddress.setVisibility(View.VISIBLE);
                            } else {
                                mLlAddress.setVisibility(View.VISIBLE);
                                tvAddAddress.setVisibility(View.GONE);
                                address_id = bean.getAddress_id();
                                mDataManager.setValueToView(tvName, bean.getConsigner());
                                mDataManager.setValueToView(tvMobile, bean.getMobile());
                                // This address line joins province, city and district only, while
                                // the one from the address-selection event also appends the street
                                // address.
                                mDataManager.setValueToView(tvAddress, bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name());
                            }
                            // total is zeroed first so that repeated fetches do not add onto the
                            // previous sum.
                            total = 0;
                            for (OrderInfoBean.DataBean.ShopsBean mBean : dataList) {
                                total = AppUtils.BigDecimal(total, mBean.getTotal_amount(), "add");
                            }
                            mDataManager.setValueToView(tvTotal, "￥" + total);
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<OrderInfoBean> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_CONFIRM_ORDER_NUM://数量变更，重新获取订单信息
                // Only the first value is read as the new quantity. The refetch uses num only on
                // the buy_now path; the cart path builds its request from card_id_list.
                String[] s = event.getValue();
                num = s[0];
                getOederInfo();
                break;
            case EventTags.REFRESH_SELECT_ADDRESS://选择收货地址
                // A null bean means no address was selected, and the handler switches back to the
                // add-address prompt.
                AddressListBean.dataBean.addressListBean bean = ((AddressListBean.dataBean.addressListBean) event.getBean());
                if (bean != null) {
                    mLlAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    address_id = bean.getId();
                    mDataManager.setValueToView(tvName, bean.getConsigner());
                    mDataManager.setValueToView(tvMobile, bean.getMobile());
                    mDataManager.setValueToView(tvAddress, bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name() + bean.getAddress());
                } else {
                    mLlAddress.setVisibility(View.GONE);
                    tvAddAddress.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Both address views open the address list, whose selection comes back as a
     * REFRESH_SELECT_ADDRESS event and not as an activity result.
     */
    @OnClick({R.id.llAddress, R.id.tvConfirm, R.id.tvAddAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAddress://收货地址
            case R.id.tvAddAddress:
                gotoActivity(AddressListAct.class);
                break;
            case R.id.tvConfirm:
                // Only buy_now and cart tags build an order; a confirm tap with any other tag does
                // nothing.
                switch (order_tag) {
                    case "buy_now":
                    case "cart":
                        List<OrderCreateBean.order_dataBean.ShopListBean> shopListBeans = new ArrayList<>();
                        // The create request mirrors dataList. Each shop sends its leave message,
                        // id and current total_amount, which reflects a chosen coupon, along with
                        // its goods' ids, price, num and discount_price turned into strings.
                        for (OrderInfoBean.DataBean.ShopsBean bean : dataList) {
                            List<OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                            for (OrderInfoBean.DataBean.ShopsBean.GoodsListBean mBean : bean.getGoods_list()) {
                                OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean shopBean = new OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean();
                                shopBean.setGoods_id(String.valueOf(mBean.getGoods_id()));
                                shopBean.setSku_id(String.valueOf(mBean.getSku_id()));
                                shopBean.setPrice(mBean.getPrice());
                                shopBean.setNum(String.valueOf(mBean.getNum()));
                                shopBean.setDiscount_price(String.valueOf(mBean.getDiscount_price()));
                                goodsListBeans.add(shopBean);
                            }
                            OrderCreateBean.order_dataBean.ShopListBean shoplistBean = new OrderCreateBean.order_dataBean.ShopListBean();
                            shoplistBean.setLeave_message(bean.getLeave_message());
                            shoplistBean.setShop_id(String.valueOf(bean.getShop_id()));
                            shoplistBean.setShop_amount(String.valueOf(bean.getTotal_amount()));
                            shoplistBean.setGoods_list(goodsListBeans);
                            shopListBeans.add(shoplistBean);
                        }
                        // The order total is the field total from the last recompute, and
                        // address_id is whatever the latest reply or address event set.
                        OrderCreateBean.order_dataBean order_dataBean = new OrderCreateBean.order_dataBean(String.valueOf(total), address_id, "5", "2", shopListBeans);
                        OrderCreateBean orderCreateBean = new OrderCreateBean();
                        orderCreateBean.setOrder_data(order_dataBean);
                        json = new Gson().toJson(orderCreateBean);
                        KLog.e("json" + json);
                        OkGo.<ConfirmOrderBean>post("https://www.shop.example/wapapi/Order/orderCreate")
                                .tag(activity)
                                .upJson(json)
                                .execute(new DialogCallback<ConfirmOrderBean>(activity, new TypeToken<ConfirmOrderBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<ConfirmOrderBean> response) {
                                        // On success the trade number from the reply is passed to
                                        // the checkout screen under "out_trade_no", with type
                                        // "confirmOrder".
                                        if (response.body().getCode() >= 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("out_trade_no", response.body().getData().getOut_trade_no());
                                            bundle.putString("type", "confirmOrder");
                                            gotoActivity(CheckstandAct.class, bundle);
                                            // The refresh events are posted sticky, so the
                                            // goods-detail and mine screens still receive them if
                                            // they subscribe after this post.
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_GOODS_DETAIL_GOTO_CART));
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MINE));
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                }
                break;
        }
    }
}
