/*
 * Models a response listing shop groups. The wrapper holds one DataBean whose shop_group_list
 * carries id and name pairs, and every class extends BaseBean with direct getters and setters.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class ShopGroupBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseBean{


        /**
         * Null until set and returned without copying, so changes made through the getter affect
         * the bean.
         */
        private List<ShopGroupListBean> shop_group_list;

        public List<ShopGroupListBean> getShop_group_list() {
            return shop_group_list;
        }

        public void setShop_group_list(List<ShopGroupListBean> shop_group_list) {
            this.shop_group_list = shop_group_list;
        }

        public static class ShopGroupListBean extends BaseBean{
            /**
             * The id is text, so compare two ids with equals rather than ==, which tests identity.
             */
            private String shop_group_id;
            private String group_name;

            public String getShop_group_id() {
                return shop_group_id;
            }

            public void setShop_group_id(String shop_group_id) {
                this.shop_group_id = shop_group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }
        }
    }
}
