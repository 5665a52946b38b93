/*
 * Holds the details of one task as nested plain data objects that carry no logic beyond getters
 * and setters. The outer object holds data, data holds one general task detail, and that detail
 * holds a list of rule/reward groups. Each group pairs one reward with a list of rules. Every
 * field starts null, or 0 for numbers, until a setter runs. Nothing here checks values or links
 * fields to one another, so callers walk the chain and null-check each level themselves.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class TaskDetailBean extends BaseBean {

    /**
     * Null until setData runs, so getData().getGeneral_task_detail() throws a NullPointerException
     * on an object that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps exactly one detail object; its only job is to add the extra nesting level between the
     * top object and the task fields.
     */
    public static class DataBean {

        private GeneralTaskDetailBean general_task_detail;

        public GeneralTaskDetailBean getGeneral_task_detail() {
            return general_task_detail;
        }

        public void setGeneral_task_detail(GeneralTaskDetailBean general_task_detail) {
            this.general_task_detail = general_task_detail;
        }

        /**
         * One task's header fields plus its rule/reward groups; a reader must null-check every
         * object and list field before use.
         */
        public static class GeneralTaskDetailBean {

            /**
             * Start and end times are kept as raw strings; no parsing or start-before-end check is
             * done, so any time comparison needs the caller to parse both.
             */
            private String start_task_time;
            private String end_task_time;
            private String task_img;
            private String task_name;
            /**
             * The int fields read 0 when never set, so a real 0 cannot be told apart from an
             * absent value.
             */
            private int task_kind;
            private int is_get;
            /**
             * Held as a double; it reads 0.0 when never set, with no unit or range enforced here.
             */
            private double task_limit_time;
            private String task_explain;

            /**
             * Null until set; each entry is a separate group, so several rewards can each have
             * their own rule list.
             */
            private List<TaskRuleRewardBean> task_rule_reward;

            public String getStart_task_time() {
                return start_task_time;
            }

            public void setStart_task_time(String start_task_time) {
                this.start_task_time = start_task_time;
            }

            public String getEnd_task_time() {
                return end_task_time;
            }

            public void setEnd_task_time(String end_task_time) {
                this.end_task_time = end_task_time;
            }

            public String getTask_img() {
                return task_img;
            }

            public void setTask_img(String task_img) {
                this.task_img = task_img;
            }

            public String getTask_name() {
                return task_name;
            }

            public void setTask_name(String task_name) {
                this.task_name = task_name;
            }

            public int getTask_kind() {
                return task_kind;
            }

            public void setTask_kind(int task_kind) {
                this.task_kind = task_kind;
            }

            public int getIs_get() {
                return is_get;
            }

            public void setIs_get(int is_get) {
                this.is_get = is_get;
            }

            public double getTask_limit_time() {
                return task_limit_time;
            }

            public void setTask_limit_time(double task_limit_time) {
                this.task_limit_time = task_limit_time;
            }

            public String getTask_explain() {
                return task_explain;
            }

            public void setTask_explain(String task_explain) {
                this.task_explain = task_explain;
            }

            /**
             * Returns the stored list itself, so a caller that adds or removes entries changes
             * this bean's contents.
             */
            public List<TaskRuleRewardBean> getTask_rule_reward() {
                return task_rule_reward;
            }

            public void setTask_rule_reward(List<TaskRuleRewardBean> task_rule_reward) {
                this.task_rule_reward = task_rule_reward;
            }

            /**
             * One reward together with the rules it depends on; either field can be null on its
             * own.
             */
            public static class TaskRuleRewardBean {

                private TaskRewardBean task_reward;
                private List<TaskRuleBean> task_rule;

                public TaskRewardBean getTask_reward() {
                    return task_reward;
                }

                public void setTask_reward(TaskRewardBean task_reward) {
                    this.task_reward = task_reward;
                }

                public List<TaskRuleBean> getTask_rule() {
                    return task_rule;
                }

                public void setTask_rule(List<TaskRuleBean> task_rule) {
                    this.task_rule = task_rule;
                }

                /**
                 * Every quantity except is_complete is a String, so callers must parse numbers and
                 * expect null when a value is absent. This class is a different type from the
                 * TaskRuleBean nested in TaskMineBean, even though most fields match, and the two
                 * cannot be assigned to each other.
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
                     * These accessors appear before the referrals field, which is declared further
                     * down; Java allows members in any order, so the getter still reads that
                     * field.
                     */
                    public String getReferrals() {
                        return referrals;
                    }

                    public void setReferrals(String referrals) {
                        this.referrals = referrals;
                    }

                    private String single_recharge;
                    private String referrals;

                    private String goods_name;
                    /**
                     * The only int in this class; it reads 0 when never set, so 0 also covers the
                     * case where no completion value was supplied.
                     */
                    private int is_complete;

                    public int getIs_complete() {
                        return is_complete;
                    }

                    public void setIs_complete(int is_complete) {
                        this.is_complete = is_complete;
                    }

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

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public void setGoods_name(String goods_name) {
                        this.goods_name = goods_name;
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
                }

                /**
                 * Reward amounts are Strings and are not parsed here; several kinds can be filled
                 * at once, and unset ones stay null.
                 */
                public static class TaskRewardBean {

                    private String point;
                    private String balance;
                    private String wchat_red_packet;
                    private String growth;
                    /**
                     * The voucher id and name are separate fields with no check that they refer to
                     * the same item.
                     */
                    private String gift_voucher_id;
                    private String gift_voucher_name;
                    /**
                     * An int, unlike the other reward fields, so a missing coupon type reads 0
                     * rather than null.
                     */
                    private int coupon_type_id;
                    private String coupon_name;


                    public String getPoint() {
                        return point;
                    }

                    public void setPoint(String point) {
                        this.point = point;
                    }

                    public String getBalance() {
                        return balance;
                    }

                    public void setBalance(String balance) {
                        this.balance = balance;
                    }

                    public String getWchat_red_packet() {
                        return wchat_red_packet;
                    }

                    public void setWchat_red_packet(String wchat_red_packet) {
                        this.wchat_red_packet = wchat_red_packet;
                    }

                    public String getGrowth() {
                        return growth;
                    }

                    public void setGrowth(String growth) {
                        this.growth = growth;
                    }

                    public String getGift_voucher_id() {
                        return gift_voucher_id;
                    }

                    public void setGift_voucher_id(String gift_voucher_id) {
                        this.gift_voucher_id = gift_voucher_id;
                    }

                    public String getGift_voucher_name() {
                        return gift_voucher_name;
                    }

                    public void setGift_voucher_name(String gift_voucher_name) {
                        this.gift_voucher_name = gift_voucher_name;
                    }

                    public int getCoupon_type_id() {
                        return coupon_type_id;
                    }

                    public void setCoupon_type_id(int coupon_type_id) {
                        this.coupon_type_id = coupon_type_id;
                    }

                    public String getCoupon_name() {
                        return coupon_name;
                    }

                    public void setCoupon_name(String coupon_name) {
                        this.coupon_name = coupon_name;
                    }
                }
            }
        }


    }
}
