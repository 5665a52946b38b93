/*
 * Holds the member's favourites as one data object carrying two independent lists, goods and
 * shops, each read through its own getter. Both item types extend BaseBean and expose setters for
 * their id, and the goods item also for its price, so a caller can rewrite those values in place
 * after the object is filled; the other fields have getters only.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Favourite goods and favourite shops of the member.
 */
public class GoodsCollectionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list stays null when never written, so code showing one kind of favourite has to
         * check that list before iterating it.
         */
        private List<GoodsListBean> goods_list;
        private List<ShopListBean> shop_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        /**
         * Inside GoodsCollectionBean this simple name refers to this nested type and hides the
         * top-level GoodsListBean of the same package, so code elsewhere has to name the nested
         * type explicitly.
         */
        public static class GoodsListBean extends BaseBean {

            private String goods_id;
            private String goods_name;
            private String pic_cover;
            private String price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class ShopListBean extends BaseBean {

            private String shop_id;
            private String shop_name;
            private String shop_logo;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }
        }
    }
}
