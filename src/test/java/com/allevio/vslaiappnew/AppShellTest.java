/*
 * Robolectric tests of the app shell: the launch to MainActivity, switching bottom tabs with and
 * without a login, the "page" extra that selects a tab, the double-Back exit, and what a tap on a
 * push notification starts. The tests that build MainActivity directly prepare the server with
 * StandIn.server() first, then drive the activity and read the next started intent from
 * Robolectric's shadows. The push tests share three helpers. tapPush builds the payload the click
 * handler receives, pushedMain follows the LoadingActivity hop into MainActivity, and opened polls
 * until MainActivity has started its target screen.
 */
package com.allevio.vslaiappnew;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponsAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.BecomeDistributorAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionCommissionAct;
import com.allevio.vslaiappnew.ui.guide.LoadingActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X1, X2: the launch to Home and the bottom tabs; N1: a tap on a push notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AppShellTest {

    @Test
    public void launchShowsHomeFromServerAndKeepsConfig() throws Exception {
        MainActivity main = StartApp.openHome();
        // texts gathers the strings under the decor view, so each assert matches a text anywhere
        // in the window; the list is passed as the failure message.
        List<String> texts = StartApp.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("热卖推荐"));
        assertTrue(texts.toString(), texts.contains("竹编收纳篮"));
        assertTrue(texts.toString(), texts.contains("￥25.50"));
        // is_store is polled because it is stored after the screen is up; memberstatus is only
        // read once that wait has ended.
        StandIn.await(() -> "1".equals(DataManager.getInstance(main).readTempData("is_store")));
        assertEquals("0", DataManager.getInstance(main).readTempData("memberstatus"));
    }

    /** X2: Classify is open to all; Shop, Cart and Mine open login until the member has logged in. */
    @Test
    public void bottomTabsAskForLoginOnShopCartAndMine() throws Exception {
        StandIn.server();
        // Building MainActivity directly skips LoadingActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Classify is not gated, so the click leaves its own button checked.
        StandIn.click(main.findViewById(R.id.classify_btn));
        assertTrue(checked(main, R.id.classify_btn));
        // Each gated tab, tapped while logged out, must start LoginActivity and leave Home
        // checked. getNextStartedActivity removes the intent it returns, so each pass sees only
        // its own tab's start.
        for (int tab : new int[]{R.id.shop_btn, R.id.shoppingCart_btn, R.id.vipCenter_btn}) {
            StandIn.click(main.findViewById(tab));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertTrue(checked(main, R.id.home_btn));
        }
        // After login the cart tab opens in place: its button is checked and no activity is
        // started.
        StandIn.login(main, "13800000001", "123456");
        StandIn.click(main.findViewById(R.id.shoppingCart_btn));
        assertTrue(checked(main, R.id.shoppingCart_btn));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** X2: other screens pick a tab by starting the running MainActivity with a "page" extra. */
    @Test
    public void pageExtraPicksTheTab() throws Exception {
        StandIn.server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // newIntent hands the intent to the running activity as onNewIntent does, so no second
        // MainActivity is built.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("page", "classify"));
        assertTrue(checked(main, R.id.classify_btn));
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("page", "cart"));
        // For a gated page while logged out, the login intent carries the same page value and Home
        // stays checked.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("cart", login.getStringExtra("page"));
        assertTrue(checked(main, R.id.home_btn));
        StandIn.login(main, "13800000001", "123456");
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("page", "mine"));
        assertTrue(checked(main, R.id.vipCenter_btn));
    }

    /** X2: one Back shows a hint; a second one within 2 s closes the app. */
    @Test
    public void backTwiceQuits() throws Exception {
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same ACTION_DOWN event is sent twice in a row, so the second one lands well inside
        // the 2 s window and the activity finishes instead of toasting again.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /**
     * N1: with the app not running, a tap on a push goes through LoadingActivity to MainActivity,
     * which opens the screen that the push's type names through the page links and their gates.
     */
    @Test
    public void pushTapOpensTheScreenOfItsType() throws Exception {
        StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        // Logging in on the application lets the gated push targets below open without
        // LoginActivity; clearing is_login at the end proves the gate.
        StandIn.login(app, "13800000001", "123456");
        // Each row holds the push type, the extra's name and value (or null), and the activity
        // MainActivity must open. commissionApply leads to BecomeDistributorAct here because
        // isdistributor is set to "2" only further down.
        Object[][] pushes = {
                {"goodsIndex", "id", "2", GoodsDetailAct.class},
                {"balanceDetailsLog", null, null, BalanceDetailAct.class},
                {"distributionCenter", null, null, BecomeDistributorAct.class},
                {"commissionApply", null, null, BecomeDistributorAct.class},
                {"receiveCoupons", null, null, CounponsAct.class},
                {"centerHome", null, null, MainActivity.class},
        };
        for (Object[] p : pushes) {
            ActivityController<MainActivity> main = pushedMain(app, (String) p[0], (String) p[1], (String) p[2]);
            Intent opened = opened(main.get());
            assertEquals(((Class<?>) p[3]).getName(), opened.getComponent().getClassName());
            // Rows without a parameter name compare null with null, so only goodsIndex really
            // checks an extra: id must be "2".
            assertEquals(p[2], p[1] == null ? null : opened.getStringExtra((String) p[1]));
            // centerHome targets MainActivity itself, so the intent is fed back into the running
            // one, which must then select the Mine tab.
            if (p[3] == MainActivity.class) {
                main.newIntent(opened);
                assertTrue(checked(main.get(), R.id.vipCenter_btn));
                StandIn.settle(); // the Mine page's answer stores isdistributor
            }
        }
        // With isdistributor at "2", the same commissionApply push now leads to the commission
        // screen.
        DataManager.getInstance(app).saveTempData("isdistributor", "2");
        assertEquals(DistributionCommissionAct.class.getName(),
                opened(pushedMain(app, "commissionApply", null, null).get()).getComponent().getClassName());
        // With is_login cleared, a gated push ends at LoginActivity instead of its target.
        DataManager.getInstance(app).saveBooleanTempData("is_login", false);
        assertEquals(LoginActivity.class.getName(),
                opened(pushedMain(app, "balanceDetailsLog", null, null).get()).getComponent().getClassName());
    }

    /** Taps a push and follows LoadingActivity to the MainActivity that it starts. */
    private static ActivityController<MainActivity> pushedMain(Application app, String type, String parameterName, String parameter) throws Exception {
        tapPush(app, type, parameterName, parameter);
        // The handler starts LoadingActivity from the application. Building it from that recorded
        // intent makes it start MainActivity, whose intent is then taken from LoadingActivity's
        // own shadow so the push data passes through both hops.
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        LoadingActivity first = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity()).setup();
    }

    /** The screen that MainActivity opens for the push, once its answers are in. */
    private static Intent opened(MainActivity main) throws Exception {
        Intent[] opened = {null};
        // The one-slot array keeps the intent the lambda consumed; calling getNextStartedActivity
        // again afterwards would return the following start or null.
        StandIn.await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        return opened[0];
    }

    /** N1: a push tapped while the app is in front does nothing; goodsIndex without a parameter just launches it. */
    @Test
    public void pushTapRunningAppOrWithoutParameter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A task whose top activity is MainActivity makes the handler treat the app as in front,
        // so the tap starts nothing.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        tapPush(app, "centerHome", null, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        // With no tasks the app counts as not running. goodsIndex without a parameter then only
        // launches LoadingActivity, with no notification bundle attached.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        tapPush(app, "goodsIndex", null, null);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(launch.getBundleExtra("UmengNotificationBundle"));
    }

    /** Hands a push payload to the click handler that MyApplication registered, as the push SDK does on a tap. */
    private static void tapPush(Application app, String type, String parameterName, String parameter) throws Exception {
        // The payload nests type and, when given, parameterName and parameter under "extra" in the
        // UMessage JSON.
        JSONObject extra = new JSONObject().put("type", type);
        if (parameterName != null) {
            extra.put("parameterName", parameterName).put("parameter", parameter);
        }
        PushAgent.getInstance(app).getNotificationClickHandler()
                .launchApp(app, new UMessage(new JSONObject().put("extra", extra)));
    }

    private static boolean checked(MainActivity main, int tab) {
        // Reads the checked state of a bottom-tab RadioButton by id.
        return ((RadioButton) main.findViewById(tab)).isChecked();
    }
}
