package com.allevio.vslaiappnew.bean;

/**
 * 推广码
 */
public class QRcodeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String extend_code;

        public String getExtend_code() {
            return extend_code;
        }

        public void setExtend_code(String extend_code) {
            this.extend_code = extend_code;
        }
    }
}
