/*
 * Holds the detail of one channel order: its ids, shop, money, payment name, buyer message, status
 * codes, the ordered goods, the parcels with their tracking steps, and the operations offered on
 * the order. The operation list reuses OrderListBean.MemberOperationBean, so changing that class
 * changes this response too. Every field has only a getter, so the bean is read-only once filled.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Detail of one channel order, with its goods and its parcels.
 */
public class ChannelOrderDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String order_no;
        private String shop_name;
        private String order_money;
        private String payment_name;
        private String buyer_message;
        /**
         * Order and payment status are separate integer codes, not strings.
         */
        private int order_status;
        private int pay_status;
        /**
         * The goods actually ordered; separate from the parcel list below.
         */
        private List<OrderGoodsBean> order_goods;
        /**
         * One entry per parcel, so an order shipped in several parcels has several entries, each
         * with its own tracking.
         */
        private List<GoodsPacketListBean> goods_packet_list;
        /**
         * Shared with the order list, so one operation class serves both screens.
         */
        private List<OrderListBean.MemberOperationBean> member_operation;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public List<GoodsPacketListBean> getGoods_packet_list() {
            return goods_packet_list;
        }

        public List<OrderListBean.MemberOperationBean> getMember_operation() {
            return member_operation;
        }

        public static class OrderGoodsBean {

            private String goods_name;
            private String pic_cover;
            /**
             * Price and num are strings as received; a line total needs both parsed first.
             */
            private String price;
            private String num;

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
        }

        public static class GoodsPacketListBean {

            private ShippingInfoBean shipping_info;

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
            }

            public static class ShippingInfoBean {

                /**
                 * Names kept exactly as the response sends them, in camel case unlike the other
                 * fields.
                 */
                private String expSpellName;
                private String mailNo;
                /**
                 * Tracking steps in the order received, each a time string and a text.
                 */
                private List<DataBeanX> data;

                public String getExpSpellName() {
                    return expSpellName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                /**
                 * One tracking step. Named DataBeanX because an enclosing class is already named
                 * DataBean.
                 */
                public static class DataBeanX {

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
