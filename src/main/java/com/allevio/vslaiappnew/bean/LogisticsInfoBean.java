package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_no;
        private List<GoodsPacketListBean> goods_packet_list;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public List<GoodsPacketListBean> getGoods_packet_list() {
            return goods_packet_list;
        }

        public void setGoods_packet_list(List<GoodsPacketListBean> goods_packet_list) {
            this.goods_packet_list = goods_packet_list;
        }

        public static class GoodsPacketListBean {
            private String packet_name;
            private ShippingInfoBean shipping_info;
            /**
             * Set on the client to mark the packet being shown.
             */
            private boolean select;

            public String getPacket_name() {
                return packet_name;
            }

            public void setPacket_name(String packet_name) {
                this.packet_name = packet_name;
            }

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
            }

            public void setShipping_info(ShippingInfoBean shipping_info) {
                this.shipping_info = shipping_info;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ShippingInfoBean {
                private String expTextName;
                private String mailNo;
                private String logo;
                private List<DataShippingBean> data;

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

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public List<DataShippingBean> getData() {
                    return data;
                }

                public void setData(List<DataShippingBean> data) {
                    this.data = data;
                }

                public static class DataShippingBean {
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
