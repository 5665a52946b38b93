/*
 * Response holding a list of shipping addresses under data.address_list. Each entry carries the
 * consignee, phone, region names, street address and default flag, with no region ids beside the
 * names as AddressDetailBean has.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Shipping address list response. The addresses sit under data.address_list.
 */
public class AddressListBean extends BaseBean {

    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public static class dataBean {

        /**
         * The list of addresses shown to the user, one entry per address.
         */
        private List<addressListBean> address_list;

        public List<addressListBean> getAddress_list() {
            return address_list;
        }

        /**
         * Each entry extends BaseBean, so it also carries BaseBean's fields.
         */
        public static class addressListBean extends BaseBean {

            private String id;
            private String consigner;
            private String mobile;
            /**
             * Only display names are held here; the region ids are in AddressDetailBean.
             */
            private String province_name;
            private String city_name;
            private String district_name;
            private String address;
            private String is_default; //"1" marks the default address

            public String getId() {
                return id;
            }

            public String getConsigner() {
                return consigner;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getAddress() {
                return address;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
