package com.allevio.vslaiappnew.bean;

/**
 * Member assets summary. Every amount and count is kept as a String.
 */
public class AssetsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String balance;
        private String point;
        private String coun_num;
        private String giftvoucher_num;
        private String store_card_num;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCoun_num() {
            return coun_num;
        }

        public void setCoun_num(String coun_num) {
            this.coun_num = coun_num;
        }

        public String getGiftvoucher_num() {
            return giftvoucher_num;
        }

        public void setGiftvoucher_num(String giftvoucher_num) {
            this.giftvoucher_num = giftvoucher_num;
        }

        public String getStore_card_num() {
            return store_card_num;
        }

        public void setStore_card_num(String store_card_num) {
            this.store_card_num = store_card_num;
        }
    }
}
