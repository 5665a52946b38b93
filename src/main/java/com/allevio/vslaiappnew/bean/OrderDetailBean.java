package com.allevio.vslaiappnew.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Passed on with Bundle.putSerializable, so every class it holds is Serializable too.
     */
    public static class DataBean implements Serializable {
        private String order_id;
        private String order_no;
        private int order_status;
        private String order_type;
        private String goods_type;
        private String shop_name;
        private String store_name;
        private int card_store_id;
        private String order_money;
        private String goods_money;
        private String shipping_fee;
        private String promotion_money;
        private String deduction_money;
        private String order_point;
        private String first_money;
        private String final_money;
        private int presell_status;
        private String can_presell_pay;
        private String can_presell_pay_reason;
        private String group_record_id;
        private String is_evaluate;
        private String unrefund;
        private String unrefund_reason;
        private String payment_type_name;
        private String buyer_message;
        private String receiver_name;
        private String receiver_mobile;
        private String receiver_province;
        private String receiver_city;
        private String receiver_district;
        private String receiver_address;
        private String verification_code;
        private String verification_qrcode;
        /**
         * 0 while the step has not happened yet.
         */
        private long create_time;
        private long pay_time;
        private long consign_time;
        private long finish_time;
        private List<OrderListBean.MemberOperationBean> member_operation;
        private List<OrderGoodsBean> order_goods;
        private List<GoodsPacketListBean> goods_packet_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getCard_store_id() {
            return card_store_id;
        }

        public void setCard_store_id(int card_store_id) {
            this.card_store_id = card_store_id;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getPromotion_money() {
            return promotion_money;
        }

        public void setPromotion_money(String promotion_money) {
            this.promotion_money = promotion_money;
        }

        public String getDeduction_money() {
            return deduction_money;
        }

        public void setDeduction_money(String deduction_money) {
            this.deduction_money = deduction_money;
        }

        public String getOrder_point() {
            return order_point;
        }

        public void setOrder_point(String order_point) {
            this.order_point = order_point;
        }

        public String getFirst_money() {
            return first_money;
        }

        public void setFirst_money(String first_money) {
            this.first_money = first_money;
        }

        public String getFinal_money() {
            return final_money;
        }

        public void setFinal_money(String final_money) {
            this.final_money = final_money;
        }

        public int getPresell_status() {
            return presell_status;
        }

        public void setPresell_status(int presell_status) {
            this.presell_status = presell_status;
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

        public String getGroup_record_id() {
            return group_record_id;
        }

        public void setGroup_record_id(String group_record_id) {
            this.group_record_id = group_record_id;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(String is_evaluate) {
            this.is_evaluate = is_evaluate;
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

        public String getPayment_type_name() {
            return payment_type_name;
        }

        public void setPayment_type_name(String payment_type_name) {
            this.payment_type_name = payment_type_name;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public void setReceiver_mobile(String receiver_mobile) {
            this.receiver_mobile = receiver_mobile;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public void setReceiver_province(String receiver_province) {
            this.receiver_province = receiver_province;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public void setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
        }

        public String getReceiver_district() {
            return receiver_district;
        }

        public void setReceiver_district(String receiver_district) {
            this.receiver_district = receiver_district;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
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

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public long getConsign_time() {
            return consign_time;
        }

        public void setConsign_time(long consign_time) {
            this.consign_time = consign_time;
        }

        public long getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(long finish_time) {
            this.finish_time = finish_time;
        }

        public List<OrderListBean.MemberOperationBean> getMember_operation() {
            return member_operation;
        }

        public void setMember_operation(List<OrderListBean.MemberOperationBean> member_operation) {
            this.member_operation = member_operation;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public void setOrder_goods(List<OrderGoodsBean> order_goods) {
            this.order_goods = order_goods;
        }

        public List<GoodsPacketListBean> getGoods_packet_list() {
            return goods_packet_list;
        }

        public void setGoods_packet_list(List<GoodsPacketListBean> goods_packet_list) {
            this.goods_packet_list = goods_packet_list;
        }

        public static class OrderGoodsBean implements Serializable {
            private String order_goods_id;
            private String sku_id;
            private String goods_name;
            private String sku_name;
            private String pic_cover;
            private String price;
            private String num;
            private List<OrderListBean.MemberOperationBean> member_operation;
            /**
             * Filled on the client while a comment is written.
             */
            private String content;
            private String explain_type;
            private List<ImageItem> selImageList;
            private List<String> upImageList;

            public String getOrder_goods_id() {
                return order_goods_id;
            }

            public void setOrder_goods_id(String order_goods_id) {
                this.order_goods_id = order_goods_id;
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

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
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

            public List<OrderListBean.MemberOperationBean> getMember_operation() {
                return member_operation;
            }

            public void setMember_operation(List<OrderListBean.MemberOperationBean> member_operation) {
                this.member_operation = member_operation;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getExplain_type() {
                return explain_type;
            }

            public void setExplain_type(String explain_type) {
                this.explain_type = explain_type;
            }

            public List<ImageItem> getSelImageList() {
                return selImageList;
            }

            public void setSelImageList(List<ImageItem> selImageList) {
                this.selImageList = selImageList;
            }

            public List<String> getUpImageList() {
                return upImageList;
            }

            public void setUpImageList(List<String> upImageList) {
                this.upImageList = upImageList;
            }
        }

        public static class GoodsPacketListBean implements Serializable {
            private ShippingInfoBean shipping_info;

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
            }

            public void setShipping_info(ShippingInfoBean shipping_info) {
                this.shipping_info = shipping_info;
            }

            public static class ShippingInfoBean implements Serializable {
                private String expTextName;
                private String mailNo;
                private List<DataBeanX> data;

                public String getExpTextName() {
                    return expTextName;
                }

                public void setExpTextName(String expTextName) {
                    this.expTextName = expTextName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public void setMailNo(String mailNo) {
                    this.mailNo = mailNo;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                public static class DataBeanX implements Serializable {
                    private String time;
                    private String context;

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getContext() {
                        return context;
                    }

                    public void setContext(String context) {
                        this.context = context;
                    }
                }
            }
        }
    }
}
