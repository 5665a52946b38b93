/*
 * Holds what the distributor application page shows: whether the member is already a distributor,
 * the conditions to become one, the agreement with its logo and content, and the custom form
 * fields to fill in. Every nested class is Serializable, so the whole data object can be
 * serialized as one graph, and the form fields also keep the images picked for them.
 */
package com.allevio.vslaiappnew.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * Distributor application page: the conditions, the agreement and the custom form.
 */
public class DistributorApplyShowBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int isdistributor;
        private ConditionBean condition;
        private XieyiBean xieyi;
        private List<CustomFormBean> customform;

        public int getIsdistributor() {
            return isdistributor;
        }

        public ConditionBean getCondition() {
            return condition;
        }

        public XieyiBean getXieyi() {
            return xieyi;
        }

        public List<CustomFormBean> getCustomform() {
            return customform;
        }

        public static class ConditionBean implements Serializable {

            private String distributor_condition; //"1" all conditions, "2" any one, "3" none, "-1" already met
            /**
             * For example "1,3" split on commas gives the codes "1" and "3".
             */
            private String distributor_conditions; //condition codes joined by commas
            /**
             * pay_money, order_number and goods_name are all kept as text, so any comparison with
             * a member's figures needs parsing first.
             */
            private String pay_money;
            private String order_number;
            private String goods_name;

            public String getDistributor_condition() {
                return distributor_condition;
            }

            public String getDistributor_conditions() {
                return distributor_conditions;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getOrder_number() {
                return order_number;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }

        /**
         * The application agreement.
         */
        public static class XieyiBean implements Serializable {

            private String logo;
            private String content;

            public String getLogo() {
                return logo;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One field of an application form. Callers set both image lists before use.
         */
        public static class CustomFormBean extends BaseBean implements Serializable {

            /**
             * Unlike CustomFromBean, whose lists start empty, both lists here start null, which is
             * why callers must set them first; calling add on a null list throws
             * NullPointerException. Serializing a field also serializes each ImageItem in
             * selImageList, which must then be serializable too.
             */
            private List<ImageItem> selImageList;//上传图片列表
            private List<String> upImageList;//已经上传没有修改的图片(上传返回的连接)

            /**
             * This class has no value field; text is the only plain field with a setter, so it is
             * the one field a caller can change besides the image lists.
             */
            private String tag;
            private String name;
            private String label;
            private String type;
            private String text;
            private String placeholder;
            private String options; //one option per line
            private String max; //largest number of images, as text
            /**
             * required is a boolean that reads false when never set, so a field without the flag
             * counts as optional.
             */
            private boolean required;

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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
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
    }
}
