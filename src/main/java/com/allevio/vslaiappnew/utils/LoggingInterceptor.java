/*
 * Wraps each call in the OkHttp chain. It logs the request line and body before passing the
 * request on, and times the call on the monotonic nano clock. It then reads the whole answer body
 * into memory to log it as UTF-8 and returns a rebuilt response that carries the same bytes. A
 * network failure is logged and rethrown, so the caller still sees the exception.
 */
package com.allevio.vslaiappnew.utils;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp interceptor that logs every request and its answer: method, url, body, status, time and
 * the answer text. The answer body is read for the log and then put back, so callers still get
 * it whole.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "OkHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String requestBody = "";
        if (request.body() != null) {
            // 上传文件时只记录长度
            MediaType type = request.body().contentType();
            // contentLength can be -1 when the body does not know its size, and that value is
            // logged as it is.
            if (type != null && "multipart".equals(type.type())) {
                requestBody = "(" + request.body().contentLength() + " bytes multipart)";
            } else {
                // Any other body is copied into an in-memory buffer and logged as UTF-8 text, even
                // when it is not text.
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                requestBody = buffer.readUtf8();
            }
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + " " + requestBody);

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // Nanoseconds are cut down to whole milliseconds, so 2,999,999 ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1000000;

        ResponseBody body = response.body();
        if (body == null) {
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
            return response;
        }
        MediaType contentType = body.contentType();
        // bytes() loads the entire answer into memory; the rebuilt body keeps the original content
        // type, so callers can parse it as before.
        byte[] bytes = body.bytes();
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + new String(bytes, Charset.forName("UTF-8")));
        // body 只能读一次，读完后用同样的字节重新创建
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }
}
