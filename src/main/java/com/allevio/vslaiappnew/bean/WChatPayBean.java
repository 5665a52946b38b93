/*
 * Carries the parameters needed to start an in-app payment: app id, partner id, prepay id, nonce,
 * timestamp and signature, all strings read back unchanged.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 微信支付参数
 */
public class WChatPayBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a string; pass all six values on exactly as received.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
