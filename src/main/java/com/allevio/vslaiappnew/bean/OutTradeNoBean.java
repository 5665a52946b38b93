/*
 * Wraps a single payment serial number, out_trade_no, inside data; getData returns null until the
 * object is filled.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 支付流水号
 */
public class OutTradeNoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
