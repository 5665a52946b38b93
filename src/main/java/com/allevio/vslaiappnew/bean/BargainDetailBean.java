/*
 * Holds the detail of a single bargain: the wrapper's data points to a DataBean with goods fields,
 * money amounts, an end time, the is_my_bargain and is_help_bargain flags, a SKU object and a list
 * of helper rows. HelpBargainListBean supplies the rows of help_bargain_list. The nested SkuBean
 * and its ListBean rows describe SKU options. Every member is a plain field with a getter and
 * setter, and nothing is computed or checked, so an unfilled field keeps its Java default: null
 * for objects and lists, zero for numbers, false for booleans.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Adds a single data field on top of BaseBean; nothing here sets it, so callers must null-check
 * getData() before reading any nested value.
 */
public class BargainDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names stay in snake_case and the getters and setters repeat them verbatim, so a binder
     * that matches by field name keeps filling them only while the names are left unchanged.
     */
    public static class DataBean {

        /**
         * The id fields are ints, so an absent value reads as 0 rather than null, and callers
         * cannot tell it apart from a real zero.
         */
        private int bargain_id;
        private int bargain_uid;
        private int bargain_record_id;
        private int goods_id;
        private String goods_name;
        /**
         * can_bargain_money is an int while now_bargain_money and start_money are Strings, so
         * arithmetic across them needs a parse first, for example Double.parseDouble(start_money),
         * which throws if the string is null or not a number.
         */
        private int can_bargain_money;
        private String pic_cover;
        private String now_bargain_money;
        private String start_money;
        /**
         * Stored as a bare long with no unit or time zone applied here, so any reader must already
         * know its scale before comparing it with a clock.
         */
        private long end_bargain_time;
        /**
         * Both flags default to false when unfilled; their getters read isIs_my_bargain and
         * isIs_help_bargain because a boolean getter puts the is prefix in front of the whole
         * field name.
         */
        private boolean is_my_bargain;
        private boolean is_help_bargain;
        /**
         * Typed with the SkuBean nested in GoodsDetailBean, not with the SkuBean declared further
         * down in this class, so the two types are not interchangeable.
         */
        private GoodsDetailBean.DataBean.goodsDetailBean.SkuBean sku;
        /**
         * Null until filled, not an empty list, so loop over it only after a null check.
         */
        private List<HelpBargainListBean> help_bargain_list;

        public int getBargain_id() {
            return bargain_id;
        }

        public void setBargain_id(int bargain_id) {
            this.bargain_id = bargain_id;
        }

        public int getBargain_uid() {
            return bargain_uid;
        }

        public void setBargain_uid(int bargain_uid) {
            this.bargain_uid = bargain_uid;
        }

        public int getBargain_record_id() {
            return bargain_record_id;
        }

        public void setBargain_record_id(int bargain_record_id) {
            this.bargain_record_id = bargain_record_id;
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

        public int getCan_bargain_money() {
            return can_bargain_money;
        }

        public void setCan_bargain_money(int can_bargain_money) {
            this.can_bargain_money = can_bargain_money;
        }

        public String getPic_cover() {
            return pic_cover;
        }

        public void setPic_cover(String pic_cover) {
            this.pic_cover = pic_cover;
        }

        public String getStart_money() {
            return start_money;
        }

        public void setStart_money(String start_money) {
            this.start_money = start_money;
        }

        public String getNow_bargain_money() {
            return now_bargain_money;
        }

        public void setNow_bargain_money(String now_bargain_money) {
            this.now_bargain_money = now_bargain_money;
        }

        public long getEnd_bargain_time() {
            return end_bargain_time;
        }

        public void setEnd_bargain_time(long end_bargain_time) {
            this.end_bargain_time = end_bargain_time;
        }

        public boolean isIs_my_bargain() {
            return is_my_bargain;
        }

        public void setIs_my_bargain(boolean is_my_bargain) {
            this.is_my_bargain = is_my_bargain;
        }

        public boolean isIs_help_bargain() {
            return is_help_bargain;
        }

        public void setIs_help_bargain(boolean is_help_bargain) {
            this.is_help_bargain = is_help_bargain;
        }

        public List<HelpBargainListBean> getHelp_bargain_list() {
            return help_bargain_list;
        }

        public void setHelp_bargain_list(List<HelpBargainListBean> help_bargain_list) {
            this.help_bargain_list = help_bargain_list;
        }

        public GoodsDetailBean.DataBean.goodsDetailBean.SkuBean getSku() {
            return sku;
        }

        public void setSku(GoodsDetailBean.DataBean.goodsDetailBean.SkuBean sku) {
            this.sku = sku;
        }

        /**
         * One entry of help_bargain_list; it extends BaseBean, so each entry also carries whatever
         * that base declares. The image, name and price are all Strings stored without any format
         * check.
         */
        public static class HelpBargainListBean extends BaseBean{

            private String help_user_headimg;
            private String help_name;
            private String help_price;

            public String getHelp_user_headimg() {
                return help_user_headimg;
            }

            public void setHelp_user_headimg(String help_user_headimg) {
                this.help_user_headimg = help_user_headimg;
            }

            public String getHelp_name() {
                return help_name;
            }

            public void setHelp_name(String help_name) {
                this.help_name = help_name;
            }

            public String getHelp_price() {
                return help_price;
            }

            public void setHelp_price(String help_price) {
                this.help_price = help_price;
            }
        }
        /**
         * The list is declared with the qualified SkuBean.ListBean, which names the ListBean
         * nested directly inside this class.
         */
        public static class SkuBean {
            private List<SkuBean.ListBean> list;

            public List<SkuBean.ListBean> getList() {
                return list;
            }

            public void setList(List<SkuBean.ListBean> list) {
                this.list = list;
            }

            /**
             * One SKU row: min_buy, max_buy and stock_num are ints that default to 0, and nothing
             * here checks that min_buy is at most max_buy or that either fits within stock_num.
             * attr_value_items is a single String, not a list.
             */
            public static class ListBean {

                private int id;
                private String attr_value_items;
                private String sku_name;
                private int min_buy;
                private int max_buy;
                private int stock_num;
                private List<String> s;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getAttr_value_items() {
                    return attr_value_items;
                }

                public void setAttr_value_items(String attr_value_items) {
                    this.attr_value_items = attr_value_items;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public int getMin_buy() {
                    return min_buy;
                }

                public void setMin_buy(int min_buy) {
                    this.min_buy = min_buy;
                }

                public int getMax_buy() {
                    return max_buy;
                }

                public void setMax_buy(int max_buy) {
                    this.max_buy = max_buy;
                }

                public int getStock_num() {
                    return stock_num;
                }

                public void setStock_num(int stock_num) {
                    this.stock_num = stock_num;
                }

                public List<String> getS() {
                    return s;
                }

                public void setS(List<String> s) {
                    this.s = s;
                }
            }
        }
    }
}
