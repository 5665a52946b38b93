/*
 * Holds the stock the channel keeps in its cloud warehouse, one row per sku under the nested data
 * list, with goods and sku names, a cover picture and the stock count.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Stock held in the channel cloud warehouse, one row per sku.
 */
public class ChannelCloudWareHouseBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String sku_id;
            private String goods_name;
            private String sku_name;
            private String pic_cover;
            /**
             * A string as received, so it must be parsed before it can be compared or summed.
             */
            private String stock;

            public String getSku_id() {
                return sku_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
