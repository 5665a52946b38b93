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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_id;
        private String order_no;
        private String shop_name;
        private String order_money;
        private String payment_name;
        private String buyer_message;
        private int order_status;
        private int pay_status;
        private List<OrderGoodsBean> order_goods;
        private List<GoodsPacketListBean> goods_packet_list;
        private List<OrderListBean.MemberOperationBean> member_operation;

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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getPayment_name() {
            return payment_name;
        }

        public void setPayment_name(String payment_name) {
            this.payment_name = payment_name;
        }

        public String getBuyer_message() {
            return buyer_message;
        }

        public void setBuyer_message(String buyer_message) {
            this.buyer_message = buyer_message;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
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

        public List<OrderListBean.MemberOperationBean> getMember_operation() {
            return member_operation;
        }

        public void setMember_operation(List<OrderListBean.MemberOperationBean> member_operation) {
            this.member_operation = member_operation;
        }

        public static class OrderGoodsBean {

            private String goods_name;
            private String pic_cover;
            private String price;
            private String num;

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
        }

        public static class GoodsPacketListBean {

            private ShippingInfoBean shipping_info;

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
            }

            public void setShipping_info(ShippingInfoBean shipping_info) {
                this.shipping_info = shipping_info;
            }

            public static class ShippingInfoBean {

                private String expSpellName;
                private String mailNo;
                private List<DataBeanX> data;

                public String getExpSpellName() {
                    return expSpellName;
                }

                public void setExpSpellName(String expSpellName) {
                    this.expSpellName = expSpellName;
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
