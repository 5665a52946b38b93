/*
 * Holds one group shopping detail: int status, group_num and now_num, a finish_time, the member's
 * own order id, the goods with its normal and group price, and the buyers. Buyer entries mark the
 * opener with is_head, so the opener is found by scanning buyer_list for is_head == 1. Nothing
 * here writes a field.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 拼团详情
 */
public class GroupShoppingDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Ints, so the counts compare without parsing and read as 0 when never written.
         */
        private int status;
        private int group_num;
        private int now_num;
        /**
         * Seconds, not millis.
         */
        private long finish_time;
        private String self_order_id;
        private GoodsBean goods;
        private List<BuyerListBean> buyer_list;

        public int getStatus() {
            return status;
        }

        public int getGroup_num() {
            return group_num;
        }

        public int getNow_num() {
            return now_num;
        }

        public long getFinish_time() {
            return finish_time;
        }

        public String getSelf_order_id() {
            return self_order_id;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public List<BuyerListBean> getBuyer_list() {
            return buyer_list;
        }

        public static class GoodsBean {
            private String goods_name;
            private String pic_cover;
            /**
             * price and group_price are both Strings, so a difference between them needs each
             * parsed first.
             */
            private String price;
            private String group_price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public String getPrice() {
                return price;
            }

            public String getGroup_price() {
                return group_price;
            }
        }

        public static class BuyerListBean {
            /**
             * 1 for the buyer who opened the group.
             */
            private int is_head;
            private String user_headimg;

            public int getIs_head() {
                return is_head;
            }

            public String getUser_headimg() {
                return user_headimg;
            }
        }
    }
}
