/*
 * Holds the province, city and district tree for the region pickers. Each level implements
 * IPickerViewData, so a picker can show any level by calling getPickerViewText on it. A picker
 * choice of indexes i, j and k maps to data.get(i), then getCity_list().get(j), then
 * getDistrict_list().get(k). The city and district levels have setters; the province level does
 * not.
 */
package com.allevio.vslaiappnew.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Province, city and district tree for the region pickers. Each level gives its name as picker
 * text.
 */
public class CityListBean extends BaseBean {

    /**
     * Class names are lowercase as they stand; the element type is the nested dataBean.
     */
    private List<dataBean> data;

    public List<dataBean> getData() {
        return data;
    }

    /**
     * The province level has no getter for province_name; its name is read only through
     * getPickerViewText.
     */
    public static class dataBean implements IPickerViewData {

        private String province_id;
        private String province_name;
        private List<cityListBean> city_list;

        public String getProvince_id() {
            return province_id;
        }

        public List<cityListBean> getCity_list() {
            return city_list;
        }

        /**
         * This is the text the picker shows for a province.
         */
        @Override
        public String getPickerViewText() {
            return province_name;
        }

        public static class cityListBean implements IPickerViewData {

            private String city_id;
            private String city_name;
            private List<districtListBean> district_list;

            public String getCity_id() {
                return city_id;
            }

            /**
             * Cities and districts have setters, so the app can build or change an entry itself.
             */
            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public List<districtListBean> getDistrict_list() {
                return district_list;
            }

            @Override
            public String getPickerViewText() {
                return city_name;
            }

            /**
             * Leaf level: it has no list below it.
             */
            public static class districtListBean implements IPickerViewData {

                private String district_id;
                private String district_name;

                public String getDistrict_id() {
                    return district_id;
                }

                public void setDistrict_id(String district_id) {
                    this.district_id = district_id;
                }

                public String getDistrict_name() {
                    return district_name;
                }

                public void setDistrict_name(String district_name) {
                    this.district_name = district_name;
                }

                @Override
                public String getPickerViewText() {
                    return district_name;
                }
            }
        }
    }
}
