/*
 * Holds the category list for the channel goods page, each entry with an id, a short name and an
 * app-side selected flag.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Categories of the channel goods page.
 */
public class ChannelCategoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CategoryListBean> category_list;

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public static class CategoryListBean {

            private String category_id;
            private String short_name;
            /**
             * Starts false on every entry; nothing here keeps the flag on a single entry, so
             * clearing the others is up to the caller.
             */
            private boolean selected; //set by the app, not sent by the server

            public String getCategory_id() {
                return category_id;
            }

            public String getShort_name() {
                return short_name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
