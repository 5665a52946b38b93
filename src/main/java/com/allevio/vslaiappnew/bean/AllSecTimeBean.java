package com.allevio.vslaiappnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All seckill time slots. It is passed whole to TimeLimitAct through a Bundle, one slot per tab.
 */
public class AllSecTimeBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String condition_day;
        private String condition_time;
        private String tag_name;
        private String tag_status; //started, going, unstart or tomorrow_start

        public String getCondition_day() {
            return condition_day;
        }

        public String getCondition_time() {
            return condition_time;
        }

        public String getTag_name() {
            return tag_name;
        }

        public String getTag_status() {
            return tag_status;
        }
    }
}
