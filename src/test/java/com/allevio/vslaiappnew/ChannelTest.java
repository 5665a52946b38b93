/*
 * Drives the channel-dealer screens under Robolectric against the MallServer from
 * StandIn.server(), whose JSON data the screens' requests read and change, and checks both the
 * views and that data. login signs in as 13800000001, snapshots the warehouse stock, the warehouse
 * log and the goods, and gives the member an empty channel cart. restore puts those snapshots back
 * and drops the channel orders added past the starting count. A test reaches a screen by opening
 * it directly (open) or by tapping a view and building the activity from the intent that tap
 * started (tap, next, started). Carts and orders are seeded through cart and order, and rows are
 * found by their visible text with row, find and tab.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargeAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.BecomeChannelAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelCloudWareHouseAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelMyTeamAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelMyWarehouseAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelOrderDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelOrderListAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelPerformanceAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelPropertyManageAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelSettleAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelWarehouseDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelWarehouseLogsAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import mallserver.MallServer;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CH1–CH13 channel purchasing and the cloud warehouse, against the server stand-in (member uid 1, a dealer). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ChannelTest {

    /**
     * Tests edit s.data directly between steps, and the screens see the change on their next
     * request.
     */
    private MallServer s;
    private Application app;
    /**
     * The member object held in the server data for uid 1. Assertions read the server's changes
     * from it, so any property a test sets must be put back before the test ends.
     */
    private JsonObject member;
    /**
     * Deep copies taken at login. restore swaps them in for whatever the test left behind.
     */
    private JsonArray storage;
    private JsonArray logs;
    private JsonArray goods;
    /**
     * Size of the orders array at login. restore only looks at orders from this index on.
     */
    private int orders;

    @Before
    public void login() throws Exception {
        s = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        StandIn.login(app, "13800000001", "123456");
        // A saved phone lets ch11's recharge go through; ch11 clears it briefly to reach the
        // bind-phone dialog.
        DataManager.getInstance(app).saveTempData("user_tel", "13800000001");
        member = s.memberBy("uid", "1");
        // deepCopy keeps the snapshot apart from later stock changes, such as settling (which
        // takes stock) and cancelling (which returns it).
        storage = s.data.getAsJsonArray("channel_storage").deepCopy();
        logs = s.data.getAsJsonArray("channel_storage_log").deepCopy();
        orders = s.data.getAsJsonArray("orders").size();
        goods = s.data.getAsJsonArray("goods").deepCopy();
        // Each test starts with an empty cart, so a total of ¥0.0 and cartRow's index 0 refer only
        // to rows this test added.
        s.data.add("channel_carts", new JsonArray());
    }

    @After
    public void restore() {
        // add replaces the whole key, so arrays the test changed are dropped rather than edited
        // back.
        s.data.add("channel_storage", storage);
        s.data.add("channel_storage_log", logs);
        s.data.add("goods", goods);
        // Walks from the end down to the login count so that removing an element never shifts one
        // not yet visited.
        JsonArray all = s.data.getAsJsonArray("orders");
        for (int i = all.size() - 1; i >= orders; i--) {
            // Only orders carrying buy_type, which are the channel orders made through order(),
            // are removed. Shop orders, and orders that existed before login, are kept even if a
            // test changed their fields.
            if (all.get(i).getAsJsonObject().has("buy_type")) {
                all.remove(i);
            }
        }
    }

    // CH1: the decoration link micro_business_center opens the centre with the dealer's grade
    @Test
    public void ch1ChannelCentre() throws Exception {
        MainActivity main = StartApp.openHome();
        // openHome may start activities of its own, so the queue is cleared and next() sees only
        // the intent the link starts.
        shadowOf(app).clearNextStartedActivities();
        CommonLinkHelper.goToActivityByLink(main, link("micro_business_center"));
        ChannelCenterAct centre = next(ChannelCenterAct.class);
        // The dealer's name fills in once the centre's request is answered, so the grade and
        // referrer lines are only read after that.
        StandIn.await(() -> text(centre, R.id.tvName).equals("茶友小王"));
        assertEquals("等级: 一级渠道商", text(centre, R.id.tvLevel));
        assertEquals("推荐人: --", text(centre, R.id.tvReferees));
    }

    // CH2 (DEAD, by Intent): the form's required name and the agreement, then the member is a dealer
    @Test
    public void ch2BecomeDealer() throws Exception {
        // remove hands back the channel object so finally can restore it. Without that, the member
        // would stay a non-dealer for every later test.
        JsonElement channel = member.remove("channel");
        try {
            BecomeChannelAct apply = open(BecomeChannelAct.class);
            RecyclerView rows = apply.findViewById(R.id.rvCommonRefresh);
            // One form row, whose etHint field takes the real name.
            StandIn.await(() -> rows.getChildCount() == 1);
            click(apply.findViewById(R.id.tvConfirm));
            // The agreement is checked before the form, so the box must be ticked before the name
            // check can be reached.
            assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
            ((CheckBox) apply.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
            click(apply.findViewById(R.id.tvConfirm));
            toast("请填写真实姓名");
            ((EditText) rows.getChildAt(0).findViewById(R.id.etHint)).setText("王小明");
            click(apply.findViewById(R.id.tvConfirm));
            toast("恭喜您成为渠道商");
            // The member object now holds a channel with grade_id 2 and the submitted form value.
            assertEquals("2", member.getAsJsonObject("channel").get("grade_id").getAsString());
            assertEquals("王小明", member.getAsJsonArray("channel_form").get(0).getAsJsonObject().get("value").getAsString());
        } finally {
            member.add("channel", channel);
        }
    }

    // CH3: 云采购: a category's goods at the grade's price; a spec must be chosen; the cart counts it
    @Test
    public void ch3AddToThePurchaseCart() throws Exception {
        ChannelGoodsAct goods = tap(centre(), R.id.llCloudPurchase, ChannelGoodsAct.class);
        RecyclerView list = goods.findViewById(R.id.rvRefreshRight);
        // Wait for the category list, which shows each goods at the price for this dealer's grade
        // (¥47.60 for the 250g row).
        StandIn.await(() -> row(list, "高山绿茶 250g") != null);
        assertTrue(StartApp.texts(row(list, "高山绿茶 250g")).contains("¥47.60"));
        assertNull(row(list, "竹制茶盘"));
        click(row(list, "高山绿茶 250g").findViewById(R.id.tvChooseSpec));
        Dialog popup = ShadowDialog.getLatestDialog();
        click(popup.findViewById(R.id.tvConfirm));
        // Confirming without a chosen spec is refused on the spot.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        click(find(popup.findViewById(R.id.skuSelectScrollView), "500g"));
        click(popup.findViewById(R.id.tvConfirm));
        // One 500g unit makes the total ¥89.6, and the cart row records sku 102 with num 1.
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥89.6"));
        JsonObject row = s.data.getAsJsonArray("channel_carts").get(0).getAsJsonObject();
        assertEquals("102", row.get("sku_id").getAsString());
        assertEquals(1, row.get("num").getAsInt());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.llLimitBuy).getVisibility());
        // a goods without specs goes in with its one sku
        click(row(list, "桂花乌龙").findViewById(R.id.tvChooseSpec));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        // The cart grows from one row to two.
        StandIn.await(() -> s.data.getAsJsonArray("channel_carts").size() == 2);
    }

    // CH4: the cart popup: + raises the count (up to the stock), the bin empties it
    @Test
    public void ch4EditTheCart() throws Exception {
        // Worked example: 99 units of sku 601 total ¥1379.07, so one unit is 13.93. One tap on +
        // gives 100 × 13.93 = 1393.00, shown as "¥1393.0", and the bin brings the total back to
        // ¥0.0.
        cart("purchase", "601", 99);
        ChannelGoodsAct goods = open(ChannelGoodsAct.class);
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥1379.07"));
        // The badge view is located by its class under the window's decor view.
        click(badge(goods));
        Dialog popup = cartPopup();
        RecyclerView rows = popup.findViewById(R.id.rvRefresh);
        StandIn.await(() -> rows.getChildCount() == 1);
        assertEquals("结算", ((TextView) popup.findViewById(R.id.tvConfirm)).getText().toString());
        click(rows.getChildAt(0).findViewById(R.id.llAdd));
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥1393.0"));
        assertEquals(100, cartRow().get("num").getAsInt());
        click(rows.getChildAt(0).findViewById(R.id.imgDelete));
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥0.0"));
        assertEquals(0, s.data.getAsJsonArray("channel_carts").size());
    }

    // CH4: + past the stock is refused by the server, and the row goes back to the count it holds
    @Test
    public void ch4CountPastTheStockGoesBack() throws Exception {
        // Starts at 100, the count ch4EditTheCart reaches without complaint. Here + asks for 101,
        // the server refuses it, and both the row and the stored num must stay at 100.
        cart("purchase", "601", 100);
        ChannelGoodsAct goods = open(ChannelGoodsAct.class);
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥1393.0"));
        click(badge(goods));
        Dialog popup = cartPopup();
        RecyclerView rows = popup.findViewById(R.id.rvRefresh);
        StandIn.await(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.llAdd));
        // settle lets the refused request be answered before the count is checked, so a 100 read
        // before the request goes out cannot pass the check.
        StandIn.settle();
        StandIn.await(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.et_count)).getText().toString().equals("100"));
        assertEquals(100, cartRow().get("num").getAsInt());
    }

    // CH5: 结算 → confirm → an unpaid purchase order and its payment; the checkstand opens
    @Test
    public void ch5SettleAndCreateTheOrder() throws Exception {
        ChannelGoodsAct empty = open(ChannelGoodsAct.class);
        // Wait for the empty cart to load before tapping 结算, so the "add goods first" toast comes
        // from a loaded screen.
        StandIn.await(() -> text(empty, R.id.tvTotalMoney).startsWith("¥"));
        click(empty.findViewById(R.id.tvPay));
        assertEquals("请先把商品添加到购物车", ShadowToast.getTextOfLatestToast());
        cart("purchase", "101", 2);
        // Stock is read before ordering, so the later check proves that settling took exactly the
        // 2 units.
        int stock = sku("101").get("stock_num").getAsInt();
        ChannelGoodsAct goods = open(ChannelGoodsAct.class);
        // 2 × 47.60 = 95.2.
        StandIn.await(() -> text(goods, R.id.tvTotalMoney).equals("¥95.2"));
        ChannelSettleAct settle = tap(goods, R.id.tvPay, ChannelSettleAct.class);
        StandIn.await(() -> text(settle, R.id.tvTotalMoney).equals("¥95.20"));
        assertEquals("共计2件商品", text(settle, R.id.tvNumber));
        click(settle.findViewById(R.id.tvConfirm));
        // The checkstand starts only after the order request is answered, so its intent is waited
        // for rather than popped.
        Intent pay = awaitNext();
        assertEquals(CheckstandAct.class.getName(), pay.getComponent().getClassName());
        JsonObject order = lastOrder();
        // The checkstand receives the same out_trade_no that the stored unpaid order carries.
        assertEquals(pay.getStringExtra("out_trade_no"), order.get("out_trade_no").getAsString());
        assertEquals("95.20", order.get("order_money").getAsString());
        assertEquals(0, order.get("order_status").getAsInt());
        assertEquals(stock - 2, sku("101").get("stock_num").getAsInt());
        assertEquals(0, s.data.getAsJsonArray("channel_carts").size());
    }

    // CH5 with an address added from the settle screen: the order ships to that address
    @Test
    public void ch5OrderShipsToTheAddedAddress() throws Exception {
        JsonArray addresses = s.data.getAsJsonArray("addresses");
        // A second address, copied from the first but with id 2, another consignee and not marked
        // default. finally removes it again.
        JsonObject added = addresses.get(0).getAsJsonObject().deepCopy();
        added.addProperty("id", "2");
        added.addProperty("consigner", "赵六");
        added.addProperty("is_default", "0");
        addresses.add(added);
        try {
            cart("pickupgoods", "101", 1);
            ChannelSettleAct settle = open(ChannelSettleAct.class, "buyType", "pickupgoods");
            StandIn.await(() -> text(settle, R.id.tvNumber).equals("共计1件商品"));
            // as AddAddressAct posts it once the new address is saved
            EventRefrsh<String> saved = new EventRefrsh<>(32);
            saved.setValue(new String[]{"2"});
            // A sticky event also reaches subscribers that register later. finally removes it so
            // it cannot reach screens in later tests.
            EventBus.getDefault().postSticky(saved);
            StandIn.await(() -> text(settle, R.id.tvName).equals("赵六"));
            click(settle.findViewById(R.id.tvConfirm));
            awaitNext();
            // lastOrder is the order just created, because the new order is the last element of
            // the orders array.
            assertEquals("赵六", lastOrder().get("receiver_name").getAsString());
        } finally {
            EventBus.getDefault().removeStickyEvent(EventRefrsh.class);
            addresses.remove(added);
        }
    }

    // CH6: the purchase order list: pay opens the checkstand, cancel closes it and returns the stock;
    // a shipped pickup order is confirmed received
    @Test
    public void ch6OrderListsAndActions() throws Exception {
        // order() goes through the settle screen, so the unit is already taken from stock before
        // the stock is read below.
        JsonObject order = order("purchase", "101", 1);
        int stock = sku("101").get("stock_num").getAsInt();
        ChannelOrderListAct list = tap(centre(), R.id.llPurchaseOrder, ChannelOrderListAct.class);
        RecyclerView unpaid = tab(list, "0");
        StandIn.await(() -> row(unpaid, "待付款") != null);
        // started pops the checkstand intent. The list stays in front, so the same row can be
        // cancelled next.
        click(row(unpaid, "待付款").findViewById(R.id.tvPayment));
        assertEquals(order.get("out_trade_no").getAsString(), started(CheckstandAct.class).getStringExtra("out_trade_no"));
        click(row(unpaid, "待付款").findViewById(R.id.tvCancelOrder));
        toast("订单已关闭");
        assertEquals(5, order.get("order_status").getAsInt());
        // Cancelling returns the single ordered unit to stock.
        assertEquals(stock + 1, sku("101").get("stock_num").getAsInt());

        JsonObject pickup = order("pickupgoods", "101", 2);
        // The pickup of 2 stores 10.00, not 2 × 47.60 = 95.20.
        assertEquals("10.00", pickup.get("order_money").getAsString());
        // Status 2 is set directly on the stored order so that the pickup list shows it under the
        // shipped tab.
        pickup.addProperty("order_status", 2);
        ChannelOrderListAct pickups = open(ChannelOrderListAct.class, "buyType", "pickupgoods");
        RecyclerView shipped = tab(pickups, "2");
        StandIn.await(() -> row(shipped, "已发货") != null);
        click(row(shipped, "已发货").findViewById(R.id.tvConfirmGoods));
        toast("确认收货成功");
        assertEquals(3, pickup.get("order_status").getAsInt());
    }

    // CH7: the detail of an unpaid purchase order; 关闭订单 closes it
    @Test
    public void ch7OrderDetail() throws Exception {
        // Worked example: 3 units of sku 201 at 17.85 each is 53.55, shown in the detail as "¥
        // 53.55".
        JsonObject order = order("purchase", "201", 3);
        ChannelOrderListAct list = open(ChannelOrderListAct.class, "buyType", "purchase");
        RecyclerView all = tab(list, "");
        StandIn.await(() -> row(all, "待付款") != null);
        click(row(all, "待付款").findViewById(R.id.tvOrderDetail));
        ChannelOrderDetailAct detail = next(ChannelOrderDetailAct.class);
        StandIn.await(() -> text(detail, R.id.tvOrderNumber).equals(order.get("order_no").getAsString()));
        assertEquals("¥ 53.55", text(detail, R.id.tvPrice));
        assertEquals("待支付", text(detail, R.id.tvOrderStatus));
        RecyclerView buttons = detail.findViewById(R.id.btnRecycleView);
        // An unpaid order shows two buttons, and 关闭订单 is one of them.
        StandIn.await(() -> buttons.getChildCount() == 2);
        click(find(buttons, "关闭订单"));
        toast("订单已关闭");
        assertEquals(5, order.get("order_status").getAsInt());
        // a shipped pickup order: 查看物流 opens its logistics
        JsonObject pickup = order("pickupgoods", "101", 2);
        pickup.addProperty("order_status", 2);
        // A fresh pickup list is opened so that it loads the order whose status was just changed.
        RecyclerView shipped = tab(open(ChannelOrderListAct.class, "buyType", "pickupgoods"), "2");
        StandIn.await(() -> row(shipped, "已发货") != null);
        click(row(shipped, "已发货").findViewById(R.id.tvOrderDetail));
        RecyclerView track = next(ChannelOrderDetailAct.class).findViewById(R.id.btnRecycleView);
        StandIn.await(() -> find(track, "查看物流") != null);
        click(find(track, "查看物流"));
        // LogisticsAct receives the order's order_id under the extra orderId.
        assertEquals(pickup.get("order_id").getAsString(), started(LogisticsAct.class).getStringExtra("orderId"));
    }

    // CH7 for a pickup order just shipped, whose parcel has no tracking entry yet
    @Test
    public void ch7ShippedParcelWithoutTracking() throws Exception {
        JsonObject pickup = order("pickupgoods", "101", 1);
        pickup.addProperty("order_status", 2);
        pickup.addProperty("buyer_message", "周末送达");
        // The parcel's shipping_info has a courier name and mail number but an empty data array,
        // so there is no tracking entry. The detail must still show the buyer message and the mail
        // number.
        JsonObject info = new JsonObject();
        info.addProperty("expTextName", "顺丰速运");
        info.addProperty("mailNo", "SF0000000001");
        info.add("data", new JsonArray());
        JsonObject parcel = new JsonObject();
        parcel.add("shipping_info", info);
        JsonArray packets = new JsonArray();
        packets.add(parcel);
        pickup.add("packets", packets);
        RecyclerView shipped = tab(open(ChannelOrderListAct.class, "buyType", "pickupgoods"), "2");
        StandIn.await(() -> row(shipped, "已发货") != null);
        click(row(shipped, "已发货").findViewById(R.id.tvOrderDetail));
        ChannelOrderDetailAct detail = next(ChannelOrderDetailAct.class);
        StandIn.await(() -> text(detail, R.id.tvLeaveMessage).equals("周末送达"));
        assertEquals("SF0000000001", text(detail, R.id.tvCourierNumber));
    }

    // CH8: the warehouse: in stock and sold out; a paid purchase arrives in it
    @Test
    public void ch8CloudWarehouse() throws Exception {
        JsonObject order = order("purchase", "101", 4);
        // The purchase is marked paid (status 1). The assertion below shows that after the
        // warehouse has loaded, the stored order has moved to status 4.
        order.addProperty("order_status", 1);
        ChannelMyWarehouseAct mine = tap(centre(), R.id.llCloudManage, ChannelMyWarehouseAct.class);
        ChannelCloudWareHouseAct house = tap(mine, R.id.llCloudWarehouse, ChannelCloudWareHouseAct.class);
        // The warehouse tabs are told apart by their stockStatus argument, 1 or 2.
        RecyclerView inStock = tab(house, "1");
        RecyclerView soldOut = tab(house, "2");
        StandIn.await(() -> row(inStock, "高山绿茶 250g") != null && row(soldOut, "桂花乌龙") != null);
        assertTrue(StartApp.texts(row(inStock, "高山绿茶 250g")).contains("×9"));
        assertEquals(4, order.get("order_status").getAsInt());
        click(row(soldOut, "桂花乌龙").findViewById(R.id.tvShare));
        // The sold-out row's button opens the goods screen for a purchase.
        assertEquals("purchase", started(ChannelGoodsAct.class).getStringExtra("buyType"));
    }

    // CH8 when the server refuses the lists (the session ran out): the tabs stop refreshing
    @Test
    public void ch8RefusedListsStopRefreshing() throws Exception {
        // Drops every session whose value is "1", so requests from the logged-in member are
        // refused.
        s.sessions.values().removeIf("1"::equals);
        ChannelCloudWareHouseAct house = open(ChannelCloudWareHouseAct.class);
        StandIn.settle();
        for (Fragment f : house.getSupportFragmentManager().getFragments()) {
            // Fragments whose view was never created are skipped.
            if (f.getView() != null) {
                assertFalse(((SwipeRefreshLayout) f.getView().findViewById(R.id.mSwipeRefreshLayout)).isRefreshing());
            }
        }
    }

    // CH9: a sku's movements by tab: purchases and pickups
    @Test
    public void ch9SkuMovements() throws Exception {
        ChannelCloudWareHouseAct house = open(ChannelCloudWareHouseAct.class);
        RecyclerView soldOut = tab(house, "2");
        StandIn.await(() -> row(soldOut, "桂花乌龙") != null);
        click(row(soldOut, "桂花乌龙").findViewById(R.id.tvDetail));
        ChannelWarehouseDetailAct detail = next(ChannelWarehouseDetailAct.class);
        RecyclerView bought = tab(detail, "1");
        RecyclerView picked = tab(detail, "4");
        // The purchase tab lists a movement of 2 and the pickup tab one of -2.
        StandIn.await(() -> row(bought, "数量:2") != null && row(picked, "数量:-2") != null);
        assertTrue(StartApp.texts(row(bought, "数量:2")).contains("采购单价:13.93"));
    }

    // CH10: the warehouse log
    @Test
    public void ch10WarehouseLog() throws Exception {
        ChannelWarehouseLogsAct log = tap(open(ChannelMyWarehouseAct.class), R.id.llCloudWarehouseLogs, ChannelWarehouseLogsAct.class);
        RecyclerView list = log.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(list, "采购:高山绿茶 250g") != null);
        assertNotNull(row(list, "自提:桂花乌龙"));
        assertTrue(StartApp.texts(row(list, "采购:高山绿茶 250g")).contains("关联单号:CH20250601"));
    }

    // CH11: funds: the balance and what the team bought; recharge needs a phone, then opens RechargeAct
    @Test
    public void ch11ChannelFunds() throws Exception {
        // A team member (uid 3) completed a purchase of 10 × 13.93 = 139.30, shown as "¥139" under
        // cumulative profit.
        JsonObject bought = order("purchase", "601", 10);
        bought.addProperty("uid", "3");
        bought.addProperty("order_status", 4);
        // a global agent: 1% of the completed shop order 9002 (136.00) is its bonus paid out
        member.addProperty("is_global_agent", "2");
        s.data.getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("order_status", 4);
        ChannelPropertyManageAct funds = tap(centre(), R.id.llBelongingsManage, ChannelPropertyManageAct.class);
        StandIn.await(() -> text(funds, R.id.tvCumulativeProfit).equals("¥139"));
        assertEquals("¥1", text(funds, R.id.tvCumulativeBonus));
        // The expected text is built by parsing the member's balance string as a double, so
        // "100.00" would appear as "¥100.0".
        assertEquals("¥" + Double.parseDouble(member.get("balance").getAsString()), text(funds, R.id.tvAvailableBalance));
        // With an empty phone the recharge tap opens BindPhoneDialog. With the phone restored, the
        // same tap starts RechargeAct.
        DataManager.getInstance(app).saveTempData("user_tel", "");
        click(funds.findViewById(R.id.llRecharge));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
        DataManager.getInstance(app).saveTempData("user_tel", "13800000001");
        click(funds.findViewById(R.id.llRecharge));
        assertEquals(RechargeAct.class.getName(), awaitNext().getComponent().getClassName());
    }

    // CH12: this month's completed purchases; ‹ goes to last month
    @Test
    public void ch12PerformanceByMonth() throws Exception {
        // A paid purchase of 2 × 17.85 = 35.70 for this month.
        order("purchase", "201", 2).addProperty("order_status", 1);
        ChannelPerformanceAct perf = tap(centre(), R.id.llMyPerformance, ChannelPerformanceAct.class);
        StandIn.await(() -> text(perf, R.id.tvBuyIn).equals("¥35.70"));
        RecyclerView team = perf.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(team, "张三") != null);
        click(perf.findViewById(R.id.tvSubMonth));
        // Last month has no purchases, so the figure drops to ¥0.00, and the month label moves
        // back one month as yyyy-MM.
        StandIn.await(() -> text(perf, R.id.tvBuyIn).equals("¥0.00"));
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals("本月业绩(" + new SimpleDateFormat("yyyy-MM").format(last.getTime()) + ")", text(perf, R.id.tvMonth));
    }

    // CH13: my channel team
    @Test
    public void ch13MyTeam() throws Exception {
        ChannelMyTeamAct team = tap(centre(), R.id.llMyTeam, ChannelMyTeamAct.class);
        RecyclerView list = team.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(list, "张三") != null);
        assertTrue(StartApp.texts(row(list, "张三")).contains("等级:二级渠道商"));
        assertTrue(StartApp.texts(row(list, "张三")).contains("下级:0人"));
    }

    /** Puts a sku into the member's cart as the spec popup does. */
    private void cart(String buyType, String skuId, int num) {
        // The row is appended to the server's channel_carts with uid 1, so it belongs to the
        // logged-in member.
        JsonObject c = new JsonObject();
        c.addProperty("uid", "1");
        c.addProperty("buy_type", buyType);
        c.addProperty("sku_id", skuId);
        c.addProperty("num", num);
        s.data.getAsJsonArray("channel_carts").add(c);
    }

    /** Orders a sku through the settle screen, as CH5 does, and returns the stored order. */
    private JsonObject order(String buyType, String skuId, int num) throws Exception {
        cart(buyType, skuId, num);
        ChannelSettleAct settle = open(ChannelSettleAct.class, "buyType", buyType);
        // The item count must equal num before confirming, which proves the screen has loaded this
        // cart.
        StandIn.await(() -> text(settle, R.id.tvNumber).equals("共计" + num + "件商品"));
        click(settle.findViewById(R.id.tvConfirm));
        // awaitNext consumes the checkstand intent, so a later started() call does not find it
        // first.
        awaitNext();
        return lastOrder();
    }

    private JsonObject lastOrder() {
        JsonArray all = s.data.getAsJsonArray("orders");
        // The newest element. It throws if the orders array is empty.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private JsonObject cartRow() {
        // The first cart row. Tests that call this keep a single row.
        return s.data.getAsJsonArray("channel_carts").get(0).getAsJsonObject();
    }

    /**
     * Searches every goods' sku.list on each call, so it returns the live object whose stock the
     * server changes.
     */
    private JsonObject sku(String id) {
        for (JsonElement g : s.data.getAsJsonArray("goods")) {
            for (JsonElement k : g.getAsJsonObject().getAsJsonObject("sku").getAsJsonArray("list")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return k.getAsJsonObject();
                }
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no sku " + id);
    }

    private ChannelCenterAct centre() throws Exception {
        ChannelCenterAct centre = open(ChannelCenterAct.class);
        // Returns only once the name has loaded, so taps on the centre's entries hit a loaded
        // screen.
        StandIn.await(() -> text(centre, R.id.tvName).equals("茶友小王"));
        return centre;
    }

    private static DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean link(String page) {
        // page is placed into the JSON text unescaped, so it must not contain a quote character.
        return new Gson().fromJson("{\"link_type\":\"page\",\"link\":\"" + page + "\"}", DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean.class);
    }

    /** The badge on the cart button, which opens the cart popup. */
    /** The shown cart popup: the last dialog that holds a list. */
    private static Dialog cartPopup() {
        // Each dialog holding rvRefresh replaces the previous one, so the last match in the shown
        // order is returned. The result is null if no shown dialog has that list.
        Dialog popup = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            popup = shown.findViewById(R.id.rvRefresh) != null ? shown : popup;
        }
        return popup;
    }

    private static View badge(Activity activity) {
        // The test fails here if no badge view exists.
        View v = findType(activity.getWindow().getDecorView(), QBadgeView.class);
        assertNotNull(v);
        return v;
    }

    private static View findType(View v, Class<?> type) {
        // Depth-first search that returns the first match in child order.
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view under root that shows exactly the text. */
    private static View find(View root, String text) {
        // Requires an exact match of the whole text, unlike row, which goes by contains on the
        // row's texts.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void toast(String text) throws Exception {
        // Passes only when the latest toast equals the text, so an earlier toast with the same
        // words does not count once another has replaced it.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T extends Activity> T open(Class<T> cls) {
        // setup runs the activity through create, start and resume, so its first requests have
        // been sent when it returns.
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    private <T extends Activity> T open(Class<T> cls, String key, String value) {
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtra(key, value)).setup().get();
    }

    private <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        // The tap must start cls next, or started() fails.
        return next(cls);
    }

    private <T extends Activity> T next(Class<T> cls) {
        // The activity is built from the intent that was actually started, so its extras (such as
        // buyType) carry over.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    private Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent awaitNext() throws Exception {
        final Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it popped. Popping removes it from
        // the queue, so it could not be fetched again.
        StandIn.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted. Replies to requests are waited
        // for separately with StandIn.await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the tab whose fragment was made with the argument (page, tagStatus or stockStatus). */
    private static RecyclerView tab(FragmentActivity activity, String value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The three argument keys are tried on each fragment in turn, and the first fragment
            // whose value under any of them matches is used.
            for (String key : new String[]{"page", "tagStatus", "stockStatus"}) {
                if (value.equals(f.getArguments().getString(key))) {
                    return f.getView().findViewById(R.id.rvCommonRefresh);
                }
            }
        }
        throw new AssertionError("no tab " + value);
    }

    private static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has attached are searched. The tall w400dp-h2400dp screen
        // lets more rows attach.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
