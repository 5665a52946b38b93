package com.allevio.vslaiappnew.bean;

/**
 * State of the shop entering application. url is the seller backend address.
 */
public class EnteringStatusBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String url;

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
