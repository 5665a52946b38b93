/*
 * Holds the points-mall categories as a flat list, each with an id, a short display name and a
 * picture.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分商城分类
 */
public class PointsClassifyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Extends BaseBean, so each category entry carries BaseBean's members as well as the three
     * strings below.
     */
    public static class DataBean extends BaseBean {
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
