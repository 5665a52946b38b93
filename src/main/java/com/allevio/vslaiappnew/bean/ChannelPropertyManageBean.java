/*
 * Wraps one DataBean on top of whatever BaseBean provides, and callers reach the nested values
 * through getData(). The nested DataBean has no logic: each setter stores its argument and each
 * getter returns it unchanged. Amounts arrive in mixed forms, as Strings for balance and
 * freezing_balance, a double for can_use_money and ints for the rest.
 */
package com.allevio.vslaiappnew.bean;

public class ChannelPropertyManageBean extends BaseBean {


    /**
     * Null until setData runs, so getData().getBalance() on a fresh instance throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * balance and freezing_balance are text, so arithmetic with can_use_money needs a parse
         * first, and that parse fails on null.
         */
        private String balance;
        private double can_use_money;
        private String freezing_balance;
        /**
         * The int fields read 0 when never set, so an unset value and an explicit 0 look the same.
         */
        private int is_use;
        private int my_bonus;
        private int my_profit;

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public double getCan_use_money() {
            return can_use_money;
        }

        public void setCan_use_money(double can_use_money) {
            this.can_use_money = can_use_money;
        }

        public String getFreezing_balance() {
            return freezing_balance;
        }

        public void setFreezing_balance(String freezing_balance) {
            this.freezing_balance = freezing_balance;
        }

        public int getMy_profit() {
            return my_profit;
        }

        public void setMy_profit(int my_profit) {
            this.my_profit = my_profit;
        }

        public int getMy_bonus() {
            return my_bonus;
        }

        public void setMy_bonus(int my_bonus) {
            this.my_bonus = my_bonus;
        }
    }
}
