package com.allevio.vslaiappnew.bean;

/**
 * Order creation response. out_trade_no is the payment number passed to the checkstand.
 */
public class ConfirmOrderBean extends BaseBean {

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
