// Small replacement for OkGo's request base (com.lzy.okgo.request.base.Request), written from the app's calls.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects url, tag, headers and parameters, then sends the request with OkHttp and hands the
 * result to a Callback on the UI thread. Every setter returns the request itself, so calls can be
 * chained. R is the concrete request type returned by the setters.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    /** Form fields, in the order added. */
    protected final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    /** File fields; any file makes the body multipart. */
    protected final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();
    /** When set, the body is this JSON text and the form fields are not sent. */
    protected String json;

    private Callback<T> callback;
    private volatile Call call;
    private volatile boolean canceled;
    private int retried;

    public Request(String url) {
        this.url = url;
    }

    /** Requests with the same tag are cancelled together by OkGo.cancelTag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    /** A null value is left out; a key added again gets the new value. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
        return (R) this;
    }

    /** Same as params(key, value): the key always gets the new value. */
    public R params(String key, String value, boolean... isReplace) {
        return params(key, value);
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    /** The file is sent as a multipart part named key. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParamsMap.put(key, file);
        }
        return (R) this;
    }

    /** Adds every entry as a form field; non-String values are sent as their String.valueOf. */
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlParamsMap.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return (R) this;
    }

    /** The body becomes this JSON text. */
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        this.json = jsonObject == null ? null : jsonObject.toString();
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    /**
     * Builds the OkHttp request: common headers first, then this request's own headers.
     */
    protected okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (String name : common.getNames()) {
            builder.header(name, common.get(name));
        }
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        return builder.post(generateRequestBody()).build();
    }

    /**
     * Sends the request in the background. onStart runs now on the calling thread; the other
     * callback methods run later on the UI thread unless the request is cancelled first.
     */
    public void execute(Callback<T> callback) {
        this.callback = callback;
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            // 地址或参数不合法，请求没有发出
            deliver(Response.<T>error(e, null));
            return;
        }
        OkGo.getInstance().addPending(this);
        send(request);
    }

    private void send(final okhttp3.Request request) {
        call = OkGo.getInstance().getOkHttpClient().newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (canceled) {
                    OkGo.getInstance().removePending(Request.this);
                    return;
                }
                // 网络错误时重试
                if (retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    send(request);
                    return;
                }
                deliver(Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(Response.<T>error(new IOException("HTTP " + response.code() + " " + response.message()), response));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    deliver(Response.success(body, response));
                } catch (Throwable t) {
                    deliver(Response.<T>error(t, response));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Posts the result to the UI thread. Nothing is called if the request was cancelled by then.
     */
    private void deliver(final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().removePending(Request.this);
                if (canceled) {
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    /** Stops the request; its callback is not called any more. */
    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
