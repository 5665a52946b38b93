/*
 * Response for the channel application page, nested under data. It holds the agreement with its
 * logo, a condition text, four fixed condition texts and a list of form fields. The form rows
 * reuse the distributor form's field class, so both forms are read the same way.
 */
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

    public static class DataBean {

        /**
         * channel_agreement is an object, channel_condition is a plain String, and condition holds
         * the four numbered items below.
         */
        private ChannelAgreementBean channel_agreement;
        private String channel_condition;
        private ConditionBean condition;
        private CustomformBean customform;

        public ChannelAgreementBean getChannel_agreement() {
            return channel_agreement;
        }

        public String getChannel_condition() {
            return channel_condition;
        }

        public ConditionBean getCondition() {
            return condition;
        }

        public CustomformBean getCustomform() {
            return customform;
        }

        public static class ChannelAgreementBean {

            /**
             * The agreement's own text, held as a String.
             */
            private String condition;
            private String logo;

            public String getCondition() {
                return condition;
            }

            public String getLogo() {
                return logo;
            }
        }

        public static class ConditionBean {

            /**
             * Exactly four numbered conditions, each its own class with one text field; a fifth
             * would need a new field and class.
             */
            private Condition1Bean condition1;
            private Condition2Bean condition2;
            private Condition3Bean condition3;
            private Condition4Bean condition4;

            public Condition1Bean getCondition1() {
                return condition1;
            }

            public Condition2Bean getCondition2() {
                return condition2;
            }

            public Condition3Bean getCondition3() {
                return condition3;
            }

            public Condition4Bean getCondition4() {
                return condition4;
            }

            /**
             * Condition1Bean to Condition4Bean have the same shape, a single text String.
             */
            public static class Condition1Bean {

                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class Condition2Bean {

                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class Condition3Bean {

                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class Condition4Bean {

                private String text;

                public String getText() {
                    return text;
                }
            }
        }

        /**
         * The channel form rows use the same field class as the distributor form.
         */
        public static class CustomformBean {

            /**
             * The form rows of the channel application, in the order they come.
             */
            private List<DistributorApplyShowBean.DataBean.CustomFormBean> channel;

            public List<DistributorApplyShowBean.DataBean.CustomFormBean> getChannel() {
                return channel;
            }
        }
    }
}
