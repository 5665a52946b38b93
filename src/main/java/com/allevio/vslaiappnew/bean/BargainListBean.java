/*
 * Describes one page of a bargain listing: data holds the total and page counts plus a list of
 * BargainBean rows. Each row gives a bargain id, goods id and name, two cover image Strings, a
 * start money, start and end times both as longs and as date Strings, and a status code. The types
 * only store and return values; nothing converts the times into the date strings or keeps the two
 * forms in step.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class BargainListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counts are ints that read 0 when missing, which looks the same as a listing that is
         * truly empty.
         */
        private int total_count;
        private int page_count;
        /**
         * Null, not empty, when never set, so check it before asking for its size.
         */
        private List<BargainBean> bargain_list;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public List<BargainBean> getBargain_list() {
            return bargain_list;
        }

        public void setBargain_list(List<BargainBean> bargain_list) {
            this.bargain_list = bargain_list;
        }

        /**
         * Extends BaseBean like the outer wrapper, so each row also carries the base fields.
         */
        public static class BargainBean extends BaseBean {

            private int bargain_id;
            private int goods_id;
            private String goods_name;
            /**
             * The times are longs and the dates are Strings; each pair is filled separately, so
             * read one form and do not assume the other matches it.
             */
            private long start_bargain_time;
            private long end_bargain_time;
            /**
             * pic_cover and pic_cover_url are two separate Strings, each with its own getter and
             * setter; setting one leaves the other untouched.
             */
            private String pic_cover;
            private String pic_cover_url;

            private String start_money;
            private String start_bargain_date;
            private String end_bargain_date;
            /**
             * status is a bare int with no constants defined here; 0 is both its default and
             * whatever the source sends as 0.
             */
            private int status;

            public int getBargain_id() {
                return bargain_id;
            }

            public void setBargain_id(int bargain_id) {
                this.bargain_id = bargain_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public long getStart_bargain_time() {
                return start_bargain_time;
            }

            public void setStart_bargain_time(long start_bargain_time) {
                this.start_bargain_time = start_bargain_time;
            }

            public long getEnd_bargain_time() {
                return end_bargain_time;
            }

            public void setEnd_bargain_time(long end_bargain_time) {
                this.end_bargain_time = end_bargain_time;
            }

            public String getStart_money() {
                return start_money;
            }

            public void setStart_money(String start_money) {
                this.start_money = start_money;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public void setPic_cover(String pic_cover) {
                this.pic_cover = pic_cover;
            }

            public String getStart_bargain_date() {
                return start_bargain_date;
            }

            public void setStart_bargain_date(String start_bargain_date) {
                this.start_bargain_date = start_bargain_date;
            }

            public String getEnd_bargain_date() {
                return end_bargain_date;
            }

            public void setEnd_bargain_date(String end_bargain_date) {
                this.end_bargain_date = end_bargain_date;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPic_cover_url() {
                return pic_cover_url;
            }

            public void setPic_cover_url(String pic_cover_url) {
                this.pic_cover_url = pic_cover_url;
            }
        }
    }
}
