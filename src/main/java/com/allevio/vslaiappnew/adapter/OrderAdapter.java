/*
 * Binds each order in the order list to a row showing shop name, total, status and a payment
 * label, then fills two nested lists inside that row. The vertical inner list shows the order's
 * goods through OrderGoodsAdapter. Order-level status and refund flags are passed down so goods
 * rows can decide their own refund buttons, and tapping a goods row opens its detail screen. The
 * horizontal inner list shows member operations as buttons through OrderStatusBtnAdapter. A tap is
 * dispatched on the operation's "no" code to a server call, a popup or a screen change, and
 * successful changes post a sticky REFRESH_ORDER_LIST event instead of editing this list directly.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.LastPayBean;
import com.allevio.vslaiappnew.bean.OrderDetailBean;
import com.allevio.vslaiappnew.bean.OrderListBean;
import com.allevio.vslaiappnew.bean.PayNowBean;
import com.allevio.vslaiappnew.bean.PayValueBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.AddGoodsCommentAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.RefundAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.order.PopupVerificationCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row uses item_lv_order and builds fresh inner adapters on every bind.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ordeListBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderListBean.DataBean.ordeListBean> data) {
        super(R.layout.item_lv_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ordeListBean item) {
        // Registers the shop header as a child-click view, so a click on it reaches the item-child
        // click listener that this adapter's owner sets, along with the row position.
        helper.addOnClickListener(R.id.llShop);
        helper.setText(R.id.tvShopName, item.getShop_name());
        helper.setText(R.id.tvOrderMoney, "￥" + item.getOrder_money());
        helper.setText(R.id.tvOrderState, item.getStatus_name());
        // An order_status of "0" gets a fixed awaiting-payment label. Any other status shows the
        // pay type name followed by a paid-amount label. getOrder_status() must be non-null
        // because equals is called on it.
        helper.setText(R.id.tvPayStatus, item.getOrder_status().equals("0")?"待支付："
                :item.getPay_type_name() + " 实付：");

        RecyclerView rvCommonRefresh = helper.getView(R.id.rvCommonRefresh);
        // A new goods adapter is made on every bind, so a recycled row never keeps the previous
        // order's goods or flags.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(item.getOrder_item_list(),item.getPromotion_status(),
                item.getStatus_name(),item.getOrder_status(),item.getUnrefund(),item.getUnrefund_reason());
        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommonRefresh.setAdapter(orderGoodsAdapter);
        // position indexes item.getOrder_item_list(), the same list handed to OrderGoodsAdapter,
        // so the goods id matches the tapped row.
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",item.getOrder_item_list().get(position).getGoods_id());
                mDataManager.gotoActivity(GoodsDetailAct.class,bundle);
            }
        });
        // When is_evaluate is "1", the evaluation button is renamed to a follow-up comment label.
        // The new name is written into the bean itself, so later rebinds just set the same text
        // again.
        for (int j = 0; j < item.getMember_operation().size(); j++) {
            if(item.getMember_operation().get(j).getNo().equals("evaluation") && item.getIs_evaluate().equals("1")){
                item.getMember_operation().get(j).setName("追加评论");
            }
        }
        RecyclerView btnRecycleView = helper.getView(R.id.btnRecycleView);
        // The button adapter gets the bean's own member operation list, so position in the
        // listener below indexes item.getMember_operation() directly.
        OrderStatusBtnAdapter orderStatusBtnAdapter = new OrderStatusBtnAdapter(item.getMember_operation());
        btnRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        orderStatusBtnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // A code with no matching case does nothing. The bundle is made per tap and filled
                // by the cases that navigate.
                switch (item.getMember_operation().get(position).getNo()) {
                    case "evaluation":
                        // Fetches the full order detail first, because AddGoodsCommentAct receives
                        // the whole detail bean rather than an id. Each DialogCallback here casts
                        // mContext to Activity, which throws ClassCastException if the adapter
                        // holds a non-Activity context. tag(mContext) lets OkGo cancel these
                        // requests together by that tag.
                        OkGo.<OrderDetailBean>post("https://www.shop.example/wapapi/order/orderDetail")
                                .tag(mContext)
                                .params("order_id", item.getOrder_id())
                                .execute(new DialogCallback<OrderDetailBean>((Activity) mContext,new TypeToken<OrderDetailBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<OrderDetailBean> response) {
                                        // Any code of zero or above counts as success here, while
                                        // pay, close, buy_again and delete_order require exactly
                                        // 1.
                                        if(response.body().getCode() >= 0){
                                            OrderDetailBean.DataBean data = response.body().getData();
                                            // Each goods entry gets new empty lists for selected
                                            // and uploaded images, so the comment screen starts
                                            // with none and has non-null lists to add to.
                                            for (OrderDetailBean.DataBean.OrderGoodsBean bean : data.getOrder_goods()){
                                                bean.setSelImageList(new ArrayList<>());
                                                bean.setUpImageList(new ArrayList<>());
                                            }

                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("bean",data);
                                            // Passes on is_evaluate, the same flag that renamed
                                            // the button above.
                                            bundle.putString("type",item.getIs_evaluate());
                                            mDataManager.gotoActivity(AddGoodsCommentAct.class,bundle);
                                        }
                                    }
                                });


                        break;
                    case "pay":
                        // Starts payment for the order. Only a code of exactly 1 opens the
                        // checkout screen, with the returned out_trade_no and type "order"; other
                        // codes are ignored without a message.
                        OkGo.<PayNowBean>post("https://www.shop.example/wapapi/order/orderPay")
                                .tag(mContext)
                                .params("order_id", item.getOrder_id())
                                .execute(new DialogCallback<PayNowBean>((Activity) mContext,new TypeToken<PayNowBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayNowBean> response) {
                                        if (response.body().getCode() == 1) {

                                            // Fills the bundle created for this tap in the
                                            // enclosing handler, which the callback captures.
                                            bundle.putString("out_trade_no",response.body().getData().getOut_trade_no() );
                                            bundle.putString("type","order");
                                            mDataManager.gotoActivity(CheckstandAct.class,bundle);

                                        }
                                    }
                                });

                        break;
                    case "close":
                        // Closes the order on the server and shows the server's message whatever
                        // the outcome.
                        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/order/orderClose")
                                .tag(mContext)
                                .params("order_id", item.getOrder_id())
                                .execute(new DialogCallback<PayValueBean>((Activity) mContext,new TypeToken<PayValueBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayValueBean> response) {
                                        if (response.body().getCode() == 1) {
                                            // Only rebinds rows from the beans this adapter
                                            // already holds, which the close call has not changed.
                                            // The sticky event posted next is what asks for fresh
                                            // data.
                                            notifyDataSetChanged();
                                            // postSticky keeps the event on EventBus, so a
                                            // subscriber that registers later still receives it.
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                    case "getdelivery":
                        // Confirms receipt of the goods. A code of zero or above is success, and
                        // the server message is shown either way.
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/order/orderTakeDelivery")
                                .tag(mContext)
                                .params("order_id", item.getOrder_id())
                                .execute(new DialogCallback<BaseBean>((Activity) mContext,new TypeToken<BaseBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if(response.body().getCode() >= 0){
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            ToastUtil.showToast(response.body().getMessage());
                                        }else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    case "logistics":
                        // No request is made here. The order id goes under the key "orderId",
                        // unlike the "id" key used for the other screens.
                        bundle.putString("orderId", item.getOrder_id());
                        gotoActivity(LogisticsAct.class, bundle);
                        break;
                    case "buy_again":
                        // Builds {"cart":[{"sku_id":..,"num":..},...]} from every goods line. For
                        // example, lines sku 11 x2 and sku 12 x1 give
                        // [{"sku_id":11,"num":2},{"sku_id":12,"num":1}]. If a JSONException is
                        // thrown, only the stack trace is printed and no request is sent.
                        try {
                            JSONObject param = new JSONObject();
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < item.getOrder_item_list().size(); i++) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("sku_id", item.getOrder_item_list().get(i).getSku_id());
                                jsonObject.put("num", item.getOrder_item_list().get(i).getNum());
                                jsonArray.put(i, jsonObject);
                            }
                            param.put("cart", jsonArray);
                            // upJson sends param as a JSON request body instead of form
                            // parameters.
                            OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/buyAgain")
                                    .tag(mContext)
                                    .upJson(param)
                                    .execute(new DialogCallback<BaseBean>((Activity) mContext,new TypeToken<BaseBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<BaseBean> response) {
                                            if (response.body().getCode() == 1) {
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                // Posted before opening MainActivity with page
                                                // "cart". Because it is sticky, a subscriber that
                                                // registers while that screen starts can still
                                                // receive it.
                                                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_GOODS_DETAIL_GOTO_CART));
                                                Bundle bundle = new Bundle();
                                                bundle.putString("page", "cart");
                                                mDataManager.gotoActivity(MainActivity.class, bundle);
                                            } else {
                                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "last_money":
                        // Only can_presell_pay values "0" and "1" are handled: "0" shows the given
                        // reason, "1" requests the final payment, and any other value does
                        // nothing. The value must be non-null.
                        if(item.getCan_presell_pay().equals("0"))Toast.makeText(mContext, item.getCan_presell_pay_reason(), Toast.LENGTH_SHORT).show();
                        if(item.getCan_presell_pay().equals("1")) {
                            OkGo.<LastPayBean>post("https://www.shop.example/wapapi/pay/pay_last_money")
                                    .tag(mContext)
                                    .params("order_id", item.getOrder_id())
                                    .params("last_money", item.getOrder_money())
                                    .execute(new DialogCallback<LastPayBean>((Activity) mContext,new TypeToken<LastPayBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<LastPayBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                Bundle bundle = new Bundle();
                                                // Appending "" makes the trade number a String even
                                                // if the getter returns another type. A null value
                                                // becomes the text "null".
                                                bundle.putString("out_trade_no", response.body().getData().getOut_trade_no() + "");
                                                gotoActivity(CheckstandAct.class, bundle);
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });

                        }


                        break;
                    case "delete_order":
                        // Deletes the order. On code 1 the list is refreshed through the sticky
                        // event, and the server message is shown in both outcomes.
                        OkGo.<PayValueBean>post("https://www.shop.example/wapapi/order/deleteOrder")
                                .tag(mContext)
                                .params("order_id", item.getOrder_id())
                                .execute(new DialogCallback<PayValueBean>((Activity) mContext,new TypeToken<PayValueBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<PayValueBean> response) {
                                        if (response.body().getCode() == 1) {
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                    case "pickup":
                        // Shows the pickup verification QR code and code in a centred popup; no
                        // request is made.
                        PopupVerificationCode popupVerificationCode = new PopupVerificationCode(mContext,item.getVerification_qrcode(),item.getVerification_code());
                        new XPopup.Builder(mContext)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .autoOpenSoftInput(true)
                                .asCustom(popupVerificationCode)
                                .show();
                        break;

                    case "refund":
                        // When unrefund is "1", only the reason is shown. Otherwise RefundAct
                        // opens for the whole order, with type "order" and the order status.
                        if (item.getUnrefund().equals("1")) {
                            ToastUtil.showToast(item.getUnrefund_reason());
                        } else {
                            bundle.putString("id", item.getOrder_id());
                            bundle.putString("type", "order");
                            bundle.putString("orderStatus",item.getOrder_status());
                            mDataManager.gotoActivity(RefundAct.class, bundle);
                        }
                        break;
                    case "refund_detail":
                    case "return":
                        // refund_detail shares this branch, but the block applies only to
                        // "return", so refund details still open when unrefund is "1".
                        if (item.getUnrefund().equals("1") && item.getMember_operation().get(position).getNo().equals("return")) {
                            ToastUtil.showToast(item.getUnrefund_reason());
                        } else {
                            bundle.putString("id", item.getOrder_id());
                            bundle.putString("type", "order");
                            bundle.putString("orderStatus",item.getOrder_status());
                            mDataManager.gotoActivity(RefundAct.class, bundle);
                        }
                        break;
                    case "detail":
                        // out_trade_no is added only for unpaid orders (status "0"); the id is
                        // always sent.
                        if (item.getOrder_status().equals("0"))
                            bundle.putString("out_trade_no", item.getOut_order_no());
                        bundle.putString("id", item.getOrder_id());
                        mDataManager.gotoActivity(OrderDetailAct.class, bundle);
                        break;
                }
            }
        });

        // Attached after its listener is set, replacing any button adapter a recycled row held.
        btnRecycleView.setAdapter(orderStatusBtnAdapter);
    }

}
