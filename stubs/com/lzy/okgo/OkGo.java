// Small replacement for the OkGo HTTP library entry point (com.lzy.okgo.OkGo), written from the app's calls.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Process-wide settings for every request: the OkHttpClient, the common headers and the retry
 * count. It also keeps the requests still running, so they can be cancelled by tag.
 */
public class OkGo {

    /** 默认超时时间，60秒 */
    public static final long DEFAULT_MILLISECONDS = 60000;

    private static OkGo instance;

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private int retryCount;
    /** Requests sent and not finished yet. */
    private final List<Request<?, ?>> pending = new ArrayList<>();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /**
     * Starts a POST builder. Nothing is sent until execute is called.
     */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    /**
     * Every request goes out through this client. Without one, a plain client is made on first
     * use.
     */
    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /**
     * Only NO_CACHE is used, so the mode is kept but answers are never cached.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /**
     * The headers are added to every request sent afterwards. A later request header with the same
     * name wins.
     */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /**
     * A request that fails with a network error is sent again, at most this many times.
     */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount < 0 ? 0 : retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Callbacks are posted here, so they always run on the UI thread.
     */
    public Handler getDelivery() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Cancels every running request with this tag. Their callbacks are not called afterwards.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        List<Request<?, ?>> toCancel = new ArrayList<>();
        synchronized (pending) {
            for (Request<?, ?> request : pending) {
                if (tag.equals(request.getTag())) {
                    toCancel.add(request);
                }
            }
            pending.removeAll(toCancel);
        }
        for (Request<?, ?> request : toCancel) {
            request.cancel();
        }
    }

    public void addPending(Request<?, ?> request) {
        synchronized (pending) {
            pending.add(request);
        }
    }

    public void removePending(Request<?, ?> request) {
        synchronized (pending) {
            pending.remove(request);
        }
    }
}
