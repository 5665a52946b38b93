/*
 * Holds the order detail response in one DataBean. It covers the order's ids and status codes, the
 * money breakdown, presell state, refund and evaluation flags, the receiver address, pickup
 * verification values and step times. It also holds the buyer's available operations, the ordered
 * goods and the shipment packets. Goods entries also carry fields the client fills while writing a
 * comment: text, an explain type, picked images and image strings. Amounts are Strings, while
 * status codes and times are primitives. The shipment types repeat the shape of
 * LogisticsInfoBean's as separate Serializable classes.
 */
package com.allevio.vslaiappnew.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean extends BaseBean {
    /**
     * Null until filled; getData hands back the same instance, so any change made to it is seen by
     * every holder.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Passed on with Bundle.putSerializable, so every class it holds is Serializable too.
     */
    public static class DataBean implements Serializable {
        private String order_id;
        private String order_no;
        /**
         * Primitive codes read 0 when the response leaves them out, which callers cannot tell
         * apart from a real status of 0.
         */
        private int order_status;
        private String order_type;
        private String goods_type;
        private String shop_name;
        private String store_name;
        /**
         * An int while the other ids here are Strings, so a missing value reads 0 rather than
         * null.
         */
        private int card_store_id;
        /**
         * Money values are Strings that keep whatever formatting the response uses; parse them
         * before any arithmetic.
         */
        private String order_money;
        private String goods_money;
        private String shipping_fee;
        private String promotion_money;
        private String deduction_money;
        private String order_point;
        /**
         * first_money and final_money are held apart from order_money; can_presell_pay and its
         * reason are Strings, not booleans, so callers compare text.
         */
        private String first_money;
        private String final_money;
        private int presell_status;
        private String can_presell_pay;
        private String can_presell_pay_reason;
        private String group_record_id;
        private String is_evaluate;
        /**
         * unrefund comes with unrefund_reason; like is_evaluate, it is a String flag read as sent.
         */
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
        /**
         * The verification code and its QR code value are both Strings; nothing here derives one
         * from the other.
         */
        private String verification_code;
        private String verification_qrcode;
        /**
         * 0 while the step has not happened yet.
         */
        private long create_time;
        /**
         * Like create_time, these step times read 0 when absent; their unit is whatever the
         * response uses.
         */
        private long pay_time;
        private long consign_time;
        private long finish_time;
        /**
         * Reuses OrderListBean's operation type, so the buyer actions here share one shape with
         * the order list; each goods entry has its own list of the same type.
         */
        private List<OrderListBean.MemberOperationBean> member_operation;
        private List<OrderGoodsBean> order_goods;
        private List<GoodsPacketListBean> goods_packet_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_status() {
            return order_status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getCard_store_id() {
            return card_store_id;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getPromotion_money() {
            return promotion_money;
        }

        public String getDeduction_money() {
            return deduction_money;
        }

        public String getOrder_point() {
            return order_point;
        }

        public String getFirst_money() {
            return first_money;
        }

        public String getFinal_money() {
            return final_money;
        }

        public int getPresell_status() {
            return presell_status;
        }

        public String getCan_presell_pay() {
            return can_presell_pay;
        }

        public String getCan_presell_pay_reason() {
            return can_presell_pay_reason;
        }

        public String getGroup_record_id() {
            return group_record_id;
        }

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public String getUnrefund() {
            return unrefund;
        }

        public String getUnrefund_reason() {
            return unrefund_reason;
        }

        public String getPayment_type_name() {
            return payment_type_name;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public String getReceiver_province() {
            return receiver_province;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getReceiver_district() {
            return receiver_district;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public String getVerification_code() {
            return verification_code;
        }

        public String getVerification_qrcode() {
            return verification_qrcode;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getPay_time() {
            return pay_time;
        }

        public long getConsign_time() {
            return consign_time;
        }

        public long getFinish_time() {
            return finish_time;
        }

        public List<OrderListBean.MemberOperationBean> getMember_operation() {
            return member_operation;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public List<GoodsPacketListBean> getGoods_packet_list() {
            return goods_packet_list;
        }

        /**
         * Mixes response fields with client fields used while writing a comment on one goods line;
         * the client fields have setters, and the response fields do not.
         */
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
            /**
             * Stays null until the caller sets it; nothing here limits its values.
             */
            private String explain_type;
            /**
             * Holds images picked on the device as picker items, next to upImageList, which holds
             * plain Strings; the two lists are set independently, and nothing here keeps them the
             * same length.
             */
            private List<ImageItem> selImageList;
            private List<String> upImageList;

            public String getOrder_goods_id() {
                return order_goods_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSku_name() {
                return sku_name;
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

            public List<OrderListBean.MemberOperationBean> getMember_operation() {
                return member_operation;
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

        /**
         * Repeats the shipment shape of LogisticsInfoBean without packet name, logo or select, as
         * classes that implement Serializable so they can travel inside DataBean.
         */
        public static class GoodsPacketListBean implements Serializable {
            private ShippingInfoBean shipping_info;

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
            }

            public static class ShippingInfoBean implements Serializable {
                private String expTextName;
                private String mailNo;
                /**
                 * Tracking steps stay in response order; DataBeanX is a separate Serializable step
                 * type with the same time and context fields.
                 */
                private List<DataBeanX> data;

                public String getExpTextName() {
                    return expTextName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public static class DataBeanX implements Serializable {
                    private String time;
                    private String context;

                    public String getTime() {
                        return time;
                    }

                    public String getContext() {
                        return context;
                    }
                }
            }
        }
    }
}
