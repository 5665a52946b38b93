/*
 * Callbacks for one request's lifecycle: start, success, error, network failure and finish.
 */
package com.allevio.vslaiappnew.request;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface OkGoUtilsInterFace {

    void onSuccess(Response response);

    void Error(Response response);

    void onStart(Request response);

    void onFinsh();

    void onNetWorkError();
}
