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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public static class ListBean extends BaseBean {

            private String coupon_type_id;
            private String coupon_name;
            private String coupon_genre;
            private String money;
            private String discount;
            private String at_least;
            private int count;
            private float receive_times;
            private String range_type;
            private String goods_range;
            private String shop_range_type;
            private String shop_range;
            private String shop_logo;
            private String start_time;
            private String end_time;

            public String getCoupon_type_id() {
                return coupon_type_id;
            }

            public void setCoupon_type_id(String coupon_type_id) {
                this.coupon_type_id = coupon_type_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public String getCoupon_genre() {
                return coupon_genre;
            }

            public void setCoupon_genre(String coupon_genre) {
                this.coupon_genre = coupon_genre;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getAt_least() {
                return at_least;
            }

            public void setAt_least(String at_least) {
                this.at_least = at_least;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public float getReceive_times() {
                return receive_times;
            }

            public void setReceive_times(float receive_times) {
                this.receive_times = receive_times;
            }

            public String getRange_type() {
                return range_type;
            }

            public void setRange_type(String range_type) {
                this.range_type = range_type;
            }

            public String getGoods_range() {
                return goods_range;
            }

            public void setGoods_range(String goods_range) {
                this.goods_range = goods_range;
            }

            public String getShop_range_type() {
                return shop_range_type;
            }

            public void setShop_range_type(String shop_range_type) {
                this.shop_range_type = shop_range_type;
            }

            public String getShop_range() {
                return shop_range;
            }

            public void setShop_range(String shop_range) {
                this.shop_range = shop_range;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
