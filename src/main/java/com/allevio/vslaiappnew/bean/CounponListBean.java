/*
 * Holds one page of coupons: getData() gives the page, getList() its coupon rows and
 * getTotal_page() the number of pages. Each row describes one coupon type with its kind, value,
 * threshold, quantity, ranges of goods and shops, shop logo and validity window.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * One page of coupons, for the coupon centre and for the member coupon list.
 */
public class CounponListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * total_page is an int, so it reads 0 when never set rather than null.
         */
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean extends BaseBean {

            private String coupon_type_id;
            private String coupon_name;
            private String coupon_genre;
            /**
             * money, discount and at_least are all text, so comparing or summing them needs
             * parsing first.
             */
            private String money;
            private String discount;
            private String at_least;
            /**
             * count is an int and receive_times a float; both read zero when never set.
             */
            private int count;
            private float receive_times;
            /**
             * The ranges come in pairs, range_type with goods_range and shop_range_type with
             * shop_range, all kept as text.
             */
            private String range_type;
            private String goods_range;
            private String shop_range_type;
            private String shop_range;
            private String shop_logo;
            /**
             * start_time and end_time are text here, while CouponDetailBean holds the start and
             * end times as longs.
             */
            private String start_time;
            private String end_time;

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getCoupon_genre() {
                return coupon_genre;
            }

            public String getMoney() {
                return money;
            }

            public String getDiscount() {
                return discount;
            }

            public String getAt_least() {
                return at_least;
            }

            public int getCount() {
                return count;
            }

            public float getReceive_times() {
                return receive_times;
            }

            public String getRange_type() {
                return range_type;
            }

            public String getGoods_range() {
                return goods_range;
            }

            public String getShop_range_type() {
                return shop_range_type;
            }

            public String getShop_range() {
                return shop_range;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
