/*
 * Wraps one DataBean of five String amounts, reached through getData(), which is null until
 * setData runs. The nested DataBean also extends BaseBean, so it carries BaseBean's members as
 * well as its own.
 */
package com.allevio.vslaiappnew.bean;

public class DistributionCommissionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean{



        private String commission;
        /**
         * All five amounts are text, so adding total_money and commission needs each one parsed
         * first, and none of them is computed from another here.
         */
        private String total_money;
        private String withdrawals;
        /**
         * A String here but a float in CommissionWithdrawalBean.DataBean, so moving a value
         * between the two needs a conversion.
         */
        private String apply_withdraw;
        private String freezing_commission;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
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

        public String getFreezing_commission() {
            return freezing_commission;
        }

        public void setFreezing_commission(String freezing_commission) {
            this.freezing_commission = freezing_commission;
        }
    }
}
