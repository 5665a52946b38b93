/*
 * Holds the goods listed under a points category: data gives a page count and the goods, each with
 * id, name, logo, cash price and a points cost. Only goods_id and price have setters, so those are
 * the two values a caller can change after loading.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分分类商品
 */
public class PointsClassifyGoodsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0.
         */
        private int page_count;
        private List<GoodsListBean> goods_list;

        public int getPage_count() {
            return page_count;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean extends BaseBean {
            private String goods_id;
            private String goods_name;
            private String logo;
            private String price;
            /**
             * 0 when the goods costs no points.
             */
            private int point_exchange;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getPoint_exchange() {
                return point_exchange;
            }
        }
    }
}
