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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String condition_day;
        private String condition_time;
        private String tag_name;
        private String tag_status; //started, going, unstart or tomorrow_start

        public String getCondition_day() {
            return condition_day;
        }

        public void setCondition_day(String condition_day) {
            this.condition_day = condition_day;
        }

        public String getCondition_time() {
            return condition_time;
        }

        public void setCondition_time(String condition_time) {
            this.condition_time = condition_time;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getTag_status() {
            return tag_status;
        }

        public void setTag_status(String tag_status) {
            this.tag_status = tag_status;
        }
    }
}
