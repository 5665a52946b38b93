/*
 * Holds the tracking response for one order: the order number and a list of packets, each with a
 * name, its carrier information and a client-side select flag. The carrier part gives the courier
 * name, tracking number, logo and a list of tracking steps, each a time and a text. The select
 * flag is the only value that can be changed after loading.
 */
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

    public static class DataBean {
        private String order_no;
        /**
         * One entry per packet, each with its own shipping_info and its own list of steps.
         */
        private List<GoodsPacketListBean> goods_packet_list;

        public String getOrder_no() {
            return order_no;
        }

        public List<GoodsPacketListBean> getGoods_packet_list() {
            return goods_packet_list;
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

            public ShippingInfoBean getShipping_info() {
                return shipping_info;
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
                /**
                 * Steps stay in response order; nothing here sorts them by time.
                 */
                private List<DataShippingBean> data;

                public String getExpTextName() {
                    return expTextName;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public String getLogo() {
                    return logo;
                }

                public List<DataShippingBean> getData() {
                    return data;
                }

                /**
                 * Both fields are Strings, so time is shown as sent and is never parsed into a
                 * date.
                 */
                public static class DataShippingBean {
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
