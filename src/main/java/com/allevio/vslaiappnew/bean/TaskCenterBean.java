/*
 * Models the task-centre response as a tree: data wraps user_task_info, which holds the user's
 * name, avatar and unfinished count plus a list of tasks. Each task has a poster id, a name, a
 * status and a list of rules. Each rule lists goal values such as referrals, distribution orders
 * and commission, comment count, order totals and recharge amounts. All counts and amounts are
 * strings. The status is the one int and the only value with a setter, so it can be changed on the
 * client after parsing.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserTaskInfoBean user_task_info;

        public UserTaskInfoBean getUser_task_info() {
            return user_task_info;
        }

        public static class UserTaskInfoBean {
            private UserInfoBean user_info;
            private List<TaskInfoBean> task_info;

            /**
             * user_info and task_info are null when the response omits them, so check both before
             * use.
             */
            public UserInfoBean getUser_info() {
                return user_info;
            }

            public List<TaskInfoBean> getTask_info() {
                return task_info;
            }

            public static class UserInfoBean {
                private String user_name;
                private String user_headimg;
                /**
                 * A count carried as text; parse it before comparing it with zero.
                 */
                private String unfinished_count;

                public String getUser_name() {
                    return user_name;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public String getUnfinished_count() {
                    return unfinished_count;
                }
            }

            public static class TaskInfoBean extends BaseBean {
                private String general_poster_id;
                private String task_name;
                /**
                 * 0 until the task is received.
                 */
                private int task_info_status;
                /**
                 * One task can have several rule entries; an absent field leaves this null.
                 */
                private List<TaskRuleBean> task_rule;

                public String getGeneral_poster_id() {
                    return general_poster_id;
                }

                public String getTask_name() {
                    return task_name;
                }

                public int getTask_info_status() {
                    return task_info_status;
                }

                /**
                 * The only setter in this tree, so a screen can update a task's status without
                 * reloading; nothing here checks the new value.
                 */
                public void setTask_info_status(int task_info_status) {
                    this.task_info_status = task_info_status;
                }

                public List<TaskRuleBean> getTask_rule() {
                    return task_rule;
                }

                /**
                 * Each getter returns raw text, and a field the response omits stays null, so
                 * check each value before showing or parsing it.
                 */
                public static class TaskRuleBean {
                    private String goods_id;
                    private String goods_name;
                    private String referrals;
                    private String distribution_orders;
                    private String distribution_commission;
                    private String goods_comment_num;
                    /**
                     * Money totals are text; convert them with BigDecimal rather than float to
                     * keep cents exact.
                     */
                    private String order_total_money;
                    private String order_total_sum;
                    private String pay_order_total_num;
                    private String single_recharge;
                    private String total_recharge;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getReferrals() {
                        return referrals;
                    }

                    public String getDistribution_orders() {
                        return distribution_orders;
                    }

                    public String getDistribution_commission() {
                        return distribution_commission;
                    }

                    public String getGoods_comment_num() {
                        return goods_comment_num;
                    }

                    public String getOrder_total_money() {
                        return order_total_money;
                    }

                    public String getOrder_total_sum() {
                        return order_total_sum;
                    }

                    public String getPay_order_total_num() {
                        return pay_order_total_num;
                    }

                    public String getSingle_recharge() {
                        return single_recharge;
                    }

                    public String getTotal_recharge() {
                        return total_recharge;
                    }
                }
            }
        }
    }
}
