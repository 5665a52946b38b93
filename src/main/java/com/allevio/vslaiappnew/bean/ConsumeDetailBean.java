/*
 * Describes one consume card in full: its title, code and code image, the goods, the shop and
 * store with phone and address, and the counts with the expiry time. The value of type decides
 * whether count_num and surplus_num are read as days or as uses.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Detail of one consume card.
 */
public class ConsumeDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type; //1 counts days, any other value counts uses
        private String card_title;
        private String card_code;
        private String card_codeImg;
        private String goods_name;
        private String goods_picture;
        private String shop_name;
        private String store_name;
        private String store_tel;
        private String address;
        /**
         * count_num and surplus_num are text, so any arithmetic on them needs parsing first, and
         * their unit follows type.
         */
        private String count_num;
        private String surplus_num;
        private String invalid_time;

        public int getType() {
            return type;
        }

        /**
         * setType is the only setter, so type is the one field a caller can change after the
         * object is built; every other field stays as received.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getCard_title() {
            return card_title;
        }

        public String getCard_code() {
            return card_code;
        }

        public String getCard_codeImg() {
            return card_codeImg;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_picture() {
            return goods_picture;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_tel() {
            return store_tel;
        }

        public String getAddress() {
            return address;
        }

        public String getCount_num() {
            return count_num;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public String getInvalid_time() {
            return invalid_time;
        }
    }
}
