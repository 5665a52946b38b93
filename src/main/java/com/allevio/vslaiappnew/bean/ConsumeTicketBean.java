/*
 * Lists the consume cards of a member under getData().getData(), one row per card with its id,
 * goods name, kind, remaining amount, expiry and state.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Consume cards of the member.
 */
public class ConsumeTicketBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Rows extend BaseBean while the outer DataBeanX does not, and setType is the only setter,
         * so type is the one row field that can be changed after the row is built.
         */
        public static class DataBean extends BaseBean {

            private String card_id;
            private String goods_name;
            private int type; //1 counts days, any other value counts uses
            /**
             * surplus_num is text whose unit follows type.
             */
            private String surplus_num;
            private String invalid_time;
            private String state; //"0" is drawn in colour, any other state in grey

            public String getCard_id() {
                return card_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public String getInvalid_time() {
                return invalid_time;
            }

            public String getState() {
                return state;
            }
        }
    }
}
