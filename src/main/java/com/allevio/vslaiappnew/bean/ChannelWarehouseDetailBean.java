/*
 * Holds the purchase records of one warehouse sku: for each record, the buy type, quantity, the
 * several prices as strings, the channel purchase discount as a fraction and the creation date.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Purchase records of one warehouse sku.
 */
public class ChannelWarehouseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ChannelGoodsInfoBean> channel_goods_info;

        public List<ChannelGoodsInfoBean> getChannel_goods_info() {
            return channel_goods_info;
        }

        /**
         * Same class name as in ChannelWarehouseLogsBean, but a different nested class with
         * different fields.
         */
        public static class ChannelGoodsInfoBean {

            /**
             * An integer code; its meanings are not defined in this class.
             */
            private int buy_type;
            private String num;
            /**
             * All the prices are strings as received, so they must be parsed before comparing.
             */
            private String price;
            private String platform_price;
            private String purchase_price;
            private String retail_price;
            private double channel_purchase_discount; //a fraction, 0.85 is shown as 85%
            private String create_time_date;

            public int getBuy_type() {
                return buy_type;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getPlatform_price() {
                return platform_price;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public double getChannel_purchase_discount() {
                return channel_purchase_discount;
            }

            public String getCreate_time_date() {
                return create_time_date;
            }
        }
    }
}
