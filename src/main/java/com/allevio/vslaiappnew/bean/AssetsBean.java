/*
 * Response with a member's asset summary under data: balance, points and counts of coupons, gift
 * vouchers and store cards.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Member assets summary. Every amount and count is kept as a String.
 */
public class AssetsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Every value is a String, so callers parse it before doing any arithmetic.
         */
        private String balance;
        private String point;
        /**
         * Count of coupons, beside the gift voucher and store card counts.
         */
        private String coun_num;
        private String giftvoucher_num;
        private String store_card_num;

        public String getBalance() {
            return balance;
        }

        public String getPoint() {
            return point;
        }

        public String getCoun_num() {
            return coun_num;
        }

        public String getGiftvoucher_num() {
            return giftvoucher_num;
        }

        public String getStore_card_num() {
            return store_card_num;
        }
    }
}
