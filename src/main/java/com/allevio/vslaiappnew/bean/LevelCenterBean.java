/*
 * Holds the shop level list: each entry has a level name, three rebate values kept as Strings, and
 * a selected flag that the caller sets.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 微店等级
 */
public class LevelCenterBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Rebates are Strings and are displayed as sent; keeping just one entry selected at a time is
     * left to the caller, since nothing here enforces it.
     */
    public static class DataBean {
        private String level_name;
        private String selfpurchase_rebate;
        private String shop_rebate;
        private String sales_rebate;
        /**
         * Set on the client to mark the picked level.
         */
        private boolean selected;

        public String getLevel_name() {
            return level_name;
        }

        public String getSelfpurchase_rebate() {
            return selfpurchase_rebate;
        }

        public String getShop_rebate() {
            return shop_rebate;
        }

        public String getSales_rebate() {
            return sales_rebate;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
