/*
 * Holds a list of attribute entries for a points item, each pairing a raw attr_value with its
 * display name attr_value_name.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分商品属性
 */
public class PointAttributeBean extends BaseBean {
    /**
     * data is a list here rather than a single object, and it is null until filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String attr_value;
        private String attr_value_name;

        public String getAttr_value() {
            return attr_value;
        }

        public String getAttr_value_name() {
            return attr_value_name;
        }
    }
}
