/*
 * Carries the result of placing an order: the order id as a string and a group record id as an
 * int, which reads 0 when the data leaves it out.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 支付结果
 */
public class OrderResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private int group_record_id;

        public String getOrder_id() {
            return order_id;
        }

        public int getGroup_record_id() {
            return group_record_id;
        }
    }
}
