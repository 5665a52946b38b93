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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ChannelGoodsInfoBean> channel_goods_info;

        public List<ChannelGoodsInfoBean> getChannel_goods_info() {
            return channel_goods_info;
        }

        public void setChannel_goods_info(List<ChannelGoodsInfoBean> channel_goods_info) {
            this.channel_goods_info = channel_goods_info;
        }

        public static class ChannelGoodsInfoBean {

            private int buy_type;
            private String order_no;
            private String goods_name;
            private String num;
            private String create_time_date;

            public int getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(int buy_type) {
                this.buy_type = buy_type;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreate_time_date() {
                return create_time_date;
            }

            public void setCreate_time_date(String create_time_date) {
                this.create_time_date = create_time_date;
            }
        }
    }
}
