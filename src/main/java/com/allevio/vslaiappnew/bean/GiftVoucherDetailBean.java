/*
 * Holds one gift voucher's detail under a single data object read through getData(), with no extra
 * wrapper level as in the list bean. No setter writes any field, so every value comes from
 * whatever fills the fields from outside.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Detail of one gift voucher of the member, with its code.
 */
public class GiftVoucherDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gift_name;
        private String desc;
        private String pic_cover_mid;
        private String gift_voucher_code;
        /**
         * Kept as a separate String next to gift_voucher_code, and each getter returns only its
         * own field, so neither value is derived from the other here.
         */
        private String gift_voucher_codeImg;
        private int state;
        private long start_time;
        private long end_time;

        public String getGift_name() {
            return gift_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic_cover_mid() {
            return pic_cover_mid;
        }

        public String getGift_voucher_code() {
            return gift_voucher_code;
        }

        public String getGift_voucher_codeImg() {
            return gift_voucher_codeImg;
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
