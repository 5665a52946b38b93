/*
 * Holds one gift voucher together with its shop's name and logo under a single data object reached
 * through getData(). Every field is read-only here, so the String fields stay null and the long
 * times stay 0 when nothing fills them.
 */
package com.allevio.vslaiappnew.bean;

/**
 * A gift voucher offered for receiving, with its shop.
 */
public class GiftVoucherReceivedDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String giftvoucher_name;
        private String pic_cover_mid;
        private String shop_name;
        private String shop_logo;
        private long start_time;
        private long end_time;

        public String getGiftvoucher_name() {
            return giftvoucher_name;
        }

        public String getPic_cover_mid() {
            return pic_cover_mid;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
