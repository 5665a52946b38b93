/*
 * Robolectric tests for the task centre and the points mall, run against a MallServer whose JSON
 * content the app reads and writes. Before each test, a deep copy of that content is taken, member
 * uid 1 is logged in and two task entries are seeded on it. Each test then taps through the
 * screens with StandIn.click, polls with StandIn.await, and checks both the views and the server's
 * JSON. After each test, the main looper is drained and the copy is written back, so the tests do
 * not depend on each other's order. Helpers near the end pay through the balance popups and read
 * orders and skus straight out of the server content.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderPaySucceedAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsClassifyAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsClassifyGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsConfirmOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsShopAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsShopDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.task.TaskCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.task.TaskDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.task.TaskMineAct;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T1–T4 (task centre), P1–P4 (points mall). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PointsTest {

    /**
     * Server shared by every step of one test; the app's requests and the assertions on s.data
     * both go through it.
     */
    private MallServer s;
    /**
     * The logged-in member's JSON object; the tests edit it directly and read what the app changed
     * on it, so it has to be the object held inside s.data.
     */
    private JsonObject me;
    /**
     * Deep copy taken before any test edits, handed back to MemberTest.restore afterwards.
     */
    private JsonObject saved;

    @Before
    public void start() throws Exception {
        // Sets ButterKnife's static debounce flag back to true, so a click left pending by an
        // earlier test cannot swallow the first tap of this one.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        s = StandIn.server();
        // Copied before memberBy and the task seeding below, so the restore also removes the
        // seeded tasks.
        saved = s.data.deepCopy();
        me = s.memberBy("uid", "1");
        // The existing comment's times come from now minus 86400000 ms (one day) and minus 7200000
        // ms (two hours).
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        // taken before: task 3 done, task 4 taken two hours ago with one hour to do it
        me.add("tasks", JsonParser.parseString("[{\"general_poster_id\":\"3\",\"task_status\":2,\"get_time\":"
                + (System.currentTimeMillis() - 86400000L) + "},{\"general_poster_id\":\"4\",\"task_status\":1,\"get_time\":"
                + (System.currentTimeMillis() - 7200000L) + "}]"));
    }

    /** Lets the last tap settle and puts the shop's content back as it was, for the tests that run after. */
    @After
    public void restore() {
        // Runs posted work first, so nothing queued by the last tap writes into the content after
        // it has been restored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MemberTest.restore(s.data, saved);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Delegates to GoodsTest.next.
        return GoodsTest.next(from, type);
    }

    private static List<String> texts(View v) {
        // Delegates to StartApp.texts.
        return StartApp.texts(v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list of the tab's fragment, once it has rows. */
    private static RecyclerView tab(android.support.v4.app.FragmentActivity a, int i, int rows) throws Exception {
        // Index i is the tab's position in the fragment manager's list.
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        RecyclerView rv = f.getView().findViewById(R.id.rvCommonRefresh);
        // Waits until the adapter count and the laid-out children both equal rows, so callers can
        // use getChildAt for any index below rows.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    private static void tapFor(View v, String toast) throws Exception {
        // Cleared first, so a toast from an earlier tap cannot satisfy the wait.
        ShadowToast.reset();
        StandIn.click(v);
        try {
            StandIn.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Rethrows with the toast that was actually shown, which the plain wait failure would
            // not report.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + toast);
        }
    }

    /**
     * Returns the member's task entry for general_poster_id id, or null if there is none; with
     * duplicates the later entry wins.
     */
    private JsonObject taken(String id) {
        JsonObject found = null;
        for (JsonElement e : me.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("general_poster_id").getAsString().equals(id)) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    // T1 + T3: Mine → 任务中心: the header counts open tasks; a single task is taken from its row.
    @Test
    public void taskCentreListsAndTakesTasks() throws Exception {
        MainActivity main = StartApp.openHome();
        // The task centre entry only exists once the member page has been opened, hence the wait
        // on tvTaskCenter.
        StandIn.click(main.findViewById(R.id.vipCenter_btn));
        StandIn.await(() -> main.findViewById(R.id.tvTaskCenter) != null);
        StandIn.click(main.findViewById(R.id.tvTaskCenter));
        TaskCenterAct a = next(main, TaskCenterAct.class);
        // Zero at the start: task 3 is done (status 2) and task 4, although taken, is not counted.
        StandIn.await(() -> text(a, R.id.tvTaskNum).equals("待完成0个任务"));
        assertEquals(me.get("username").getAsString(), text(a, R.id.tvUserName));
        RecyclerView single = tab(a, 0, 2);
        RecyclerView many = tab(a, 1, 2);
        assertEquals("新人首单任务", ((TextView) single.getChildAt(0).findViewById(R.id.tvTaskTitle)).getText().toString());
        assertTrue(texts(many).toString(), texts(many).contains("推荐人数达3人"));
        TextView receive = single.getChildAt(0).findViewById(R.id.tvReceive);
        StandIn.click(receive);
        StandIn.await(() -> ((TextView) single.getChildAt(0).findViewById(R.id.tvReceive)).getText().toString().equals("已领取"));
        // Status 1 means taken but not done, the same value seeded for task 4.
        assertEquals(1, taken("1").get("task_status").getAsInt());
        assertFalse(single.getChildAt(0).findViewById(R.id.tvReceive).isEnabled());
        // a single task already done can't be taken again; the multiple one (3) can
        me.getAsJsonArray("tasks").add(JsonParser.parseString("{\"general_poster_id\":\"2\",\"task_status\":2,\"get_time\":1}"));
        tapFor(single.getChildAt(1).findViewById(R.id.tvReceive), "单次任务只能完成一次");
        // Task 3 was seeded as done (status 2), so this wait passes only once the server has
        // written status 1 for it again.
        StandIn.click(many.getChildAt(0).findViewById(R.id.tvReceive));
        StandIn.await(() -> taken("3").get("task_status").getAsInt() == 1);
        // A fresh activity reloads the header from the server: tasks 1 and 3 now have status 1,
        // which gives the count of 2.
        TaskCenterAct again = Robolectric.buildActivity(TaskCenterAct.class).setup().get();
        StandIn.await(() -> text(again, R.id.tvTaskNum).equals("待完成2个任务"));
    }

    // T2 + T3: a task's rules and rewards; 领取 on the detail takes it.
    @Test
    public void taskDetailShowsRulesAndTakes() throws Exception {
        // Built directly, without the path through the home screen, since only the detail is under
        // test.
        TaskCenterAct center = Robolectric.buildActivity(TaskCenterAct.class).setup().get();
        RecyclerView single = tab(center, 0, 2);
        StandIn.click(single.getChildAt(0).findViewById(R.id.tvDetail));
        TaskDetailAct a = next(center, TaskDetailAct.class);
        StandIn.await(() -> text(a, R.id.tvTaskTitle).equals("新人首单任务"));
        assertEquals("单次任务", text(a, R.id.tvTaskType));
        assertEquals("2026-01-01~2030-12-31", text(a, R.id.tvTaskTime));
        RecyclerView rules = a.findViewById(R.id.rvTaskRules);
        RecyclerView rewards = a.findViewById(R.id.rvTaskReward);
        // The rules list is read only after the rewards have their three rows.
        StandIn.await(() -> rewards.getChildCount() == 3);
        assertEquals("[● 购买 高山绿茶 250g 商品]", texts(rules).toString());
        assertEquals("[1、100个积分, 2、5.00元余额, 3、满100减10 优惠券]", texts(rewards).toString());
        StandIn.click(a.findViewById(R.id.tvReceive));
        StandIn.await(() -> text(a, R.id.tvReceive).equals("已领取"));
        assertEquals(1, taken("1").get("task_status").getAsInt());
        // A second detail opened by id shows that the taken state was saved on the server, not
        // just on the first screen.
        TaskDetailAct again = Robolectric.buildActivity(TaskDetailAct.class, new Intent().putExtra("general_poster_id", "1")).setup().get();
        StandIn.await(() -> text(again, R.id.tvReceive).equals("已领取"));
        assertFalse(again.findViewById(R.id.tvReceive).isEnabled());
    }

    // T4: 我的任务 from the task centre: in progress, done, and expired (not done in time).
    @Test
    public void myTasksByStatus() throws Exception {
        // Task 1 is seeded as in progress, so each of the three tabs (in progress, done, expired)
        // has exactly one row: task 1, task 3 and task 4.
        me.getAsJsonArray("tasks").add(JsonParser.parseString("{\"general_poster_id\":\"1\",\"task_status\":1,\"get_time\":"
                + System.currentTimeMillis() + "}"));
        TaskCenterAct center = Robolectric.buildActivity(TaskCenterAct.class).setup().get();
        StandIn.click(center.findViewById(R.id.tvMyTask));
        TaskMineAct a = next(center, TaskMineAct.class);
        assertEquals("[新人首单任务]", titles(tab(a, 0, 1)));
        assertEquals("[推广达人]", titles(tab(a, 1, 1)));
        assertEquals("[评价返积分]", titles(tab(a, 2, 1)));
        StandIn.click(tab(a, 0, 1).getChildAt(0).findViewById(R.id.tvDetail));
        // getNextStartedActivity also removes that intent, so a later call sees only newer starts.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("general_poster_id"));
    }

    /**
     * Joins each row's tvTaskTitle in the same "[a, b]" form as List.toString, so the tests can
     * compare against one string.
     */
    private static String titles(RecyclerView rv) {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(i > 0 ? ", " : "").append(((TextView) rv.getChildAt(i).findViewById(R.id.tvTaskTitle)).getText());
        }
        return out.append("]").toString();
    }

    /** A decoration link as the home page hands it to CommonLinkHelper. */
    private static DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean link(String page) {
        // Only link_type and link are set; every other field of the bean keeps Gson's default.
        return new Gson().fromJson("{\"link_type\":\"page\",\"link\":\"" + page + "\"}",
                DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean.class);
    }

    // P1: the points_home link opens the points mall, built from decoration page 9.
    @Test
    public void pointsMallHome() throws Exception {
        MainActivity main = StartApp.openHome();
        // Enters the mall the way a decoration link on the home page would.
        CommonLinkHelper.goToActivityByLink(main, link("points_home"));
        PointsShopAct a = next(main, PointsShopAct.class);
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> texts(rv).contains("200积分+￥9.90"));
        assertTrue(texts(rv).toString(), texts(rv).contains("积分分类"));
        assertTrue(texts(rv).toString(), texts(rv).contains("明前龙井 50g"));
        // row climbs from the name's TextView to the list row, so the tap reaches the row's click
        // listener and not just the text.
        StandIn.click(row(GoodsTest.view(rv, "紫砂品茗杯")));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(PointsShopDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("goodId"));
        StandIn.click(row(GoodsTest.view(rv, "积分分类")));
        assertEquals(PointsClassifyAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // P2: categories → a category's goods, sorted by price both ways and by sales.
    @Test
    public void pointsCategoriesAndGoods() throws Exception {
        PointsClassifyAct a = Robolectric.buildActivity(PointsClassifyAct.class).setup().get();
        RecyclerView cats = a.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> cats.getChildCount() == 2);
        assertEquals("[茶具, 茶叶]", texts(cats).toString());
        StandIn.click(cats.getChildAt(0));
        // These counters are static and survive earlier tests; they are reset before next hands
        // over the list, so the first price tap always starts from the same state.
        PointsClassifyGoodsAct.PRICE_CLICK_COUNT_CLASSIFY = 0;
        PointsClassifyGoodsAct.SALES_CLICK_COUNT_CLASSIFY = 0;
        PointsClassifyGoodsAct list = next(a, PointsClassifyGoodsAct.class);
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rv.getChildCount() == 2);
        // texts yields name then price for each row, so the two rows read as four strings.
        assertEquals("[紫砂品茗杯, 200积分+￥9.90, 竹制茶盘, 100积分+￥29.00]", texts(rv).toString());
        StandIn.click(list.findViewById(R.id.rbPrice));
        // Each price tap flips the order: the first puts 竹制茶盘 first, the second puts 紫砂品茗杯 back on
        // top.
        StandIn.await(() -> texts(rv).get(0).equals("竹制茶盘"));
        StandIn.click(list.findViewById(R.id.rbPrice));
        StandIn.await(() -> texts(rv).get(0).equals("紫砂品茗杯"));
        StandIn.click(list.findViewById(R.id.rbSales));
        StandIn.await(() -> texts(rv).get(0).equals("紫砂品茗杯") && rv.getChildCount() == 2);
        StandIn.click(rv.getChildAt(1));
        // After the sales sort the second row is 竹制茶盘, whose goods id is 103.
        assertEquals("103", shadowOf(list).getNextStartedActivity().getStringExtra("goodId"));
    }

    // P3: the detail with its two tabs (description, attributes); 首页 closes it.
    @Test
    public void pointsGoodsDetail() throws Exception {
        // Goods 101 is the 紫砂品茗杯 opened from the mall home.
        PointsShopDetailAct a = Robolectric.buildActivity(PointsShopDetailAct.class, new Intent().putExtra("goodId", "101")).setup().get();
        StandIn.await(() -> text(a, R.id.tvGoodsName).equals("紫砂品茗杯"));
        assertEquals("￥9.90+200积分", text(a, R.id.tvPrice));
        assertEquals("￥59.00", text(a, R.id.tvMarketPrice));
        // Fragment 0 is the description tab and fragment 1 the attribute list.
        View description = a.getSupportFragmentManager().getFragments().get(0).getView();
        StandIn.await(() -> texts(description).toString().contains("宜兴原矿紫砂"));
        RecyclerView attributes = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> attributes.getChildCount() == 2);
        // Each attribute row holds both the name and the value, so both appear in the flat text
        // list.
        assertTrue(texts(attributes).toString(), texts(attributes).containsAll(java.util.Arrays.asList("产地", "江苏宜兴")));
        StandIn.click(a.findViewById(R.id.tvHome));
        assertTrue(a.isFinishing());
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        // Assumes v sits inside a RecyclerView; each step moves one parent up until the parent is
        // the list itself.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View dialog() {
        // Searches start from the latest dialog's root view, because each popup replaces the one
        // before it as the latest.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // P4: paid through Alipay, the confirm screen closes and the result opens.
    @Test
    @Config(shadows = OrderTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void redeemWithAlipay() throws Exception {
        // The confirm screen takes the phone from DataManager's temp data, so it is saved before
        // the activity is built.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", "13800000001");
        PointsConfirmOrderAct order = Robolectric.buildActivity(PointsConfirmOrderAct.class,
                new Intent().putExtra("skuId", "1012").putExtra("num", "1")).setup().get();
        // The address name appearing means the order data has loaded, so tvConfirm is ready.
        StandIn.await(() -> text(order, R.id.tvName).equals("王小茶"));
        StandIn.click(order.findViewById(R.id.tvConfirm));
        StandIn.click(dialog().findViewById(R.id.cbPay));
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        StandIn.await(order::isFinishing);
        assertEquals(OrderPaySucceedAct.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    // P4: spec → confirm order → balance: the payment password is set first (SetPasswordPopup),
    // a wrong one is refused, the right one pays; then too few points for another goods.
    @Test
    public void redeemWithBalance() throws Exception {
        // Without pay_password, the balance option leads to the set-password popup instead of the
        // password popup.
        me.remove("pay_password");
        // Stock is recorded before any order, so the later check can expect exactly one unit
        // fewer.
        int stock = PointsRoutesData.sku(s, "1012").get("stock_num").getAsInt();
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", "13800000001");
        PointsShopDetailAct detail = Robolectric.buildActivity(PointsShopDetailAct.class, new Intent().putExtra("goodId", "101")).setup().get();
        StandIn.await(() -> text(detail, R.id.tvGoodsName).equals("紫砂品茗杯"));
        StandIn.click(detail.findViewById(R.id.tvExchange));
        StandIn.await(() -> GoodsTest.view(dialog(), "紫泥") != null);
        StandIn.click(GoodsTest.view(dialog(), "紫泥"));
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals("1012", confirm.getStringExtra("skuId"));
        // The first confirm intent, with num 1, is kept and used to build the order screen below.
        assertEquals("1", confirm.getStringExtra("num"));
        // opened again, the spec keeps its stock of 3, so 2 can be chosen
        StandIn.click(detail.findViewById(R.id.tvExchange));
        StandIn.await(() -> GoodsTest.view(dialog(), "紫泥") != null);
        StandIn.click(GoodsTest.view(dialog(), "紫泥"));
        StandIn.click(dialog().findViewById(R.id.llAdd));
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        // The second intent, with num 2, only proves llAdd raised the quantity within the spec's
        // stock; it is not used after this.
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("num"));
        PointsConfirmOrderAct order = Robolectric.buildActivity(PointsConfirmOrderAct.class, confirm).setup().get();
        StandIn.await(() -> text(order, R.id.tvName).equals("王小茶"));
        // Sku 1012 costs 300 points, matching the -300 point record checked later.
        assertTrue(StartApp.texts(order.findViewById(R.id.rvCommonRefresh)).toString(),
                StartApp.texts(order.findViewById(R.id.rvCommonRefresh)).contains("300积分"));
        // no payment password yet: balance opens SetPasswordPopup
        StandIn.click(order.findViewById(R.id.tvConfirm));
        StandIn.click(dialog().findViewById(R.id.cbBalance));
        // The payment dialog is kept, so the wait can tell when a different dialog has replaced
        // it.
        Dialog payment = ShadowDialog.getLatestDialog();
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        // tvSendCode exists only on the set-password popup, which is how it is told apart from the
        // plain password popup.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != payment && dialog().findViewById(R.id.tvSendCode) != null);
        View set = dialog();
        tapFor(set.findViewById(R.id.tvSendCode), "发送成功");
        ((EditText) set.findViewById(R.id.etCode)).setText(s.codes.get("change_pay_password:13800000001"));
        StandIn.click(set.findViewById(R.id.tvNext));
        // The password fields appear only after the code step is accepted.
        StandIn.await(() -> set.findViewById(R.id.llPsd).getVisibility() == View.VISIBLE);
        ((EditText) set.findViewById(R.id.etPayPsd)).setText("135790");
        ((EditText) set.findViewById(R.id.etConfirmPsd)).setText("135790");
        tapFor(set.findViewById(R.id.tvNext), "设置成功");
        assertEquals("135790", me.get("pay_password").getAsString());
        // now the password popup: a wrong one is refused, the right one pays
        int orderCount = CartOrders.count(s);
        pay(order, "111111");
        // A refused password leaves the points at 500 and adds no order.
        assertEquals("500", me.get("point").getAsString());
        assertEquals(orderCount, CartOrders.count(s));
        pay(order, "135790");
        Intent done;
        // Polls for up to 15 seconds, calling StandIn.await with a condition already true between
        // checks, until the order screen starts its next activity.
        long end = System.currentTimeMillis() + 15000;
        while ((done = shadowOf(order).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            StandIn.await(() -> true);
        }
        assertEquals(OrderPaySucceedAct.class.getName(), done.getComponent().getClassName());
        // Worked numbers: 500 points minus 300 for sku 1012 leaves 200.
        assertEquals("200", me.get("point").getAsString());
        JsonArray water = s.data.getAsJsonArray("point_water");
        assertEquals("-300", water.get(water.size() - 1).getAsJsonObject().get("number").getAsString());
        // Stock drops by one, the quantity of the first intent, not two.
        assertEquals(stock - 1, PointsRoutesData.sku(s, "1012").get("stock_num").getAsInt());
        JsonArray orders = s.data.getAsJsonArray("orders");
        JsonObject last = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("12.00", last.get("order_money").getAsString());
        assertEquals(1, last.get("order_status").getAsInt());
        // compareTo ignores scale, so 88.0 and 88.00 are equal here while equals would not be.
        assertEquals(0, new java.math.BigDecimal("88.00").compareTo(me.get("balance").getAsBigDecimal()));
        // 450 points for the tea, 200 left
        PointsConfirmOrderAct tea = Robolectric.buildActivity(PointsConfirmOrderAct.class,
                new Intent().putExtra("skuId", "1021").putExtra("num", "1")).setup().get();
        StandIn.await(() -> text(tea, R.id.tvName).equals("王小茶"));
        // Sku 1021 needs 450 points but only 200 are left, so this payment must fail.
        pay(tea, "135790");
        assertEquals("200", me.get("point").getAsString());
        // One more order than before: only the successful 1012 payment added one, and the refused
        // tea payment left both the count and stock 10 unchanged.
        assertEquals(orderCount + 1, CartOrders.count(s));
        assertEquals(10, PointsRoutesData.sku(s, "1021").get("stock_num").getAsInt());
    }

    /** 确认 → 余额 → password popup → the password. */
    private static void pay(Activity order, String password) throws Exception {
        // Cleared, so a toast from an earlier payment cannot be mistaken for this one.
        ShadowToast.reset();
        StandIn.click(order.findViewById(R.id.tvConfirm));
        // Kept, so the wait below can tell when the password popup has replaced it.
        Dialog payment = ShadowDialog.getLatestDialog();
        StandIn.click(dialog().findViewById(R.id.cbBalance));
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        // tvForgetPsw marks the password-entry popup, as opposed to the set-password popup.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != payment && dialog().findViewById(R.id.tvForgetPsw) != null);
        ((EditText) dialog().findViewById(R.id.etPayPsd)).setText(password);
        StandIn.click(dialog().findViewById(R.id.tvConfirm));
        // integralPay's loading dialog closes when its answer has been handled
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        // Waiting first for the ProgressDialog and then for it to close means the server's answer
        // has been handled when pay returns.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static final class CartOrders {
        static int count(MallServer s) {
            // 0 when the content has no orders array yet.
            return s.data.has("orders") ? s.data.getAsJsonArray("orders").size() : 0;
        }
    }

    /** Reads the points goods' skus out of the shop's content. */
    static final class PointsRoutesData {
        static JsonObject sku(MallServer s, String id) {
            // Walks integral.goods[].sku.list and returns the first sku whose id matches, or null
            // if none does; the object returned is the live one in s.data.
            for (JsonElement g : s.data.getAsJsonObject("integral").getAsJsonArray("goods")) {
                for (JsonElement k : g.getAsJsonObject().getAsJsonObject("sku").getAsJsonArray("list")) {
                    if (k.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return k.getAsJsonObject();
                    }
                }
            }
            return null;
        }
    }
}
