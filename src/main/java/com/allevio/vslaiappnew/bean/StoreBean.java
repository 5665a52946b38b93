/*
 * Models a store-list response: data holds store_list, and each store has its own id and its
 * shop's id, a name, province, city and district, address, distance, coordinates and a score.
 * Everything but score is text, so distance and coordinates must be parsed before use.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 门店列表
 */
public class StoreBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StoreListBean> store_list;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public static class StoreListBean extends BaseBean {
            private String store_id;
            /**
             * Links the store to its shop, the same id that ShopListBean exposes as shop_id.
             */
            private String shop_id;
            private String store_name;
            private String province_name;
            private String city_name;
            private String dictrict_name;
            private String address;
            private String distance;
            /**
             * lat and lng arrive as strings; parse both, and expect null when either is absent.
             */
            private String lat;
            private String lng;
            /**
             * The only numeric field; it is 0 when not filled.
             */
            private float score;

            public String getStore_id() {
                return store_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDictrict_name() {
                return dictrict_name;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public float getScore() {
                return score;
            }
        }
    }
}
