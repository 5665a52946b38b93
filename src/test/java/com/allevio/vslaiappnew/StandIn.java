package com.allevio.vslaiappnew;

import android.content.Context;
import android.os.Looper;

import com.allevio.vslaiappnew.bean.UserBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.JsonCallback;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the shop server's stand-in once and points the app at it through "mall.server". */
public final class StandIn {

    private static MallServer server;

    private StandIn() {
    }

    public static synchronized MallServer server() throws IOException {
        if (server == null) {
            server = MallServer.start();
            System.setProperty("mall.server", server.url());
        }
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

    /** Runs the main looper until the condition holds: OkHttp answers arrive from other threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
