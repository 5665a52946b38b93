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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int isdistributor;
        private ConditionBean condition;
        private XieyiBean xieyi;
        private List<CustomFormBean> customform;

        public int getIsdistributor() {
            return isdistributor;
        }

        public void setIsdistributor(int isdistributor) {
            this.isdistributor = isdistributor;
        }

        public ConditionBean getCondition() {
            return condition;
        }

        public void setCondition(ConditionBean condition) {
            this.condition = condition;
        }

        public XieyiBean getXieyi() {
            return xieyi;
        }

        public void setXieyi(XieyiBean xieyi) {
            this.xieyi = xieyi;
        }

        public List<CustomFormBean> getCustomform() {
            return customform;
        }

        public void setCustomform(List<CustomFormBean> customform) {
            this.customform = customform;
        }

        public static class ConditionBean implements Serializable {

            private String distributor_condition; //"1" all conditions, "2" any one, "3" none, "-1" already met
            private String distributor_conditions; //condition codes joined by commas
            private String pay_money;
            private String order_number;
            private String goods_name;

            public String getDistributor_condition() {
                return distributor_condition;
            }

            public void setDistributor_condition(String distributor_condition) {
                this.distributor_condition = distributor_condition;
            }

            public String getDistributor_conditions() {
                return distributor_conditions;
            }

            public void setDistributor_conditions(String distributor_conditions) {
                this.distributor_conditions = distributor_conditions;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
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

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One field of an application form. Callers set both image lists before use.
         */
        public static class CustomFormBean extends BaseBean implements Serializable {

            private List<ImageItem> selImageList;//上传图片列表
            private List<String> upImageList;//已经上传没有修改的图片(上传返回的连接)

            private String tag;
            private String name;
            private String label;
            private String type;
            private String text;
            private String placeholder;
            private String options; //one option per line
            private String max; //largest number of images, as text
            private boolean required;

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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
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
