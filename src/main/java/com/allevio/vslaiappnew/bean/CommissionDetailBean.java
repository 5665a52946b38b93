/*
 * Holds commission records two levels deep: getData() returns the wrapper and its getData()
 * returns the rows, each with an amount, a text and a creation time. Neither level has a default,
 * so either may be null.
 */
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

    public static class DataObjectBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String commission;
            private String text;
            private String create_time;

            public String getCommission() {
                return commission;
            }

            public String getText() {
                return text;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
