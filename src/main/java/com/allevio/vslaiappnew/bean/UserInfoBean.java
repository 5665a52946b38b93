package com.allevio.vslaiappnew.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * 个人资料
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String user_name;
        private String real_name;
        private String nick_name;
        private String sex;
        private String birthday;
        private String qq;
        private String province_name;
        private String city_name;
        private String district_name;
        private List<CoustomDataBean> custom_data;
        private CustomPersonBean custom_person;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public List<CoustomDataBean> getCustom_data() {
            return custom_data;
        }

        public void setCustom_data(List<CoustomDataBean> custom_data) {
            this.custom_data = custom_data;
        }

        public CustomPersonBean getCustom_person() {
            return custom_person;
        }

        public void setCustom_person(CustomPersonBean custom_person) {
            this.custom_person = custom_person;
        }

        /**
         * 自定义表单项. Passed on with Bundle.putSerializable.
         */
        public static class CoustomDataBean extends BaseBean implements Serializable {
            private String tag;
            private String name;
            private String label;
            private String type;
            private String placeholder;
            private String options;
            private String max;
            private boolean required;
            private String text;
            /**
             * Filled on the client: picked images and the links of those already uploaded.
             */
            private List<ImageItem> selImageList;
            private List<String> upImageList;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public boolean isRequired() {
                return required;
            }

            public void setRequired(boolean required) {
                this.required = required;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public List<ImageItem> getSelImageList() {
                return selImageList;
            }

            public void setSelImageList(List<ImageItem> selImageList) {
                this.selImageList = selImageList;
            }

            public List<String> getUpImageList() {
                return upImageList;
            }

            public void setUpImageList(List<String> upImageList) {
                this.upImageList = upImageList;
            }
        }

        /**
         * 已填写的自定义表单
         */
        public static class CustomPersonBean {
            private List<FormDataBean> form_data;

            public List<FormDataBean> getForm_data() {
                return form_data;
            }

            public void setForm_data(List<FormDataBean> form_data) {
                this.form_data = form_data;
            }

            public static class FormDataBean {
                private String tag;
                private String value;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
