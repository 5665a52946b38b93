/*
 * Holds the detail of one coupon type: its kind as an int, its money, discount and threshold as
 * text, the shop it belongs to, and its validity window as two long values.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Detail of one coupon type.
 */
public class CouponDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int coupon_genre;
        private String money;
        private String discount;
        private String at_least;
        private String shop_id;
        private String shop_name;
        /**
         * start_time and end_time are longs, so an unset time reads 0 rather than null and a
         * caller gets no error from formatting it.
         */
        private long start_time;
        private long end_time;

        public int getCoupon_genre() {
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

        public String getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
