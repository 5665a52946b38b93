/*
 * Robolectric tests that drive the order, payment, My Orders and after-sale screens against the
 * MallServer returned by StandIn.server(), reading and editing its JSON tree (s.data) directly.
 * Each test builds activities with Intents shaped like the app's own, taps their views, and then
 * checks both the screens and the server's members, orders, payments, goods, carts and coupon
 * arrays. The helpers are meant to be chained: buyNow opens a confirmation, place submits it and
 * returns the checkstand, and payWithBalance pays there. On the list side, orders opens a tab,
 * list and orderRow find a row in it, and op taps one of that row's buttons. Several tests put
 * back the balance, points, addresses or coupon state they changed, because that data is what
 * later steps read.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.AddGoodsCommentAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.MineOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderFragment;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderPaySucceedAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.RefundAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.views.MyRatingBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mallserver.MallServer;

import static com.allevio.vslaiappnew.CartTest.clicksOn;
import static com.allevio.vslaiappnew.CartTest.row;
import static com.allevio.vslaiappnew.CartTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O1–O14 (orders and payment) and R1–R3 (after-sale). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderTest {

    /**
     * Server handle set in login; its data object is the store that every lookup helper below
     * scans and that the tests mutate in place.
     */
    private MallServer s;

    @Before
    public void login() throws Exception {
        // Runs before each test: the server is taken first so the helpers can reach its data, then
        // the seeded phone number and password go to StandIn.login with the application context.
        s = StandIn.server();
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        clicksOn();
    }

    @After
    public void settleClicks() {
        // Runs after each test: the main looper is idled so posted work left by the test runs
        // before teardown, then clicksOn is called as in login.
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
    }

    /**
     * The first member in the seeded array. The tests read and set its balance, point, tasks and
     * pay_password, and they expect the screens to reflect those changes, so it stands for the
     * account logged in above.
     */
    private JsonObject member() {
        return s.data.getAsJsonArray("members").get(0).getAsJsonObject();
    }

    /**
     * Linear scan of the orders array comparing order_id as a string; it returns null when nothing
     * matches, so callers that chain get(...) on the result must pass an id that exists.
     */
    private JsonObject order(String id) {
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Same scan over payments by out_trade_no. The trade number comes from the checkstand's intent
     * through tradeNo, which links a screen to its server payment record.
     */
    private JsonObject payment(String outTradeNo) {
        for (JsonElement e : s.data.getAsJsonArray("payments")) {
            if (e.getAsJsonObject().get("out_trade_no").getAsString().equals(outTradeNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Scan by integer goods_id; null when absent.
     */
    private JsonObject goods(int id) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Walks goods, then that goods' sku.list, to the stock_num of the matching sku id. It returns
     * -1 when either the goods id or the sku id is not found, for example stock(1, 999) if goods 1
     * has no such sku.
     */
    private int stock(int goods, int sku) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsInt() == goods) {
                for (JsonElement k : e.getAsJsonObject().getAsJsonObject("sku").getAsJsonArray("list")) {
                    if (k.getAsJsonObject().get("id").getAsInt() == sku) {
                        return k.getAsJsonObject().get("stock_num").getAsInt();
                    }
                }
            }
        }
        return -1;
    }

    /** A copy of a seeded order under a new id, its shop named after the id so its row can be found. */
    private String copyOrder(String id) {
        // A deep copy, so the edits below leave the seeded order untouched and the same seed can
        // be copied again within one test.
        JsonObject o = order(id).deepCopy();
        // The new id is 20000 plus the current order count. With 6 orders the copy becomes "20006"
        // and its shop "单20006"; the add below grows the array, so the next call in the same test
        // yields "20007".
        String newId = String.valueOf(20000 + s.data.getAsJsonArray("orders").size());
        o.addProperty("order_id", newId);
        o.addProperty("shop_name", "单" + newId);
        // Each goods line's order_goods_id gets the new id as a prefix, for example line "5" of
        // copy 20006 becomes "200065", so the copy's lines differ from the source's.
        for (JsonElement g : o.getAsJsonArray("goods")) {
            g.getAsJsonObject().addProperty("order_goods_id", newId + g.getAsJsonObject().get("order_goods_id").getAsString());
        }
        // The copy is appended to the live array, so the list, detail and logistics screens served
        // by the server can load it by its new id.
        s.data.getAsJsonArray("orders").add(o);
        return newId;
    }

    private String total(ConfirmOrderAct act) {
        // The confirmation's total as shown, including the currency sign, for example "￥59.00".
        return ((TextView) act.findViewById(R.id.tvTotal)).getText().toString();
    }

    /** Opens the order confirmation as buy-now hands it (GoodsDetail, with extras by name and value), and waits for its amounts. */
    private ConfirmOrderAct buyNow(String skuId, String num, String... extras) throws Exception {
        // Quantity and sku id are passed as strings under the same extra names the buy-now path
        // uses, with order_tag "buy_now" to select that path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAct.class)
                .putExtra("order_tag", "buy_now").putExtra("sku_id", skuId).putExtra("num", num);
        // Extras are read as name and value pairs, so the count must be even. For instance
        // ("seckill_id", "1") adds one extra, while an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ConfirmOrderAct act = Robolectric.buildActivity(ConfirmOrderAct.class, intent).setup().get();
        // The total starts with ￥ only once the confirmation has loaded its amounts, so assertions
        // on total() read filled text rather than an empty view.
        StandIn.await(() -> total(act).startsWith("￥"));
        return act;
    }

    /** Places the order on the screen and opens the checkstand it goes to. */
    private CheckstandAct place(ConfirmOrderAct act) throws Exception {
        clicksOn();
        // Confirming submits the order; the confirmation finishing is awaited before its next
        // started activity is read.
        act.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(act::isFinishing);
        CheckstandAct stand = CartTest.next(act, CheckstandAct.class);
        // A non-empty pay amount means the checkstand has loaded its trade; tests then read
        // tvPayMoney and tradeNo from it.
        StandIn.await(() -> ((TextView) stand.findViewById(R.id.tvPayMoney)).getText().length() > 0);
        return stand;
    }

    private String tradeNo(Activity act) {
        // Null when the activity was started without out_trade_no, as in the bare-intent builds
        // further down.
        return act.getIntent().getStringExtra("out_trade_no");
    }

    /** Pays at the checkstand with the balance and the given payment password. */
    private void payWithBalance(CheckstandAct stand, String password) {
        // Balance is selected before the pay button, so the password popup appears; that popup is
        // taken as the latest dialog. The method does not wait for the outcome, so callers await
        // finishing or a toast themselves.
        stand.findViewById(R.id.cbBalance).performClick();
        clicksOn();
        stand.findViewById(R.id.tvConfirmPay).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etPayPsd)).setText(password);
        clicksOn();
        popup.findViewById(R.id.tvConfirm).performClick();
    }

    // O1: cart checkout with a shop coupon and a message; the orders, stock, coupon and cart change.
    @Test
    public void placeOrderFromCart() throws Exception {
        // The carts array is replaced with two rows, sku 101 ×2 and sku 301 ×1. Their cart ids 41
        // and 42 are the ones card_id_list names below.
        JsonArray carts = new JsonArray();
        carts.add(cartRow("41", "101", 2));
        carts.add(cartRow("42", "301", 1));
        s.data.add("carts", carts);
        // Stock of sku 101 before ordering, so the later check can expect exactly two fewer.
        int tea = stock(1, 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAct.class)
                .putExtra("order_tag", "cart").putExtra("card_id_list", "41,42");
        ConfirmOrderAct act = Robolectric.buildActivity(ConfirmOrderAct.class, intent).setup().get();
        // ￥183.90 is the total before any coupon; choosing the 10-yuan coupon in the tea shop's
        // popup brings it to ￥173.90.
        StandIn.await(() -> "￥183.90".equals(total(act)));
        assertEquals("王小茶", ((TextView) act.findViewById(R.id.tvName)).getText().toString());
        RecyclerView shops = act.findViewById(R.id.rvCommonRefresh);
        View teaShop = row(shops, "茗香茶庄");
        assertTrue(StartApp.texts(teaShop).toString(), StartApp.texts(teaShop).contains("共1张可用"));
        // the tea meets its full-cut rule (100 less 10, free shipping)
        assertTrue(StartApp.texts(teaShop).toString(), StartApp.texts(teaShop).contains("满100元减10元"));
        // The coupon row opens a popup whose list loads on its own; the wait for children keeps
        // row() from searching an empty list.
        teaShop.findViewById(R.id.llCoupons).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView coupons = popup.findViewById(R.id.rvRefresh);
        StandIn.await(() -> coupons.getChildCount() > 0);
        row(coupons, "新人无门槛券").findViewById(R.id.tvUse).performClick();
        StandIn.await(() -> "￥173.90".equals(total(act)));
        ((EditText) row(shops, "竹韵家居").findViewById(R.id.etLeaveMessage)).setText("请用纸箱");
        CheckstandAct stand = place(act);
        assertEquals("￥173.90", ((TextView) stand.findViewById(R.id.tvPayMoney)).getText().toString());

        // One payment covers both shops with an order per shop, tea first in order_ids: 116.00 +
        // 57.90 = 173.90, so the 10.00 coupon came off the tea shop's order. The buyer message
        // typed in the other shop's row lands on that shop's order only.
        JsonObject payment = payment(tradeNo(stand));
        assertEquals("173.90", payment.get("pay_money").getAsString());
        JsonObject teaOrder = order(payment.getAsJsonArray("order_ids").get(0).getAsString());
        JsonObject basketOrder = order(payment.getAsJsonArray("order_ids").get(1).getAsString());
        assertEquals("116.00", teaOrder.get("order_money").getAsString());
        assertEquals("57.90", basketOrder.get("order_money").getAsString());
        assertEquals("请用纸箱", basketOrder.get("buyer_message").getAsString());
        assertEquals("文三路 100 号", teaOrder.get("receiver_address").getAsString());
        assertEquals(tea - 2, stock(1, 101));
        // Placing the order consumed both cart rows, so the array is empty.
        assertEquals(0, s.data.getAsJsonArray("carts").size());
        // State 2 marks the coupon as used; it is set back to 1 right after so the same coupon is
        // usable again later in this run.
        assertEquals(2, s.data.getAsJsonArray("member_coupons").get(0).getAsJsonObject().get("state").getAsInt());
        s.data.getAsJsonArray("member_coupons").get(0).getAsJsonObject().addProperty("state", 1);

        // the address picked and the points ticked hold through the reload and go with the order
        s.data.getAsJsonArray("addresses").add(com.google.gson.JsonParser.parseString("{id:'107',uid:'1',consigner:'收件人甲',mobile:'13900000000',"
                + "province:'33',city:'3302',district:'330203',address:'中山路 8 号',is_default:'0'}"));
        // A new cart row of sku 201 ×2, which totals ￥59.00.
        s.data.getAsJsonArray("carts").add(cartRow("43", "201", 2));
        ConfirmOrderAct again = Robolectric.buildActivity(ConfirmOrderAct.class, new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderAct.class)
                .putExtra("order_tag", "cart").putExtra("card_id_list", "43")).setup().get();
        StandIn.await(() -> "￥59.00".equals(total(again)));
        // The address row opens AddressListAct; tapping a row there returns the choice to this
        // confirmation.
        CartTest.tap(again.findViewById(R.id.llAddress));
        AddressListAct list = CartTest.next(again, AddressListAct.class);
        StandIn.await(() -> StartApp.texts(list.findViewById(R.id.rvCommonRefresh)).contains("收件人甲"));
        row(list.findViewById(R.id.rvCommonRefresh), "收件人甲").performClick();
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        StandIn.await(() -> "￥54.00".equals(total(again)));
        assertEquals("收件人甲", ((TextView) again.findViewById(R.id.tvName)).getText().toString());
        Thread.sleep(510); // past the screen's 500 ms guard since it opened the address list
        JsonObject paid = payment(tradeNo(place(again)));
        assertEquals("54.00", paid.get("pay_money").getAsString());
        // The new order carries the picked address rather than the default one.
        assertEquals("中山路 8 号", order(paid.getAsJsonArray("order_ids").get(0).getAsString()).get("receiver_address").getAsString());
    }

    /**
     * A cart row for uid "1" in the shape the server reads: cart_id and sku_id as strings and num
     * as a number.
     */
    private static JsonObject cartRow(String id, String sku, int num) {
        JsonObject row = new JsonObject();
        row.addProperty("cart_id", id);
        row.addProperty("uid", "1");
        row.addProperty("sku_id", sku);
        row.addProperty("num", num);
        return row;
    }

    // O1 rules: points deduction lowers the amount and takes the points; no address stops the order.
    @Test
    public void buyNowWithPointsAndAddressRule() throws Exception {
        // 500 points, which the next lines show to be worth 5.00 on this order.
        member().addProperty("point", "500");
        ConfirmOrderAct act = buyNow("201", "2");
        assertEquals("￥59.00", total(act));
        // the sugar is goods_type 0 (virtual): no delivery choice
        assertEquals(View.GONE, act.findViewById(R.id.llDeliveryWay).getVisibility());
        CheckBox points = act.findViewById(R.id.checkbox);
        // ￥59.00 less 5.00 gives the ￥54.00 the wait expects; the payment record is then checked
        // to carry the same 54.00.
        points.setChecked(true);
        StandIn.await(() -> "￥54.00".equals(total(act)));
        CheckstandAct stand = place(act);
        assertEquals("54.00", payment(tradeNo(stand)).get("pay_money").getAsString());
        // All 500 points are spent, and the newest point_water entry records -500; the line after
        // restores the points for the rest of the test.
        assertEquals("0", member().get("point").getAsString());
        JsonArray water = s.data.getAsJsonArray("point_water");
        assertEquals("-500", water.get(water.size() - 1).getAsJsonObject().get("number").getAsString());
        member().addProperty("point", "500");

        // The addresses are copied, then replaced with an empty array to reach the no-address
        // path; the saved copy is put back at the end.
        JsonArray saved = s.data.getAsJsonArray("addresses").deepCopy();
        s.data.add("addresses", new JsonArray());
        ConfirmOrderAct none = buyNow("201", "1");
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvAddAddress).getVisibility());
        // The order count is taken before tapping confirm, so the check after the toast proves no
        // order was written.
        int orders = s.data.getAsJsonArray("orders").size();
        none.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请先选择地址", toast());
        assertEquals(orders, s.data.getAsJsonArray("orders").size());
        s.data.add("addresses", saved);
    }

    // O2 + O3: balance payment with the payment password; the balance goes down and the order is
    // paid; the result screen opens the order.
    @Test
    public void payWithBalanceAndSeeResult() throws Exception {
        // A 100.00 balance against a ￥59.00 order, so payment succeeds and leaves 41.00.
        member().addProperty("balance", "100.00");
        CheckstandAct stand = place(buyNow("201", "2"));
        assertEquals("余额:¥100.00", ((TextView) stand.findViewById(R.id.tvBalance)).getText().toString());
        payWithBalance(stand, "123456");
        StandIn.await(stand::isFinishing);
        // 100.00 − 59.00 = 41.00, written back as a two-decimal string.
        assertEquals("41.00", member().get("balance").getAsString());
        JsonObject payment = payment(tradeNo(stand));
        String orderId = payment.getAsJsonArray("order_ids").get(0).getAsString();
        // Order status 1 follows a successful payment; goods 2, whose sku 201 was bought twice,
        // then reads sale_num 44.
        assertEquals(1, order(orderId).get("order_status").getAsInt());
        assertEquals(44, goods(2).get("sale_num").getAsInt());

        OrderPaySucceedAct result = CartTest.next(stand, OrderPaySucceedAct.class);
        // The result screen shows a dialog first; the tap on tvOrderDetail waits until it is no
        // longer showing.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        clicksOn();
        result.findViewById(R.id.tvOrderDetail).performClick();
        // The detail button finishes the result screen and starts OrderDetailAct with extra "id"
        // set to the paid order.
        assertTrue(result.isFinishing());
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getStringExtra("id"));

        // a paid seckill counts in its robbed_num; paying the tea completes the taken task of it, whose reward is paid
        member().addProperty("balance", "200.00");
        // The balance is raised to 200.00 so both the seckill order and the tea order below can be
        // paid from it.
        CheckstandAct seckill = place(buyNow("702", "1", "seckill_id", "1"));
        payWithBalance(seckill, "123456");
        StandIn.await(seckill::isFinishing);
        // The first seckill's robbed_num reads 6 once the seckill order is paid.
        assertEquals(6, s.data.getAsJsonObject("promotion").getAsJsonArray("seckills").get(0).getAsJsonObject().get("robbed_num").getAsInt());
        // A task taken now (task_status 1, get_time the current time); paying the tea order moves
        // it to 2.
        member().add("tasks", com.google.gson.JsonParser.parseString("[{\"general_poster_id\":\"1\",\"task_status\":1,\"get_time\":" + System.currentTimeMillis() + "}]"));
        ConfirmOrderAct teaNow = buyNow("101", "1");
        // the tea's shop has a store: picked up there, with no freight
        teaNow.findViewById(R.id.rbSelf).performClick();
        StandIn.await(() -> "￥68.00".equals(total(teaNow)));
        assertEquals(View.VISIBLE, row(teaNow.findViewById(R.id.rvCommonRefresh), "茗香茶庄").findViewById(R.id.tvChooseStore).getVisibility());
        CheckstandAct tea = place(teaNow);
        payWithBalance(tea, "123456");
        StandIn.await(tea::isFinishing);
        // After both payments and the task reward, the balance reads 80.00, the points go from 500
        // to 600, and the newest member coupon has coupon_type_id 6.
        assertEquals(2, member().getAsJsonArray("tasks").get(0).getAsJsonObject().get("task_status").getAsInt());
        assertEquals("80.00", member().get("balance").getAsString());
        assertEquals("600", member().get("point").getAsString());
        JsonArray coupons = s.data.getAsJsonArray("member_coupons");
        assertEquals("6", coupons.get(coupons.size() - 1).getAsJsonObject().get("coupon_type_id").getAsString());
    }

    // O3: the points redemption opens the result without a trade number; 查看订单 then opens the order list.
    @Test
    public void resultWithoutTradeNumberOpensOrders() throws Exception {
        // Built with no intent extras, so there is no out_trade_no; the detail button then opens
        // MineOrderAct instead of an order.
        OrderPaySucceedAct result = Robolectric.buildActivity(OrderPaySucceedAct.class).setup().get();
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        clicksOn();
        result.findViewById(R.id.tvOrderDetail).performClick();
        assertTrue(result.isFinishing());
        assertEquals(MineOrderAct.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // O2 rules: a wrong password and a short balance are refused; with no password set, setting one
    // opens; Alipay's and WeChat's stand-ins never pay;
    // a paid trade number goes straight to the result.
    @Test
    public void paymentRefusals() throws Exception {
        // A 10.00 balance is below the ￥59.00 order, so a correct password still cannot pay.
        member().addProperty("balance", "10.00");
        CheckstandAct stand = place(buyNow("201", "2"));
        // The wrong password is tried first, so its toast cannot be confused with the
        // short-balance one that follows; the balance stays 10.00 after both.
        payWithBalance(stand, "654321");
        StandIn.await(() -> "支付密码错误".equals(toast()));
        payWithBalance(stand, "123456");
        StandIn.await(() -> "余额不足".equals(toast()));
        assertEquals("10.00", member().get("balance").getAsString());

        // The cbPay choice goes through the payment SDK unshadowed here; after the looper idles
        // and 500 ms pass, the payment status is still 0 and the checkstand remains open.
        stand.findViewById(R.id.cbPay).performClick();
        clicksOn();
        stand.findViewById(R.id.tvConfirmPay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertEquals(0, payment(tradeNo(stand)).get("status").getAsInt());
        assertFalse(stand.isFinishing());

        // With pay_password removed, a checkstand rebuilt from the same intent shows the
        // set-password view (llPsd) instead of asking for one; the password is restored right
        // after.
        member().remove("pay_password");
        CheckstandAct noPassword = Robolectric.buildActivity(CheckstandAct.class, stand.getIntent()).setup().get();
        StandIn.await(() -> ((TextView) noPassword.findViewById(R.id.tvPayMoney)).getText().length() > 0);
        noPassword.findViewById(R.id.cbBalance).performClick();
        clicksOn();
        noPassword.findViewById(R.id.tvConfirmPay).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.llPsd));
        member().addProperty("pay_password", "123456");

        // WeChat is chosen on the original checkstand; after settling, the payment is still
        // unpaid.
        stand.findViewById(R.id.cbWeiXin).performClick();
        clicksOn();
        stand.findViewById(R.id.tvConfirmPay).performClick();
        settle();
        assertEquals(0, payment(tradeNo(stand)).get("status").getAsInt());

        // The payment is marked paid on the server by hand; a checkstand rebuilt for that trade
        // number finishes by itself and starts OrderPaySucceedAct.
        payment(tradeNo(stand)).addProperty("status", 1);
        CheckstandAct again = Robolectric.buildActivity(CheckstandAct.class, stand.getIntent()).setup().get();
        StandIn.await(again::isFinishing);
        assertEquals(OrderPaySucceedAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        member().addProperty("balance", "100.00");

        // a trade number the server refuses: 余额 and 确认付款 leave the screen as it is
        CheckstandAct unknown = Robolectric.buildActivity(CheckstandAct.class, new Intent().putExtra("out_trade_no", "0")).setup().get();
        // The bare intent carries trade number "0"; settle lets the server's answer arrive before
        // the taps, and the screen must still not finish.
        settle();
        unknown.findViewById(R.id.cbBalance).performClick();
        clicksOn();
        unknown.findViewById(R.id.tvConfirmPay).performClick();
        assertFalse(unknown.isFinishing());
    }

    /** Alipay answering "paid" (9000), for the tests that name it alone. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    // O2: paid through Alipay, the checkstand closes and the result opens.
    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void payWithAlipay() throws Exception {
        // instrumentedPackages makes Robolectric instrument the SDK's package, which a shadow on
        // one of its classes needs; with that, cbPay completes, the checkstand finishes, and the
        // result gets the same trade number.
        CheckstandAct stand = place(buyNow("201", "1"));
        stand.findViewById(R.id.cbPay).performClick();
        clicksOn();
        stand.findViewById(R.id.tvConfirmPay).performClick();
        StandIn.await(stand::isFinishing);
        assertEquals(tradeNo(stand), CartTest.next(stand, OrderPaySucceedAct.class).getIntent().getStringExtra("out_trade_no"));
    }

    // ---- my orders ----

    private MineOrderAct orders(int page) {
        // The "page" extra selects the tab the screen opens on, for example 3 for awaiting receipt
        // as the tests use it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineOrderAct.class).putExtra("page", page);
        return Robolectric.buildActivity(MineOrderAct.class, intent).setup().get();
    }

    /** The list of a tab ("0" all … "5" after-sale), once it shows the text. */
    private RecyclerView list(MineOrderAct act, String tab, String text) throws Exception {
        // A one-element array holds the found list because a lambda cannot assign a local.
        // Fragments are rescanned on each retry until one with the matching "page" argument and a
        // created view shows the text; if several match, the last one wins.
        RecyclerView[] rv = new RecyclerView[1];
        StandIn.await(() -> {
            for (Fragment f : act.getSupportFragmentManager().getFragments()) {
                if (f instanceof OrderFragment && tab.equals(f.getArguments().getString("page")) && f.getView() != null) {
                    rv[0] = f.getView().findViewById(R.id.rvCommonRefresh);
                }
            }
            return rv[0] != null && StartApp.texts(rv[0]).contains(text);
        });
        return rv[0];
    }

    /** Taps the order button of a row by its name. */
    private static void op(View row, String name) {
        // Only the row's direct children are searched for btnRecycleView, keeping the last match;
        // the named button's tvStatusBtn is what receives the click.
        clicksOn();
        RecyclerView buttons = null;
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i).getId() == R.id.btnRecycleView) {
                buttons = (RecyclerView) ((ViewGroup) row).getChildAt(i);
            }
        }
        row(buttons, name).findViewById(R.id.tvStatusBtn).performClick();
    }

    // O4: the orders by status tab.
    @Test
    public void ordersByStatus() throws Exception {
        // Copies of 9001 and 9002 get unique shop names; tab 3 shows the first with "已发货", "确认收货"
        // and ￥33.50 but not the second, and the second shows with "评价" in tab 4.
        String shipped = copyOrder("9001");
        String received = copyOrder("9002");
        MineOrderAct act = orders(3);
        RecyclerView waiting = list(act, "3", "单" + shipped);
        List<String> texts = StartApp.texts(waiting);
        assertFalse(texts.toString(), texts.contains("单" + received));
        List<String> row = StartApp.texts(row(waiting, "单" + shipped));
        assertTrue(row.toString(), row.contains("已发货") && row.contains("确认收货") && row.contains("￥33.50"));
        RecyclerView review = list(act, "4", "单" + received);
        assertTrue(StartApp.texts(row(review, "单" + received)).contains("评价"));
    }

    private View orderRow(MineOrderAct act, String tab, String id) throws Exception {
        // Rows are found by the "单" + id shop name that copyOrder or the tests set.
        return row(list(act, tab, "单" + id), "单" + id);
    }

    // O5: the detail of an order from its list button.
    @Test
    public void orderDetail() throws Exception {
        // copyOrder changes only order_id, shop_name and the goods' order_goods_id, so the detail
        // still shows 9001's order number, tracking number and amount.
        String id = copyOrder("9001");
        MineOrderAct act = orders(0);
        op(orderRow(act, "0", id), "订单详情");
        OrderDetailAct detail = CartTest.next(act, OrderDetailAct.class);
        StandIn.await(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("订单编号 : NO9001"));
        List<String> texts = StartApp.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("SF1234567890") && texts.contains("王小茶") && texts.contains("￥33.50"));
        // a points order (as integralPay writes it) shows its points
        JsonObject points = order(copyOrder("9001"));
        // order_type "10" with order_point "120" makes the detail show points plus cash, "120积分+￥"
        // followed by the order's goods_money.
        points.addProperty("order_type", "10");
        points.addProperty("order_point", "120");
        OrderDetailAct p = Robolectric.buildActivity(OrderDetailAct.class, new Intent().putExtra("id", points.get("order_id").getAsString())).setup().get();
        StandIn.await(() -> StartApp.texts(p.getWindow().getDecorView()).contains("120积分+￥" + points.get("goods_money").getAsString()));
    }

    // O5 + O8: an unpaid order closed from its detail shows as closed, without the pay panel.
    @Test
    public void closeFromDetail() throws Exception {
        String id = copyOrder("9001");
        // Status 0 makes the copy unpaid, so the detail shows the pay panel and a close button.
        // StandIn.settle is called before the tap and again before the final check.
        order(id).addProperty("order_status", 0);
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, new Intent().putExtra("id", id)).setup().get();
        StandIn.await(() -> detail.findViewById(R.id.llWaitPay).getVisibility() == View.VISIBLE);
        StandIn.settle();
        clicksOn();
        row(detail.findViewById(R.id.btnRecycleView), "关闭订单").findViewById(R.id.tvStatusBtn).performClick();
        StandIn.await(() -> detail.findViewById(R.id.llCloseOrder).getVisibility() == View.VISIBLE);
        StandIn.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.llWaitPay).getVisibility());
    }

    // O6 + O8 + O9: pay an unpaid order from the list; close another (its stock comes back), then delete it.
    @Test
    public void payCloseAndDeleteFromList() throws Exception {
        // The first order is left unpaid and its shop renamed so its row can be found in the
        // unpaid tab.
        CheckstandAct first = place(buyNow("201", "1"));
        String payId = payment(tradeNo(first)).getAsJsonArray("order_ids").get(0).getAsString();
        order(payId).addProperty("shop_name", "单" + payId);
        // Stock before the second order: buying 3 with points lowers it by 3, and closing that
        // order must bring it back.
        int sugar = stock(2, 201);
        // Three of sku 201 with the 500 points ticked total ￥79.50.
        ConfirmOrderAct withPoints = buyNow("201", "3");
        ((CheckBox) withPoints.findViewById(R.id.checkbox)).setChecked(true);
        StandIn.await(() -> "￥79.50".equals(total(withPoints)));
        CheckstandAct second = place(withPoints);
        String closeId = payment(tradeNo(second)).getAsJsonArray("order_ids").get(0).getAsString();
        order(closeId).addProperty("shop_name", "单" + closeId);
        // Coupon 1 is attached to the order and the member's first coupon is marked used by hand,
        // so closing the order can be seen setting that coupon back to state 1.
        order(closeId).addProperty("coupon_id", "1");
        s.data.getAsJsonArray("member_coupons").get(0).getAsJsonObject().addProperty("state", 2);
        assertEquals(sugar - 3, stock(2, 201));
        assertEquals("0", member().get("point").getAsString());

        MineOrderAct act = orders(1);
        // 去支付 starts the checkstand for the first order; it is awaited with peek so the started
        // intent stays queued for CartTest.next.
        op(orderRow(act, "1", payId), "去支付");
        StandIn.await(() -> {
            Intent next = shadowOf(act).peekNextStartedActivity();
            return next != null;
        });
        CheckstandAct stand = CartTest.next(act, CheckstandAct.class);
        StandIn.await(() -> "￥33.50".equals(((TextView) stand.findViewById(R.id.tvPayMoney)).getText().toString()));

        op(orderRow(act, "1", closeId), "关闭订单");
        // Status 5 is closed; closing returns the 3 sugar to stock, the 500 points, and the
        // coupon.
        StandIn.await(() -> order(closeId).get("order_status").getAsInt() == 5);
        assertEquals(sugar, stock(2, 201));
        // the points it used and its coupon come back
        assertEquals("500", member().get("point").getAsString());
        assertEquals(1, s.data.getAsJsonArray("member_coupons").get(0).getAsJsonObject().get("state").getAsInt());
        // a points-mall order closed: its points and its stock come back in the points mall
        JsonObject points = order(copyOrder("9001"));
        points.addProperty("order_type", "10");
        points.addProperty("order_status", 0);
        points.addProperty("order_point", "300");
        points.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("sku_id", "1012");
        int cups = PointsTest.PointsRoutesData.sku(s, "1012").get("stock_num").getAsInt();
        op(orderRow(orders(1), "1", points.get("order_id").getAsString()), "关闭订单");
        StandIn.await(() -> points.get("order_status").getAsInt() == 5);
        assertEquals("800", member().get("point").getAsString());
        assertEquals(cups + 1, PointsTest.PointsRoutesData.sku(s, "1012").get("stock_num").getAsInt());
        MineOrderAct all = orders(0);
        // The closed order is found in the all tab, shows "已关闭", and can then be deleted.
        View closed = orderRow(all, "0", closeId);
        StandIn.await(() -> StartApp.texts(closed).contains("已关闭"));
        op(closed, "删除订单");
        // Deleting marks the order with a "deleted" key rather than removing it, so order(closeId)
        // still finds it.
        StandIn.await(() -> order(closeId).has("deleted"));
        StandIn.await(() -> "删除成功".equals(toast()));
    }

    // H10 + O7: reserve a pre-sale item at its deposit; pay its balance from the list once its time
    // has come; before its time only the reason shows.
    @Test
    public void payPresaleBalance() throws Exception {
        // A 300.00 balance covers both the ￥20.00 deposit and the ￥178.00 balance payment, leaving
        // 102.00.
        member().addProperty("balance", "300.00");
        ConfirmOrderAct reserve = buyNow("501", "1", "presell_id", "1");
        assertEquals("￥20.00", total(reserve));
        CheckstandAct deposit = place(reserve);
        payWithBalance(deposit, "123456");
        StandIn.await(deposit::isFinishing);
        assertEquals(OrderPaySucceedAct.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
        String due = payment(tradeNo(deposit)).getAsJsonArray("order_ids").get(0).getAsString();
        // presell_status 1 marks the deposit as paid; after the final payment it becomes 2 and the
        // order status becomes 1.
        assertEquals(1, order(due).get("presell_status").getAsInt());
        order(due).addProperty("shop_name", "单" + due);
        // The due order may be paid from now on, while the copy of 9004 may only be paid a day
        // later (86400000 ms ahead), which triggers the 尾款支付时间未到 toast and starts nothing.
        order(due).addProperty("pay_start_time", System.currentTimeMillis());
        String early = copyOrder("9004");
        order(early).addProperty("pay_start_time", System.currentTimeMillis() + 86400000L);
        MineOrderAct act = orders(1);
        op(orderRow(act, "1", early), "付尾款");
        assertEquals("尾款支付时间未到", toast());
        assertEquals(null, shadowOf(act).getNextStartedActivity());
        op(orderRow(act, "1", due), "付尾款");
        StandIn.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        CheckstandAct stand = CartTest.next(act, CheckstandAct.class);
        StandIn.await(() -> "￥178.00".equals(((TextView) stand.findViewById(R.id.tvPayMoney)).getText().toString()));
        payWithBalance(stand, "123456");
        StandIn.await(stand::isFinishing);
        // 300.00 − 20.00 − 178.00 = 102.00; the balance is set back to 100.00 after the status
        // checks.
        assertEquals("102.00", member().get("balance").getAsString());
        assertEquals(2, order(due).get("presell_status").getAsInt());
        assertEquals(1, order(due).get("order_status").getAsInt());
        member().addProperty("balance", "100.00");
    }

    // O10 + O11: track the parcel, then confirm receipt.
    @Test
    public void trackAndConfirmReceipt() throws Exception {
        String id = copyOrder("9001");
        // The logistics screen for the shipped copy shows its courier, tracking number and latest
        // step; the same tab then confirms receipt.
        MineOrderAct act = orders(3);
        op(orderRow(act, "3", id), "查看物流");
        LogisticsAct logistics = CartTest.next(act, LogisticsAct.class);
        StandIn.await(() -> StartApp.texts(logistics.getWindow().getDecorView()).contains("SF1234567890"));
        List<String> texts = StartApp.texts(logistics.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("顺丰速运") && texts.contains("杭州转运中心 已发出"));

        RecyclerView waiting = list(act, "3", "单" + id);
        op(row(waiting, "单" + id), "确认收货");
        // Status 3 follows confirmation, and the row leaves the awaiting-receipt list after it
        // reloads.
        StandIn.await(() -> order(id).get("order_status").getAsInt() == 3);
        StandIn.await(() -> "确认收货成功".equals(toast()));
        StandIn.await(() -> !StartApp.texts(waiting).contains("单" + id));
    }

    // O11: an order sent in two parcels; picking the second shows its courier, number and steps.
    @Test
    public void trackSecondParcel() throws Exception {
        String id = copyOrder("9001");
        // A second parcel is appended to the copy's packets, with its own courier, number and a
        // single step.
        order(id).getAsJsonArray("packets").add(com.google.gson.JsonParser.parseString("{packet_name:'包裹2',shipping_info:{expTextName:'中通快递',"
                + "mailNo:'ZT2000000002',logo:'http://img.example/zt.png',data:[{time:'2025-12-08 10:00:00',context:'宁波分拨中心 已收入'}]}}"));
        LogisticsAct logistics = Robolectric.buildActivity(LogisticsAct.class, new Intent().putExtra("orderId", id)).setup().get();
        RecyclerView parcels = logistics.findViewById(R.id.rvRefreshTop);
        // Two items in the adapter confirm both parcels loaded; scrolling to position 1 lays out
        // the second row before it is looked up by its text.
        StandIn.await(() -> parcels.getAdapter().getItemCount() == 2);
        parcels.scrollToPosition(1);
        StandIn.await(() -> StartApp.texts(parcels).contains("包裹2"));
        StandIn.click(row(parcels, "包裹2"));
        StandIn.await(() -> StartApp.texts(logistics.getWindow().getDecorView()).contains("宁波分拨中心 已收入"));
        assertEquals("中通快递", ((TextView) logistics.findViewById(R.id.tvCourierCompany)).getText().toString());
        assertEquals("ZT2000000002", ((TextView) logistics.findViewById(R.id.tvCourierNumber)).getText().toString());
    }

    // O12 + O13: buy a received order again into the cart; show a pickup order's code.
    @Test
    public void buyAgainAndPickupCode() throws Exception {
        String received = copyOrder("9002");
        String pickup = copyOrder("9003");
        // The carts are emptied first, so the row that 再次购买 adds is at index 0: sku 101 with num
        // 2, as in 9002's goods.
        s.data.add("carts", new JsonArray());
        MineOrderAct act = orders(0);
        op(orderRow(act, "0", received), "再次购买");
        // The main screen is started through the application, not the orders activity, so the
        // application's shadow is the one checked, and it opens on the cart page.
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("cart", main.getStringExtra("page"));
        JsonObject row = s.data.getAsJsonArray("carts").get(0).getAsJsonObject();
        assertEquals("101", row.get("sku_id").getAsString());
        assertEquals(2, row.get("num").getAsInt());

        // The pickup-code popup shows the verification code of the copied 9003 order.
        op(orderRow(act, "0", pickup), "提货码");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("83920174", ((TextView) popup.findViewById(R.id.tvVerificationCode)).getText().toString());
    }

    /** Lets answers under way arrive. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idling the main looper and sleeping 50 ms, about half a second in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Intent picked(String name) throws Exception {
        // A 40×30 PNG is written to the cache directory and its path wrapped in an ImageItem list
        // under EXTRA_RESULT_ITEMS, in the form an image-picker result takes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    /** Opens the review screen of an order from its list button. */
    private AddGoodsCommentAct review(MineOrderAct act, String tab, String id, String button) throws Exception {
        // The list button starts AddGoodsCommentAct; peek leaves the intent queued for
        // CartTest.next.
        op(orderRow(act, tab, id), button);
        StandIn.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        return CartTest.next(act, AddGoodsCommentAct.class);
    }

    // O14: review with a picture and shop stars, then add a follow-up; an empty review is refused.
    @Test
    public void reviewAndFollowUp() throws Exception {
        String id = copyOrder("9002");
        MineOrderAct act = orders(4);
        AddGoodsCommentAct first = review(act, "4", id, "评价");
        RecyclerView rows = first.findViewById(R.id.rvCommonRefresh);
        clicksOn();
        // Submitting with no text does nothing visible: the screen stays open and is_evaluate is
        // still "0".
        first.findViewById(R.id.tvConfirm).performClick();
        settle();
        assertFalse(first.isFinishing());
        assertEquals("0", order(id).get("is_evaluate").getAsString());

        View goods = rows.getChildAt(0);
        ((EditText) goods.findViewById(R.id.etContent)).setText("香气很足");
        goods.findViewById(R.id.radioButton2).performClick();
        ((RecyclerView) goods.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent grid = shadowOf(first).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        // The uploads count before picking is 0 when the server has no uploads object yet; the
        // wait below needs it to grow by at least one.
        int uploads = s.data.has("uploads") ? s.data.getAsJsonObject("uploads").size() : 0;
        shadowOf(first).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, picked("tea.png"));
        StandIn.await(() -> s.data.has("uploads") && s.data.getAsJsonObject("uploads").size() > uploads);
        settle();
        ((MyRatingBar) first.findViewById(R.id.myRatingBar)).setStarRating(5);
        ((MyRatingBar) first.findViewById(R.id.myRatingBar1)).setStarRating(4);
        ((MyRatingBar) first.findViewById(R.id.myRatingBar2)).setStarRating(3);
        // With bars set to 5, 4 and 3, the first bar's 5 is stored as shop_desc "5.0".
        clicksOn();
        first.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(first::isFinishing);
        JsonObject saved = order(id).getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonObject("review");
        assertEquals("香气很足", saved.get("content").getAsString());
        assertEquals("3", saved.get("explain_type").getAsString());
        // Saved image URLs start with the server's own url plus /upload/, so the picked file was
        // uploaded before the review was sent.
        assertTrue(saved.getAsJsonArray("images").get(0).getAsString().startsWith(s.url() + "/upload/"));
        assertEquals("5.0", order(id).getAsJsonObject("shop_rating").get("shop_desc").getAsString());

        MineOrderAct again = orders(0);
        // 追加评论 is found in the all tab; the follow-up is stored as the goods line's review_again
        // and sets is_evaluate to "2".
        AddGoodsCommentAct follow = review(again, "0", id, "追加评论");
        View row = ((RecyclerView) follow.findViewById(R.id.rvCommonRefresh)).getChildAt(0);
        ((EditText) row.findViewById(R.id.etContent)).setText("回购第二次");
        clicksOn();
        follow.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(follow::isFinishing);
        assertEquals("回购第二次", order(id).getAsJsonArray("goods").get(0).getAsJsonObject()
                .getAsJsonObject("review_again").get("content").getAsString());
        assertEquals("2", order(id).get("is_evaluate").getAsString());
        // both show in the goods' reviews
        RecyclerView reviews = GoodsTest.tab(PromotionTest.detail(new Intent().putExtra("id", "1")), 2).findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> StartApp.texts(reviews).containsAll(java.util.Arrays.asList("香气很足", "回购第二次")));
    }

    // O14: a picture taken out in the preview is not sent with the review
    @Test
    public void reviewLeavesOutAPictureRemovedInPreview() throws Exception {
        String id = copyOrder("9002");
        AddGoodsCommentAct first = review(orders(4), "4", id, "评价");
        View goods = ((RecyclerView) first.findViewById(R.id.rvCommonRefresh)).getChildAt(0);
        ((EditText) goods.findViewById(R.id.etContent)).setText("香气很足");
        RecyclerView pictures = goods.findViewById(R.id.recyclerView);
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent grid = shadowOf(first).getNextStartedActivity();
        int uploads = s.data.has("uploads") ? s.data.getAsJsonObject("uploads").size() : 0;
        shadowOf(first).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, picked("tea.png"));
        StandIn.await(() -> s.data.has("uploads") && s.data.getAsJsonObject("uploads").size() > uploads);
        settle();
        RecyclerView shown = ((RecyclerView) first.findViewById(R.id.rvCommonRefresh)).getChildAt(0).findViewById(R.id.recyclerView);
        shown.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent preview = shadowOf(first).getNextStartedActivity();
        // RESULT_CODE_BACK with an empty EXTRA_IMAGE_ITEMS list is how the preview reports that
        // every picture was removed, so the review is sent with an empty images array.
        shadowOf(first).receiveResult(preview, ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        settle();
        clicksOn();
        first.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(first::isFinishing);
        JsonObject saved = order(id).getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonObject("review");
        assertEquals(0, saved.getAsJsonArray("images").size());
    }

    // ---- after-sale ----

    /** Opens the after-sale screen of an order from its list button. */
    private RefundAct refund(String tab, String id, String button, String shows) throws Exception {
        // The tab string doubles as the page extra, so the screen opens on the same tab that
        // orderRow searches.
        MineOrderAct act = orders(Integer.parseInt(tab));
        op(orderRow(act, tab, id), button);
        RefundAct refund = CartTest.next(act, RefundAct.class);
        StandIn.await(() -> StartApp.texts(refund.getWindow().getDecorView()).toString().contains(shows));
        return refund;
    }

    private JsonObject goodsOf(String id) {
        // Only the first goods line is read; refund fields are set and checked on it.
        return order(id).getAsJsonArray("goods").get(0).getAsJsonObject();
    }

    // R1: ask for a return on a shipped order with a reason and an amount; the reason is required,
    // the amount can't pass the maximum, and an unshipped order can't be returned.
    @Test
    public void applyForRefund() throws Exception {
        String id = copyOrder("9001");
        RefundAct refund = refund("3", id, "退货退款", "提交");
        EditText price = refund.findViewById(R.id.etRefundPrice);
        // The hint shows the order's ￥33.50 maximum; typing 50 is cut back to 33.50.
        assertEquals("最多退款￥33.50", price.getHint().toString());
        price.setText("50");
        assertEquals("33.50", price.getText().toString());
        // radioButton2 is the choice that ends up stored as refund_type "2"; without a reason,
        // confirm only shows the 请选择售后原因 toast.
        refund.findViewById(R.id.radioButton2).performClick();
        clicksOn();
        refund.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择售后原因", toast());
        clicksOn();
        refund.findViewById(R.id.tvRefundWhy).performClick();
        clicksOn();
        // The reason is taken from the popup's second option, and its text must match what the
        // screen and the server then hold.
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent2);
        reason.performClick();
        assertEquals(reason.getText().toString(), ((TextView) refund.findViewById(R.id.tvRefundWhy)).getText().toString());
        price.setText("20");
        clicksOn();
        refund.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(refund::isFinishing);
        JsonObject goods = goodsOf(id);
        assertEquals("1", goods.get("refund_status").getAsString());
        assertEquals("2", goods.get("refund_type").getAsString());
        // Typing 20 stores "20.00", with refund_status "1" marking the request as open.
        assertEquals("20.00", goods.get("refund_money").getAsString());
        assertEquals(reason.getText().toString(), goods.get("refund_reason").getAsString());

        String unshipped = copyOrder("9003");
        // The unshipped 9003 copy opens with 申请退款 in tab 2, where the return-goods option
        // radioButton2 is hidden.
        RefundAct early = refund("2", unshipped, "申请退款", "提交");
        assertEquals(View.GONE, early.findViewById(R.id.radioButton2).getVisibility());
    }

    // R2: follow an open refund and cancel it.
    @Test
    public void cancelRefund() throws Exception {
        String id = copyOrder("9003");
        // An open refund is written straight onto the first goods line, so the after-sale tab
        // lists the order and the screen shows 取消退款.
        goodsOf(id).addProperty("refund_status", "1");
        goodsOf(id).addProperty("refund_type", "1");
        goodsOf(id).addProperty("refund_reason", "不想要了");
        goodsOf(id).addProperty("refund_money", "49.90");
        RefundAct refund = refund("5", id, "售后详情", "取消退款");
        assertEquals("不想要了", ((TextView) refund.findViewById(R.id.tvRefundWhy)).getText().toString());
        clicksOn();
        refund.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(refund::isFinishing);
        // Cancelling resets refund_status to "0" and shows 已取消售后.
        assertEquals("0", goodsOf(id).get("refund_status").getAsString());
        assertEquals("已取消售后", toast());
    }

    // R3: send the returned goods: the shop's address shows; courier and number are required.
    @Test
    public void sendReturnedGoods() throws Exception {
        // The 9005 copy's after-sale screen shows the shop's return address; confirm without a
        // courier gives 请选择物流公司.
        String id = copyOrder("9005");
        RefundAct refund = refund("5", id, "售后详情", "自营店售后");
        clicksOn();
        refund.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请选择物流公司", toast());
        clicksOn();
        refund.findViewById(R.id.tvDeliveryCompany).performClick();
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.rvCompany);
        StandIn.await(() -> companies.getChildCount() > 0);
        // The courier is picked from the popup's list after it loads; with the number typed,
        // submitting stores refund_status "3" along with the company and code.
        row(companies, "中通快递").findViewById(R.id.tvDeliveryCompany).performClick();
        ((EditText) refund.findViewById(R.id.etDeliveryNumber)).setText("ZT0000123");
        clicksOn();
        refund.findViewById(R.id.tvConfirm).performClick();
        StandIn.await(refund::isFinishing);
        JsonObject goods = goodsOf(id);
        assertEquals("3", goods.get("refund_status").getAsString());
        assertEquals("中通快递", goods.get("refund_shipping_company_name").getAsString());
        assertEquals("ZT0000123", goods.get("refund_shipping_code").getAsString());
    }
}
