/*
 * Builds the payload for a submitted custom form: the user id plus one entry per form field, with
 * its tag, name, label, type, required flag and value. Only tag and value can be read back. The
 * other fields only have setters and are filled for serialization.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 自定义表单提交数据（以JSON放在post_data里提交）
 */
public class SaveUserInfoBean {
    private String user_id;
    private List<FormDataBean> form_data;

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show in the payload.
     */
    public SaveUserInfoBean(String user_id, List<FormDataBean> form_data) {
        this.user_id = user_id;
        this.form_data = form_data;
    }

    public static class FormDataBean {
        private String tag;
        private String name;
        private String label;
        private String type;
        private boolean required;
        private String value;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
