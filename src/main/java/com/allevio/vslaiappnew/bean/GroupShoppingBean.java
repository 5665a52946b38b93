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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GroupShoppingListBean> group_shopping_list;

        public List<GroupShoppingListBean> getGroup_shopping_list() {
            return group_shopping_list;
        }

        public void setGroup_shopping_list(List<GroupShoppingListBean> group_shopping_list) {
            this.group_shopping_list = group_shopping_list;
        }

        public static class GroupShoppingListBean extends BaseBean {
            private String goods_id;
            private String goods_name;
            private String pic_cover;
            private String price;
            private String goods_total;
            private List<UserBean> user;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPic_cover() {
                return pic_cover;
            }

            public void setPic_cover(String pic_cover) {
                this.pic_cover = pic_cover;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getGoods_total() {
                return goods_total;
            }

            public void setGoods_total(String goods_total) {
                this.goods_total = goods_total;
            }

            public List<UserBean> getUser() {
                return user;
            }

            public void setUser(List<UserBean> user) {
                this.user = user;
            }

            public static class UserBean {
                private String user_img;

                public String getUser_img() {
                    return user_img;
                }

                public void setUser_img(String user_img) {
                    this.user_img = user_img;
                }
            }
        }
    }
}
