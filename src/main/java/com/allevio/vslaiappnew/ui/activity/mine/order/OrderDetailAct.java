/*
 * Shows one order fetched from the server by the id in the launching intent, and turns the
 * server's list of allowed operations into a row of buttons that act on that order.
 * initializeAdvance reads the intent extras before building the adapters and calling
 * getOrderDetail, so id is set before the request goes out. getOrderDetail stores the reply in
 * dataBean, shows or hides sections, and refills the goods and operation lists the adapters share.
 * Button clicks read dataBean to close, delete, pay, receive, rebuy or open other screens. Several
 * post a sticky REFRESH_ORDER_LIST event, which eventMessage answers by reloading.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.OrderDetailGoodsAdapter;
import com.allevio.vslaiappnew.adapter.OrderStatusBtnAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.GroupShoppingDetailBean;
import com.allevio.vslaiappnew.bean.LastPayBean;
import com.allevio.vslaiappnew.bean.OrderDetailBean;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.bean.PayNowBean;
import com.allevio.vslaiappnew.bean.PayValueBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.AddGoodsCommentAct;
import com.allevio.vslaiappnew.ui.activity.home.groupshopping.GroupShoppingDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.groupshopping.PileAvertView;
import com.allevio.vslaiappnew.views.popup.order.PopupVerificationCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：订单详情.
 */
public class OrderDetailAct extends BaseActivity {
    /**
     * Outer scroller for the whole page. initData scrolls it to y=20 once, and the goods list
     * inside it is kept from scrolling on its own.
     */
    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvOrderNumber)
    TextView tvOrderNumber;//订单编号
    @Bind(R.id.tvCreateTime)
    TextView tvCreateTime;//下单时间
    @Bind(R.id.tvPayTime)
    TextView tvPayTime;//支付时间
    @Bind(R.id.tvConsignTime)
    TextView tvConsignTime;//发货时间
    @Bind(R.id.tvFinishTime)
    TextView tvFinishTime;//成交时间
    @Bind(R.id.tvCourierNumber)
    TextView tvCourierNumber;
    @Bind(R.id.tvLogisticsInfo)
    TextView tvLogisticsInfo;//物流信息
    @Bind(R.id.tvLogisticsTime)
    TextView tvLogisticsTime;//物流信息时间
    @Bind(R.id.tvName)
    TextView tvName;//收件人
    @Bind(R.id.tvMobile)
    TextView tvMobile;//电话
    @Bind(R.id.tvAddress)
    TextView tvAddress;//收件地址
    @Bind(R.id.tvLeaveMessage)
    TextView tvLeaveMessage;//留言
    @Bind(R.id.tvPrice)
    TextView tvPrice;//商品金额
    @Bind(R.id.tvDiscountsPrice)
    TextView tvDiscountsPrice;//优惠金额
    @Bind(R.id.tvFreight)
    TextView tvFreight;//运费
    @Bind(R.id.tvRealPay)
    TextView tvRealPay;//实付款
    @Bind(R.id.tvShop)
    TextView tvShop;//店铺
    /**
     * Shown instead of llLogisticsInfo when the order has no packets, or when the first packet has
     * no shipping info.
     */
    @Bind(R.id.tvNUllLogisticsInfo)
    TextView tvNUllLogisticsInfo;//暂无物流信息
    @Bind(R.id.llLogisticsInfo)
    LinearLayout llLogisticsInfo;//物流信息
    @Bind(R.id.llFinishOrder)
    LinearLayout llFinishOrder;//订单已完成
    @Bind(R.id.llCloseOrder)
    LinearLayout llCloseOrder;//已取消订单
    @Bind(R.id.llWaitPay)
    LinearLayout llWaitPay;//等待支付
    @Bind(R.id.llPaymentType)
    LinearLayout llPaymentType;//支付方式
    @Bind(R.id.llDeliveryInfo)
    LinearLayout llDeliveryInfo;//配送信息
    /**
     * Made visible only for order_status -1.
     */
    @Bind(R.id.llRefundOrder)
    LinearLayout llRefundOrder;//退款中
    @Bind(R.id.llDiscount)
    LinearLayout llDiscount;//优惠
    @Bind(R.id.llFright)
    LinearLayout llFright;//运费
    @Bind(R.id.llRealPay)
    LinearLayout llRealPay;//实付款
    @Bind(R.id.llFirstMoney)
    LinearLayout llFirstMoney;//首款
    @Bind(R.id.llEndMoney)
    LinearLayout llEndMoney;//尾款
    @Bind(R.id.tvPaymentType)
    TextView tvPaymentType;//支付方式
    @Bind(R.id.tvFirstMoneyStatus)
    TextView tvFirstMoneyStatus;//首款付款状态
    @Bind(R.id.tvFirstMoney)
    TextView tvFirstMoney;//首款金额
    @Bind(R.id.tvEndMoneyStatus)
    TextView tvEndMoneyStatus;//尾款付款状态
    @Bind(R.id.tvEndMoney)
    TextView tvEndMoney;//尾款金额
    @Bind(R.id.ivImg)
    ImageView ivImg;//图片
    @Bind(R.id.tvExpTextName)
    TextView tvExpTextName;//物流公司
    /**
     * Filled as now_num/group_num, so 3 members of a group of 5 shows "3/5".
     */
    @Bind(R.id.tvGroupNum)
    TextView tvGroupNum;//拼团的数量
    /**
     * Shown only for order_type "5". It is made visible when the page loads and again when the
     * group member request returns.
     */
    @Bind(R.id.rlGroupDetail)
    RelativeLayout rlGroupDetail;
    @Bind(R.id.pileAvertView)
    PileAvertView pileAvertView;
    /**
     * Holds one button per entry in operationBeans, laid out horizontally. Hidden when a load
     * returns no operations.
     */
    @Bind(R.id.btnRecycleView)
    RecyclerView btnRecycleView;//recycleView, 里面有按钮滑动
    /**
     * This block and llPickUpAddress are shown, and llDeliveryInfo is hidden, whenever the order
     * has a non-blank verification_code.
     */
    @Bind(R.id.llVerificationCode)
    LinearLayout llVerificationCode;
    @Bind(R.id.imgVerificationCode)
    HttpImageView imgVerificationCode;
    @Bind(R.id.tvVerificationCode)
    TextView tvVerificationCode;
    @Bind(R.id.llPickUpAddress)
    LinearLayout llPickUpAddress;
    /**
     * Made visible only when deduction_money parses to a value above zero.
     */
    @Bind(R.id.llDeductionMoney)
    LinearLayout llDeductionMoney;
    @Bind(R.id.tvPikeUpName)
    TextView tvPikeUpName;
    @Bind(R.id.tvPickUpMobile)
    TextView tvPickUpMobile;
    @Bind(R.id.tvPickUpAddress)
    TextView tvPickUpAddress;
    @Bind(R.id.tvDeductionMoney)
    TextView tvDeductionMoney;
    /**
     * Order id from the intent extra "id", or null if the extra is missing. getOrderDetail and the
     * pay action send it as order_id, and the tvCheckMore click sends it as orderId.
     */
    private String id;
    /**
     * Latest order from getOrderDetail, null until the first successful load. The operation
     * buttons are built from this bean's member_operation list, so a button click can only happen
     * after this field is set.
     */
    private OrderDetailBean.DataBean dataBean;
    /**
     * Adapter for the button row. It wraps operationBeans, and its child clicks are routed to the
     * switch in initData.
     */
    private OrderStatusBtnAdapter mStatusBtnAdapter;
    private String out_trade_no;
    /**
     * Created once and handed to mStatusBtnAdapter. getOrderDetail clears and refills this same
     * list instead of replacing it, so the adapter always sees the current operations.
     */
    private List<OrderListBean.MemberOperationBean> operationBeans = new ArrayList<>();

    /**
     * This screen uses a single layout.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_detail};
    }

    /**
     * initView must run before initData, because initData ends with getOrderDetail, which sends
     * id.
     */
    @Override
    protected void initializeAdvance() {
        setTitle("订单详情");
        setBackBtn();
        initView();
        initData();
    }

    /**
     * Each extra is copied only when present. A missing extra leaves its field null.
     */
    private void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("out_trade_no")) {
            out_trade_no = getIntent().getStringExtra("out_trade_no");
        }
    }

    private void initData() {
        // mAdapter, dataList and rvRefresh are not declared in this class, so they come from
        // BaseActivity. The goods adapter wraps dataList, which getOrderDetail later clears and
        // refills.
        mAdapter = new OrderDetailGoodsAdapter(dataList);
        // Vertical scrolling is turned off so the goods list lays out every row inside
        // mScrollView, and only the outer view scrolls.
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRefresh.setAdapter(mAdapter);
        mScrollView.smoothScrollTo(0, 20);
        mStatusBtnAdapter = new OrderStatusBtnAdapter(operationBeans);
        // Horizontal so the operation buttons sit in one row that scrolls sideways.
        btnRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Clicks on a child of an operation button land here, and position indexes the button
        // list.
        mStatusBtnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the operation code from dataBean's member_operation rather than from
                // operationBeans. Both hold the same elements in the same order, because
                // operationBeans is cleared and refilled from that list on each load, so position
                // points to the same entry in either. Codes with no case do nothing.
                switch (dataBean.getMember_operation().get(position).getNo()) {
                    case "detail":
                        // Opens a new OrderDetailAct for this order's own order_id.
                        bundle.putString("id", "" + dataBean.getOrder_id());
                        mDataManager.gotoActivity(OrderDetailAct.class, bundle);
                        break;
                    case "close"://关闭
                        // Closes the order on the server. On code 1 the page reloads and a sticky
                        // refresh event is posted; in both outcomes the server message is shown.
                        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/order/orderClose")
                                .tag(OrderDetailAct.this)
                                .params("order_id", dataBean.getOrder_id())
                                .execute(new DialogCallback<PayValueBean>(OrderDetailAct.this,new TypeToken<PayValueBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayValueBean> response) {
                                        if (response.body().getCode() == 1) {
                                            getOrderDetail();
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            ToastUtil.showToast(response.body().getMessage());
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    case "delete_order":
                        // Deletes the order. On code 1 this screen finishes, because the order it
                        // shows is gone, and a sticky refresh event is posted for list screens.
                        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/order/deleteOrder")
                                .tag(OrderDetailAct.this)
                                .params("order_id", dataBean.getOrder_id())
                                .execute(new DialogCallback<PayValueBean>(OrderDetailAct.this,new TypeToken<PayValueBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayValueBean> response) {
                                        if (response.body().getCode() == 1) {
                                            finish();
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    case "last_money":
                        // can_presell_pay gates the final payment. "0" shows the server's reason,
                        // "1" requests payment, and any other value does nothing.
                        if(dataBean.getCan_presell_pay().equals("0")) {
                            Toast.makeText(context, dataBean.getCan_presell_pay_reason(), Toast.LENGTH_SHORT).show();
                        }
                        if(dataBean.getCan_presell_pay().equals("1")) {
                            // Sends final_money as last_money. Unlike close and delete, any code
                            // of 0 or more counts as success here and opens CheckstandAct with the
                            // returned out_trade_no.
                            OkGo.<LastPayBean>post("https://www.shop.example/wapapi/pay/pay_last_money")
                                    .tag(OrderDetailAct.this)
                                    .params("order_id", dataBean.getOrder_id())
                                    .params("last_money",dataBean.getFinal_money())
                                    .execute(new DialogCallback<LastPayBean>(OrderDetailAct.this, new TypeToken<LastPayBean>() {
                                    }.getType()) {
                                        @Override
                                        public void onSuccess(Response<LastPayBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                // This new bundle shadows the outer one, so only
                                                // out_trade_no is carried to CheckstandAct.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("out_trade_no", "" + response.body().getData().getOut_trade_no());
                                                gotoActivity(CheckstandAct.class,bundle);
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        }
                        break;
                    case "pay":
                        // Pays using id from the intent, not dataBean's order_id. Only code 1
                        // moves on to CheckstandAct; any other code leaves the screen as it is.
                        OkGo.<PayNowBean>post("https://www.shop.example/wapapi/order/orderPay")
                                .tag(OrderDetailAct.this)
                                .params("order_id", id)
                                .execute(new DialogCallback<PayNowBean>(OrderDetailAct.this, new TypeToken<PayNowBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayNowBean> response) {
                                        if (response.body().getCode() == 1) {
                                            // Writes into the outer bundle that this callback
                                            // captured. The pay case puts nothing in it before the
                                            // request, so it holds only these two entries.
                                            bundle.putString("out_trade_no", response.body().getData().getOut_trade_no());
                                            bundle.putString("type", "order");
                                            mDataManager.gotoActivity(CheckstandAct.class, bundle);
                                        }
                                    }
                                });
                        break;
                    // All three codes fall through to one target, RefundAct, with the order id and
                    // type "order".
                    case "refund":
                    case "return":
                    case "refund_detail":
                        bundle.putString("id", "" + dataBean.getOrder_id());
                        bundle.putString("type", "order");
                        mDataManager.gotoActivity(RefundAct.class, bundle);
                        break;
                    case "getdelivery"://收货
                        // Confirms receipt. Any code of 0 or more posts the sticky refresh event
                        // and shows the message. This case does not call getOrderDetail itself.
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/order/orderTakeDelivery")
                                .tag(OrderDetailAct.this)
                                .params("order_id", dataBean.getOrder_id())
                                .execute(new DialogCallback<BaseBean>(OrderDetailAct.this,new TypeToken<BaseBean>(){}.getType()){
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            ToastUtil.showToast(response.body().getMessage());
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    // Passes this order's order_id as orderId. The tvCheckMore click uses the same
                    // key, but with the intent id.
                    case "logistics"://物流详情
                        bundle.putString("orderId", "" + dataBean.getOrder_id());
                        gotoActivity(LogisticsAct.class,bundle);
                        break;
                    case "pickup"://到店自提
                        // Shows the pickup QR code and verification code in a popup that scales in
                        // from the centre and asks to open the soft keyboard.
                        new XPopup.Builder(OrderDetailAct.this)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .autoOpenSoftInput(true)
                                .asCustom(new PopupVerificationCode(OrderDetailAct.this,dataBean.getVerification_qrcode(),dataBean.getVerification_code())).show();
                        break;
                    case "buy_again"://再次购买
                        // Builds {"cart":[{"sku_id":…,"num":…},…]} with one entry per ordered
                        // item, in order. For example, two items with sku 11 and 12, bought once
                        // and three times, give objects at indexes 0 and 1.
                        JSONObject object = null;
                        try {
                            object = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < dataBean.getOrder_goods().size(); i++) {
                                JSONObject object1 = new JSONObject();
                                object1.put("sku_id", dataBean.getOrder_goods().get(i).getSku_id());
                                object1.put("num", dataBean.getOrder_goods().get(i).getNum());
                                jsonArray.put(i, object1);
                            }
                            object.put("cart", jsonArray);
                            // Sent as a JSON body, not as form params. On code 1 a sticky cart
                            // event is posted and MainActivity opens with page "cart".
                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/buyAgain")
                                    .tag(OrderDetailAct.this)
                                    .upJson(object)
                                    .execute(new DialogCallback<BaseBean>(OrderDetailAct.this,new TypeToken<BaseBean>(){}.getType()){
                                        @Override
                                        public void onSuccess(Response<BaseBean> response) {
                                            if (response.body().getCode() == 1) {
                                                ToastUtil.showToast(response.body().getMessage());
                                                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_GOODS_DETAIL_GOTO_CART));
                                                bundle.putString("page", "cart");
                                                mDataManager.gotoActivity(MainActivity.class, bundle);
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            // JSONObject.put throws JSONException for invalid values such as
                            // non-finite numbers. In that case the request is never sent.
                            e.printStackTrace();
                        }
                        break;
                    // Recognised, but has no action.
                    case "use_card":
                        break;
                    case "evaluation":
                        // Passes the whole order bean, so DataBean must stay Serializable.
                        // is_evaluate goes along as type.
                        bundle.putSerializable("bean", dataBean);
                        bundle.putString("type", dataBean.getIs_evaluate());
                        mDataManager.gotoActivity(AddGoodsCommentAct.class,bundle);
                        break;
                }
            }
        });
        btnRecycleView.setAdapter(mStatusBtnAdapter);
        // The first load starts only after both adapters exist, because its callback notifies
        // them.
        getOrderDetail();
    }


    /**
     * Loads the order named by id. When the reply code is 0 or more it rebuilds the page; a
     * negative code changes nothing. The request is tagged with the activity so OkGo can cancel it
     * by that tag. Visibility is set in several passes below, and later passes win: the status
     * switch, then the pickup branch, then the order-type switch, then the goods-type check.
     */
    private void getOrderDetail() {
        OkGo.<OrderDetailBean>post("https://www.shop.example/wapapi/order/orderDetail")
                .tag(activity)
                .params("order_id", id)
                .execute(new DialogCallback<OrderDetailBean>(activity, new TypeToken<OrderDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<OrderDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            // Each goods row gets two new, empty image lists before the adapter
                            // sees it.
                            for(OrderDetailBean.DataBean.OrderGoodsBean orderGoodsBean:dataBean.getOrder_goods()){
                                orderGoodsBean.setSelImageList(new ArrayList<>());
                                orderGoodsBean.setUpImageList(new ArrayList<>());
                            }
                            // order_status picks the banner: -1 refund, 0 awaiting payment with
                            // ivImg hidden, 1 to 3 one progress image each, 4 finished, 5 closed.
                            // Any other value changes no section here.
                            switch (dataBean.getOrder_status()) {
                                case -1://退款中
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    llRefundOrder.setVisibility(View.VISIBLE);
                                    break;
                                case 0://待支付
                                    llWaitPay.setVisibility(View.VISIBLE);
                                    ivImg.setVisibility(View.GONE);
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    break;
                                case 1:
                                    llWaitPay.setVisibility(View.GONE);
                                    ivImg.setVisibility(View.VISIBLE);
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    ivImg.setImageResource(R.mipmap.order_detail_pay);
                                    break;
                                case 2:
                                    llWaitPay.setVisibility(View.GONE);
                                    ivImg.setVisibility(View.VISIBLE);
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    ivImg.setImageResource(R.mipmap.order_detail_pay2);
                                    break;
                                case 3:
                                    llWaitPay.setVisibility(View.GONE);
                                    ivImg.setVisibility(View.VISIBLE);
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    ivImg.setImageResource(R.mipmap.order_detail_pay3);
                                    break;
                                case 4://已完成
                                    llFinishOrder.setVisibility(View.VISIBLE);
                                    // For a finished order, a card_store_id above 0 hides the
                                    // delivery block, and a value of 0 keeps it shown.
                                    if(dataBean.getCard_store_id()>0){
                                        llDeliveryInfo.setVisibility(View.GONE);
                                    }else{
                                        llDeliveryInfo.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 5://已关闭
                                    llWaitPay.setVisibility(View.GONE);
                                    llDeliveryInfo.setVisibility(View.VISIBLE);
                                    llCloseOrder.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Each time row shows only when its timestamp is above 0. An order
                            // with pay_time 0, for example, hides the payment time.
                            tvCreateTime.setVisibility(dataBean.getCreate_time()>0?View.VISIBLE:View.GONE);
                            tvPayTime.setVisibility(dataBean.getPay_time()>0?View.VISIBLE:View.GONE);
                            tvConsignTime.setVisibility(dataBean.getConsign_time()>0?View.VISIBLE:View.GONE);
                            tvFinishTime.setVisibility(dataBean.getFinish_time()>0?View.VISIBLE:View.GONE);
                            // The payment type row shows for positive statuses. order_type "7"
                            // hides it again below.
                            llPaymentType.setVisibility(dataBean.getOrder_status()>0?View.VISIBLE:View.GONE);
                            mDataManager.setValueToView(tvShopName, dataBean.getShop_name());
                            mDataManager.setValueToView(tvShop, "商家店铺 : " + dataBean.getShop_name());
                            mDataManager.setValueToView(tvOrderNumber, "订单编号 : " + dataBean.getOrder_no());
                            mDataManager.setValueToView(tvCreateTime, "创建时间 : " + TimeUtils.millis2String(dataBean.getCreate_time()));
                            mDataManager.setValueToView(tvPayTime, "支付时间 : " + TimeUtils.millis2String(dataBean.getPay_time()));
                            mDataManager.setValueToView(tvConsignTime, "发货时间 : " + TimeUtils.millis2String(dataBean.getConsign_time()));
                            mDataManager.setValueToView(tvFinishTime, "成交时间 : " + TimeUtils.millis2String(dataBean.getFinish_time()));
                            // A blank payment type name shows as "--".
                            mDataManager.setValueToView(tvPaymentType, StringUtil.isBlank(dataBean.getPayment_type_name())?"--":dataBean.getPayment_type_name());
                            // Clears and refills the list the goods adapter was built on, then
                            // notifies the adapter once.
                            dataList.clear();
                            dataList.addAll(dataBean.getOrder_goods());
                            // The bean is handed to the goods adapter only when unrefund is "1".
                            // Otherwise setDataBean is not called.
                            if (dataBean.getUnrefund().equals("1"))//如果不可以退款
                                ((OrderDetailGoodsAdapter) mAdapter).setDataBean(dataBean);
                            mAdapter.notifyDataSetChanged();
                            // A non-blank verification_code means store pickup. The code block and
                            // pickup address show and the delivery block hides, overriding what
                            // the status switch set. Otherwise the receiver details fill the
                            // delivery block and it is shown.
                            if(!StringUtil.isBlank(dataBean.getVerification_code())){
                                llVerificationCode.setVisibility(View.VISIBLE);
                                llPickUpAddress.setVisibility(View.VISIBLE);
                                llDeliveryInfo.setVisibility(View.GONE);
                                imgVerificationCode.loadSquareImage(dataBean.getVerification_qrcode());
                                mDataManager.setValueToView(tvVerificationCode,dataBean.getVerification_code());
                                mDataManager.setValueToView(tvPikeUpName,dataBean.getShop_name()+"("+dataBean.getStore_name()+")");
                                mDataManager.setValueToView(tvPickUpMobile,dataBean.getReceiver_mobile());
                                // The parts are joined with no separator, so province, city,
                                // district and street run together.
                                mDataManager.setValueToView(tvPickUpAddress,dataBean.getReceiver_province()+dataBean.getReceiver_city()+dataBean.getReceiver_district()+dataBean.getReceiver_address());
                            }else{
                                llPickUpAddress.setVisibility(View.GONE);
                                llDeliveryInfo.setVisibility(View.VISIBLE);
                                mDataManager.setValueToView(tvName, dataBean.getReceiver_name());
                                mDataManager.setValueToView(tvMobile, dataBean.getReceiver_mobile());
                                mDataManager.setValueToView(tvAddress, dataBean.getReceiver_province() + dataBean.getReceiver_city() + dataBean.getReceiver_district() + dataBean.getReceiver_address());
                                mDataManager.setValueToView(tvLeaveMessage, dataBean.getBuyer_message());
                            }
                            //5=>拼团订单, 7=>预售订单, 10=>积分订单
                            switch (dataBean.getOrder_type()) {
                                // Type "10" hides the delivery and discount rows. This case and
                                // the goods_type "3" check below can hide llDeliveryInfo again
                                // after the pickup branch has shown it.
                                case "10":
                                    llDeliveryInfo.setVisibility(View.GONE);
                                    llDiscount.setVisibility(View.GONE);
                                    // goods_money must parse as a float, or Float.valueOf throws.
                                    // Above zero it shows points plus cash, so order_point 200 and
                                    // goods_money "5.00" give "200积分+￥5.00". Otherwise it shows
                                    // points alone.
                                    if (Float.valueOf(dataBean.getGoods_money()) > 0) {
                                        mDataManager.setValueToView(tvPrice, dataBean.getOrder_point() + "积分+￥" + dataBean.getGoods_money());
                                        mDataManager.setValueToView(tvFreight, "￥" + dataBean.getShipping_fee());
                                        mDataManager.setValueToView(tvRealPay, dataBean.getOrder_point() + "积分+￥" + dataBean.getOrder_money());
                                    } else {
                                        mDataManager.setValueToView(tvPrice, dataBean.getOrder_point() + "积分");
                                        mDataManager.setValueToView(tvFreight, "￥" + dataBean.getShipping_fee());
                                        mDataManager.setValueToView(tvRealPay, dataBean.getOrder_point() + "积分");
                                    }
                                    break;
                                case "5":
                                    rlGroupDetail.setVisibility(View.VISIBLE);
                                    // A second request fills the group avatars and count. The
                                    // price rows below are set without waiting for it.
                                    getGroupShoppingDetail("" + dataBean.getGroup_record_id());
                                    mDataManager.setValueToView(tvPrice, "￥" + dataBean.getGoods_money());
                                    mDataManager.setValueToView(tvDiscountsPrice, "￥" + dataBean.getPromotion_money());
                                    mDataManager.setValueToView(tvFreight, "￥" + dataBean.getShipping_fee());
                                    mDataManager.setValueToView(tvRealPay, "￥" + dataBean.getOrder_money());
                                    break;
                                case "7":
                                    llDiscount.setVisibility(View.GONE);
                                    llPaymentType.setVisibility(View.GONE);
                                    mDataManager.setValueToView(tvPrice, "￥" + dataBean.getGoods_money());
                                    mDataManager.setValueToView(tvFreight, "￥" + dataBean.getShipping_fee());
                                    mDataManager.setValueToView(tvRealPay, "￥" + dataBean.getOrder_money());
                                    // 未付定金
                                    if (dataBean.getPresell_status() == 0) {
                                        // Status 0 shows only the deposit row. Status 1 adds the
                                        // final amount due. Any other status also shows freight
                                        // and the paid total, with both amounts marked as paid.
                                        llFright.setVisibility(View.GONE);
                                        llRealPay.setVisibility(View.GONE);
                                        llFirstMoney.setVisibility(View.VISIBLE);
                                        tvFirstMoneyStatus.setText("待付定金");
                                        tvFirstMoney.setText("¥" + dataBean.getFirst_money());
                                    } else if (dataBean.getPresell_status() == 1) { // 已付定金 未付尾款
                                        llFright.setVisibility(View.GONE);
                                        llRealPay.setVisibility(View.GONE);
                                        llFirstMoney.setVisibility(View.VISIBLE);
                                        llEndMoney.setVisibility(View.VISIBLE);
                                        tvFirstMoneyStatus.setText("已付定金");
                                        tvFirstMoney.setText("¥" + dataBean.getFirst_money());
                                        tvEndMoneyStatus.setText("待付尾款(含运费)");
                                        tvEndMoney.setText("¥" + dataBean.getFinal_money());
                                    } else { // 已付清
                                        llFright.setVisibility(View.VISIBLE);
                                        llRealPay.setVisibility(View.VISIBLE);
                                        llFirstMoney.setVisibility(View.VISIBLE);
                                        llEndMoney.setVisibility(View.VISIBLE);
                                        tvFirstMoneyStatus.setText("已付定金");
                                        tvFirstMoney.setText("¥" + dataBean.getFirst_money());
                                        tvEndMoneyStatus.setText("已付尾款(含运费)");
                                        tvEndMoney.setText("¥" + dataBean.getFinal_money());
                                    }
                                    break;
                                default:
                                    mDataManager.setValueToView(tvPrice, "￥" + dataBean.getGoods_money());
                                    mDataManager.setValueToView(tvDiscountsPrice, "￥" + dataBean.getPromotion_money());
                                    mDataManager.setValueToView(tvFreight, "￥" + dataBean.getShipping_fee());
                                    mDataManager.setValueToView(tvRealPay, "￥" + dataBean.getOrder_money());
                                    break;
                            }
                            // deduction_money must parse as a float. The row appears only when the
                            // value is above zero.
                            if(Float.valueOf(dataBean.getDeduction_money())>0){
                                llDeductionMoney.setVisibility(View.VISIBLE);
                                tvDeductionMoney.setText("￥"+dataBean.getDeduction_money());
                            }
                            // goods_type "3" hides the delivery info entirely. Otherwise only the
                            // first packet is used, and only the first entry of its tracking data
                            // is shown.
                            if(!dataBean.getGoods_type().equals("3")){//商品类型为3时不显示配送信息
                                if (dataBean.getGoods_packet_list().isEmpty()) {//暂无物流信息
                                    tvNUllLogisticsInfo.setVisibility(View.VISIBLE);
                                    llLogisticsInfo.setVisibility(View.GONE);
                                } else {
                                    if (dataBean.getGoods_packet_list().get(0).getShipping_info() != null){ //显示物流信息
                                        tvNUllLogisticsInfo.setVisibility(View.GONE);
                                        llLogisticsInfo.setVisibility(View.VISIBLE);
                                        mDataManager.setValueToView(tvExpTextName, dataBean.getGoods_packet_list().get(0).getShipping_info().getExpTextName());
                                        mDataManager.setValueToView(tvCourierNumber, dataBean.getGoods_packet_list().get(0).getShipping_info().getMailNo());
                                        mDataManager.setValueToView(tvLogisticsInfo, dataBean.getGoods_packet_list().get(0).getShipping_info().getData().get(0).getContext());
                                        mDataManager.setValueToView(tvLogisticsTime, dataBean.getGoods_packet_list().get(0).getShipping_info().getData().get(0).getTime());
                                    } else { //暂无物流信息
                                        tvNUllLogisticsInfo.setVisibility(View.VISIBLE);
                                        llLogisticsInfo.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                llDeliveryInfo.setVisibility(View.GONE);
                            }
                            // Rebuilds the operation list in place, so the adapter holding this
                            // same list sees the new buttons.
                            operationBeans.clear();
                            operationBeans.addAll(dataBean.getMember_operation());
                            for (int i = 0; i < operationBeans.size(); i++) {
                                // When the order is already reviewed (is_evaluate "1"), the
                                // evaluation button is renamed to the follow-up review label. Its
                                // code stays evaluation, so a click still opens
                                // AddGoodsCommentAct, now with type "1".
                                if (operationBeans.get(i).getNo().equals("evaluation")) {
                                    if (dataBean.getIs_evaluate().equals("1")) {
                                        operationBeans.get(i).setName("追加评论");
                                    }
                                }
                            }
                            // With no operations the button row is hidden; otherwise the adapter
                            // is told to redraw.
                            if(operationBeans.size()==0){
                                btnRecycleView.setVisibility(View.GONE);
                            }else{
                                mStatusBtnAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread. Only REFRESH_ORDER_LIST triggers a reload, which is the flag
     * this screen's close, delete and receive actions post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh msg) {
        if (msg.getFlag() == EventTags.REFRESH_ORDER_LIST)
            getOrderDetail();
    }

    /**
     * Fetches the group members for record id; the parameter shadows the field id. On code 0 or
     * more it shows the group block, writes the count, and passes at most the first ten avatar
     * URLs to pileAvertView, so 14 buyers yield 10 images.
     */
    private void getGroupShoppingDetail(String id) {
        OkGo.<GroupShoppingDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/getGroupMemberListForWap")
                .tag(activity)
                .params("record_id", id)
                .execute(new DialogCallback<GroupShoppingDetailBean>(activity, new TypeToken<GroupShoppingDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GroupShoppingDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            GroupShoppingDetailBean.DataBean data = response.body().getData();
                            rlGroupDetail.setVisibility(View.VISIBLE);
                            tvGroupNum.setText(data.getNow_num() + "/" + data.getGroup_num());
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < data.getBuyer_list().size(); i++) {
                                if (i < 10) {
                                    list.add(data.getBuyer_list().get(i).getUser_headimg());
                                }
                            }
                            pileAvertView.setAvertImages(list, 10, 45);
                        }
                    }
                });
    }
    /**
     * ButterKnife.bind runs after super.onCreate, so the content view must already be set by then
     * for every required view to be found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * tvCheckMore opens LogisticsAct with the intent id as orderId. tvGroupDetail opens the group
     * detail screen with this order's group_record_id, which reads dataBean.
     */
    @OnClick({R.id.tvCheckMore, R.id.tvGroupDetail})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvCheckMore:
                bundle.putString("orderId", id);
                gotoActivity(LogisticsAct.class, bundle);
                break;
            case R.id.tvGroupDetail:
                bundle.putString("recordId", "" + dataBean.getGroup_record_id());
                gotoActivity(GroupShoppingDetailAct.class,bundle);
                break;
        }
    }
}
