/*
 * Holds the channel purchase cart: the item count, the total money, the lowest purchase amount and
 * the cart lines. Inside this file the name CartListBean means the nested line class, not the
 * top-level CartListBean of the same package. The lowest purchase amount and the line quantity
 * have setters, so the app can change them on the local copy.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Channel purchase cart.
 */
public class ChannelShoppingCarBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int total_count;
        private double total_money;
        /**
         * A float, while total_money is a double, so comparing the two mixes precisions.
         */
        private float lowest_purchase_money;
        /**
         * Refers to the nested class below, which shadows the package's own CartListBean.
         */
        private List<CartListBean> cart_list;

        public int getTotal_count() {
            return total_count;
        }

        public double getTotal_money() {
            return total_money;
        }

        public float getLowest_purchase_money() {
            return lowest_purchase_money;
        }

        public void setLowest_purchase_money(float lowest_purchase_money) {
            this.lowest_purchase_money = lowest_purchase_money;
        }

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public static class CartListBean {

            private String sku_id;
            private String goods_name;
            private String goods_picture;
            private String goods_type;
            private String price;
            /**
             * A string, unlike total_count above, so it must be parsed before adding up lines.
             */
            private String num;

            public String getSku_id() {
                return sku_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_picture() {
                return goods_picture;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
