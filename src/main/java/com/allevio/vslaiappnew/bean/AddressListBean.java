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

    public void setData(dataBean data) {
        this.data = data;
    }

    public static class dataBean {

        private List<addressListBean> address_list;

        public List<addressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<addressListBean> address_list) {
            this.address_list = address_list;
        }

        public static class addressListBean extends BaseBean {

            private String id;
            private String consigner;
            private String mobile;
            private String province_name;
            private String city_name;
            private String district_name;
            private String address;
            private String is_default; //"1" marks the default address

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getConsigner() {
                return consigner;
            }

            public void setConsigner(String consigner) {
                this.consigner = consigner;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }
    }
}
