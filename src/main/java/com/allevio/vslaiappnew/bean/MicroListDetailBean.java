/*
 * Holds the shop earnings detail, nested as data.data. Each row has a type name, a profit amount
 * and a time. Each row reports one fixed item type, so a multi-type list adapter from the com.chad
 * library can place it.
 */
package com.allevio.vslaiappnew.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevio.vslaiappnew.common.Constants;

import java.util.List;

/**
 * 微店收益明细
 */
public class MicroListDetailBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Adds a second data level, so the rows are read through getData().getData().
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * MultiItemEntity lets the adapter choose the row layout from getItemType.
         */
        public static class DataBean implements MultiItemEntity {
            private String type_name;
            private String profit;
            private String create_time;

            public String getType_name() {
                return type_name;
            }

            public String getProfit() {
                return profit;
            }

            public String getCreate_time() {
                return create_time;
            }

            /**
             * Every row of this list is a profit row; the payload carries no type of its own.
             */
            @Override
            public int getItemType() {
                return Constants.MultiTypeCommon.MICRO_DETAIL;
            }
        }
    }
}
