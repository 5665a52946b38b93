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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

        public void setKefu_name(String kefu_name) {
            this.kefu_name = kefu_name;
        }

        public String getKefu_avatar() {
            return kefu_avatar;
        }

        public void setKefu_avatar(String kefu_avatar) {
            this.kefu_avatar = kefu_avatar;
        }

        public String getKefu_code() {
            return kefu_code;
        }

        public void setKefu_code(String kefu_code) {
            this.kefu_code = kefu_code;
        }

        public String getSeller_code() {
            return seller_code;
        }

        public void setSeller_code(String seller_code) {
            this.seller_code = seller_code;
        }

        public String getChat_content() {
            return chat_content;
        }

        public void setChat_content(String chat_content) {
            this.chat_content = chat_content;
        }

        public String getChat_time() {
            return chat_time;
        }

        public void setChat_time(String chat_time) {
            this.chat_time = chat_time;
        }
    }
}
