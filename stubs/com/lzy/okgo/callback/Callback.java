// Small replacement for OkGo's callback interface (com.lzy.okgo.callback.Callback), written from the app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives the life of one request. convertResponse runs on a worker thread and turns the raw
 * answer into T; all other methods run on the UI thread, in the order onStart, then onSuccess or
 * onError, then onFinish.
 */
public interface Callback<T> {

    /** Called on the calling thread before the request is sent. */
    void onStart(Request<T, ?> request);

    void onSuccess(Response<T> response);

    /** Network failure, an HTTP error status, or an exception thrown by convertResponse. */
    void onError(Response<T> response);

    void onFinish();

    /** Called on a worker thread; whatever it throws is passed to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
