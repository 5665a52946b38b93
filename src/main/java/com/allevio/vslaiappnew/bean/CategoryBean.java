package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Goods category tree: first, second and third level.
 */
public class CategoryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String category_name;
        private List<SecondCategoryBean> second_category;
        private boolean selected; //set by the app, not sent by the server

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public List<SecondCategoryBean> getSecond_category() {
            return second_category;
        }

        public void setSecond_category(List<SecondCategoryBean> second_category) {
            this.second_category = second_category;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class SecondCategoryBean {

            private String category_id;
            private String short_name;
            private List<ThirdCategoryBean> third_category;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getShort_name() {
                return short_name;
            }

            public void setShort_name(String short_name) {
                this.short_name = short_name;
            }

            public List<ThirdCategoryBean> getThird_category() {
                return third_category;
            }

            public void setThird_category(List<ThirdCategoryBean> third_category) {
                this.third_category = third_category;
            }

            public static class ThirdCategoryBean {

                private String category_id;
                private String short_name;
                private String category_pic;

                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getShort_name() {
                    return short_name;
                }

                public void setShort_name(String short_name) {
                    this.short_name = short_name;
                }

                public String getCategory_pic() {
                    return category_pic;
                }

                public void setCategory_pic(String category_pic) {
                    this.category_pic = category_pic;
                }
            }
        }
    }
}
