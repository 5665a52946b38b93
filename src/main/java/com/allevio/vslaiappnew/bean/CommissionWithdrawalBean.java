/*
 * Carries one DataBean beside the BaseBean members, reached through getData(), which is null until
 * setData has been called. The nested DataBean is a flat holder whose setters store and whose
 * getters return values with no checks or conversion. Amounts come in three forms, String, float
 * and double, so any code that compares or adds them must convert first. The account list reuses
 * BankAccountBean.DataBean as its element type, so changing that type changes what this bean
 * holds.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 佣金提现
 */
public class CommissionWithdrawalBean extends BaseBean {


    /**
     * Every read of the nested values goes through this reference, so check it for null first.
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
         * Kept as text like freezing_commission, so numeric work needs a parse such as new
         * BigDecimal(commission), which throws on null or non-numeric text.
         */
        private String commission;
        private String freezing_commission;
        /**
         * set_password, wx_openid and is_datum are ints and read 0 whenever the value was never
         * set, which cannot be told apart from an explicit 0.
         */
        private int set_password;
        private int wx_openid;
        private int is_datum;
        private String commission_arrival;
        private String commission_calculation;
        /**
         * An int here, while DistributionBean.DataBean declares website_id as a String, so the two
         * need conversion before comparison.
         */
        private int website_id;
        private String withdrawals;//提现限额文字描述
        /**
         * A float keeps about seven significant digits, so a value such as 123456.78f is really
         * stored as 123456.78125, and equality checks against parsed text can fail.
         */
        private float make_withdraw; //可提现额度
        /**
         * Also a float, so it has the same rounding limits as make_withdraw.
         */
        private float apply_withdraw;//提现中额度
        /**
         * A double, unlike the two floats above; mixing them in one expression widens the floats
         * to double and carries their rounding error along.
         */
        private double withdraw_money;//已提现额度
        private String withdrawals_check;//提现时间描述
        /**
         * This text amount and the float make_withdraw are separate fields, and nothing here keeps
         * the two in step.
         */
        private String make_money;//可提现金额
        private String withdrawals_min;//提现最小金额
        private String withdrawals_cash;//提现手续费
        /**
         * withdrawals_begin and withdrawals_end are plain Strings, and this class enforces no
         * format on them.
         */
        private String withdrawals_begin;
        private String withdrawals_end;
        private String poundage;


        //提现方式
        private List<String> withdrawals_type;

        /**
         * The list is stored and returned without copying, so its elements are
         * BankAccountBean.DataBean instances shared with whoever supplied them.
         */
        private List<BankAccountBean.DataBean> account_list;

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }

        public String getCommission_calculation() {
            return commission_calculation;
        }

        public void setCommission_calculation(String commission_calculation) {
            this.commission_calculation = commission_calculation;
        }

        public String getCommission_arrival() {
            return commission_arrival;
        }

        public void setCommission_arrival(String commission_arrival) {
            this.commission_arrival = commission_arrival;
        }

        public String getWithdrawals_check() {
            return withdrawals_check;
        }

        public void setWithdrawals_check(String withdrawals_check) {
            this.withdrawals_check = withdrawals_check;
        }

        public String getMake_money() {
            return make_money;
        }

        public void setMake_money(String make_money) {
            this.make_money = make_money;
        }

        public String getWithdrawals_min() {
            return withdrawals_min;
        }

        public void setWithdrawals_min(String withdrawals_min) {
            this.withdrawals_min = withdrawals_min;
        }

        public String getWithdrawals_cash() {
            return withdrawals_cash;
        }

        public void setWithdrawals_cash(String withdrawals_cash) {
            this.withdrawals_cash = withdrawals_cash;
        }

        public String getWithdrawals_begin() {
            return withdrawals_begin;
        }

        public void setWithdrawals_begin(String withdrawals_begin) {
            this.withdrawals_begin = withdrawals_begin;
        }

        public String getWithdrawals_end() {
            return withdrawals_end;
        }

        public void setWithdrawals_end(String withdrawals_end) {
            this.withdrawals_end = withdrawals_end;
        }

        public String getPoundage() {
            return poundage;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public double getWithdraw_money() {
            return withdraw_money;
        }

        public void setWithdraw_money(double withdraw_money) {
            this.withdraw_money = withdraw_money;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getWithdrawals() {
            return withdrawals;
        }

        public void setWithdrawals(String withdrawals) {
            this.withdrawals = withdrawals;
        }

        public String getFreezing_commission() {
            return freezing_commission;
        }

        public void setFreezing_commission(String freezing_commission) {
            this.freezing_commission = freezing_commission;
        }

        public float getMake_withdraw() {
            return make_withdraw;
        }

        public void setMake_withdraw(float make_withdraw) {
            this.make_withdraw = make_withdraw;
        }

        public float getApply_withdraw() {
            return apply_withdraw;
        }

        public void setApply_withdraw(float apply_withdraw) {
            this.apply_withdraw = apply_withdraw;
        }

        public int getSet_password() {
            return set_password;
        }

        public void setSet_password(int set_password) {
            this.set_password = set_password;
        }

        public int getWx_openid() {
            return wx_openid;
        }

        public void setWx_openid(int wx_openid) {
            this.wx_openid = wx_openid;
        }

        public int getIs_datum() {
            return is_datum;
        }

        public void setIs_datum(int is_datum) {
            this.is_datum = is_datum;
        }

        public List<String> getWithdrawals_type() {
            return withdrawals_type;
        }

        public void setWithdrawals_type(List<String> withdrawals_type) {
            this.withdrawals_type = withdrawals_type;
        }

        public List<BankAccountBean.DataBean> getAccount_list() {
            return account_list;
        }

        public void setAccount_list(List<BankAccountBean.DataBean> account_list) {
            this.account_list = account_list;
        }
    }
}
