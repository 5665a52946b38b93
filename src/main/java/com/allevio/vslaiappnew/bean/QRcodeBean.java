/*
 * Wraps a single extend_code string inside data; getData returns null until the object is filled,
 * so check it before reading the code.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 推广码
 */
public class QRcodeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String extend_code;

        public String getExtend_code() {
            return extend_code;
        }
    }
}
