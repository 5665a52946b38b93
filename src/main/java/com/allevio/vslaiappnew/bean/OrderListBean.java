/*
 * Holds an order list with a page count: data carries the orders, each order carries its line
 * items, and both orders and items carry lists of MemberOperationBean that pair an operation code
 * with its button text. Every field is private and read through a getter. The only setter is
 * MemberOperationBean.setName, so all other values come from whatever fills the object from
 * outside. Until then, object and list getters return null and page_count returns 0. Amounts,
 * counts and flags are all kept as strings, so callers must parse them before doing arithmetic or
 * comparisons.
 */
package com.allevio.vslaiappnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean extends BaseBean {
    /**
     * Null until the object is filled; the page count and the orders are reached only through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0, which cannot be told apart from a real zero.
         */
        private int page_count;
        private List<ordeListBean> order_list;

        public int getPage_count() {
            return page_count;
        }

        public List<ordeListBean> getOrder_list() {
            return order_list;
        }

        /**
         * Extends BaseBean like the outer response class, so each order also carries BaseBean's
         * members.
         */
        public static class ordeListBean extends BaseBean {
            private String order_id;
            private String out_order_no;
            private String shop_name;
            /**
             * order_status holds the status as a string code and status_name its display text;
             * they are separate fields and nothing here keeps them in step.
             */
            private String order_status;
            private String status_name;
            private String order_money;
            private String pay_type_name;
            private String promotion_status;
            /**
             * Flags such as is_evaluate, can_presell_pay and unrefund are strings, not booleans,
             * so a check must compare against the exact text the data uses; only the presell and
             * refund flags have a paired reason field.
             */
            private String is_evaluate;
            private String can_presell_pay;
            private String can_presell_pay_reason;
            private String unrefund;
            private String unrefund_reason;
            private String verification_code;
            private String verification_qrcode;
            /**
             * Operations for the whole order; each entry in order_item_list has its own
             * member_operation list of the same type.
             */
            private List<MemberOperationBean> member_operation;
            private List<morderItemListBean> order_item_list;

            public String getOrder_id() {
                return order_id;
            }

            public String getOut_order_no() {
                return out_order_no;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getPromotion_status() {
                return promotion_status;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public String getCan_presell_pay() {
                return can_presell_pay;
            }

            public String getCan_presell_pay_reason() {
                return can_presell_pay_reason;
            }

            public String getUnrefund() {
                return unrefund;
            }

            public String getUnrefund_reason() {
                return unrefund_reason;
            }

            public String getVerification_code() {
                return verification_code;
            }

            public String getVerification_qrcode() {
                return verification_qrcode;
            }

            public List<MemberOperationBean> getMember_operation() {
                return member_operation;
            }

            public List<morderItemListBean> getOrder_item_list() {
                return order_item_list;
            }

            /**
             * One line item within an order; price and num are both strings, so a line total needs
             * both parsed first.
             */
            public static class morderItemListBean {
                private String order_goods_id;
                private String goods_id;
                private String sku_id;
                private String goods_name;
                private String pic_cover;
                private String price;
                private String num;
                private List<specBean> spec;
                private List<MemberOperationBean> member_operation;

                public String getOrder_goods_id() {
                    return order_goods_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getPic_cover() {
                    return pic_cover;
                }

                public String getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }

                public List<specBean> getSpec() {
                    return spec;
                }

                public List<MemberOperationBean> getMember_operation() {
                    return member_operation;
                }

                /**
                 * Only the value name of each spec is kept; joining several of them for display
                 * happens outside this class.
                 */
                public static class specBean {
                    private String spec_value_name;

                    public String getSpec_value_name() {
                        return spec_value_name;
                    }
                }
            }
        }
    }

    /**
     * 订单操作按钮：no是操作标识，name是按钮文字（OrderDetailBean.DataBean持有它，所以可序列化）
     */
    public static class MemberOperationBean implements Serializable {
        /**
         * no is the value to match on; name is display text and, unlike no, can be replaced
         * through setName.
         */
        private String no;
        private String name;

        public String getNo() {
            return no;
        }

        public String getName() {
            return name;
        }

        /**
         * Renames the button in place, so the change shows for every list that holds this same
         * instance. Being a static nested class, MemberOperationBean serializes without
         * OrderListBean or the other classes here, which are not Serializable.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
