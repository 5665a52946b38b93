/*
 * Models a response listing seckill goods. The outer object wraps one DataBean, whose
 * sec_goods_list holds one SecGoodsListBean per item. All three classes extend BaseBean and expose
 * plain getters and setters that store values unchanged. Nothing is derived here: counts, prices
 * and percentages are kept exactly as set, and unset references stay null.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class SeckillGoodsBean extends BaseBean {


    /**
     * Null until setData runs, so getData().getSec_goods_list() throws NullPointerException if no
     * payload was ever set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean {
        /**
         * Returned by reference, not copied; it may be null or empty, and callers iterating it
         * must handle both.
         */
        private List<SecGoodsListBean> sec_goods_list;

        public List<SecGoodsListBean> getSec_goods_list() {
            return sec_goods_list;
        }

        public void setSec_goods_list(List<SecGoodsListBean> sec_goods_list) {
            this.sec_goods_list = sec_goods_list;
        }

        public static class SecGoodsListBean extends BaseBean {
            private String goods_id;
            private String goods_name;
            private String goods_img;
            private String seckill_id;
            /**
             * No rule ties the three counts together. Calling setRobbed_num(30) on an item with
             * seckill_num 100 and remain_num 80 leaves remain_num at 80, so readers must not
             * assume any sum among them holds.
             */
            private int remain_num;
            private int robbed_num;
            private int seckill_num;
            /**
             * A String that is never computed from the counts above; whatever text is set is
             * returned verbatim.
             */
            private String robbed_percent;
            /**
             * Both prices are Strings, so ordering them needs parsing: a plain compare puts "9.00"
             * after "10.00" because '9' sorts above '1'.
             */
            private String price;
            private String seckill_price;
            private String rob_time;
            private String condition_day;
            private String condition_time;
            private String tag_status;
            /**
             * Defaults to false, so an item never given this value reads the same as an explicit
             * false.
             */
            private boolean is_collection;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getSeckill_id() {
                return seckill_id;
            }

            public void setSeckill_id(String seckill_id) {
                this.seckill_id = seckill_id;
            }

            /**
             * This setter sits after the seckill_id accessors rather than beside getGoods_img; it
             * still writes only goods_img.
             */
            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public int getRemain_num() {
                return remain_num;
            }

            public void setRemain_num(int remain_num) {
                this.remain_num = remain_num;
            }

            public int getRobbed_num() {
                return robbed_num;
            }

            public void setRobbed_num(int robbed_num) {
                this.robbed_num = robbed_num;
            }

            public int getSeckill_num() {
                return seckill_num;
            }

            public void setSeckill_num(int seckill_num) {
                this.seckill_num = seckill_num;
            }

            public String getRobbed_percent() {
                return robbed_percent;
            }

            public void setRobbed_percent(String robbed_percent) {
                this.robbed_percent = robbed_percent;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSeckill_price() {
                return seckill_price;
            }

            public void setSeckill_price(String seckill_price) {
                this.seckill_price = seckill_price;
            }

            public String getRob_time() {
                return rob_time;
            }

            public void setRob_time(String rob_time) {
                this.rob_time = rob_time;
            }

            public String getCondition_day() {
                return condition_day;
            }

            public void setCondition_day(String condition_day) {
                this.condition_day = condition_day;
            }

            public String getCondition_time() {
                return condition_time;
            }

            public void setCondition_time(String condition_time) {
                this.condition_time = condition_time;
            }

            public String getTag_status() {
                return tag_status;
            }

            public void setTag_status(String tag_status) {
                this.tag_status = tag_status;
            }

            /**
             * The accessor name is the is prefix plus the raw field name, giving isIs_collection.
             */
            public boolean isIs_collection() {
                return is_collection;
            }

            public void setIs_collection(boolean is_collection) {
                this.is_collection = is_collection;
            }
        }
    }
}
