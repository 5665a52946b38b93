/*
 * Carries a balance-detail payload as a BalanceDetailDataListBean, read and replaced through
 * getData and setData.
 */
package com.allevio.vslaiappnew.bean;

public class BalanceDetailBean extends BaseBean {

    private BalanceDetailDataListBean data;

    public BalanceDetailDataListBean getData() {
        return data;
    }

    public void setData(BalanceDetailDataListBean data) {
        this.data = data;
    }

}
