/*
 * Holds the stock movement log of the channel warehouse, one entry per movement with its buy type,
 * order number, goods name, quantity and creation date.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Stock movement log of the channel warehouse.
 */
public class ChannelWarehouseLogsBean extends BaseBean {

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
         * Same name as in ChannelWarehouseDetailBean, but a separate class with its own fields.
         */
        public static class ChannelGoodsInfoBean {

            /**
             * An integer code; this class gives no meaning for its values.
             */
            private int buy_type;
            private String order_no;
            private String goods_name;
            private String num;
            private String create_time_date;

            public int getBuy_type() {
                return buy_type;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getNum() {
                return num;
            }

            public String getCreate_time_date() {
                return create_time_date;
            }
        }
    }
}
