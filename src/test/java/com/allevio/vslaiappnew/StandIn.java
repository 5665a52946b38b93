package com.allevio.vslaiappnew;

import android.os.Looper;

import java.io.IOException;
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
