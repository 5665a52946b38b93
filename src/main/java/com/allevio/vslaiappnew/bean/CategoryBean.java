/*
 * Holds the goods category tree in three levels: first-level entries with a name, each with
 * second-level entries, each with third-level entries. Only the second and third levels carry a
 * category_id, so only they can identify a category by id; the first level is known by name and
 * position. The first level also has an app-side selected flag for marking the current entry.
 */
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

    public static class DataBean {

        /**
         * The first level has no id field, so code that needs an id must take it from a second- or
         * third-level entry.
         */
        private String category_name;
        private List<SecondCategoryBean> second_category;
        /**
         * Only the first level has this flag; the lower levels have no selection state of their
         * own.
         */
        private boolean selected; //set by the app, not sent by the server

        public String getCategory_name() {
            return category_name;
        }

        public List<SecondCategoryBean> getSecond_category() {
            return second_category;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class SecondCategoryBean {

            /**
             * Same field names as the third level, but a separate class, so the two cannot be
             * swapped for each other.
             */
            private String category_id;
            private String short_name;
            private List<ThirdCategoryBean> third_category;

            public String getCategory_id() {
                return category_id;
            }

            public String getShort_name() {
                return short_name;
            }

            public List<ThirdCategoryBean> getThird_category() {
                return third_category;
            }

            public static class ThirdCategoryBean {

                private String category_id;
                private String short_name;
                /**
                 * The only level with a picture field.
                 */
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
