/*
 * Holds a smaller payment summary than PayNowBean: one DataBean with the amount, end time, balance
 * and pay_password, all plain accessors with no conversion.
 */
package com.allevio.vslaiappnew.bean;

public class PayValueBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean{

        private String pay_money;
        private int end_time;
        private String balance;
        /**
         * String here, unlike the int of the same name in PayNowBean's DataBean. It is null when
         * never set.
         */
        private String pay_password;

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getPay_password() {
            return pay_password;
        }

        public void setPay_password(String pay_password) {
            this.pay_password = pay_password;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
