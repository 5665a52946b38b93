/*
 * Wraps a balance payload in a BaseBean subtype. The nested DataBean holds amounts as strings and
 * a set of int flags, and callers reach it through getData.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 余额 账户
 */
public class BalanceBean extends BaseBean {
    /**
     * Null until setData is called or the payload is filled in, so callers should check it before
     * reading its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Amounts are strings, so comparing balance with withdraw_cash_min needs both parsed as
     * numbers first; compared as strings, "9" sorts after "10".
     */
    public static class DataBean extends BaseBean {
        private String balance;
        private String can_use_money;
        private String freezing_balance;
        private String withdraw_cash_min;
        private String wx_openid;
        /**
         * Int flags stay 0 when they are absent from the parsed data or never set.
         */
        private int is_start;

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        /**
         * Declared below its getter and setter, which sit above it; none of these flags is checked
         * or interpreted inside this class.
         */
        private int is_use;
        private int set_password;
        private int is_bank;
        private int is_alipay;
        private int is_wpy;


        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCan_use_money() {
            return can_use_money;
        }

        public void setCan_use_money(String can_use_money) {
            this.can_use_money = can_use_money;
        }

        public String getFreezing_balance() {
            return freezing_balance;
        }

        public void setFreezing_balance(String freezing_balance) {
            this.freezing_balance = freezing_balance;
        }

        public String getWithdraw_cash_min() {
            return withdraw_cash_min;
        }

        public void setWithdraw_cash_min(String withdraw_cash_min) {
            this.withdraw_cash_min = withdraw_cash_min;
        }

        public String getWx_openid() {
            return wx_openid;
        }

        public void setWx_openid(String wx_openid) {
            this.wx_openid = wx_openid;
        }

        public int getIs_start() {
            return is_start;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public int getSet_password() {
            return set_password;
        }

        public void setSet_password(int set_password) {
            this.set_password = set_password;
        }

        public int getIs_bank() {
            return is_bank;
        }

        public void setIs_bank(int is_bank) {
            this.is_bank = is_bank;
        }

        public int getIs_alipay() {
            return is_alipay;
        }

        public void setIs_alipay(int is_alipay) {
            this.is_alipay = is_alipay;
        }

        public int getIs_wpy() {
            return is_wpy;
        }

        public void setIs_wpy(int is_wpy) {
            this.is_wpy = is_wpy;
        }
    }
}
