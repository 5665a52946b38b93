/*
 * Wraps the out_trade_no for a recharge inside data; its shape matches OutTradeNoBean, but the two
 * are separate classes.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 充值
 */
public class RechargeBean extends BaseBean {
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
