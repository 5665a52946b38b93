/*
 * Carries the merchant-settlement agreement response, whose data holds a list of sections, each a
 * title with its content string.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 商家入驻协议
 */
public class ShopEnteringBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the response has no such field, so check it before iterating.
         */
        private List<ShopProtocolBean> shop_protocol;

        public List<ShopProtocolBean> getShop_protocol() {
            return shop_protocol;
        }

        public static class ShopProtocolBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
