/*
 * Holds a member's gift voucher list: the outer bean's data is a DataBeanX whose own data is the
 * list, so callers reach the items through getData().getData(). No setter or constructor writes
 * any field, so each getter returns null or 0 until something outside these classes fills the
 * fields.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Gift vouchers of the member.
 */
public class GiftVoncherBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when never written, so iterating it without a check throws NullPointerException.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends BaseBean {

            private String record_id;
            private String giftvoucher_name;
            private String pic_cover_mid;
            private int state;
            private long start_time;
            private long end_time;

            public String getRecord_id() {
                return record_id;
            }

            public String getGiftvoucher_name() {
                return giftvoucher_name;
            }

            public String getPic_cover_mid() {
                return pic_cover_mid;
            }

            public int getState() {
                return state;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }
        }
    }
}
