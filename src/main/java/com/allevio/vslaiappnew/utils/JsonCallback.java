package com.allevio.vslaiappnew.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that parses the answer body with Gson into T. The type is given by the caller,
 * usually as new TypeToken<T>(){}.getType(). An empty or unparsable body goes to onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    public JsonCallback(Type type) {
        this.type = type;
    }

    /**
     * Runs on OkHttp's worker thread, before onSuccess.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("服务器没有返回数据");
        }
        T data = new Gson().fromJson(body.charStream(), type);
        if (data == null) {
            throw new IllegalStateException("服务器没有返回数据");
        }
        return data;
    }
}
