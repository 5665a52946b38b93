/*
 * Carries the details of one prize-draw activity: a time window, a description, a background image
 * and a pointer image, an owning shop id, and id/name pairs for three draw kinds (wheelsurf,
 * scratch card, smash egg). It also carries the list of prizes on offer. Every member is a plain
 * field or accessor with no validation, so unset numeric fields read as 0 and unset strings and
 * lists as null.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class LotteryDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Numeric ids here are primitives, so an absent value reads as 0 rather than null. Callers
     * cannot tell "missing" from an id of 0.
     */
    public static class DataBean {

        /**
         * Activity bounds are held as long values; nothing here checks that start_time comes
         * before end_time.
         */
        private long start_time;
        private long end_time;
        private String desc;
        private String background_pic;
        private String pointer_pic;
        /**
         * The wheelsurf id and name are the only draw-kind pair here with accessors.
         */
        private int wheelsurf_id;
        private String wheelsurf_name;
        private int shop_id;
        /**
         * The scratch-card and smash-egg pairs are declared without getters or setters in this
         * class.
         */
        private int scratch_card_id;
        private String scratchcard_name;
        private int smash_egg_id;
        private String smashegg_name;

        public int getWheelsurf_id() {
            return wheelsurf_id;
        }

        public void setWheelsurf_id(int wheelsurf_id) {
            this.wheelsurf_id = wheelsurf_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getWheelsurf_name() {
            return wheelsurf_name;
        }

        public void setWheelsurf_name(String wheelsurf_name) {
            this.wheelsurf_name = wheelsurf_name;
        }

        /**
         * Declared among the methods but belongs to DataBean. getPrize returns the stored list
         * itself, or null before setPrize is called.
         */
        private List<PrizeBean> prize;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getBackground_pic() {
            return background_pic;
        }

        public void setBackground_pic(String background_pic) {
            this.background_pic = background_pic;
        }

        public String getPointer_pic() {
            return pointer_pic;
        }

        public void setPointer_pic(String pointer_pic) {
            this.pointer_pic = pointer_pic;
        }

        public List<PrizeBean> getPrize() {
            return prize;
        }

        public void setPrize(List<PrizeBean> prize) {
            this.prize = prize;
        }

        /**
         * One entry in the prize list, with an id, term name, display name, picture, count and a
         * numeric type.
         */
        public static class PrizeBean {
            private int prize_id;
            private String term_name;
            /**
             * A count held as int, 0 when unset. No range is enforced here.
             */
            private int num;
            private String prize_pic;
            private String prize_name;
            /**
             * A numeric prize kind; the meaning of its values is not defined in this class.
             */
            private int prize_type;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPrize_type() {
                return prize_type;
            }

            public void setPrize_type(int prize_type) {
                this.prize_type = prize_type;
            }

            public String getPrize_pic() {
                return prize_pic;
            }

            public void setPrize_pic(String prize_pic) {
                this.prize_pic = prize_pic;
            }
        }
    }
}
