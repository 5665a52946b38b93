/*
 * Holds the points response: the current balance as a String and a point_detail wrapper whose data
 * list has one record per point change, each with time, amount, sign and text. The records also
 * carry itemType and expanded, which have getters but no setters here.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分
 */
public class IntegralBean extends BaseBean {
    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public static class dataBean {
        private String point;
        private pointDetailBean point_detail;

        public String getPoint() {
            return point;
        }

        public pointDetailBean getPoint_detail() {
            return point_detail;
        }

        /**
         * Wraps the record list under its own data key, so the records are reached through
         * getData().getPoint_detail().getData().
         */
        public static class pointDetailBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String create_time;
                private String number;
                /**
                 * "1" for income.
                 */
                private String sign;
                private String text;
                /**
                 * Primitive with no setter, so it stays 0, and expanded stays false, unless the
                 * response fills them.
                 */
                private int itemType;
                private boolean expanded;

                public String getCreate_time() {
                    return create_time;
                }

                public String getNumber() {
                    return number;
                }

                public String getSign() {
                    return sign;
                }

                public String getText() {
                    return text;
                }

                public int getItemType() {
                    return itemType;
                }

                public boolean isExpanded() {
                    return expanded;
                }
            }
        }
    }
}
