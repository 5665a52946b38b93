/*
 * Builds the request body that creates an order. The caller makes an order_data through one of its
 * two constructors, then sets the optional promotion, deduction, shipping and custom order values,
 * and attaches it with setOrder_data. order_data holds a list of shops, each with store, coupon,
 * rule, amount and message values and its own list of goods. Every amount, count and id is a
 * String, so the caller formats numbers before filling them in.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 创建订单参数（以JSON提交）
 */
public class OrderCreateBean {
    /**
     * Null until setOrder_data is called, so the object carries no order before that.
     */
    private order_dataBean order_data;

    public void setOrder_data(order_dataBean order_data) {
        this.order_data = order_data;
    }

    /**
     * Has no no-argument constructor, so every instance is built with order_money, address_id,
     * order_from and shop_list.
     */
    public static class order_dataBean {
        private String order_money;
        private String address_id;
        private String order_from;
        private String order_type;
        private String group_id;
        private String record_id;
        private String is_deduction;
        private String shipping_type;
        private String custom_order;
        private List<ShopListBean> shop_list;

        /**
         * Leaves order_type null; use the other constructor when an order type must be sent.
         */
        public order_dataBean(String order_money, String address_id, String order_from, List<ShopListBean> shop_list) {
            this.order_money = order_money;
            this.address_id = address_id;
            this.order_from = order_from;
            this.shop_list = shop_list;
        }

        public order_dataBean(String order_money, String address_id, String order_from, String order_type, List<ShopListBean> shop_list) {
            this.order_money = order_money;
            this.address_id = address_id;
            this.order_from = order_from;
            this.order_type = order_type;
            this.shop_list = shop_list;
        }

        /**
         * Group, record, deduction, shipping and custom order values stay null unless their
         * setters are called.
         */
        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public void setIs_deduction(String is_deduction) {
            this.is_deduction = is_deduction;
        }

        public void setShipping_type(String shipping_type) {
            this.shipping_type = shipping_type;
        }

        public void setCustom_order(String custom_order) {
            this.custom_order = custom_order;
        }

        /**
         * Only shop_id has a getter; the other shop values can only be written and exist to be
         * sent.
         */
        public static class ShopListBean {
            private String shop_id;
            private String store_id;
            private String card_store_id;
            private String coupon_id;
            private String rule_id;
            private String shop_amount;
            private String leave_message;
            private List<GoodsListBean> goods_list;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setCard_store_id(String card_store_id) {
                this.card_store_id = card_store_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setRule_id(String rule_id) {
                this.rule_id = rule_id;
            }

            public void setShop_amount(String shop_amount) {
                this.shop_amount = shop_amount;
            }

            public void setLeave_message(String leave_message) {
                this.leave_message = leave_message;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Keeps price, discount_price and num as Strings, so a quantity of 2 goes in as "2";
             * bargain_id and presell_id can only be set, not read back.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String sku_id;
                private String price;
                private String discount_price;
                private String num;
                private String seckill_id;
                private String bargain_id;
                private String presell_id;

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

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getSeckill_id() {
                    return seckill_id;
                }

                public void setSeckill_id(String seckill_id) {
                    this.seckill_id = seckill_id;
                }

                public void setBargain_id(String bargain_id) {
                    this.bargain_id = bargain_id;
                }

                public void setPresell_id(String presell_id) {
                    this.presell_id = presell_id;
                }
            }
        }
    }
}
