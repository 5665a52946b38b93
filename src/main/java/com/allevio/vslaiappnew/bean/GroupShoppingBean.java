/*
 * Holds the group shopping goods list under one data object. Each item carries the goods' id,
 * name, cover, price and goods_total as Strings plus a list of UserBean entries that hold only a
 * user image, so showing participants means iterating user and reading user_img. Every field is
 * read-only here.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 拼团列表
 */
public class GroupShoppingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupShoppingListBean> group_shopping_list;

        public List<GroupShoppingListBean> getGroup_shopping_list() {
            return group_shopping_list;
        }

        public static class GroupShoppingListBean extends BaseBean {
            private String goods_id;
            private String goods_name;
            private String pic_cover;
            private String price;
            private String goods_total;
            /**
             * Null when never written, so an item with no users needs a check before iterating.
             */
            private List<UserBean> user;

            public String getGoods_id() {
                return goods_id;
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

            public String getGoods_total() {
                return goods_total;
            }

            public List<UserBean> getUser() {
                return user;
            }

            public static class UserBean {
                private String user_img;

                public String getUser_img() {
                    return user_img;
                }
            }
        }
    }
}
