/*
 * Models one page of channel performance. The outer data is a DataBeanX holding total_count and
 * page_count, and its own data is a DataBean holding the caller's performance figures and a list
 * of lower channels. Reading a figure takes two steps, as in
 * getData().getData().getMy_performance(), and either step may return null when unfilled. Each
 * lower-channel row repeats the four performance figures and adds names, two int ids and a name.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class ChannelPerformanceBean extends BaseBean {

    /**
     * Named DataBeanX because DataBean is already taken one level down; the two are different
     * types.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * The paging counts sit beside the inner data rather than inside it, so they are read from
         * getData() directly, not from getData().getData().
         */
        private int total_count;
        private int page_count;
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        /**
         * Inner data object; it holds the caller's own figures and the lower-channel list side by
         * side, and either may be null.
         */
        public static class DataBean {

            private MyPerformanceBean my_performance;
            private List<DownChannelBean> down_channel;

            public MyPerformanceBean getMy_performance() {
                return my_performance;
            }

            public void setMy_performance(MyPerformanceBean my_performance) {
                this.my_performance = my_performance;
            }

            public List<DownChannelBean> getDown_channel() {
                return down_channel;
            }

            public void setDown_channel(List<DownChannelBean> down_channel) {
                this.down_channel = down_channel;
            }

            /**
             * my_purchase_money is a String here while the other three figures are ints, and the
             * same name is an int in DownChannelBean, so code that treats both rows alike must
             * convert one of them first.
             */
            public static class MyPerformanceBean {

                private String my_purchase_money;
                private int my_profit;
                private int my_bonus;
                private int sale_money;

                public String getMy_purchase_money() {
                    return my_purchase_money;
                }

                public void setMy_purchase_money(String my_purchase_money) {
                    this.my_purchase_money = my_purchase_money;
                }

                public int getMy_profit() {
                    return my_profit;
                }

                public void setMy_profit(int my_profit) {
                    this.my_profit = my_profit;
                }

                public int getMy_bonus() {
                    return my_bonus;
                }

                public void setMy_bonus(int my_bonus) {
                    this.my_bonus = my_bonus;
                }

                public int getSale_money() {
                    return sale_money;
                }

                public void setSale_money(int sale_money) {
                    this.sale_money = sale_money;
                }
            }

            /**
             * One lower-channel row; every int field defaults to 0 and every String to null when
             * missing.
             */
            public static class DownChannelBean {

                private int my_purchase_money;
                private int my_profit;
                private int my_bonus;
                private int sale_money;
                /**
                 * referee_name, grade_name and up_channel_name are filled independently of the
                 * row's own name field below.
                 */
                private String referee_name;
                private String grade_name;
                private String up_channel_name;
                /**
                 * Two separate int ids; a row missing either reads 0 for it, which cannot be told
                 * apart from a real id of 0.
                 */
                private int my_channel_id;
                private int uid;
                private String name;

                public int getMy_purchase_money() {
                    return my_purchase_money;
                }

                public void setMy_purchase_money(int my_purchase_money) {
                    this.my_purchase_money = my_purchase_money;
                }

                public int getMy_profit() {
                    return my_profit;
                }

                public void setMy_profit(int my_profit) {
                    this.my_profit = my_profit;
                }

                public int getMy_bonus() {
                    return my_bonus;
                }

                public void setMy_bonus(int my_bonus) {
                    this.my_bonus = my_bonus;
                }

                public int getSale_money() {
                    return sale_money;
                }

                public void setSale_money(int sale_money) {
                    this.sale_money = sale_money;
                }

                public String getReferee_name() {
                    return referee_name;
                }

                public void setReferee_name(String referee_name) {
                    this.referee_name = referee_name;
                }

                public String getGrade_name() {
                    return grade_name;
                }

                public void setGrade_name(String grade_name) {
                    this.grade_name = grade_name;
                }

                public String getUp_channel_name() {
                    return up_channel_name;
                }

                public void setUp_channel_name(String up_channel_name) {
                    this.up_channel_name = up_channel_name;
                }

                public int getMy_channel_id() {
                    return my_channel_id;
                }

                public void setMy_channel_id(int my_channel_id) {
                    this.my_channel_id = my_channel_id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
