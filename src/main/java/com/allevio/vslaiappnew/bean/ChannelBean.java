/*
 * Holds the channel member centre header: name, avatar, channel grade name, referee name and the
 * time the member joined the channel.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Channel member centre header.
 */
public class ChannelBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String user_headimg;
        private String channel_grade_name;
        private String referee_name;
        /**
         * Kept as a long, not a formatted string, so it must be turned into a date before display.
         */
        private long to_channel_time;

        public String getName() {
            return name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getChannel_grade_name() {
            return channel_grade_name;
        }

        public String getReferee_name() {
            return referee_name;
        }

        public long getTo_channel_time() {
            return to_channel_time;
        }
    }
}
