/*
 * Holds a paged list of a user's tasks as nested plain data objects with getters and setters only.
 * The outer object holds data, data holds paging counts and a task-info wrapper, and that wrapper
 * holds the list of tasks. Each task carries a name, a poster id and its own list of rules.
 * Nothing checks that the counts agree with the list size, and unset fields read null or 0.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class TaskMineBean extends BaseBean {

    /**
     * Null until setData runs; chains such as getData().getUser_task_info().getTask_info() need a
     * null check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserTaskInfoBean user_task_info;
        /**
         * Both counts are stored as given; nothing ties them to task_info.size(), and both read 0
         * when never set.
         */
        private int total_count;
        private int page_count;

        public UserTaskInfoBean getUser_task_info() {
            return user_task_info;
        }

        public void setUser_task_info(UserTaskInfoBean user_task_info) {
            this.user_task_info = user_task_info;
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

        public static class UserTaskInfoBean {
            /**
             * Null until set; the getter hands back the stored list itself rather than a copy.
             */
            private List<TaskInfoBean> task_info;

            public List<TaskInfoBean> getTask_info() {
                return task_info;
            }

            public void setTask_info(List<TaskInfoBean> task_info) {
                this.task_info = task_info;
            }

            /**
             * Extends BaseBean, unlike its enclosing wrappers, so each list item also carries
             * whatever BaseBean declares.
             */
            public static class TaskInfoBean extends BaseBean {

                private String task_name;
                /**
                 * An int id, so a task without a poster reads 0 rather than null.
                 */
                private int general_poster_id;
                private List<TaskRuleBean> task_rule;

                public int getGeneral_poster_id() {
                    return general_poster_id;
                }

                public void setGeneral_poster_id(int general_poster_id) {
                    this.general_poster_id = general_poster_id;
                }

                public String getTask_name() {
                    return task_name;
                }

                public void setTask_name(String task_name) {
                    this.task_name = task_name;
                }

                public List<TaskRuleBean> getTask_rule() {
                    return task_rule;
                }

                public void setTask_rule(List<TaskRuleBean> task_rule) {
                    this.task_rule = task_rule;
                }

                /**
                 * A type of its own, separate from the TaskRuleBean in TaskDetailBean: it has no
                 * is_complete field, and code that imports both must qualify the one it means.
                 */
                public static class TaskRuleBean {

                    private String distribution_commission;
                    private String distribution_orders;
                    private String order_total_money;
                    private String order_total_sum;
                    private String pay_order_total_num;
                    private String goods_id;
                    private String goods_comment_num;
                    private String total_recharge;

                    /**
                     * Declared ahead of the referrals field further down; Java member order does
                     * not matter, so this still reads that field.
                     */
                    public String getReferrals() {
                        return referrals;
                    }

                    public void setReferrals(String referrals) {
                        this.referrals = referrals;
                    }

                    /**
                     * All values here are Strings; callers must parse them and expect null for
                     * anything not supplied.
                     */
                    private String single_recharge;


                    private String referrals;
                    private String goods_name;




                    public String getDistribution_commission() {
                        return distribution_commission;
                    }

                    public void setDistribution_commission(String distribution_commission) {
                        this.distribution_commission = distribution_commission;
                    }

                    public String getDistribution_orders() {
                        return distribution_orders;
                    }

                    public void setDistribution_orders(String distribution_orders) {
                        this.distribution_orders = distribution_orders;
                    }

                    public String getOrder_total_money() {
                        return order_total_money;
                    }

                    public void setOrder_total_money(String order_total_money) {
                        this.order_total_money = order_total_money;
                    }

                    public String getOrder_total_sum() {
                        return order_total_sum;
                    }

                    public void setOrder_total_sum(String order_total_sum) {
                        this.order_total_sum = order_total_sum;
                    }

                    public String getPay_order_total_num() {
                        return pay_order_total_num;
                    }

                    public void setPay_order_total_num(String pay_order_total_num) {
                        this.pay_order_total_num = pay_order_total_num;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getGoods_comment_num() {
                        return goods_comment_num;
                    }

                    public void setGoods_comment_num(String goods_comment_num) {
                        this.goods_comment_num = goods_comment_num;
                    }

                    public String getTotal_recharge() {
                        return total_recharge;
                    }

                    public void setTotal_recharge(String total_recharge) {
                        this.total_recharge = total_recharge;
                    }

                    public String getSingle_recharge() {
                        return single_recharge;
                    }

                    public void setSingle_recharge(String single_recharge) {
                        this.single_recharge = single_recharge;
                    }
                    public String getGoods_name() {
                        return goods_name;
                    }
                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
                    }
                }
            }
        }
    }
}
