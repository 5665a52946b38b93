package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Commission records. The rows sit under getData().getData().
 */
public class CommissionDetailBean extends BaseBean {

    private DataObjectBean data;

    public DataObjectBean getData() {
        return data;
    }

    public void setData(DataObjectBean data) {
        this.data = data;
    }

    public static class DataObjectBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String commission;
            private String text;
            private String create_time;

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
