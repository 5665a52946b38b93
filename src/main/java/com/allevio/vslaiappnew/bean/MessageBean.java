/*
 * Holds the customer service message list: each entry names the agent by name, avatar and code,
 * and gives a seller code plus a chat content and time, all as read-only Strings.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 客服消息
 */
public class MessageBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Also extends BaseBean, so each entry carries the fields BaseBean declares besides its own.
     */
    public static class DataBean extends BaseBean {
        private String kefu_name;
        private String kefu_avatar;
        private String kefu_code;
        private String seller_code;
        private String chat_content;
        private String chat_time;

        public String getKefu_name() {
            return kefu_name;
        }

        public String getKefu_avatar() {
            return kefu_avatar;
        }

        public String getKefu_code() {
            return kefu_code;
        }

        public String getSeller_code() {
            return seller_code;
        }

        public String getChat_content() {
            return chat_content;
        }

        public String getChat_time() {
            return chat_time;
        }
    }
}
