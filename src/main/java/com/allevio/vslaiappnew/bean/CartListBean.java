/*
 * Holds the shopping cart as a list of shops, each with its goods rows, an optional full-cut offer
 * and a list of shop coupons. The server's values come in through the fields; the select flags and
 * coupons are app-side state added afterwards. The shop flag and the goods flags are separate
 * fields, and nothing here keeps them in step, so code that ticks a shop must tick its goods
 * itself. Price, num and goods_id have setters so the cart can be edited in place after the list
 * loads.
 */
package com.allevio.vslaiappnew.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart contents, grouped by shop.
 */
public class CartListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShopInfoBean> shop_info;
        /**
         * A separate page count from the one on BaseBean: this one sits inside data, and the outer
         * one belongs to the whole response.
         */
        private int page_count;

        public List<ShopInfoBean> getShop_info() {
            return shop_info;
        }

        public int getPage_count() {
            return page_count;
        }

        /**
         * Extends BaseBean, so every shop entry also carries its own code, message and page_count
         * fields.
         */
        public static class ShopInfoBean extends BaseBean {

            /**
             * Coupons of the shop, loaded by the cart page after the list arrives. Never null.
             */
            private List<ShopCouponBean.DataBean> shopCouponBeans = new ArrayList<>();

            private String shop_name;
            private List<GoodsListBean> goods_list;
            private MansongInfoBean mansong_info;
            /**
             * Starts false, so every shop starts unticked until the app sets it.
             */
            private boolean select; //set by the app, not sent by the server

            public String getShop_name() {
                return shop_name;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public MansongInfoBean getMansong_info() {
                return mansong_info;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ShopCouponBean.DataBean> getShopCouponBeans() {
                // Hands out the live list, so coupons are added by calling add on the result;
                // there is no setter.
                return shopCouponBeans;
            }

            public static class GoodsListBean {

                private String cart_id;
                private String goods_id;
                private String goods_name;
                private String sku_name;
                private String picture_info;
                /**
                 * Kept as a double, so summing many lines can pick up binary rounding; a line
                 * total is price times num, for example 19.9 times 3 gives about 59.7.
                 */
                private double price;
                private int num;
                /**
                 * A limit the app can compare against num before raising the quantity; nothing
                 * here enforces it.
                 */
                private int stock;
                private int promotion_type; //only 0 and 5 count towards the cart total
                /**
                 * Independent of the shop's select flag above; both start false.
                 */
                private boolean select; //set by the app, not sent by the server

                public String getCart_id() {
                    return cart_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public String getPicture_info() {
                    return picture_info;
                }

                public double getPrice() {
                    return price;
                }

                /**
                 * Lets the app overwrite the received price on the local copy only.
                 */
                public void setPrice(double price) {
                    this.price = price;
                }

                public int getNum() {
                    return num;
                }

                /**
                 * Changes the quantity on this bean only; the cart on the server is not touched by
                 * this setter.
                 */
                public void setNum(int num) {
                    this.num = num;
                }

                public int getStock() {
                    return stock;
                }

                public int getPromotion_type() {
                    return promotion_type;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            /**
             * Full-cut offer of the shop: spend price, get the discount and the gifts.
             */
            public static class MansongInfoBean {

                /**
                 * Price and discount are strings as received, so they must be parsed before any
                 * arithmetic.
                 */
                private String price;
                private String discount;
                private String coupon_type_name;
                private String gift_name;
                private String gift_voucher_name;
                private int free_shipping; //1 means free shipping

                public String getPrice() {
                    return price;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getCoupon_type_name() {
                    return coupon_type_name;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getGift_voucher_name() {
                    return gift_voucher_name;
                }

                public int getFree_shipping() {
                    return free_shipping;
                }
            }
        }
    }
}
