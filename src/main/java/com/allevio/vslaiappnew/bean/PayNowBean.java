/*
 * Holds the details for a payment about to be made: PayNowBean wraps one DataBean with the amount
 * due, an end time, an order number, a balance, a pay_password value and separate ETH and EOS
 * balance and amount fields. Accessors are bare field reads and writes with no conversion, so
 * amounts stay as text and callers parse them. No field is derived from another here.
 */
package com.allevio.vslaiappnew.bean;

public class PayNowBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String pay_money;
        /**
         * Int with no unit applied in this class; it reads as 0 when never set.
         */
        private int end_time;
        private String out_trade_no;
        private String balance;
        /**
         * Int here, while PayValueBean's DataBean declares the same name as String, so code
         * handling both beans must convert between them.
         */
        private int pay_password;
        /**
         * eth_balance, eth_money and eth_paymoney are three separate String fields, and the same
         * holds for the eos group. None is computed from another.
         */
        private String eth_balance;
        private String eth_money;
        private String eos_balance;
        private String eos_money;
        private String eth_paymoney;
        private String eos_paymoney;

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

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPay_password() {
            return pay_password;
        }

        public void setPay_password(int pay_password) {
            this.pay_password = pay_password;
        }

        public String getEth_balance() {
            return eth_balance;
        }

        public void setEth_balance(String eth_balance) {
            this.eth_balance = eth_balance;
        }

        public String getEth_money() {
            return eth_money;
        }

        public void setEth_money(String eth_money) {
            this.eth_money = eth_money;
        }

        public String getEos_balance() {
            return eos_balance;
        }

        public void setEos_balance(String eos_balance) {
            this.eos_balance = eos_balance;
        }

        public String getEos_money() {
            return eos_money;
        }

        public void setEos_money(String eos_money) {
            this.eos_money = eos_money;
        }

        public String getEth_paymoney() {
            return eth_paymoney;
        }

        public void setEth_paymoney(String eth_paymoney) {
            this.eth_paymoney = eth_paymoney;
        }

        public String getEos_paymoney() {
            return eos_paymoney;
        }

        public void setEos_paymoney(String eos_paymoney) {
            this.eos_paymoney = eos_paymoney;
        }
    }


}
