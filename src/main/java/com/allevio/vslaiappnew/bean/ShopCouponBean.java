/*
 * Models a response whose data is a list of coupon entries, each a DataBean of plain fields with
 * pass-through getters and setters. Unlike the neighbouring wrappers, data is a List rather than a
 * single object, and the entry class does not extend BaseBean. Amounts are text while counts, type
 * codes and times are ints; no accessor converts, validates or relates them.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class ShopCouponBean extends BaseBean {


    /**
     * Null until setData and returned without copying, so callers that change the list change the
     * bean; they must handle null as well as empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Plain entry with no BaseBean parent; every getter returns the field exactly as set.
     */
    public static class DataBean {

        /**
         * The id, range and genre fields are raw ints; no constants or checks give them meaning
         * here.
         */
        private int coupon_type_id;
        private int shop_id;
        private int shop_range_type;
        private int coupon_genre;
        private String coupon_name;
        /**
         * money, at_least and discount are Strings, so sums or comparisons need parsing first: new
         * BigDecimal("5.00").add(new BigDecimal("0.50")) gives 5.50, whereas joining the strings
         * would give "5.000.50".
         */
        private String money;
        /**
         * count and max_fetch are independent ints; setting one never caps or adjusts the other.
         */
        private int count;
        private int max_fetch;
        private String at_least;
        private String discount;
        private int range_type;
        /**
         * Every time field is a 32-bit int, so it can hold at most 2147483647, and no order such
         * as start before end is checked when setting them.
         */
        private int start_time;
        private int end_time;
        private int create_time;
        private int update_time;
        private int start_receive_time;
        private int end_receive_time;
        /**
         * An int, not a boolean, so any number can be stored; callers compare it against the codes
         * they expect.
         */
        private int is_fetch;
        private int website_id;
        private String desc;
        /**
         * use_num and use_percent are stored separately, so setting one never updates the other.
         */
        private int use_num;
        private String use_percent;

        public int getCoupon_type_id() {
            return coupon_type_id;
        }

        public void setCoupon_type_id(int coupon_type_id) {
            this.coupon_type_id = coupon_type_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getShop_range_type() {
            return shop_range_type;
        }

        public void setShop_range_type(int shop_range_type) {
            this.shop_range_type = shop_range_type;
        }

        public int getCoupon_genre() {
            return coupon_genre;
        }

        public void setCoupon_genre(int coupon_genre) {
            this.coupon_genre = coupon_genre;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMax_fetch() {
            return max_fetch;
        }

        public void setMax_fetch(int max_fetch) {
            this.max_fetch = max_fetch;
        }

        public String getAt_least() {
            return at_least;
        }

        public void setAt_least(String at_least) {
            this.at_least = at_least;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getRange_type() {
            return range_type;
        }

        public void setRange_type(int range_type) {
            this.range_type = range_type;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getStart_receive_time() {
            return start_receive_time;
        }

        public void setStart_receive_time(int start_receive_time) {
            this.start_receive_time = start_receive_time;
        }

        public int getEnd_receive_time() {
            return end_receive_time;
        }

        public void setEnd_receive_time(int end_receive_time) {
            this.end_receive_time = end_receive_time;
        }

        public int getIs_fetch() {
            return is_fetch;
        }

        public void setIs_fetch(int is_fetch) {
            this.is_fetch = is_fetch;
        }

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getUse_num() {
            return use_num;
        }

        public void setUse_num(int use_num) {
            this.use_num = use_num;
        }

        public String getUse_percent() {
            return use_percent;
        }

        /**
         * Stores the text as given; no percent sign or number format is checked.
         */
        public void setUse_percent(String use_percent) {
            this.use_percent = use_percent;
        }
    }
}
