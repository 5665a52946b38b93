/*
 * Static helpers that send POST requests through OkGo. Each one builds a post request for the URL,
 * attaches the tag and headers, and executes it asynchronously. The result is delivered to the
 * given JsonCallback.
 */
package com.allevio.vslaiappnew.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.utils.JsonCallback;

import java.util.Map;

public class RequestApi {

    /**
     * Sends the params map as form parameters along with the headers.
     */
    public static <T> void postRequest(String url, Object tag, Map<String, String> params,
                                       HttpHeaders headers, JsonCallback<T> callback) {
        Log.d("OkGoUtil","method post");
        PostRequest postRequest = OkGo.post(url);//根据不同的请求方法创建请求，OkGoUtils只是对okgo进行了封装
        postRequest.tag(tag)
                .params(params)
                .headers(headers)
                .execute(callback);
    }

    /**
     * Overload with no params map, for endpoints that need only headers. It logs the same message
     * as the overload above.
     */
    public static <T> void postRequest(String url, Object tag,
                                       HttpHeaders headers, JsonCallback<T> callback) {
        Log.d("OkGoUtil","method post");
        PostRequest postRequest = OkGo.post(url);//根据不同的请求方法创建请求，OkGoUtils只是对okgo进行了封装
        postRequest.tag(tag)
                .headers(headers)
                .execute(callback);
    }

}
