/*
 * Shows a points-mall order for a single SKU, loads its goods, totals and delivery address from
 * the server, and pays for it. initView turns the skuId and num extras into a one-item JSON body,
 * which initData posts to orderInfo; the reply fills dataBean, the address block, and the
 * adapter's list and totals. Tapping confirm opens a payment-type popup. Its choice is posted to
 * integralPay, and the out_trade_no returned is then paid through the wchatPay, aliPay or
 * balance_pay endpoint according to that type. dataBean is the state the two stages share, so
 * paying does nothing until initData has stored it.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.PointsConfirmOrderAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AliPayBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CartConfirmOrderBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderSkuListBean;
import com.allevio.vslaiappnew.bean.IntegralPayBean;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.bean.OutTradeNoBean;
import com.allevio.vslaiappnew.bean.WChatPayBean;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderPaySucceedAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.utils.WXPayUtils;
import com.allevio.vslaiappnew.views.popup.ponits.PointsSelectPaymentPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认界面
 */

public class PointsConfirmOrderAct extends BaseActivity {

    @Bind(R.id.llAddress)
    LinearLayout mLlAddress;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;
    @Bind(R.id.tvAddAddress)
    TextView tvAddAddress;
    /**
     * Adapter over the inherited dataList. It is created in initView before initData's callback
     * fills the list, because that callback calls notifyDataSetChanged on it.
     */
    private PointsConfirmOrderAdapter mAdapter;
    private double total;
    /**
     * Taken from the launching intent. It stays null if the extra is missing and is then sent that
     * way in the request body.
     */
    private String sku_id;
    private String num;
    /**
     * Order data from the last successful orderInfo reply. It is null until then, and
     * onPaymentSelect returns early while it is null.
     */
    private OrderInfoBean.DataBean dataBean;
    /**
     * Id of the address shown in the address block. It is set only when the order needs an address
     * and the reply carries one.
     */
    private String address_id;
    /**
     * JSON body for orderInfo, built in initView. initializeAdvance calls initView before
     * initData, so this is set before it is posted.
     */
    private String confirmOrderJson;
    private String json;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_point_confirm_order};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("确认订单");
        // The order matters: initView builds confirmOrderJson and creates mAdapter, and initData
        // and its callback use both.
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("skuId")) {
            sku_id = getIntent().getStringExtra("skuId");
        }
        if (getIntent().hasExtra("num")) {
            num = getIntent().getStringExtra("num");
        }

        // The request always holds exactly one SKU entry, so the order is for one item at the
        // given quantity. For skuId "12" and num "2", the list has one bean with sku_id "12" and
        // num "2".
        List<ConfirmOrderSkuListBean> list =new ArrayList<>();
        ConfirmOrderSkuListBean bean = new ConfirmOrderSkuListBean();
        bean.setSku_id(sku_id);
        bean.setNum(num);
        list.add(bean);
        CartConfirmOrderBean cartOrder = new CartConfirmOrderBean();
        // An empty address_id is sent. The address shown later comes from the orderInfo reply, not
        // from this request.
        cartOrder.setAddress_id("");
        cartOrder.setSku_list(list);
        confirmOrderJson = new Gson().toJson(cartOrder);
        mAdapter = new PointsConfirmOrderAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
    }

    private void initData() {
        PostRequest<OrderInfoBean> request = OkGo.<OrderInfoBean>post("https://www.mall.example/wapapi/addons/execute/addons/integral/controller/integral/action/orderInfo").tag(activity);
        PostRequest upRequest = request.upJson(confirmOrderJson);
        upRequest.execute(new DialogCallback<OrderInfoBean>(activity,
                new TypeToken<OrderInfoBean>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<OrderInfoBean> response) {
                // A code of zero or above counts as success here, while the integralPay reply
                // below needs a code above zero.
                if (response.body().getCode() >= 0) {
                    dataBean = response.body().getData();
                    OrderInfoBean.DataBean.AddressBean address = dataBean.getAddress();
                    // There are three cases. If no address is needed, both the address block and
                    // the add-address prompt are hidden. If one is needed but the reply has none,
                    // only the prompt shows. If one is needed and present, the block shows and its
                    // id is kept.
                    if (!dataBean.isNeed_address()) {
                        mLlAddress.setVisibility(View.GONE);
                        tvAddAddress.setVisibility(View.GONE);
                    } else {
                        if (address == null) {
                            mLlAddress.setVisibility(View.GONE);
                            tvAddAddress.setVisibility(View.VISIBLE);
                        } else {
                            mLlAddress.setVisibility(View.VISIBLE);
                            tvAddAddress.setVisibility(View.GONE);
                            address_id = address.getAddress_id();
                            mDataManager.setValueToView(tvName, address.getConsigner());
                            mDataManager.setValueToView(tvMobile, address.getMobile());
                            // The province, city and district names are joined with no separator,
                            // so "A", "B" and "C" are shown as "ABC".
                            mDataManager.setValueToView(tvAddress,
                                    address.getProvince_name() + address.getCity_name() + address.getDistrict_name());
                        }
                    }
                    // Only the first shop in the reply is used. Its goods replace the list, and
                    // its point and amount totals go to the adapter as strings.
                    dataList.clear();
                    dataList.addAll(dataBean.getShop().get(0).getGoods_list());
                    mAdapter.setTotalPoints(String.valueOf(dataBean.getShop().get(0).getTotal_point()));
                    mAdapter.setTotalPrice(String.valueOf(dataBean.getShop().get(0).getTotal_amount()));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tvConfirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:

                // enableDrag(false) keeps the payment popup from being dragged closed, so it goes
                // away only through its own controls.
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.enableDrag(false).asCustom(new PointsSelectPaymentPopup(this)
                        .setOnPaymentSelectedListener(new PointsSelectPaymentPopup.OnPaymentSelectedListener() {
                            /**
                             * 选择支付方式后的回调，type 为 5 时提交支付密码
                             */
                            @Override
                            public void onPaymentSelect(int type, String password) {
                                // Without a loaded order there is nothing to build the payment
                                // from, so a selection made before orderInfo succeeds is ignored.
                                if (dataBean == null) {
                                    return;
                                }
                                IntegralPayBean payBean=new IntegralPayBean();
                                IntegralPayBean.OrderDataBean orderDataBean =new IntegralPayBean.OrderDataBean();
                                // Every goods field is read from the first item of the first shop,
                                // matching the single-SKU body built in initView. Both lists must
                                // be non-empty here.
                                orderDataBean.setGoods_type(dataBean.getShop().get(0).getGoods_list().get(0).getGoods_exchange_type());
                                // Type 5 and point_exchange_type 1 are the same for every order
                                // from this screen; only pay_type carries the popup's choice.
                                orderDataBean.setType(5);
                                orderDataBean.setPoint_exchange_type(1);
                                orderDataBean.setPay_type(type);
                                // The first shop's shipping fee is turned into a string and sent
                                // in the shipping_type field.
                                orderDataBean.setShipping_type(String.valueOf(dataBean.getShop().get(0).getShipping_fee()));
                                IntegralPayBean.OrderDataBean.GoodsListBean item=new IntegralPayBean.OrderDataBean.GoodsListBean();
                                item.setGoods_id(dataBean.getShop().get(0).getGoods_list().get(0).getGoods_id());
                                item.setSku_id(dataBean.getShop().get(0).getGoods_list().get(0).getSku_id());
                                item.setNum(dataBean.getShop().get(0).getGoods_list().get(0).getNum());
                                // The price arrives as a string and is parsed to a float. A
                                // non-numeric price throws NumberFormatException before any
                                // request is sent.
                                item.setPrice(Float.parseFloat(dataBean.getShop().get(0).getGoods_list().get(0).getPrice()));
                                item.setExchange_point(dataBean.getShop().get(0).getGoods_list().get(0).getPoint_exchange());
                                orderDataBean.setGoods_list(item);
                                payBean.setOrder_data(orderDataBean);
                                // Only the balance payment carries the password. For the other
                                // types the field stays unset, and Gson leaves null fields out of
                                // the JSON by default.
                                if (type == 5) {
                                    payBean.setPassword(password);
                                }
                                // This local json shadows the field of the same name, so the field
                                // keeps its earlier value.
                                String json = new Gson().toJson(payBean);
                                PostRequest<OutTradeNoBean> jsonObjectPostRequest =
                                        OkGo.<OutTradeNoBean>post("https://www.mall.example/wapapi/addons/execute/addons/integral/controller/integral/action/integralPay").tag(PointsConfirmOrderAct.this.activity);
                                PostRequest upJson = jsonObjectPostRequest.upJson(json);
                                upJson.execute(new DialogCallback<OutTradeNoBean>(PointsConfirmOrderAct.this.activity,
                                        new TypeToken<OutTradeNoBean>() {
                                        }.getType()) {
                                    @Override
                                    public void onSuccess(Response<OutTradeNoBean> response) {
                                        // integralPay succeeds only on a code above zero. Its
                                        // out_trade_no is then passed to a second request chosen
                                        // by type. Any type other than 1, 2 or 5 stops after the
                                        // order has been created.
                                        if (response.body().getCode() > 0) {
                                            switch (type) {
                                                case 1:
                                                    PostRequest<WChatPayBean> wChatRequest =
                                                            OkGo.<WChatPayBean>post("https://www.mall.example/wapapi/Member/wchatPay").tag(PointsConfirmOrderAct.this.activity);
                                                    // The trade number and type 5 go as form params
                                                    // here, not as a JSON body as in the two integral
                                                    // requests.
                                                    wChatRequest.params("out_trade_no", response.body().getData().getOut_trade_no())
                                                            .params("type",5);
                                                    wChatRequest.execute(new DialogCallback<WChatPayBean>(PointsConfirmOrderAct.this.activity,
                                                            new TypeToken<WChatPayBean>() {
                                                            }.getType()) {
                                                        @Override
                                                        public void onSuccess(Response<WChatPayBean> response) {
                                                            if (response.body().getCode() >= 0) {

                                                                // The reply's fields go to WXPayUtils unchanged,
                                                                // apart from the timestamp, which is turned into a
                                                                // string. The sign comes from the server, and the
                                                                // app id is passed again to the launch call.
                                                                String appId = response.body().getData().getAppid();
                                                                String nonce_str = response.body().getData().getNoncestr();
                                                                String mSign = response.body().getData().getSign();
                                                                String mtimestamp = String.valueOf(response.body().getData().getTimestamp());
                                                                String partnerid = response.body().getData().getPartnerid();
                                                                String prepayid = response.body().getData().getPrepayid();
                                                                new WXPayUtils.WXPayBuilder()
                                                                        .setAppId(appId)
                                                                        .setPartnerId(partnerid)
                                                                        .setPrepayId(prepayid)
                                                                        .setNonceStr(nonce_str)
                                                                        .setTimeStamp(mtimestamp)
                                                                        .setSign(mSign)
                                                                        .build()
                                                                        .toWXPayNotSign(PointsConfirmOrderAct.this.activity, appId);
                                                            }
                                                        }
                                                    });
                                                    break;
                                                case 2:
                                                    PostRequest<AliPayBean> alipayRequest =
                                                            OkGo.<AliPayBean>post("https://www.mall.example/wapapi/Member/aliPay").tag(PointsConfirmOrderAct.this.activity);
                                                    alipayRequest.params("out_trade_no", response.body().getData().getOut_trade_no())
                                                            .params("type",5);
                                                    alipayRequest.execute(new DialogCallback<AliPayBean>(PointsConfirmOrderAct.this.activity,
                                                            new TypeToken<AliPayBean>() {
                                                            }.getType()) {
                                                        @Override
                                                        public void onSuccess(Response<AliPayBean> response) {
                                                            if (response.body().getCode() >= 0) {
                                                                // The reply's data is the signed order string,
                                                                // handed unchanged to payV2 on the worker thread.
                                                                final String alipay_sign = response.body().getData();
                                                                Runnable payRunnable = new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        PayTask alipay = new PayTask(PointsConfirmOrderAct.this.activity);
                                                                        // payV2 blocks until the Alipay flow ends, so it
                                                                        // must not run on the main thread. 9000: paid, and
                                                                        // the success page follows as for a balance payment.
                                                                        if ("9000".equals(alipay.payV2(alipay_sign, true).get("resultStatus"))) {
                                                                            // finish and gotoActivity act on the activity, so
                                                                            // they are posted back to the UI thread from the
                                                                            // payment thread.
                                                                            PointsConfirmOrderAct.this.runOnUiThread(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    PointsConfirmOrderAct.this.finish();
                                                                                    PointsConfirmOrderAct.this.gotoActivity(OrderPaySucceedAct.class);
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                };
                                                                // 在子线程中调起支付
                                                                Thread payThread = new Thread(payRunnable);
                                                                payThread.start();
                                                            }
                                                        }
                                                    });
                                                    break;
                                                case 5:
                                                    PostRequest<BaseBean> balanceRequest =
                                                            OkGo.<BaseBean>post("https://www.mall.example/wapapi/Member/balance_pay").tag(PointsConfirmOrderAct.this.activity);
                                                    // pay_money is the first shop's total_amount as the
                                                    // orderInfo reply gave it; nothing is recomputed on
                                                    // the client.
                                                    balanceRequest.params("out_trade_no", response.body().getData().getOut_trade_no())
                                                            .params("pay_money", dataBean.getShop().get(0).getTotal_amount());
                                                    balanceRequest.execute(new DialogCallback<BaseBean>(PointsConfirmOrderAct.this.activity,
                                                            new TypeToken<BaseBean>() {
                                                            }.getType()) {
                                                        @Override
                                                        public void onSuccess(Response<BaseBean> response) {
                                                            if (response.body().getCode() >= 0) {

                                                                // The confirm page is finished before the success
                                                                // page opens, so going back from the success page
                                                                // does not return to this paid order.
                                                                PointsConfirmOrderAct.this.finish();
                                                                PointsConfirmOrderAct.this.gotoActivity(OrderPaySucceedAct.class);


                                                            } else {
                                                                // On a negative code the server's message is shown
                                                                // as a toast, and the page stays open so the user
                                                                // can try again.
                                                                ToastUtil.showToast(response.body().getMessage());
                                                            }

                                                        }
                                                    });
                                                    break;
                                            }
                                        }


                                    }
                                });

                            }
                        }))
                        .show();

                break;
        }
    }

}
