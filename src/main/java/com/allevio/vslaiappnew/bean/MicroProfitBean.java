/*
 * Wraps a data payload of five money-related figures (profit, total_money, withdrawals,
 * apply_withdraw and freezing_profit), next to whatever BaseBean carries. It holds only getters
 * and setters.
 */
package com.allevio.vslaiappnew.bean;

public class MicroProfitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every figure is kept as a String, so text is returned exactly as it was set. Any sum or
         * comparison needs the caller to parse it first.
         */
        private String profit;
        private String total_money;
        private String withdrawals;
        private String apply_withdraw;
        private String freezing_profit;

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getWithdrawals() {
            return withdrawals;
        }

        public void setWithdrawals(String withdrawals) {
            this.withdrawals = withdrawals;
        }

        public String getApply_withdraw() {
            return apply_withdraw;
        }

        public void setApply_withdraw(String apply_withdraw) {
            this.apply_withdraw = apply_withdraw;
        }

        public String getFreezing_profit() {
            return freezing_profit;
        }

        public void setFreezing_profit(String freezing_profit) {
            this.freezing_profit = freezing_profit;
        }
    }
}
