/*
 * Wraps a data payload that names a single prize by id, term name and prize name, next to whatever
 * BaseBean carries. It holds plain accessors only, so data stays null until setData is called.
 */
package com.allevio.vslaiappnew.bean;

public class LotteryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The prize_id and term_name fields share their names with LotteryDetailBean's PrizeBean.
     */
    public static class DataBean {

        private int prize_id;
        private String term_name;
        private String prize_name;

        public int getPrize_id() {
            return prize_id;
        }

        public void setPrize_id(int prize_id) {
            this.prize_id = prize_id;
        }

        public String getTerm_name() {
            return term_name;
        }

        public void setTerm_name(String term_name) {
            this.term_name = term_name;
        }

        public String getPrize_name() {
            return prize_name;
        }

        public void setPrize_name(String prize_name) {
            this.prize_name = prize_name;
        }
    }
}
