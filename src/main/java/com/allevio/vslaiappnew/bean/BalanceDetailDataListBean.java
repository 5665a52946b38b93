package com.allevio.vslaiappnew.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * data payload of BalanceDetailBean: one page of balance records.
 */
public class BalanceDetailDataListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {

        private String number;
        private String sign;
        private String type_name;
        private String create_time;

        public String getNumber() {
            return number;
        }

        public String getSign() {
            return sign;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Every record uses the plain detail row, type 0 in BalanceAdapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
