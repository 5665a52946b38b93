/*
 * Shows one channel order's details and the actions the server allows on it. On opening, the
 * screen reads orderId and orderType from the intent, sets up the goods list and a horizontal row
 * of action buttons, then posts a detail request. The reply fills detailBean, which the button
 * handler and onClick both read afterwards. Pickup and retail orders get a shipping and message
 * section, and other types get a status section. Action buttons open checkout or the logistics
 * screen, or post a confirm-receipt or close request and finish the screen when the server accepts
 * it.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelOrderDeatailGoodsAdapter;
import com.allevio.vslaiappnew.adapter.OrderStatusBtnAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.ChannelOrderDetailBean;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：渠道订单详情
 */
public class ChannelOrderDetailAct extends BaseActivity {
    /**
     * These fields are package-private so the generated binder can assign and clear them directly.
     */
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @Bind(R.id.tvOrderStatus)
    TextView tvOrderStatus;
    @Bind(R.id.tvPayStatus)
    TextView tvPayStatus;
    @Bind(R.id.tvPayWay)
    TextView tvPayWay;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.tvNUllLogisticsInfo)
    TextView tvNUllLogisticsInfo;
    @Bind(R.id.llLogisticsInfo)
    LinearLayout llLogisticsInfo;
    @Bind(R.id.tvExpTextName)
    TextView tvExpTextName;
    @Bind(R.id.tvCourierNumber)
    TextView tvCourierNumber;
    @Bind(R.id.tvLogisticsInfo)
    TextView tvLogisticsInfo;
    @Bind(R.id.tvLogisticsTime)
    TextView tvLogisticsTime;
    @Bind(R.id.tvLeaveMessage)
    TextView tvLeaveMessage;
    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.llStatus)
    LinearLayout llStatus;
    @Bind(R.id.btnRecycleView)
    RecyclerView btnRecycleView;
    /**
     * Null until the detail request succeeds. The action buttons and onClick dereference it, so
     * they depend on that request having returned.
     */
    private ChannelOrderDetailBean.DataBean detailBean;
    /**
     * Both values come from the intent extras and stay null if an extra is absent. They are sent
     * as order_id and order_type with the detail and close requests, and orderType also decides
     * which section is shown.
     */
    private String orderId;
    private String orderType;
    /**
     * Backing list handed to mStatusBtnAdapter by reference, so the buttons change by adding to
     * this list and notifying the adapter. Its order matches detailBean's member_operation list,
     * which the click handler indexes by position.
     */
    private List<OrderListBean.MemberOperationBean> operationBeans = new ArrayList<>();
    private OrderStatusBtnAdapter mStatusBtnAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_channel_order_detail};
    }

    /**
     * Order matters here: the intent extras must be read before initData, because initData ends by
     * issuing the request that sends orderId and orderType.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("订单详情");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("orderId"))
            orderId = getIntent().getStringExtra("orderId");
        if (getIntent().hasExtra("orderType"))
            orderType = getIntent().getStringExtra("orderType");
    }

    private void initData() {
        // mAdapter, dataList and rvRefresh are not declared in this class, so they are inherited
        // from BaseActivity. The goods adapter shares dataList as its data.
        mAdapter = new ChannelOrderDeatailGoodsAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mStatusBtnAdapter = new OrderStatusBtnAdapter(operationBeans);
        // The layout manager is horizontal so the action buttons sit in a single row.
        btnRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        //按钮点击事件
        mStatusBtnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position maps into member_operation because operationBeans was filled from that
                // same list. Each entry's no code chooses the action, and an unmatched code does
                // nothing.
                switch (detailBean.getMember_operation().get(position).getNo()) {
                    case "pay"://支付
                        // Checkout receives the order number as out_trade_no, with the fixed type
                        // order.
                        bundle.putString("out_trade_no", detailBean.getOrder_no());
                        bundle.putString("type", "order");
                        mDataManager.gotoActivity(CheckstandAct.class, bundle);
                        break;
                    case "logistics":
                        bundle.putString("orderId", "" + detailBean.getOrder_id());
                        mDataManager.gotoActivity(LogisticsAct.class, bundle);
                        break;
                    // Confirm receipt treats any non-negative code as success. It posts a sticky
                    // refresh event so the channel order list can reload even if it subscribes
                    // after this screen finishes.
                    case "getdelivery":
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/order/orderTakeDelivery")
                                .tag(ChannelOrderDetailAct.this)
                                .params("order_id", orderId)
                                .execute(new DialogCallback<BaseBean>(ChannelOrderDetailAct.this, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {

                                        if (response.body().getCode() >= 0) {
                                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_CHANNEL_ORDER_LIST));
                                            finish();
                                            ToastUtil.showToast(response.body().getMessage());
                                        } else
                                            ToastUtil.showToast(response.body().getMessage());
                                    }
                                });
                        break;
                    // Close uses a stricter test than confirm receipt: only code 1 finishes the
                    // screen, and every other code just shows the server message.
                    case "close":
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/channelOrderClose")
                                .tag(activity)
                                .params("order_id", orderId)
                                .params("order_type", orderType)
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() == 1) {
                                            finish();
                                            ToastUtil.showToast(response.body().getMessage());
                                        } else
                                            ToastUtil.showToast(response.body().getMessage());
                                    }
                                });
                        break;
                }
            }
        });
        btnRecycleView.setAdapter(mStatusBtnAdapter);
        // Requested last, once both adapters are attached, so the reply can notify them.
        getOrderDetail();
    }

    /**
     * Posts the order id and type. On a non-negative code it fills the header, goods and buttons.
     * A negative code leaves the screen as first laid out and shows no message.
     */
    private void getOrderDetail() {
        OkGo.<ChannelOrderDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/getPurchaseOrderDetail")
                .tag(activity)
                .params("order_id", orderId)
                .params("order_type", orderType)
                .execute(new DialogCallback<ChannelOrderDetailBean>(false, activity, new TypeToken<ChannelOrderDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ChannelOrderDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            detailBean = response.body().getData();
                            mDataManager.setValueToView(tvShopName, detailBean.getShop_name());
                            mDataManager.setValueToView(tvOrderNumber, detailBean.getOrder_no());
                            // The label stays empty unless order_status or pay_status is 0. For
                            // example, order_status 1 with pay_status 0 still shows the
                            // pending-payment label.
                            String orderStatus = "";
                            if (detailBean.getOrder_status() == 0)
                                orderStatus = "待支付";
                            if (detailBean.getPay_status() == 0)
                                orderStatus = "待支付";
                            mDataManager.setValueToView(tvOrderStatus, orderStatus);
                            mDataManager.setValueToView(tvPayStatus, "");
                            mDataManager.setValueToView(tvPayWay, detailBean.getPayment_name());
                            mDataManager.setValueToView(tvPrice, "¥ " + detailBean.getOrder_money());
                            // Clearing before adding replaces the goods, so a repeated reply would
                            // not duplicate them.
                            dataList.clear();
                            dataList.addAll(detailBean.getOrder_goods());
                            mAdapter.notifyDataSetChanged();
                            // Unlike the goods, the buttons are appended without clearing. With no
                            // operations the whole button row is hidden rather than shown empty.
                            operationBeans.addAll(detailBean.getMember_operation());//获取可操作的按钮
                            if (operationBeans.size() == 0)//如果没有需要显示的按钮，则隐藏
                                btnRecycleView.setVisibility(View.GONE);
                            else
                                mStatusBtnAdapter.notifyDataSetChanged();
                            // Putting the constant first in equals means a null orderType simply
                            // takes the else branch.
                            if ("pickupgoods".equals(orderType) || "retail".equals(orderType)) {//自提订单或者零售订单
                                llStatus.setVisibility(View.GONE);
                                llInfo.setVisibility(View.VISIBLE);
                                // Only the first packet is shown. With no packets, or a first
                                // packet without shipping info, the empty-logistics text appears
                                // instead, and tapping it still opens the logistics screen.
                                if (detailBean.getGoods_packet_list().isEmpty()) {//物流为空时
                                    tvNUllLogisticsInfo.setVisibility(View.VISIBLE);
                                    llLogisticsInfo.setVisibility(View.GONE);
                                } else {
                                    if (detailBean.getGoods_packet_list().get(0).getShipping_info() == null) {
                                        tvNUllLogisticsInfo.setVisibility(View.VISIBLE);
                                        llLogisticsInfo.setVisibility(View.GONE);
                                    } else {
                                        tvNUllLogisticsInfo.setVisibility(View.GONE);
                                        llLogisticsInfo.setVisibility(View.VISIBLE);
                                        String expTextName = detailBean.getGoods_packet_list().get(0).getShipping_info().getExpSpellName();
                                        mDataManager.setValueToView(tvExpTextName, expTextName);//物流公司
                                        String courierNumber = detailBean.getGoods_packet_list().get(0).getShipping_info().getMailNo();
                                        mDataManager.setValueToView(tvCourierNumber, courierNumber);//物流单号
                                        // Only the first trace entry's text and time are shown.
                                        // With no entries, those two views keep whatever they
                                        // already held.
                                        if (!detailBean.getGoods_packet_list().get(0).getShipping_info().getData().isEmpty()) {
                                            String logisticsInfo = detailBean.getGoods_packet_list().get(0).getShipping_info().getData().get(0).getContext();
                                            mDataManager.setValueToView(tvLogisticsInfo, logisticsInfo);//物流
                                            String logisticsTime = detailBean.getGoods_packet_list().get(0).getShipping_info().getData().get(0).getTime();
                                            mDataManager.setValueToView(tvLogisticsTime, logisticsTime);//物流时间
                                        }
                                    }
                                }
                                // The buyer message is shown for pickup and retail orders whether
                                // or not any shipping info exists.
                                String buyerMessage = detailBean.getBuyer_message();
                                mDataManager.setValueToView(tvLeaveMessage, buyerMessage);//留言
                            } else {
                                // Other order types show the status section and hide the shipping
                                // and message details.
                                llStatus.setVisibility(View.VISIBLE);
                                llInfo.setVisibility(View.GONE);
                            }


                        }
                    }
                });
    }

    /**
     * Both ids lead to the same logistics screen for the loaded order. The numeric order id is
     * turned into a string by concatenating it with an empty string.
     */
    @OnClick({R.id.llLogistics, R.id.tvNUllLogisticsInfo})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llLogistics:
            case R.id.tvNUllLogisticsInfo:
                bundle.putString("orderId", "" + detailBean.getOrder_id());
                gotoActivity(LogisticsAct.class, bundle);
                break;
        }
    }
}
