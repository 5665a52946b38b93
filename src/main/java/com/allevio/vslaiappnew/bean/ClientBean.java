/*
 * Holds the client list of a distributor in two nested objects: the outer data object wraps a
 * second one whose own data field is the list of client rows. Neither level gets a default, so a
 * reader walking getData().getData() should check each for null.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Clients of a distributor. Laid out like TeamBean: the rows sit under getData().getData().
 */
public class ClientBean extends BaseBean {

    private DataObjectBean data;

    public DataObjectBean getData() {
        return data;
    }

    public static class DataObjectBean extends BaseBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String nick_name;
            private String user_headimg;
            private String member_level_name;
            /**
             * order_count is kept as text, so a caller that needs a number must parse it first.
             */
            private String order_count;

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public String getMember_level_name() {
                return member_level_name;
            }

            public String getOrder_count() {
                return order_count;
            }
        }
    }
}
