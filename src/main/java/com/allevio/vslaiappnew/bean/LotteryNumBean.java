/*
 * Holds the count of remaining lottery draws; frequency is a primitive int, so it reads 0 when the
 * response leaves it out.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 剩余抽奖次数
 */
public class LotteryNumBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int frequency;

        public int getFrequency() {
            return frequency;
        }
    }
}
