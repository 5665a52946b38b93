/*
 * Binds each channel purchase order to a card. The card shows the shop name, the total after a
 * yuan sign, a status label, action buttons chosen from the order status and the adapter's
 * buyType, and a nested list of the order's goods. The buttons are only registered here; the
 * owning screen handles their taps through the base adapter's child-click listener. buyType is
 * fixed at construction and read on every bind, so it must be non-null.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.PurchaseOrderBean;

import java.util.List;

/**
 * 渠道商采购订单适配器
 *
 */
public class ChannelOrderAdapter extends BaseQuickAdapter<PurchaseOrderBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Market the list was opened for. It is compared with "purchase", "output" and "pickupgoods"
     * to decide which buttons an order may show.
     */
    private String buyType;

    public ChannelOrderAdapter(@Nullable List<PurchaseOrderBean.DataBeanX.DataBean> data, String buyType) {
        super(R.layout.item_channel_order, data);
        this.buyType = buyType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseOrderBean.DataBeanX.DataBean item) {
        // Registering each button id lets the adapter's single child-click listener tell which
        // button of which row was tapped.
        helper.addOnClickListener(R.id.tvPayment);
        helper.addOnClickListener(R.id.tvCancelOrder);
        helper.addOnClickListener(R.id.tvOrderDetail);
        helper.addOnClickListener(R.id.llShop);
        helper.addOnClickListener(R.id.tvCheckDelivery);//查看物流
        helper.addOnClickListener(R.id.tvConfirmGoods);//确认收货

        helper.setText(R.id.tvShopName, item.getShop_name());
        helper.setText(R.id.tvOrderMoney, "￥" + item.getPay_money());

        // The logistics button starts hidden on every bind and is shown again only for shipped
        // orders in a pick-up list.
        helper.setVisible(R.id.tvCheckDelivery,false);
        // Prefixing an empty string turns the status into text whatever its type, so it can match
        // these string cases; status 2 becomes "2".
        switch ("" + item.getOrder_status()) {
            case "-1":
                helper.setText(R.id.tvOrderState, "售后");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                helper.setVisible(R.id.tvConfirmGoods,false);
                break;
            case "0":
                // Pay and cancel are shown only for purchase or output lists; for any other market
                // this case leaves their visibility as it was.
                if (buyType.equals("purchase") || buyType.equals("output")) {
                    helper.setVisible(R.id.tvPayment,true);
                    helper.setVisible(R.id.tvCancelOrder,true);
                }
                helper.setText(R.id.tvOrderState, "待付款");
                helper.setVisible(R.id.tvConfirmGoods,false);
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
            case "1":
                helper.setText(R.id.tvOrderState, "待发货");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                helper.setVisible(R.id.tvConfirmGoods,false);
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
            case "2":
                helper.setText(R.id.tvOrderState, "已发货");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                // Only pick-up lists let a shipped order be confirmed or tracked. For example,
                // status 2 with buyType "pickupgoods" shows both buttons, while "purchase" shows
                // neither.
                if (buyType.equals("pickupgoods")) {//自提商品
                    helper.setVisible(R.id.tvConfirmGoods,true);
                    helper.setVisible(R.id.tvCheckDelivery,true);
                }
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
            case "3":
                helper.setText(R.id.tvOrderState, "已收货");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                helper.setVisible(R.id.tvConfirmGoods,false);
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
            case "4":
                helper.setText(R.id.tvOrderState, "已完成");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                helper.setVisible(R.id.tvConfirmGoods,false);
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
            case "5":
                helper.setText(R.id.tvOrderState, "已关闭");
                helper.setVisible(R.id.tvPayment,false);
                helper.setVisible(R.id.tvCancelOrder,false);
                helper.setVisible(R.id.tvConfirmGoods,false);
                helper.setVisible(R.id.tvOrderDetail,true);
                break;
        }
        // A new goods adapter and layout manager are created on each bind, so a recycled card
        // always lists the goods of the order it now shows.
        RecyclerView recyclerView = helper.getView(R.id.rvCommonRefresh);
        PurchaseOrderGoodsAdapter purchaseOrderGoodsAdapter = new PurchaseOrderGoodsAdapter(item.getGoods_list());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(purchaseOrderGoodsAdapter);
    }
}
