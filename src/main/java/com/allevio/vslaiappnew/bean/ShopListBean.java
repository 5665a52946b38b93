/*
 * Models a shop-list response: data holds shop_list, and each shop has an id, name, logo, group
 * name, credit text, a store flag and a list of goods previews. Every value is kept as a string,
 * so numbers such as prices must be parsed by whoever reads them.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 店铺列表
 */
public class ShopListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<shopListBean> shop_list;

        public List<shopListBean> getShop_list() {
            return shop_list;
        }

        public static class shopListBean extends BaseBean {
            private String shop_id;
            private String shop_name;
            private String shop_logo;
            private String group_name;
            /**
             * Kept as the text that was sent; convert it before comparing or ranking.
             */
            private String description_credit;
            /**
             * A string, not a boolean, so compare its text rather than treating it as true or
             * false.
             */
            private String has_store;
            private List<GoodsListBean> goods_list;

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getDescription_credit() {
                return description_credit;
            }

            public String getHas_store() {
                return has_store;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * The goods preview has setters only for id and price, so a caller can overwrite those
             * two after parsing while logo stays as received.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String logo;
                private String price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getLogo() {
                    return logo;
                }

                /**
                 * Price is text; parse it, for example with AppUtils.BigDecimal, before doing
                 * arithmetic.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }
}
