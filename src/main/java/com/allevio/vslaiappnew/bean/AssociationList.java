/*
 * Holds the answer to which third-party accounts are bound, with one flag for QQ and one for
 * WeChat under data; a flag the response leaves out stays false, the primitive default.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Which third-party accounts are bound to the member.
 */
public class AssociationList extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean qq;
        private boolean wechat;

        public boolean isQq() {
            return qq;
        }

        public boolean isWechat() {
            return wechat;
        }
    }
}
