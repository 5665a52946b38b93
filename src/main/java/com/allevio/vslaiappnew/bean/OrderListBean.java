package com.allevio.vslaiappnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int page_count;
        private List<ordeListBean> order_list;

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public List<ordeListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<ordeListBean> order_list) {
            this.order_list = order_list;
        }

        public static class ordeListBean extends BaseBean {
            private String order_id;
            private String out_order_no;
            private String shop_name;
            private String order_status;
            private String status_name;
            private String order_money;
            private String pay_type_name;
            private String promotion_status;
            private String is_evaluate;
            private String can_presell_pay;
            private String can_presell_pay_reason;
            private String unrefund;
            private String unrefund_reason;
            private String verification_code;
            private String verification_qrcode;
            private List<MemberOperationBean> member_operation;
            private List<morderItemListBean> order_item_list;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOut_order_no() {
                return out_order_no;
            }

            public void setOut_order_no(String out_order_no) {
                this.out_order_no = out_order_no;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getOrder_money() {
                return order_money;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public String getPromotion_status() {
                return promotion_status;
            }

            public void setPromotion_status(String promotion_status) {
                this.promotion_status = promotion_status;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public void setIs_evaluate(String is_evaluate) {
                this.is_evaluate = is_evaluate;
            }

            public String getCan_presell_pay() {
                return can_presell_pay;
            }

            public void setCan_presell_pay(String can_presell_pay) {
                this.can_presell_pay = can_presell_pay;
            }

            public String getCan_presell_pay_reason() {
                return can_presell_pay_reason;
            }

            public void setCan_presell_pay_reason(String can_presell_pay_reason) {
                this.can_presell_pay_reason = can_presell_pay_reason;
            }

            public String getUnrefund() {
                return unrefund;
            }

            public void setUnrefund(String unrefund) {
                this.unrefund = unrefund;
            }

            public String getUnrefund_reason() {
                return unrefund_reason;
            }

            public void setUnrefund_reason(String unrefund_reason) {
                this.unrefund_reason = unrefund_reason;
            }

            public String getVerification_code() {
                return verification_code;
            }

            public void setVerification_code(String verification_code) {
                this.verification_code = verification_code;
            }

            public String getVerification_qrcode() {
                return verification_qrcode;
            }

            public void setVerification_qrcode(String verification_qrcode) {
                this.verification_qrcode = verification_qrcode;
            }

            public List<MemberOperationBean> getMember_operation() {
                return member_operation;
            }

            public void setMember_operation(List<MemberOperationBean> member_operation) {
                this.member_operation = member_operation;
            }

            public List<morderItemListBean> getOrder_item_list() {
                return order_item_list;
            }

            public void setOrder_item_list(List<morderItemListBean> order_item_list) {
                this.order_item_list = order_item_list;
            }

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

                public void setOrder_goods_id(String order_goods_id) {
                    this.order_goods_id = order_goods_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getPic_cover() {
                    return pic_cover;
                }

                public void setPic_cover(String pic_cover) {
                    this.pic_cover = pic_cover;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public List<specBean> getSpec() {
                    return spec;
                }

                public void setSpec(List<specBean> spec) {
                    this.spec = spec;
                }

                public List<MemberOperationBean> getMember_operation() {
                    return member_operation;
                }

                public void setMember_operation(List<MemberOperationBean> member_operation) {
                    this.member_operation = member_operation;
                }

                public static class specBean {
                    private String spec_value_name;

                    public String getSpec_value_name() {
                        return spec_value_name;
                    }

                    public void setSpec_value_name(String spec_value_name) {
                        this.spec_value_name = spec_value_name;
                    }
                }
            }
        }
    }

    /**
     * 订单操作按钮: no is the action key, name the button text. Serializable because
     * OrderDetailBean.DataBean holds it.
     */
    public static class MemberOperationBean implements Serializable {
        private String no;
        private String name;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
