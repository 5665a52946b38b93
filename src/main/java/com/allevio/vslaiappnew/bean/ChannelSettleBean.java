/*
 * Holds the channel checkout: the delivery address, the shop name, the money and quantity totals
 * and the goods being settled. The address id is the only field with a setter, so it can be
 * changed after the response arrives while the consignee, mobile and address text keep their
 * received values. Totals and line prices are strings as received.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Channel checkout: the address, the shop and the goods to settle.
 */
public class ChannelSettleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int here, while most ids in these beans are strings.
         */
        private int address_id;
        private String consigner;
        private String mobile;
        private String address_info;
        private String shop_name;
        /**
         * Strings, so they need parsing before any arithmetic.
         */
        private String total_money;
        private String total_quantity;
        /**
         * The goods being settled, each with name, picture, sku name, price and quantity.
         */
        private List<ShopListBean> shop_list;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getTotal_quantity() {
            return total_quantity;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public static class ShopListBean {

            private String goods_name;
            private String goods_picture;
            private String sku_name;
            /**
             * Price and num are strings as received; no line total is kept here.
             */
            private String price;
            private String num;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
