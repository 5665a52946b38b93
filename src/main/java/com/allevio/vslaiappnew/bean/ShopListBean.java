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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<shopListBean> shop_list;

        public List<shopListBean> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<shopListBean> shop_list) {
            this.shop_list = shop_list;
        }

        public static class shopListBean extends BaseBean {
            private String shop_id;
            private String shop_name;
            private String shop_logo;
            private String group_name;
            private String description_credit;
            private String has_store;
            private List<GoodsListBean> goods_list;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_logo() {
                return shop_logo;
            }

            public void setShop_logo(String shop_logo) {
                this.shop_logo = shop_logo;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getDescription_credit() {
                return description_credit;
            }

            public void setDescription_credit(String description_credit) {
                this.description_credit = description_credit;
            }

            public String getHas_store() {
                return has_store;
            }

            public void setHas_store(String has_store) {
                this.has_store = has_store;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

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

                public void setLogo(String logo) {
                    this.logo = logo;
                }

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
