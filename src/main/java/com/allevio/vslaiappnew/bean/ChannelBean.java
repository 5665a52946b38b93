package com.allevio.vslaiappnew.bean;

/**
 * Channel member centre header.
 */
public class ChannelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String user_headimg;
        private String channel_grade_name;
        private String referee_name;
        private long to_channel_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getChannel_grade_name() {
            return channel_grade_name;
        }

        public void setChannel_grade_name(String channel_grade_name) {
            this.channel_grade_name = channel_grade_name;
        }

        public String getReferee_name() {
            return referee_name;
        }

        public void setReferee_name(String referee_name) {
            this.referee_name = referee_name;
        }

        public long getTo_channel_time() {
            return to_channel_time;
        }

        public void setTo_channel_time(long to_channel_time) {
            this.to_channel_time = to_channel_time;
        }
    }
}
