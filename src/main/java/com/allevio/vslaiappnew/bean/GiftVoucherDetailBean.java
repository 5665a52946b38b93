package com.allevio.vslaiappnew.bean;

/**
 * Detail of one gift voucher of the member, with its code.
 */
public class GiftVoucherDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String gift_name;
        private String desc;
        private String pic_cover_mid;
        private String gift_voucher_code;
        private String gift_voucher_codeImg;
        private int state;
        private long start_time;
        private long end_time;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPic_cover_mid() {
            return pic_cover_mid;
        }

        public void setPic_cover_mid(String pic_cover_mid) {
            this.pic_cover_mid = pic_cover_mid;
        }

        public String getGift_voucher_code() {
            return gift_voucher_code;
        }

        public void setGift_voucher_code(String gift_voucher_code) {
            this.gift_voucher_code = gift_voucher_code;
        }

        public String getGift_voucher_codeImg() {
            return gift_voucher_codeImg;
        }

        public void setGift_voucher_codeImg(String gift_voucher_codeImg) {
            this.gift_voucher_codeImg = gift_voucher_codeImg;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }
    }
}
