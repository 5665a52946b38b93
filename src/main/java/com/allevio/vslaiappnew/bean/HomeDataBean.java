/*
 * Holds the shop front page response: one data object with the shop's name, logo, fan count and
 * whether the current user has collected the shop. It also nests item types for links, shop lists
 * and goods. Most fields have getters only, so their values come from whatever reads the response
 * into these classes. The few setters let calling code change the collected flag, link text and
 * image, and a goods entry's id, price and exchange points after loading.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 店铺首页
 */
public class HomeDataBean extends BaseBean {
    /**
     * Null until filled from the response; getData returns it as is, so callers check it before
     * reading the shop fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shop_name;
        private String shop_logo;
        /**
         * Kept as a String, so the count is shown exactly as sent and must be parsed before any
         * arithmetic.
         */
        private String fans_number;
        private boolean is_collection;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getFans_number() {
            return fans_number;
        }

        /**
         * The getter keeps the field's is_ prefix, so bean introspection sees a property named
         * is_collection rather than collection.
         */
        public boolean isIs_collection() {
            return is_collection;
        }

        /**
         * Lets the caller flip the flag locally after a collect or uncollect action, without
         * reloading the page data.
         */
        public void setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Declares no fields, so an instance carries nothing but its type.
         */
        public static class MallSearchBean {
        }

        public static class CommonLinkBean {
            private String text;
            private String image;
            private String link;
            private String link_type;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLink() {
                return link;
            }

            public String getLink_type() {
                return link_type;
            }
        }

        /**
         * Holds only a title; ListBean is nested here, but ShopBean has no field of that type, so
         * lists of it are held outside this class.
         */
        public static class ShopBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public static class ListBean {
                private String name;
                private String logo;
                private String link_type;

                public String getName() {
                    return name;
                }

                public String getLogo() {
                    return logo;
                }

                public String getLink_type() {
                    return link_type;
                }
            }
        }

        /**
         * Carries both goods_name and name as separate fields with separate getters; nothing here
         * links one to the other.
         */
        public static class GoodsListBean {
            private String goods_id;
            private String goods_name;
            private String name;
            private String logo;
            private String price;
            private String sale_num;
            private String exchange_point;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getName() {
                return name;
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

            public String getSale_num() {
                return sale_num;
            }

            public String getExchange_point() {
                return exchange_point;
            }

            public void setExchange_point(String exchange_point) {
                this.exchange_point = exchange_point;
            }
        }
    }
}
