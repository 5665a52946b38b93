/*
 * Builds the request body for a points exchange order: a password plus one order_data object
 * holding the order type codes, the goods and shipping types, and a single goods entry. The top
 * level and order fields can only be written through setters, so the caller fills the object and
 * then writes it out whole. The goods entry also has getters, so its values can be read back.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 积分兑换下单参数（以JSON提交）
 */
public class IntegralPayBean {
    private String password;
    private OrderDataBean order_data;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrder_data(OrderDataBean order_data) {
        this.order_data = order_data;
    }

    public static class OrderDataBean {
        /**
         * The three int codes are primitives, so a caller that skips their setters sends 0, while
         * String fields left unset stay null.
         */
        private int type;
        private int pay_type;
        private int point_exchange_type;
        private String goods_type;
        private String shipping_type;
        /**
         * Holds one GoodsListBean, not a list, despite the field's name.
         */
        private GoodsListBean goods_list;

        public void setType(int type) {
            this.type = type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setPoint_exchange_type(int point_exchange_type) {
            this.point_exchange_type = point_exchange_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public void setShipping_type(String shipping_type) {
            this.shipping_type = shipping_type;
        }

        public void setGoods_list(GoodsListBean goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {
            private String goods_id;
            private String sku_id;
            private int num;
            /**
             * Price is a float while exchange_point is a String, so the caller converts each value
             * to its own type when filling the entry.
             */
            private float price;
            private String exchange_point;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(String exchange_point) {
                this.exchange_point = exchange_point;
            }
        }
    }
}
