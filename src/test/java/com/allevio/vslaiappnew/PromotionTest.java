/*
 * Robolectric tests open the promotion screens as real activities and check both their texts and
 * the JSON that StandIn.server() holds after each action. Screens are reached through followLink,
 * which resolves a decoration link from the home screen, or are built directly with open and
 * detail; awaitRows and StandIn.await poll until the asynchronous loads have drawn. Purchases go
 * from detail to buy, which picks a spec in the latest popup and expects a ConfirmOrderAct intent,
 * and then to confirm, which waits for the total. Game tests count down the chance label and then
 * match the popup read by prizeShown against the play found by lastPlay. The helpers share
 * Robolectric's started-activity queues, shown dialogs and latest toast, and StandIn.login or
 * member runs before any screen that needs a member.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.bargain.BargainDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.bargain.BargainListAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.groupshopping.GroupShoppingDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.groupshopping.GroupShoppingListAct;
import com.allevio.vslaiappnew.ui.activity.home.marketing.GoldenEggAct;
import com.allevio.vslaiappnew.ui.activity.home.marketing.LuckyPanAct;
import com.allevio.vslaiappnew.ui.activity.home.marketing.ScratchAct;
import com.allevio.vslaiappnew.ui.activity.home.timelimit.TimeLimitAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderDetailAct;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.allevio.vslaiappnew.views.PrizeWinningView;
import com.allevio.vslaiappnew.views.scratch.ScratchTextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buying, bargains, seckill and the marketing games against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PromotionTest {

    /**
     * A test that ends right after a tap leaves ButterKnife's tap gate shut (the runnable that
     * opens it again is dropped with the looper), so each test starts with it open.
     */
    @Before
    public void openTapGate() throws Exception {
        // The gate is a private static field, so it is reached by reflection, and set(null, …)
        // writes the static value; without this, the first tap of a test that follows a tapping
        // test would meet a shut gate.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Follows a decoration link (link_type page) from the home screen, as a tapped tile does. */
    static Intent followLink(String link) throws Exception {
        // StartApp.openHome gives a running MainActivity, which serves as the context that starts
        // the linked screen.
        MainActivity main = StartApp.openHome();
        // Gson fills only link_type and link, and link is spliced into the JSON text as it stands.
        DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean bean = new Gson().fromJson(
                "{\"link_type\":\"page\",\"link\":\"" + link + "\"}", DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean.class);
        CommonLinkHelper.goToActivityByLink(main, bean);
        // The start may come after an asynchronous step, so this waits until the shadow records an
        // intent; peek leaves it queued, and getNextStartedActivity then removes it so that later
        // calls do not see it again.
        StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The screen the app started last (from any activity or the application). */
    static Intent started() {
        // getNextStartedActivity pops the oldest queued intent or answers null when nothing was
        // started, which seckillCollectAndBuy uses to prove that a tap opened nothing.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A mismatch fails early with a readable class name instead of building the wrong screen;
        // setup() then takes the activity through create, start and resume and makes it visible.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static RecyclerView awaitRows(Activity a, int id) throws Exception {
        // findViewById answers the first match in the view tree, so on a screen with several lists
        // of this id, such as TimeLimitAct's pager pages, the result is whichever list it reaches
        // first.
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // All three checks are needed, because an adapter with items but no laid-out children
        // would leave getChildAt(0) answering null in the callers.
        StandIn.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException; setAccessible lets private fields be read.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static JsonArray promo(String key) throws Exception {
        // Reads the "promotion" object of StandIn.server().data and the array under key;
        // seckillCollectAndBuy edits an element got this way and then expects the order to be
        // refused.
        return StandIn.server().data.getAsJsonObject("promotion").getAsJsonArray(key);
    }

    @Test
    public void groupShoppingList() throws Exception {
        // Opens the list through the same link path a home tile uses, and then checks the first
        // row's name and price.
        GroupShoppingListAct list = open(GroupShoppingListAct.class, followLink("group_list"));
        RecyclerView rv = awaitRows(list, R.id.rvCommonRefresh);
        List<String> texts = StartApp.texts(rv.getChildAt(0));
        assertTrue(texts.toString(), texts.contains("高山绿茶 250g") && texts.contains("¥58.00"));
        // 3 buyers in the 2 records of the goods' group
        assertTrue(texts.toString(), texts.contains("已拼3件"));
        // Tapping the first row must start GoodsDetailAct for goods id "1", read from this
        // activity's own shadow queue.
        StandIn.click(rv.getChildAt(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void bargainList() throws Exception {
        BargainListAct list = open(BargainListAct.class, followLink("bargain_list"));
        RecyclerView rv = awaitRows(list, R.id.rvCommonRefresh);
        // There are exactly two bargains: row 0 is under way because it shows 结束时间, and row 1 has
        // not begun because it shows 开始时间.
        assertEquals(2, rv.getAdapter().getItemCount());
        List<String> going = StartApp.texts(rv.getChildAt(0));
        List<String> coming = StartApp.texts(rv.getChildAt(1));
        assertTrue(going.toString(), going.contains("竹编收纳篮") && going.contains("初始价格:49.90") && going.contains("结束时间"));
        assertTrue(coming.toString(), coming.contains("手工红糖 500g") && coming.contains("开始时间"));
        StandIn.click(rv.getChildAt(1));
        // Tapping the second row starts a screen that carries that bargain's id "2".
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void seckillSessions() throws Exception {
        // Logs in before the screen opens, so the session list loads with the member's login
        // already in place.
        StandIn.login(app(), "13800000001", "123456");
        TimeLimitAct act = open(TimeLimitAct.class, followLink("spike_list"));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) act.findViewById(R.id.id_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // The title packs the session time and its label into one string joined by '#'; page 1 is
        // the next day's session.
        assertTrue(pager.getAdapter().getPageTitle(1).toString(), pager.getAdapter().getPageTitle(1).toString().equals("10:00#明日开抢"));
        RecyclerView rv = awaitRows(act, R.id.rvCommonRefresh);
        List<String> texts = StartApp.texts(rv.getChildAt(0));
        assertTrue(texts.toString(), texts.contains("竹制茶盘") && texts.contains("￥49.00") && texts.contains("已抢5件") && texts.contains("25%"));
    }

    static android.content.Context app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** The texts of the prize popup that shows last. */
    static String prizeShown() throws Exception {
        // Starts at null and is overwritten by each showing dialog that holds a PrizeWinningView,
        // so the answer is the last such dialog in ShadowDialog's shown order, or null if none is
        // showing.
        String shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            PrizeWinningView v = d.isShowing() ? (PrizeWinningView) d.findViewById(R.id.prizeWinningView) : null;
            // prizeNameText and contentText are read by reflection; joining them with '|' lets
            // expectPrize compare both in a single string.
            shown = v == null ? shown : field(v, "prizeNameText") + "|" + field(v, "contentText");
        }
        return shown;
    }

    /** The member's last play of a game, as the stand-in keeps it. */
    static JsonObject lastPlay(String game) throws Exception {
        // The loop keeps overwriting, so the answer is the last matching entry in array order, or
        // null if the game was never played.
        JsonObject last = null;
        for (JsonElement e : promo("game_plays")) {
            if (e.getAsJsonObject().get("game").getAsString().equals(game)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    static int plays(String game) throws Exception {
        int n = 0;
        for (JsonElement e : promo("game_plays")) {
            // The game string must be equal in full, so for example "wheelsurf:13" does not count
            // entries of "wheelsurf:1".
            n += e.getAsJsonObject().get("game").getAsString().equals(game) ? 1 : 0;
        }
        return n;
    }

    static void expectPrize(JsonObject play) throws Exception {
        String shown = prizeShown();
        // prize_type 0 is the no-win case, whose popup only has to end with the consolation line;
        // any other type must show the stored prize_name before the '|'.
        if (play.get("prize_type").getAsInt() != 0) {
            assertEquals(play.get("prize_name").getAsString() + "|运气太好了，快点去分享吧", shown);
        } else {
            assertTrue(shown, shown.endsWith("|差一点就中奖了"));
        }
    }

    @Test
    public void luckyWheel() throws Exception {
        StandIn.login(app(), "13800000001", "123456");
        LuckyPanAct act = Robolectric.buildActivity(LuckyPanAct.class).setup().get();
        TextView chances = (TextView) act.findViewById(R.id.tvChanceNum);
        // Waits until the screen reports 3 chances, the count the rest of the test counts down
        // from.
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：3次"));
        com.allevio.vslaiappnew.views.luckypan.RotatePan pan =
                (com.allevio.vslaiappnew.views.luckypan.RotatePan) act.findViewById(R.id.rotatePan);
        // A positive sweep angle shows that the pan has its sectors laid out, and the go tap is
        // made only after that.
        StandIn.await(() -> pan.getSweepAngle() > 0);
        StandIn.click(act.findViewById(R.id.go));
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：2次"));
        // Advances the main looper's clock by 10 seconds so the spin's delayed work runs and the
        // prize popup can show before expectPrize reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        expectPrize(lastPlay("wheelsurf:13"));
        // the other two spins, then the stand-in refuses a fourth
        for (String left : new String[]{"1", "0"}) {
            StandIn.click(act.findViewById(R.id.go));
            // left is an enhanced-for variable, which is effectively final and can therefore be
            // captured by the lambda.
            StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：" + left + "次"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        // A fourth tap with no chances left is checked only by its toast, and plays stays at 3.
        StandIn.click(act.findViewById(R.id.go));
        StandIn.await(() -> "您的抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, plays("wheelsurf:13"));
        // the wins are credited: 100 points, or a 5元 coupon (type 5)
        int points = 500;
        // coupons rises by one for each prize_type 2 play and falls by one for each coupon of type
        // "5", so it ends at 0 only when the counts match, for example 1 win against 1 coupon.
        int coupons = 0;
        for (JsonElement e : promo("game_plays")) {
            points += e.getAsJsonObject().get("prize_type").getAsInt() == 1 ? 100 : 0;
            coupons += e.getAsJsonObject().get("prize_type").getAsInt() == 2 ? 1 : 0;
        }
        // Counts type "5" coupons across the whole member_coupons array, not only those of uid 1.
        for (JsonElement e : StandIn.server().data.getAsJsonArray("member_coupons")) {
            coupons -= e.getAsJsonObject().get("coupon_type_id").getAsString().equals("5") ? 1 : 0;
        }
        assertEquals(points, StandIn.server().memberBy("uid", "1").get("point").getAsInt());
        assertEquals(0, coupons);
        StandIn.click(act.findViewById(R.id.tvActivityDirection));
        // The rules popup is the latest dialog; its time text must begin in 2023-11-1x and end in
        // 2099 or 2100.
        String times = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvActivityTime)).getText().toString();
        assertTrue(times, times.matches("2023-11-1.*~2(099|100)-.*"));
    }

    @Test
    public void goldenEggs() throws Exception {
        StandIn.login(app(), "13800000001", "123456");
        GoldenEggAct act = Robolectric.buildActivity(GoldenEggAct.class).setup().get();
        TextView chances = (TextView) act.findViewById(R.id.tvChanceNum);
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：2次"));
        // Tapping egg 2 spends one chance, and the one-second idle lets its delayed work run
        // before the count is checked.
        StandIn.click(act.findViewById(R.id.goldenEgg2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：1次"));
        expectPrize(lastPlay("smashegg:16"));
        // 再来一次 with the last chance; then the eggs no longer break
        StandIn.click(act.findViewById(R.id.btnAgain));
        StandIn.click(act.findViewById(R.id.goldenEgg1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：0次"));
        // With 0 chances, both an egg not yet tapped (egg 3) and btnAgain are disabled.
        assertTrue(!act.findViewById(R.id.goldenEgg3).isEnabled() && !act.findViewById(R.id.btnAgain).isEnabled());
        assertEquals(2, plays("smashegg:16"));
    }

    static void scratch(View v) {
        // Every event reuses the same down time and event time t.
        long t = SystemClock.uptimeMillis();
        // The gesture starts at (1,1), and rows 10 pixels apart are then swept across the full
        // width.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // For example, a view 95 pixels high gets rows at y = 0, 10, …, 90: ten rows, each a move
        // to x = 0 and then to x = width, for 20 moves in all.
        for (int y = 0; y < v.getHeight(); y += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, v.getWidth(), y, 0));
        }
        // Lifting at the bottom-right corner ends the gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth(), v.getHeight(), 0));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw with real native graphics, so the card's canvas
     * receives actual pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scratchCard() throws Exception {
        StandIn.login(app(), "13800000001", "123456");
        ScratchAct act = Robolectric.buildActivity(ScratchAct.class).setup().get();
        TextView chances = (TextView) act.findViewById(R.id.tvChanceNum);
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：2次"));
        ScratchTextView card = (ScratchTextView) act.findViewById(R.id.scratchTextView);
        long t = SystemClock.uptimeMillis();
        // A tap at (1,1) is enough to draw a play, since the chance count drops before any
        // scratching.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：1次"));
        JsonObject play = lastPlay("scratchcard:10");
        // Before scratching, the card's text is the won term_name or, when nothing is won,
        // 很遗憾，没有中奖.
        assertEquals(play.get("prize_type").getAsInt() != 0 ? play.get("term_name").getAsString() : "很遗憾，没有中奖",
                card.getText().toString());
        // Scratching the whole surface is what brings up the prize popup that expectPrize reads.
        scratch(card);
        expectPrize(play);
        // 再刮一次 uses the last chance; then the card can't be scratched any more
        StandIn.click(act.findViewById(R.id.btnAgain));
        // Reuses t from the first tap for the second gesture on the card after btnAgain.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        StandIn.await(() -> chances.getText().toString().equals("剩余抽奖次数：0次"));
        // With 0 chances, both the card and btnAgain are disabled.
        assertTrue(!card.isEnabled() && !act.findViewById(R.id.btnAgain).isEnabled());
        assertEquals(2, plays("scratchcard:10"));
    }

    /** Logs a member in with a stored phone, as the buy buttons need. */
    static void member(String account, String password) throws Exception {
        StandIn.login(app(), account, password);
        // The stored phone is always 13800000009, whatever account logs in, and it is saved after
        // the login.
        DataManager.getInstance(app()).saveTempData("user_tel", "13800000009");
    }

    static GoodsDetailAct detail(Intent intent) throws Exception {
        GoodsDetailAct a = Robolectric.buildActivity(GoodsDetailAct.class, intent).setup().get();
        // A non-empty goods name marks the detail as loaded, so taps after this point find prices
        // and specs in place.
        StandIn.await(() -> ((TextView) a.findViewById(R.id.tvGoodsName)).getText().length() > 0);
        return a;
    }

    /** The first view under root that shows exactly the text, or null. */
    static View view(View root, String text) {
        // TextView covers subclasses such as Button, and the match is on the exact full text.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop; children
        // are searched depth-first in order, and the first hit wins.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View v = view(((android.view.ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Clicks the view showing the text (or with the id) in the popup shown last. */
    static void inPopup(String text, int id) {
        // Searches the decor view of the latest dialog, so only the popup shown last is searched.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // When text is given the id is ignored (buy passes 0 for it); otherwise the first view
        // with the id is clicked.
        View v = text != null ? view(root, text) : root.findViewById(id);
        assertTrue(text + " not in the popup", v != null);
        StandIn.click(v);
    }

    /** Picks a spec in the spec popup and confirms; answers the screen the app opens. */
    static Intent buy(Activity a, String spec) {
        // A null spec keeps the popup's current choice.
        if (spec != null) {
            inPopup(spec, 0);
        }
        // This tvBuyNow is the popup's own button, found in the dialog's tree and not in the
        // screen's.
        inPopup(null, R.id.tvBuyNow);
        Intent next = started();
        // The message carries the latest toast, so a refusal shows its text.
        assertTrue("nothing started; toast " + ShadowToast.getTextOfLatestToast(), next != null);
        assertEquals(ConfirmOrderAct.class.getName(), next.getComponent().getClassName());
        // order_tag "buy_now" marks a direct purchase, and every buy in this file expects it.
        assertEquals("buy_now", next.getStringExtra("order_tag"));
        return next;
    }

    /** Opens the order confirmation a buy hands on; answers it once its total shows. */
    static ConfirmOrderAct confirm(Intent order) throws Exception {
        ConfirmOrderAct c = open(ConfirmOrderAct.class, order);
        // Waits for the fullwidth ￥, not the ¥ the group list shows, which marks a total drawn
        // from the loaded order.
        StandIn.await(() -> ((TextView) c.findViewById(R.id.tvTotal)).getText().toString().startsWith("￥"));
        return c;
    }

    static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.tvTotal)).getText().toString();
    }

    // GS2: 发起拼团 from the goods detail at the group price
    @Test
    public void startGroup() throws Exception {
        member("13800000001", "123456");
        GoodsDetailAct a = detail(new Intent().putExtra("id", "1"));
        StandIn.click(a.findViewById(R.id.tvBuyNow));
        // Choosing 500g gives sku 102, and the absent record_id means the order starts a new
        // group.
        Intent order = buy(a, "500g");
        assertEquals("1", order.getStringExtra("group_id"));
        assertEquals("102", order.getStringExtra("sku_id"));
        assertEquals(null, order.getStringExtra("record_id"));
        // GS3: 去拼团 on a row of the group records popup joins that group
        StandIn.click(a.findViewById(R.id.tvCheckMore));
        RecyclerView records = ShadowDialog.getLatestDialog().findViewById(R.id.rvGroupShopping);
        StandIn.await(() -> records.getChildCount() > 0);
        // 去拼团 on the first record row opens a join popup; its tvJoinGroup then leads to the spec
        // popup, and buying 250g carries record_id "1".
        StandIn.click(records.getChildAt(0).findViewById(R.id.tvGroupJoin));
        inPopup(null, R.id.tvJoinGroup);
        assertEquals("1", buy(a, "250g").getStringExtra("record_id"));
    }

    // GS3: join li's open group from the marquee
    @Test
    public void joinGroup() throws Exception {
        member("13800000001", "123456");
        GoodsDetailAct a = detail(new Intent().putExtra("id", "1"));
        TextView join = (TextView) a.findViewById(R.id.tvGroupJoin);
        // The join button's parent is the marquee row, whose texts name the group's starter and
        // the places still open.
        View row = (View) join.getParent();
        assertTrue(StartApp.texts(row).toString(), StartApp.texts(row).contains("li") && StartApp.texts(row).contains("还差2拼团"));
        StandIn.click(join);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(StartApp.texts(popup).toString(), StartApp.texts(popup).contains("参与li的拼团"));
        inPopup(null, R.id.tvJoinGroup);
        Intent order = buy(a, "250g");
        assertEquals("1", order.getStringExtra("group_id"));
        assertEquals("1", order.getStringExtra("record_id"));
        assertEquals("101", order.getStringExtra("sku_id"));
        // the order is at the group price (58.00 and 8.00 shipping) and joins li's group
        ConfirmOrderAct c = confirm(order);
        assertEquals("￥66.00", total(c));
        // Submitting finishes the confirm screen, and only then is the group record checked.
        StandIn.click(c.findViewById(R.id.tvConfirm));
        StandIn.await(c::isFinishing);
        JsonArray buyers = promo("group_records").get(0).getAsJsonObject().getAsJsonArray("buyers");
        // The second buyer of the first group record must be uid 1, the member logged in here.
        assertEquals("1", buyers.get(1).getAsJsonObject().get("uid").getAsString());
    }

    // GS4: the group's progress; 邀请好友 opens the share board
    @Test
    public void groupProgress() throws Exception {
        member("13800000001", "123456");
        GroupShoppingDetailAct a = Robolectric.buildActivity(GroupShoppingDetailAct.class,
                new Intent().putExtra("recordId", "2")).setup().get();
        TextView remain = (TextView) a.findViewById(R.id.tvRemainNum);
        StandIn.await(() -> remain.getText().length() > 0);
        // One place remains, which fits the 2 buyers and 3 mate slots checked below.
        assertEquals("再邀请 1 位朋友下单即可开团成功", remain.getText().toString());
        assertEquals("高山绿茶 250g", ((TextView) a.findViewById(R.id.tvGoodsName)).getText().toString());
        assertEquals("58.00", ((TextView) a.findViewById(R.id.tvPrice)).getText().toString());
        // 2 buyers and one free place
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.rvGroupMate)).getAdapter().getItemCount());
        StandIn.click(a.findViewById(R.id.tvInvite));
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        StandIn.click(a.findViewById(R.id.tvCheckOrderDetail));
        Intent order = started();
        assertEquals(OrderDetailAct.class.getName(), order.getComponent().getClassName());
        // The order detail opens with the id "0".
        assertEquals("0", order.getStringExtra("id"));
    }

    // B2, B3, B4: 我要砍价 starts the member's bargain with its first cut; invite; buy at the cut price
    @Test
    public void bargain() throws Exception {
        // This test logs in as li instead of the usual member.
        member("li", "abcdef");
        GoodsDetailAct a = detail(new Intent().putExtra("id", "3"));
        assertEquals("我要砍价", ((TextView) a.findViewById(R.id.tvAddCart)).getText().toString());
        // For this goods tvAddCart reads 我要砍价 and starts BargainDetailAct, carrying bargainId and
        // bargainUId.
        StandIn.click(a.findViewById(R.id.tvAddCart));
        Intent intent = started();
        assertEquals("1", intent.getStringExtra("bargainId"));
        assertEquals("2", intent.getStringExtra("bargainUId"));
        BargainDetailAct b = open(BargainDetailAct.class, intent);
        TextView info = (TextView) b.findViewById(R.id.tvBargainInfo);
        StandIn.await(() -> info.getText().length() > 0);
        // The info text and the 2.00 helper row both come from the first cut, which is made when
        // the bargain starts.
        assertEquals("现价47.90元,还能砍18元", info.getText().toString());
        RecyclerView helpers = awaitRows(b, R.id.rvBargainHelp);
        assertTrue(StartApp.texts(helpers).toString(), StartApp.texts(helpers).contains("帮忙砍了2.00元"));
        JsonObject record = promo("bargain_records").get(0).getAsJsonObject();
        // The stored record's current price must match the screen, which proves the cut was saved
        // and not only shown.
        assertEquals("47.90", record.get("now_bargain_money").getAsString());
        // opening it again shows the same bargain, not a new one
        b = open(BargainDetailAct.class, intent);
        TextView again = (TextView) b.findViewById(R.id.tvBargainInfo);
        StandIn.await(() -> again.getText().length() > 0);
        assertEquals(1, promo("bargain_records").size());
        StandIn.click(b.findViewById(R.id.tvInvite));
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        StandIn.click(b.findViewById(R.id.tvBuyNow));
        // Buying 小号 carries bargain_id 1 and sku 301, and the total of 55.90 is 8.00 above the
        // 47.90 cut price.
        Intent order = buy(b, "小号");
        assertEquals("1", order.getStringExtra("bargain_id"));
        assertEquals("301", order.getStringExtra("sku_id"));
        assertEquals("￥55.90", total(confirm(order)));
    }

    // TL2, TL3: favourite a coming seckill item; buy one that has begun
    @Test
    public void seckillCollectAndBuy() throws Exception {
        member("13800000001", "123456");
        TimeLimitAct act = open(TimeLimitAct.class, followLink("spike_list"));
        // Fragment 1 holds the next day's session, and its view is searched directly instead of
        // the whole activity.
        View tomorrow = act.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rv = (RecyclerView) tomorrow.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rv.getChildCount() > 0);
        TextView collect = (TextView) rv.getChildAt(0).findViewById(R.id.tvCollect);
        assertEquals("收藏", collect.getText().toString());
        StandIn.click(collect);
        StandIn.await(() -> ((TextView) rv.getChildAt(0).findViewById(R.id.tvCollect)).getText().toString().equals("已收藏"));
        // \b around 3 matches the goods id as a whole number, so a 13 or a 30 in the list would
        // not pass.
        assertTrue(StandIn.server().memberBy("uid", "1").get("collect_goods").toString().matches(".*\\b3\\b.*"));
        // Tapping again must turn the label back to 收藏, so collecting toggles.
        StandIn.click(rv.getChildAt(0).findViewById(R.id.tvCollect));
        StandIn.await(() -> ((TextView) rv.getChildAt(0).findViewById(R.id.tvCollect)).getText().toString().equals("收藏"));

        // before its session the item's detail only says 即将开始
        GoodsDetailAct coming = detail(new Intent().putExtra("id", "3").putExtra("seckillId", "2"));
        // Seckill 2 has not begun, so the buy tap on this detail starts no screen, and started()
        // answers null.
        StandIn.click(coming.findViewById(R.id.tvBuyNow));
        assertEquals(null, started());
        // awaitRows on the activity reaches the list of the session that has begun.
        RecyclerView today = awaitRows(act, R.id.rvCommonRefresh);
        StandIn.click(today.getChildAt(0).findViewById(R.id.tvBuyNow));
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("seckillId"));
        GoodsDetailAct a = detail(intent);
        assertEquals("立即抢购", ((TextView) a.findViewById(R.id.tvBuyNow)).getText().toString());
        StandIn.click(a.findViewById(R.id.tvBuyNow));
        Intent order = buy(a, "小号");
        assertEquals("1", order.getStringExtra("seckill_id"));
        assertEquals("702", order.getStringExtra("sku_id"));
        // The total of 57.00 is 8.00 above the ￥49.00 seckill price that seckillSessions checks.
        assertEquals("￥57.00", total(confirm(order)));
        // added to the cart (小号 still picked), the cart row keeps the seckill that prices its order
        StandIn.click(a.findViewById(R.id.tvAddCart));
        inPopup(null, R.id.tvAddCart);
        JsonArray carts = StandIn.server().data.getAsJsonArray("carts");
        // Waits until the cart JSON holds seckill_id 1 as a number.
        StandIn.await(() -> carts.toString().contains("\"seckill_id\":1"));
        // no more than its seckill_num is sold
        promo("seckills").get(0).getAsJsonObject().addProperty("robbed_num", 20);
        ConfirmOrderAct soldOut = open(ConfirmOrderAct.class, order);
        StandIn.await(soldOut::isFinishing);
        assertEquals("竹制茶盘 秒杀库存不足", ShadowToast.getTextOfLatestToast());
    }

    // TL3: the spec row of a seckill that has begun buys at the seckill too
    @Test
    public void seckillBuyFromTheSpecRow() throws Exception {
        member("13800000001", "123456");
        GoodsDetailAct a = detail(new Intent().putExtra("id", "7").putExtra("seckillId", "1"));
        // llSpec opens the spec popup without tvBuyNow, and the buy must still carry seckill_id 1.
        StandIn.click(a.findViewById(R.id.llSpec));
        Intent order = buy(a, "小号");
        assertEquals("1", order.getStringExtra("seckill_id"));
    }
}
