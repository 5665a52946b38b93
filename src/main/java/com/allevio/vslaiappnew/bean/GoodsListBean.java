/*
 * Holds one page of goods: page_count for paging and goods_list with the items of this page. Items
 * extend BaseBean and carry prices and sales as Strings; logo and mic_selectedgoods have setters,
 * so a caller can switch mic_selectedgoods between 0 and 1 on an item without reloading the page.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 when never written, so a check such as page < page_count is false for every page index
         * of 1 or more.
         */
        private int page_count;
        private List<goodsListBean> goods_list;

        public int getPage_count() {
            return page_count;
        }

        public List<goodsListBean> getGoods_list() {
            return goods_list;
        }

        /**
         * A lowercase nested type, distinct from the top-level GoodsListBean and from the
         * GoodsListBean nested in GoodsCollectionBean.
         */
        public static class goodsListBean extends BaseBean {
            private String goods_id;
            private String goods_name;
            private String pic_cover;
            private String logo;
            private String price;
            private String market_price;
            private String sales;
            /**
             * 1 when the goods is already picked into the micro shop.
             */
            private int mic_selectedgoods;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPrice() {
                return price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getSales() {
                return sales;
            }

            public int getMic_selectedgoods() {
                return mic_selectedgoods;
            }

            public void setMic_selectedgoods(int mic_selectedgoods) {
                this.mic_selectedgoods = mic_selectedgoods;
            }
        }
    }
}
