/*
 * Wraps one DataBean holding two domain strings and an int flag, and getData() returns null until
 * setData is called.
 */
package com.allevio.vslaiappnew.bean;

public class CustomServiceBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * domain2 and domain are independent fields, so setting one leaves the other unchanged.
         */
        private String domain2;
        private String domain;
        /**
         * An int, so it reads 0 when never set and cannot be told apart from an explicit 0.
         */
        private int is_qlkefu;

        public int getIs_qlkefu() {
            return is_qlkefu;
        }

        public void setIs_qlkefu(int is_qlkefu) {
            this.is_qlkefu = is_qlkefu;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getDomain2() {
            return domain2;
        }

        public void setDomain2(String domain2) {
            this.domain2 = domain2;
        }
    }
}
