/*
 * Models the personal-profile response: fixed fields such as user name, real name, nickname, sex,
 * birthday, QQ and region, plus the custom form definition and the answers already saved.
 * custom_data describes each form field by tag, name, label, type, placeholder, options, max and
 * required. custom_person.form_data holds saved tag, name and value entries. A form item also
 * holds client-side state, the entered text and picked and uploaded images, set through its
 * setters.
 */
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

    public static class DataBean {
        private String user_name;
        private String real_name;
        private String nick_name;
        /**
         * Text exactly as sent; no mapping to fixed values happens here.
         */
        private String sex;
        private String birthday;
        private String qq;
        private String province_name;
        private String city_name;
        private String district_name;
        /**
         * Definitions of the custom form fields; null when the response has none.
         */
        private List<CoustomDataBean> custom_data;
        /**
         * A single object, not a list; its form_data is the list of saved answers.
         */
        private CustomPersonBean custom_person;

        public String getUser_name() {
            return user_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getSex() {
            return sex;
        }

        /**
         * Raw string; no date parsing happens here.
         */
        public String getBirthday() {
            return birthday;
        }

        public String getQq() {
            return qq;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public List<CoustomDataBean> getCustom_data() {
            return custom_data;
        }

        public CustomPersonBean getCustom_person() {
            return custom_person;
        }

        /**
         * 自定义表单项（用Bundle.putSerializable传递）
         */
        public static class CoustomDataBean extends BaseBean implements Serializable {
            private String tag;
            private String name;
            private String label;
            private String type;
            private String placeholder;
            /**
             * Options arrive as one string, not a list, so the screen splits or parses it itself.
             */
            private String options;
            /**
             * A limit kept as text; parse it before comparing against anything.
             */
            private String max;
            private boolean required;
            /**
             * The one editable scalar; setText stores what the user entered for this item.
             */
            private String text;
            /**
             * Filled on the client: picked images and the links of those already uploaded.
             */
            private List<ImageItem> selImageList;
            private List<String> upImageList;

            public String getTag() {
                return tag;
            }

            public String getName() {
                return name;
            }

            public String getLabel() {
                return label;
            }

            public String getType() {
                return type;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public String getOptions() {
                return options;
            }

            public String getMax() {
                return max;
            }

            public boolean isRequired() {
                return required;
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

            /**
             * Stores the list reference itself, so later changes the caller makes to that list
             * show here too.
             */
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
            /**
             * Saved answers, one entry per field with tag, name and value.
             */
            private List<FormDataBean> form_data;

            public List<FormDataBean> getForm_data() {
                return form_data;
            }

            /**
             * Only tag and value have setters, so an answer's value can change while its name
             * stays as received.
             */
            public static class FormDataBean {
                private String tag;
                private String name;
                private String value;

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public String getName() {
                    return name;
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
