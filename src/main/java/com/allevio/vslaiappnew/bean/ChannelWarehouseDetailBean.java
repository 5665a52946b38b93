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
            private String num;
            private String price;
            private String platform_price;
            private String purchase_price;
            private String retail_price;
            private double channel_purchase_discount; //a fraction, 0.85 is shown as 85%
            private String create_time_date;

            public int getBuy_type() {
                return buy_type;
            }

            public void setBuy_type(int buy_type) {
                this.buy_type = buy_type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPlatform_price() {
                return platform_price;
            }

            public void setPlatform_price(String platform_price) {
                this.platform_price = platform_price;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public void setRetail_price(String retail_price) {
                this.retail_price = retail_price;
            }

            public double getChannel_purchase_discount() {
                return channel_purchase_discount;
            }

            public void setChannel_purchase_discount(double channel_purchase_discount) {
                this.channel_purchase_discount = channel_purchase_discount;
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
