// Small replacement for OkGo's parameter list (com.lzy.okgo.model.HttpParams), written from the app's calls.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Form parameters by name. Putting a name again replaces its value.
 */
public class HttpParams {

    private final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }
}
