/*
 * Holds the product category tree for shop selection in three levels. The first and second levels
 * only hold their child lists, and only third level entries carry a category id, short name and
 * picture.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 微店选品分类
 */
public class MicroshopBrowseClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<SecondCategoryBean> second_category;

        public List<SecondCategoryBean> getSecond_category() {
            return second_category;
        }

        /**
         * Carries no id or name of its own, so a second level group can only be shown through its
         * third level children.
         */
        public static class SecondCategoryBean {
            private List<ThirdCategoryBean> third_category;

            public List<ThirdCategoryBean> getThird_category() {
                return third_category;
            }

            /**
             * The only level with an id, so a category pick resolves to one of these entries.
             */
            public static class ThirdCategoryBean {
                private String category_id;
                private String short_name;
                private String category_pic;

                public String getCategory_id() {
                    return category_id;
                }

                public String getShort_name() {
                    return short_name;
                }

                public String getCategory_pic() {
                    return category_pic;
                }
            }
        }
    }
}
