package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Channel application page: the agreement, the conditions and the custom form.
 */
public class ApplayChannelFromBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ChannelAgreementBean channel_agreement;
        private String channel_condition;
        private ConditionBean condition;
        private CustomformBean customform;

        public ChannelAgreementBean getChannel_agreement() {
            return channel_agreement;
        }

        public void setChannel_agreement(ChannelAgreementBean channel_agreement) {
            this.channel_agreement = channel_agreement;
        }

        public String getChannel_condition() {
            return channel_condition;
        }

        public void setChannel_condition(String channel_condition) {
            this.channel_condition = channel_condition;
        }

        public ConditionBean getCondition() {
            return condition;
        }

        public void setCondition(ConditionBean condition) {
            this.condition = condition;
        }

        public CustomformBean getCustomform() {
            return customform;
        }

        public void setCustomform(CustomformBean customform) {
            this.customform = customform;
        }

        public static class ChannelAgreementBean {

            private String condition;
            private String logo;

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class ConditionBean {

            private Condition1Bean condition1;
            private Condition2Bean condition2;
            private Condition3Bean condition3;
            private Condition4Bean condition4;

            public Condition1Bean getCondition1() {
                return condition1;
            }

            public void setCondition1(Condition1Bean condition1) {
                this.condition1 = condition1;
            }

            public Condition2Bean getCondition2() {
                return condition2;
            }

            public void setCondition2(Condition2Bean condition2) {
                this.condition2 = condition2;
            }

            public Condition3Bean getCondition3() {
                return condition3;
            }

            public void setCondition3(Condition3Bean condition3) {
                this.condition3 = condition3;
            }

            public Condition4Bean getCondition4() {
                return condition4;
            }

            public void setCondition4(Condition4Bean condition4) {
                this.condition4 = condition4;
            }

            public static class Condition1Bean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            public static class Condition2Bean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            public static class Condition3Bean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

            public static class Condition4Bean {

                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * The channel form rows use the same field class as the distributor form.
         */
        public static class CustomformBean {

            private List<DistributorApplyShowBean.DataBean.CustomFormBean> channel;

            public List<DistributorApplyShowBean.DataBean.CustomFormBean> getChannel() {
                return channel;
            }

            public void setChannel(List<DistributorApplyShowBean.DataBean.CustomFormBean> channel) {
                this.channel = channel;
            }
        }
    }
}
