/*
 * Holds the use records of one consume card under getData().getData(); each record gives a store
 * name, a number and a creation time.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Use records of one consume card.
 */
public class ConsumerCardRecordBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String store_name;
            private String num;
            /**
             * create_time is a long while num is text, so each needs its own conversion before it
             * is shown.
             */
            private long create_time;

            public String getStore_name() {
                return store_name;
            }

            public String getNum() {
                return num;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
