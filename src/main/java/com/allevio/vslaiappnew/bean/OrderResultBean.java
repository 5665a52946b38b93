package com.allevio.vslaiappnew.bean;

/**
 * 支付结果
 */
public class OrderResultBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_id;
        private int group_record_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getGroup_record_id() {
            return group_record_id;
        }

        public void setGroup_record_id(int group_record_id) {
            this.group_record_id = group_record_id;
        }
    }
}
