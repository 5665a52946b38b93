/*
 * Response holding one shipping address under data. The region fields province, city and district
 * sit beside their display names province_name, city_name and district_name, all as Strings. Only
 * the id has a setter; every other field is read-only.
 */
package com.allevio.vslaiappnew.bean;

/**
 * Detail of one shipping address. Region ids and names are kept as Strings.
 */
public class AddressDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields are read only through getters; only id has a setter.
     */
    public static class DataBean {

        private String id;
        private String consigner;
        private String mobile;
        /**
         * Each of these three has a matching *_name field below for display.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        private String is_default; //"1" marks the default address

        public String getId() {
            return id;
        }

        /**
         * The only setter, so id is the one field a caller can change after the object is built.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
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
