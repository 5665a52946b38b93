/*
 * Models the winners list: the outer data object holds another data list, and each entry pairs a
 * user_tel value with a prize name.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 中奖名单
 */
public class WinningPrizeBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Data nested inside data, so callers read getData().getData().
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String user_tel;
            private String prize_name;

            public String getUser_tel() {
                return user_tel;
            }

            public String getPrize_name() {
                return prize_name;
            }
        }
    }
}
