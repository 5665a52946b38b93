package com.allevio.vslaiappnew.bean;

/**
 * Alipay order response. data is the signed order string handed to the Alipay SDK.
 */
public class AliPayBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
