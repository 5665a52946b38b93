/*
 * Holds the points mall category list, where each entry has only a category name and picture and
 * no id; getData returns the list as filled, which may be null.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分商城分类
 */
public class IntegralcategoryListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String category_name;
        private String category_pic;

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_pic() {
            return category_pic;
        }
    }
}
