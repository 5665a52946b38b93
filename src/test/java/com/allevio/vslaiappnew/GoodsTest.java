/*
 * Robolectric tests that drive the goods screens (home, category, goods list, goods detail,
 * goods/order/shop search) against the MallServer from StandIn.server(), then check on-screen
 * text, the intent started next, or the server's JSON data (carts, member coupons, member lists).
 * Each test taps views with tap(), which runs posted work at once, or polls with await(), which
 * moves the main looper's clock 50 ms per poll so delayed work and layout passes happen. detail()
 * keeps at most one GoodsDetailAct controller in `open` and destroys it before opening the next
 * one and in close() after each test. start() runs first in every test; login() is needed only
 * where the screens or server ask for a session.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsListAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.MineOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.SearchOrderAct;
import com.allevio.vslaiappnew.ui.activity.shop.SearchShopAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopListAct;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1–H10 (home and goods), C1 (classify), S1–S3 (search). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GoodsTest {

    /**
     * The server for the current test. inCart and claimed read its `data` arrays, and tests change
     * members and sessions on it mid-test to change what the next request sees.
     */
    private MallServer s;

    @Before
    public void start() throws Exception {
        // Built again before each test, so server data changed by one test is not seen by the
        // next.
        s = StandIn.server();
        // a click bound by ButterKnife locks all such clicks until the main looper runs again
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private, so reflection needs access before it can be set.
        enabled.setAccessible(true);
        // A null target works because the field is static.
        enabled.setBoolean(null, true);
    }

    /** Closes the last goods detail, so that its screens no longer take the events of later tests. */
    @org.junit.After
    public void close() {
        // Null when the test opened no goods detail.
        if (open != null) {
            // Runs the remaining lifecycle steps in the order a real Back press would.
            open.pause().stop().destroy();
        }
    }

    /** Waits for the app as StandIn.await does, letting the clock run so that layout passes happen. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // A poll that never succeeds ends in an AssertionError, which some tests catch to rethrow
        // with what the screen showed.
        StandIn.await(() -> {
            // The 50 ms step moves the looper clock forward, so postDelayed work and layout passes
            // run before the condition is checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A user's tap: the click, then what it posted. */
    static void tap(View view) {
        view.performClick();
        // idle() runs only tasks already due and does not move the clock, so delayed work after a
        // click needs await instead.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void login() throws Exception {
        // Logs in through StandIn with a fixed test phone and password.
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        // Saved separately because the detail screen checks for a bound phone on its own; with an
        // empty number a buy tap opens the bind-phone dialog instead (see
        // buyingNeedsPhoneAndLogin).
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", "13800000001");
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reading the next started intent removes it from the shadow, so it can be checked only
        // once. A null here means nothing was started and fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building, so a wrong screen fails here and not inside
        // setup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the same intent, so the new activity sees the
        // extras the old one sent.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first view under root that shows exactly the text. */
    static View view(View root, String text) {
        // Depth-first and pre-order: the root is checked before its children, and children in
        // child order. The match is on the whole text, so "包邮" does not match "包邮商品".
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // Only ViewGroups are searched further; any other non-matching view ends that branch.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // Null when nothing matches, so callers that tap the result first await a non-null match.
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> first(RecyclerView rv) {
        // Returns an empty list when nothing is laid out yet, so a contains check inside await is
        // just false and does not throw.
        return rv.getChildCount() == 0 ? java.util.Collections.emptyList() : StartApp.texts(rv.getChildAt(0));
    }

    static List<String> rows(RecyclerView rv) {
        return StartApp.texts(rv);
    }

    /**
     * The goods detail that is open now, or null; detail() and close() tear it down.
     */
    private org.robolectric.android.controller.ActivityController<GoodsDetailAct> open;

    /** Opens a goods detail (closing the one open before, as Back would) and waits for its data. */
    GoodsDetailAct detail(String id) throws Exception {
        return detail(new Intent().putExtra("id", id));
    }

    GoodsDetailAct detail(Intent intent) throws Exception {
        // Destroying the earlier detail keeps its fragments and listeners from taking the taps and
        // toasts meant for the new one.
        if (open != null) {
            open.pause().stop().destroy();
        }
        open = Robolectric.buildActivity(GoodsDetailAct.class, intent).setup();
        GoodsDetailAct a = open.get();
        // A non-empty goods name is the sign that the detail response has been bound; prices and
        // buttons are read only after it.
        await(() -> ((TextView) a.findViewById(R.id.tvGoodsName)).getText().length() > 0);
        return a;
    }

    /** The view of a detail tab: 0 详情, 1 属性, 2 评价. */
    static View tab(GoodsDetailAct a, int i) {
        // Uses the fragment manager's list order, so the index matches the tab only while the
        // fragments are added in tab order.
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** The popup (a Dialog) that shows last. */
    static View popup() {
        // Walks from the newest dialog back, so a popup opened over another one is found first.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Skips loading dialogs and dialogs that are already dismissed.
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof android.app.ProgressDialog)) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        // Fails the test when no matching dialog is showing.
        throw new AssertionError("no popup shows");
    }

    /** The dialog that shows last, loading dialogs left aside. */
    static Dialog dialog() {
        // Unlike popup(), this also returns a dismissed dialog. claimCouponFromDetail needs that
        // to wait until its dialog closes.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!(shown.get(i) instanceof android.app.ProgressDialog)) {
                return shown.get(i);
            }
        }
        // Null when no dialog other than a loading dialog was ever shown.
        return null;
    }

    static Intent nextIntent() {
        // Asks the application's shadow, so it also sees starts made from fragments, adapters and
        // dialogs. Like next(), reading the intent removes it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The cart rows of member 1 with the sku. */
    private int inCart(String sku) {
        // Adds up the num field, not the count of rows. For example, rows of 1 and 2 for the same
        // sku give 3.
        int n = 0;
        for (com.google.gson.JsonElement e : s.data.getAsJsonArray("carts")) {
            JsonObject row = e.getAsJsonObject();
            // Only rows of the member with uid "1", the account the tests log in as.
            if (row.get("uid").getAsString().equals("1") && row.get("sku_id").getAsString().equals(sku)) {
                n += row.get("num").getAsInt();
            }
        }
        return n;
    }

    /** How many coupons of the type member 1 holds. */
    private int claimed(String type) {
        // Counts rows: each member_coupons entry is one coupon held.
        int n = 0;
        for (com.google.gson.JsonElement e : s.data.getAsJsonArray("member_coupons")) {
            JsonObject c = e.getAsJsonObject();
            n += c.get("uid").getAsString().equals("1") && c.get("coupon_type_id").getAsString().equals(type) ? 1 : 0;
        }
        return n;
    }

    /** Whether member 1 keeps the id in a list of the stand-in (collect_goods, collect_shops). */
    boolean has(String key, String id) {
        // Fails with an exception if no member has uid "1".
        JsonObject m = s.memberBy("uid", "1");
        // The id is parsed to an int because JsonPrimitive equality compares numbers by value but
        // does not treat a string "6" as equal to the number 6. A missing key gives false.
        return m.has(key) && m.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(Integer.parseInt(id)));
    }

    // H3: a category's goods, sorted by price, then filtered in the drawer (包邮 and a price range).
    @Test
    public void goodsListSortsAndFilters() throws Exception {
        // The counter is static and outlives any one activity, so it is reset to make the first
        // price tap sort in a known direction.
        GoodsListAct.PRICE_CLICK_COUNT_CLASSIFY = 0;
        GoodsListAct a = Robolectric.buildActivity(GoodsListAct.class,
                new Intent().putExtra("category_id", "1")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        // Category 1 has four goods on the server; the grouped assertion below checks that an item
        // from another category is not among them.
        await(() -> rv.getChildCount() == 4);
        assertFalse(rows(rv).toString(), rows(rv).contains("竹编收纳篮"));
        tap(a.findViewById(R.id.rbPrice));
        // Catches the timeout and rethrows it with the rows shown, so a failure says how the list
        // was sorted.
        try {
            await(() -> first(rv).contains("明前龙井 预售"));
        } catch (AssertionError e) {
            throw new AssertionError(rows(rv).toString());
        }
        // A second tap on the price tab reverses the order, so a different goods is first.
        tap(a.findViewById(R.id.rbPrice));
        await(() -> first(rv).contains("桂花乌龙"));
        tap(a.findViewById(R.id.filter_btn));
        RecyclerView drawer = a.findViewById(R.id.rvDrawerLayout);
        await(() -> view(drawer, "包邮") != null);
        tap(view(drawer, "包邮"));
        ((EditText) drawer.findViewById(R.id.etMinPrice)).setText("50");
        ((EditText) drawer.findViewById(R.id.etMaxPrice)).setText("150");
        tap(a.findViewById(R.id.tvConfirm));
        // 包邮 together with the range 50 to 150 leaves a single row.
        await(() -> rv.getChildCount() == 1);
        assertTrue(rows(rv).toString(), rows(rv).contains("高山绿茶 250g"));
        assertTrue(rows(rv).toString(), rows(rv).contains("120人付款"));
        tap(rv.getChildAt(0));
        // A row tap passes the goods id as the "id" extra.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
    }

    // H4: detail, attributes and reviews with their filters; the bottom bar for each status.
    @Test
    public void goodsDetailTabsAndStatuses() throws Exception {
        GoodsDetailAct a = detail("1");
        assertEquals("￥68.00", text(a, R.id.tvPrice));
        assertEquals("茗香茶庄", text(a, R.id.tvShopName));
        // startsWith because further rules may follow the two checked here.
        assertTrue(text(a, R.id.tvFullReduction), text(a, R.id.tvFullReduction).startsWith("1.满100元减10元；2.满100元免邮"));
        View attrs = tab(a, 1);
        // The attribute tab loads on its own, so it is awaited separately from the detail's name.
        await(() -> StartApp.texts(attrs).contains("福建武夷"));
        View reviews = tab(a, 2);
        RecyclerView rv = reviews.findViewById(R.id.rvCommonRefresh);
        // Three reviews in total before any filter; the counts in the filter labels come from the
        // same response.
        await(() -> rv.getChildCount() == 3);
        assertEquals("好评(1)", ((TextView) reviews.findViewById(R.id.rbPraise)).getText().toString());
        assertEquals("有图(1)", ((TextView) reviews.findViewById(R.id.rbThereArePictures)).getText().toString());
        tap(reviews.findViewById(R.id.rbBadReview));
        await(() -> rv.getChildCount() == 1 && StartApp.texts(rv).contains("有碎末"));
        tap(reviews.findViewById(R.id.rbReview));
        await(() -> rv.getChildCount() == 1 && StartApp.texts(rv).contains("回购了"));
        // Goods 1 is a group-buy goods: the buy button starts a group at the group price and the
        // cart button buys alone at the normal price.
        assertEquals("¥ 58.00\n发起拼团", text(a, R.id.tvBuyNow));
        assertEquals("¥ 68.00\n单独购买", text(a, R.id.tvAddCart));
        assertEquals("2人在拼团可直接参与", text(a, R.id.tvJoinNumber));

        // Each detail() call below closes the one before it.
        a = detail("7");
        assertEquals("加入购物车", text(a, R.id.tvAddCart));
        assertEquals("立即购买", text(a, R.id.tvBuyNow));
        assertEquals("￥68.00", text(a, R.id.tvPrice));
        a = detail("2");
        assertEquals("我要砍价", text(a, R.id.tvAddCart));
        assertEquals("最低砍至：¥15.00", text(a, R.id.tvPrice));
        // With a seckillId extra the page shows the time-limit price in its own view.
        a = detail(new Intent().putExtra("id", "1").putExtra("seckillId", "1"));
        assertEquals("￥49.00", text(a, R.id.tvPriceTimeLimitStarted));
        // A seckill that has not started yet turns the buy button into a notice.
        a = detail(new Intent().putExtra("id", "3").putExtra("seckillId", "2"));
        assertEquals("即将开始", text(a, R.id.tvBuyNow));
        a = detail("4");
        assertEquals("商品已售馨", text(a, R.id.tvBuyNow));
        // A sold-out goods also disables the button, not only its label.
        assertFalse(a.findViewById(R.id.tvBuyNow).isEnabled());
        a = detail("5");
        assertEquals("立即预定", text(a, R.id.tvBuyNow));
        assertEquals("定金¥20.00 + 尾款¥178.00", text(a, R.id.tvPreSellFonds));
        // Pre-sale goods show no cart button at all.
        assertEquals(View.GONE, a.findViewById(R.id.tvAddCart).getVisibility());
    }
    // H5: add to cart through the spec popup: a spec must be picked; the cart on the server grows.
    @Test
    public void addToCartThroughSpecPopup() throws Exception {
        login();
        // Read before opening the page, so the check below is a difference and does not depend on
        // what the cart held already.
        int before = inCart("702");
        GoodsDetailAct a = detail("7");
        tap(a.findViewById(R.id.tvAddCart));
        View p = popup();
        assertEquals("剩余50件", ((TextView) p.findViewById(R.id.tvResidualQuantity)).getText().toString());
        tap(p.findViewById(R.id.tvAddCart));
        // Without a chosen spec no request is sent; only this toast shows.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        tap(view(p, "小号"));
        assertEquals("¥68.00", ((TextView) p.findViewById(R.id.tvPrice)).getText().toString());
        tap(p.findViewById(R.id.tvAddCart));
        // The cart grows on the server, checked through the same data the server answers from.
        await(() -> inCart("702") == before + 1);
        // Waits for the toast of the server's reply, which differs from the earlier spec warning.
        await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("请选择规格"));
        assertEquals("已选择：小号 ", text(a, R.id.tvSpec));
        // a goods without specs puts its one sku in
        tap(detail("6").findViewById(R.id.tvAddCart));
        tap(popup().findViewById(R.id.tvAddCart));
        await(() -> inCart("601") == 1);
    }

    // H5/H6 gates: no phone opens the bind dialog; logged out opens login.
    @Test
    public void buyingNeedsPhoneAndLogin() throws Exception {
        DataManager dm = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // An empty phone number together with being logged out: the bind-phone check comes first
        // for buy now.
        dm.saveTempData("user_tel", "");
        dm.saveBooleanTempData("is_login", false);
        GoodsDetailAct a = detail("7");
        tap(a.findViewById(R.id.tvBuyNow));
        assertTrue(dialog() instanceof com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog);
        // With a phone bound, the login check is the next gate, so the cart button opens login.
        dm.saveTempData("user_tel", "13800000001");
        tap(a.findViewById(R.id.tvAddCart));
        assertEquals("com.allevio.vslaiappnew.ui.activity.login.LoginActivity", nextIntent().getComponent().getClassName());
    }

    // H6: buy now hands the chosen sku and quantity to the order; so does 单独购买 of group goods.
    @Test
    public void buyNowOpensConfirmOrder() throws Exception {
        login();
        GoodsDetailAct a = detail("7");
        tap(a.findViewById(R.id.tvBuyNow));
        View p = popup();
        tap(view(p, "大号"));
        tap(p.findViewById(R.id.tvBuyNow));
        // The confirm-order screen gets the sku, quantity and order tag as string extras.
        Intent order = nextIntent();
        assertEquals("com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct", order.getComponent().getClassName());
        assertEquals("701", order.getStringExtra("sku_id"));
        assertEquals("1", order.getStringExtra("num"));
        assertEquals("buy_now", order.getStringExtra("order_tag"));

        a = detail("1");
        tap(a.findViewById(R.id.tvAddCart));
        p = popup();
        tap(view(p, "500g"));
        assertEquals("¥128.00", ((TextView) p.findViewById(R.id.tvPrice)).getText().toString());
        tap(p.findViewById(R.id.tvBuyNow));
        order = nextIntent();
        assertEquals("102", order.getStringExtra("sku_id"));
        // 单独购买 of group goods carries no group id, so it orders as a normal purchase.
        assertEquals(null, order.getStringExtra("group_id"));
        // a 金卡会员 distributor: the level's discount, and its own purchase's commission
        s.memberBy("uid", "1").addProperty("level_name", "金卡会员");
        s.memberBy("uid", "1").addProperty("isdistributor", "2");
        a = detail("1");
        // 61.20 is 68.00 less 10 percent, and 6.12 is a tenth of 61.20.
        assertEquals("￥61.20 返回6.12佣金+0积分", text(a, R.id.tvPrice) + " " + text(a, R.id.tvReturnBrokerage));
    }

    // H7: favourite and unfavourite; the server keeps members.N.collect_goods; a refusal flips the box back.
    @Test
    public void favouriteGoods() throws Exception {
        login();
        GoodsDetailAct a = detail("6");
        CheckBox box = a.findViewById(R.id.cbCollection);
        assertFalse(box.isChecked());
        // The tap sends the request; the server's member list is polled until it holds the goods.
        tap(box);
        await(() -> has("collect_goods", "6"));
        // Reopening the page shows that the ticked state comes from the server and not from the
        // old view.
        a = detail("6");
        CheckBox again = a.findViewById(R.id.cbCollection);
        await(again::isChecked);
        tap(again);
        await(() -> !has("collect_goods", "6"));
        s.sessions.values().removeIf("1"::equals); // the session ran out: the server answers -1000
        // With the session gone the server refuses, and the page must untick the box again.
        tap(again);
        await(() -> !again.isChecked());
        // The refusal left the server's list without the goods.
        assertFalse(has("collect_goods", "6"));
    }

    // H7 gate: logged out, a tap on the favourite box opens login and leaves the box unticked.
    @Test
    public void favouriteNeedsLogin() throws Exception {
        // Logged out; the page checks this before sending any favourite request.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveBooleanTempData("is_login", false);
        GoodsDetailAct a = detail("6");
        CheckBox box = a.findViewById(R.id.cbCollection);
        tap(box);
        assertEquals("com.allevio.vslaiappnew.ui.activity.login.LoginActivity", nextIntent().getComponent().getClassName());
        assertFalse(box.isChecked());
    }

    // H8: the goods' coupons (its shop's and the platform's) in the popup; claiming one.
    @Test
    public void claimCouponFromDetail() throws Exception {
        login();
        GoodsDetailAct a = detail("1");
        // The coupon bar shows only when the goods has coupons.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llCoupons).getVisibility());
        assertEquals("无门槛 ¥10.00", text(a, R.id.tvCouponsReduction));
        tap(a.findViewById(R.id.llCoupons));
        View p = popup();
        RecyclerView rv = p.findViewById(R.id.rvRefresh);
        // The shop's and the platform's coupons together make four rows.
        await(() -> rv.getChildCount() == 4);
        assertTrue(StartApp.texts(rv).toString(), StartApp.texts(rv).toString().contains("茶叶满减券"));
        int before = claimed("2");
        // The second row holds coupon type 2; its receive button claims it.
        tap(rv.getChildAt(1).findViewById(R.id.tvReceive));
        // The claim shows a dialog that closes when the reply comes; only after that is the server
        // counted again.
        await(() -> !dialog().isShowing());
        assertEquals(before + 1, claimed("2"));
    }

    // H9: share as a card with the goods and a QR code of its web page.
    @Test
    public void shareGoodsCard() throws Exception {
        GoodsDetailAct a = detail("7");
        tap(a.findViewById(R.id.ivShare));
        View p = popup();
        assertEquals("竹制茶盘", ((TextView) p.findViewById(R.id.tvGoodsName)).getText().toString());
        assertEquals("¥68.00", ((TextView) p.findViewById(R.id.tvPrice)).getText().toString());
        // A drawable on the QR view means the code was built from the goods' page link.
        assertTrue(((android.widget.ImageView) p.findViewById(R.id.imgQRCode)).getDrawable() != null);
        tap(p.findViewById(R.id.tvSave));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tap(p.findViewById(R.id.tvShare));
        // Sharing opens a chooser-style alert dialog whose title is checked.
        assertEquals("分享到", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    // H10: reserve a pre-sale item: a spec without quota disables the button; one with quota orders with presell_id.
    @Test
    public void reservePreSale() throws Exception {
        login();
        GoodsDetailAct a = detail("5");
        tap(a.findViewById(R.id.llPreSellRules));
        // The rules popup shows the deposit period and amount.
        assertEquals("定金支付时间：2023.11.14 至 2030.03.17，定金 ¥20.00", ((TextView) popup().findViewById(R.id.tvFirstMoneyRule)).getText().toString());
        tap(a.findViewById(R.id.tvBuyNow));
        View p = popup();
        // 250g has no pre-sale quota, which disables both the popup's button and the page's.
        tap(view(p, "250g"));
        assertFalse(p.findViewById(R.id.tvBuyNow).isEnabled());
        assertFalse(a.findViewById(R.id.tvBuyNow).isEnabled());
        tap(view(p, "100g"));
        // 100g has quota: its deposit shows and the button is enabled again.
        assertEquals("¥20.00", ((TextView) p.findViewById(R.id.tvFirstMoney)).getText().toString());
        assertTrue(p.findViewById(R.id.tvBuyNow).isEnabled());
        tap(p.findViewById(R.id.tvBuyNow));
        Intent order = nextIntent();
        assertEquals("501", order.getStringExtra("sku_id"));
        // The order carries the pre-sale id, so it is placed as a reservation.
        assertEquals("1", order.getStringExtra("presell_id"));
    }

    // H10: before a spec is picked the pre-sale sheet shows the first spec's quota, and 立即预定 asks for a spec.
    @Test
    public void reservePreSaleBeforePick() throws Exception {
        login();
        GoodsDetailAct a = detail("5");
        tap(a.findViewById(R.id.tvBuyNow));
        View p = popup();
        // Before any pick, the limit shown is the first spec's.
        assertEquals("限购2件", ((TextView) p.findViewById(R.id.tvBuyLimit)).getText().toString());
        tap(p.findViewById(R.id.tvBuyNow));
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
    }
    /** The row view of a home/shop component, scrolled into place. */
    static View component(RecyclerView rv, int position) {
        // Scrolls, then measures and lays out at the current size so the holder for the position
        // is bound now; without that, findViewHolderForAdapterPosition returns null and the next
        // line fails.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String startedName() {
        Intent next = nextIntent();
        // The short class name may keep its package part; the regex keeps only what follows the
        // last dot. Returns null when nothing was started.
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    // H1: the home page draws every component type; tiles and the top bar open their screens.
    @Test
    public void homeShowsEveryComponent() throws Exception {
        MainActivity main = StartApp.openHome();
        RecyclerView home = main.findViewById(R.id.rvCommonRefresh);
        java.util.Set<Integer> types = new java.util.HashSet<>();
        // Collects the view type of every adapter item, including items not laid out yet.
        for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
            types.add(home.getAdapter().getItemViewType(i));
        }
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList(1792, 1793, 1794, 1795, 1796, 1797,
                1798, 1799, 1800, 1808, 272, 265)));
        // The positions used below follow the home layout the server returns.
        assertTrue(StartApp.texts(component(home, 1)).contains("领券中心"));
        View recommend = component(home, 7);
        assertTrue(StartApp.texts(recommend).contains("本周推荐"));
        View seckill = component(home, 8);
        assertTrue(StartApp.texts(seckill).toString(), StartApp.texts(seckill).containsAll(java.util.Arrays.asList("限时秒杀", "10点场")));
        assertTrue(StartApp.texts(seckill).toString(), StartApp.texts(seckill).contains("￥49.00"));
        // The first seckill tile opens goods 7.
        tap(((RecyclerView) seckill.findViewById(R.id.rvDecorationCommon)).getChildAt(0));
        Intent goods = nextIntent();
        assertEquals("7", goods.getStringExtra("id"));
        RecyclerView grid = component(home, 3).findViewById(R.id.rvDecorationCommon);
        tap(grid.getChildAt(2));
        assertEquals("3", nextIntent().getStringExtra("id"));
        RecyclerView points = component(home, 9).findViewById(R.id.rvDecorationCommon);
        assertTrue(StartApp.texts(points).contains("200积分+￥9.90"));
        tap(points.getChildAt(0));
        // Points goods pass their id as "goodId", not "id".
        assertEquals("101", nextIntent().getStringExtra("goodId"));
        tap(main.findViewById(R.id.tvSearch));
        assertEquals("SearchGoodsAct", startedName());
        tap(main.findViewById(R.id.tvMessage));
        assertEquals("ShopListAct", startedName());
    }

    // H2: every decoration link opens its screen, with its gate and the calls it makes first.
    @Test
    public void decorationLinksOpenTheirScreens() throws Exception {
        MainActivity main = StartApp.openHome();
        RecyclerView home = main.findViewById(R.id.rvCommonRefresh);
        // The first tile of that row is a category link.
        tap(((RecyclerView) component(home, 1).findViewById(R.id.rvDecorationCommon)).getChildAt(0));
        assertEquals("GoodsListAct", startedName());
        tap(((RecyclerView) component(home, 5).findViewById(R.id.rvDecorationCommon)).getChildAt(1).findViewById(R.id.ivRecommendImg));
        Intent shop = nextIntent();
        assertEquals("1", shop.getStringExtra("id"));
        // This tile needs login; logged out it opens the login screen.
        tap(((RecyclerView) component(home, 1).findViewById(R.id.rvDecorationCommon)).getChildAt(3));
        assertEquals("LoginActivity", startedName());
        login();
        // With isdistributor "2" the distribution pages open and are not refused.
        DataManager.getInstance(main).saveTempData("isdistributor", "2");
        String[][] links = {{"goods", "1", "GoodsDetailAct"}, {"category", "11", "GoodsListAct"}, {"order_list", "", "MineOrderAct"},
                {"page", "mall_index", "MainActivity"}, {"page", "category", "MainActivity"}, {"page", "member", "MainActivity"},
                {"page", "coupon_centre", "CounponCenterAct"}, {"page", "shopping_cart", "MainActivity"},
                {"page", "shop_home", "MainActivity"}, {"page", "shop_street", "MainActivity"},
                {"page", "distribution_center", "DistributionAct"}, {"page", "distribution_order", "DistributionOrderAct"},
                {"page", "distribution_commission", "DistributionCommissionAct"}, {"page", "commission_withdraw", "CommissionWithdrawalAct"},
                {"page", "distribution_team", "MineTeamAct"}, {"page", "distribution_customer", "MineClientAct"},
                {"page", "distribution_promotion_code", "PromoteCodeAct"}, {"page", "dividend_center", "ShareOutBonusAct"},
                {"page", "dividend_detail", "ShareOutBonusDetailAct"}, {"page", "dividend_order", "ShareOutBonusOrderAct"},
                {"page", "micro_business_center", "ChannelCenterAct"}, {"page", "micro_shop_center", "MicroShopAct"},
                {"page", "points_home", "PointsShopAct"}, {"page", "points_ category", "PointsClassifyAct"},
                {"page", "points_goods_list", "PointsClassifyGoodsAct"}, {"page", "merchants_settled", "ShopEnteringAct"},
                {"page", "goods_list", "GoodsListAct"}, {"page", "assets", "MineAssetsAct"}, {"page", "balance", "BalanceAct"},
                {"page", "balance_withdraw", "BalanceWithdrawalAct"}, {"page", "balance_details", "BalanceDetailAct"},
                {"page", "integral", "IntegralAct"}, {"page", "coupon_list", "CounponsAct"}, {"page", "voucher_list", "GiftVoucherListAct"},
                {"page", "consumer_card_list", "ConsumeListAct"}, {"page", "bank_account", "WithdrawalAccountAct"},
                {"page", "shop_collection", "ShopCollectAct"}, {"page", "goods_collection", "GoodsCollectAct"},
                {"page", "address_list", "AddressListAct"}, {"page", "accoun_setting", "SettingAct"},
                {"page", "bargain_list", "BargainListAct"}, {"page", "group_list", "GroupShoppingListAct"},
                {"page", "spike_list", "TimeLimitAct"}};
        for (String[] link : links) {
            // Builds a link bean from JSON with unquoted keys and single quotes, which Gson's
            // lenient reader accepts.
            com.allevio.vslaiappnew.bean.DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean bean = new com.google.gson.Gson().fromJson(
                    "{link_type:'" + link[0] + "',link:'" + link[1] + "'}",
                    com.allevio.vslaiappnew.bean.DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean.class);
            // Goes straight through the link helper, so every link type and page is tried without
            // any home component for it.
            com.allevio.vslaiappnew.utils.CommonLinkHelper.goToActivityByLink(main, bean);
            // A one-element array, because a lambda can only assign through an effectively final
            // reference.
            final String[] name = {null};
            try {
                await(() -> (name[0] = startedName()) != null);
            } catch (AssertionError e) {
                // Rethrows with the link and the latest toast, since a refused link usually shows
                // a toast instead of opening a screen.
                throw new AssertionError(link[1] + " opened nothing; toast " + ShadowToast.getTextOfLatestToast());
            }
            // The link is the failure message, so a wrong screen names the link that opened it.
            assertEquals(link[1], link[2], name[0]);
        }
        // Resets the flag so later tests do not run as a distributor.
        DataManager.getInstance(main).saveTempData("isdistributor", "0");
    }

    // C1: the category tree from the Classify tab; a level-3 tile opens its goods list.
    @Test
    public void classifyShowsCategoryTree() throws Exception {
        MainActivity main = StartApp.openHome();
        tap(main.findViewById(R.id.classify_btn));
        RecyclerView left = main.findViewById(R.id.rvRefreshLeft);
        // The right list is found through the left list's parent, where both lists sit.
        RecyclerView right = (RecyclerView) ((View) left.getParent()).findViewById(R.id.rvCommonRefresh);
        // Two top-level categories on the left; the first one's tree fills the right side with
        // three rows.
        await(() -> left.getChildCount() == 2 && right.getChildCount() == 3);
        assertEquals(java.util.Arrays.asList("茶叶冲调", "茶叶", "红糖"), StartApp.texts(right));
        // Picking the second category on the left replaces the right-hand tree.
        tap(left.getChildAt(1));
        assertEquals(java.util.Arrays.asList("收纳茶具", "收纳", "茶具"), StartApp.texts(right));
        tap(right.getChildAt(2));
        Intent list = nextIntent();
        assertEquals("GoodsListAct", list.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // A level-3 tile opens the goods list with its own category id.
        assertEquals("22", list.getStringExtra("category_id"));
    }

    // S1: search by keyword (kept in the history), from the history, and clearing the history.
    @Test
    public void searchGoodsKeepsHistory() throws Exception {
        SearchGoodsAct a = Robolectric.buildActivity(SearchGoodsAct.class, new Intent().putExtra("type", "goods")).setup().get();
        EditText box = a.findViewById(R.id.etSearch);
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        box.setText("茶");
        // The search runs from the keyboard's search action, as it would on a device.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rv.getChildCount() == 3);
        // Static like the price counter; set so the next sales tap sorts with the top seller
        // first.
        SearchGoodsAct.SALES_CLICK_COUNT_CLASSIFY = 1;
        tap(a.findViewById(R.id.rbSales));
        await(() -> first(rv).contains("竹制茶盘"));
        tap(a.findViewById(R.id.filter_btn));
        RecyclerView drawer = a.findViewById(R.id.rvDrawerLayout);
        await(() -> view(drawer, "推荐") != null);
        tap(view(drawer, "推荐"));
        // The 推荐 filter leaves a single goods.
        tap(a.findViewById(R.id.tvConfirm));
        await(() -> rv.getChildCount() == 1 && first(rv).contains("高山绿茶 250g"));
        box.setText("红糖");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rv.getChildCount() == 1 && first(rv).contains("手工红糖 500g"));

        // A new activity reads the history the two searches stored in the LitePal database.
        a = Robolectric.buildActivity(SearchGoodsAct.class, new Intent().putExtra("type", "goods")).setup().get();
        RecyclerView history = a.findViewById(R.id.rvRefreshSearch);
        // Oldest first, in the order the keywords were searched.
        assertEquals(java.util.Arrays.asList("茶", "红糖"), StartApp.texts(history));
        // Tapping a history entry searches that keyword again.
        tap(history.getChildAt(1));
        RecyclerView found = a.findViewById(R.id.rvCommonRefresh);
        await(() -> found.getChildCount() == 1);
        tap(a.findViewById(R.id.llClearHistory));
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) dialog();
        // Clearing asks first; the positive button confirms it.
        tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, history.getAdapter().getItemCount());
        // The stored goods history is gone from the database as well as from the list.
        assertEquals(0, org.litepal.crud.DataSupport.where("type = ?", "goods").find(com.allevio.vslaiappnew.bean.SearchBean.class).size());
    }

    // S2: search my orders by goods name; the order tabs show what matches.
    @Test
    public void searchOrders() throws Exception {
        login();
        SearchOrderAct a = Robolectric.buildActivity(SearchOrderAct.class).setup().get();
        EditText box = a.findViewById(R.id.etSearch);
        box.setText("红糖");
        // The order search answers to the done action.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The whole window is searched because the results sit in the order tabs and not in one
        // list.
        await(() -> StartApp.texts(a.getWindow().getDecorView()).contains("手工红糖 500g"));
        List<String> shown = StartApp.texts(a.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("高山绿茶 250g"));
        // Exactly one order search was stored, kept under its own type apart from goods searches.
        assertEquals(1, org.litepal.crud.DataSupport.where("type = ?", "order").find(com.allevio.vslaiappnew.bean.SearchBean.class).size());
    }

    // S2: the search icon in the title of my orders opens the order search.
    @Test
    public void searchIconOfMyOrders() throws Exception {
        login();
        MineOrderAct orders = Robolectric.buildActivity(MineOrderAct.class).setup().get();
        tap(orders.findViewById(R.id.ivSeetingImg));
        // next() asserts that the icon started SearchOrderAct.
        next(orders, SearchOrderAct.class);
    }

    // S3: search shops by name, sorted by sales.
    @Test
    public void searchShops() throws Exception {
        ShopListAct street = Robolectric.buildActivity(ShopListAct.class).setup().get();
        tap(street.findViewById(R.id.tvSearch));
        SearchShopAct a = next(street, SearchShopAct.class);
        EditText box = a.findViewById(R.id.etSearch);
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        box.setText("竹");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Only one shop matches the first keyword.
        await(() -> rv.getChildCount() == 1 && first(rv).contains("竹韵家居"));
        box.setText("茶庄");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> first(rv).contains("茗香茶庄"));
        tap(rv.getChildAt(0));
        // A result row opens that shop's home with the shop id.
        assertEquals("1", next(a, com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct.class).getIntent().getStringExtra("id"));
        // Both shop searches were stored under the shop type.
        assertEquals(2, org.litepal.crud.DataSupport.where("type = ?", "shop").find(com.allevio.vslaiappnew.bean.SearchBean.class).size());
    }
}
