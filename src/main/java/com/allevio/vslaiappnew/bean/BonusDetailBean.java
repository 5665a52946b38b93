/*
 * Holds the bonus detail response; the outer data object wraps a list whose rows give a bonus
 * amount, a text and a creation time, all kept as strings.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Bonus detail list. The rows sit two levels deep, under getData().getData().
 */
public class BonusDetailBean extends BaseBean {

    /**
     * Stays null unless the response fills it, so reading the rows through getData().getData()
     * needs a null check at both levels.
     */
    private DataObjectBean data;

    public DataObjectBean getData() {
        return data;
    }

    public static class DataObjectBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String bonus;
            private String text;
            private String create_time;

            public String getBonus() {
                return bonus;
            }

            public String getText() {
                return text;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
