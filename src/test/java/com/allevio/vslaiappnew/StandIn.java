package com.allevio.vslaiappnew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.JsonCallback;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Starts the shop server's stand-in for each test and points the app at it through "mall.server". */
public final class StandIn {

    private static MallServer server;
    private static Object application;

    private StandIn() {
    }

    /** The stand-in of the running test: each test (a new Application) gets a fresh one. */
    public static synchronized MallServer server() throws IOException {
        if (server == null || application != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = MallServer.start();
            application = RuntimeEnvironment.getApplication();
            openTapGuard();
        }
        // on every call: each Robolectric sandbox (e.g. another graphics mode) has its own copy of
        // this class and its own server, and the property is the JVM's
        System.setProperty("mall.server", server.url());
        return server;
    }

    /**
     * Logs a member of mall-data.json in through the app's own HTTP client (so its cookie jar holds
     * the session) and stores what LoginActivity stores, as the setup of a job behind the login gate.
     */
    public static void login(Context context, String account, String password) throws Exception {
        server();
        final AtomicReference<UserBean> answer = new AtomicReference<>();
        OkGo.<UserBean>post("http://www.mall.example/wapapi/login")
                .params("account", account).params("password", password).params("mall_port", "5")
                .execute(new JsonCallback<UserBean>(new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserBean> response) {
                        answer.set(response.body());
                    }
                });
        await(() -> answer.get() != null);
        if (answer.get().getCode() <= 0) {
            throw new AssertionError("login refused: " + answer.get().getMessage());
        }
        DataManager data = DataManager.getInstance(context);
        data.saveTempData("token", answer.get().getData().getUser_token());
        data.saveTempData("mobile", account);
        data.saveBooleanTempData("is_login", true);
    }

    /**
     * Taps a view as a user does. ButterKnife's listeners drop a tap that comes before the main
     * looper has run since the last one, so the looper runs first.
     */
    public static void click(View view) {
        readyForTap(view);
        view.performClick();
    }

    /** Taps a view with a finger: a touch at its centre goes to its window, which hands it on. */
    public static void touch(View view) {
        readyForTap(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and opens the tap guards of ButterKnife and the screen, as a user's pause does. */
    private static void readyForTap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        openTapGuard();
        waitPastFastClickGuard(view.getContext());
    }

    /**
     * The screens drop a second gotoActivity within 500 ms of real time; a user's taps are further
     * apart than that, so the screen's last-click time is moved back.
     */
    private static void waitPastFastClickGuard(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        for (Class<?> c = context == null ? null : context.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field last = c.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(context, 0);
                return;
            } catch (NoSuchFieldException e) {
                // not this class
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable it posted has run (one static flag); a test that
     * ended before it ran, or a tap on a view not in a window, would leave every later click ignored.
     */
    private static void openTapGuard() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until every request the app has made is answered and its answer handled. */
    public static void settle() throws InterruptedException {
        final okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: OkHttp answers arrive from other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app (last toast: "
                        + ShadowToast.getTextOfLatestToast() + ")");
            }
            Thread.sleep(20);
        }
    }
}
