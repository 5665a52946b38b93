/*
 * Holds the member's withdrawal accounts as a list under data, together with the result code and
 * message from BaseBean. Each account keeps its id, type, holder name and account number as
 * strings, plus an app-side selection flag.
 */
package com.allevio.vslaiappnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdrawal accounts of the member.
 */
public class BankAccountBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Extends BaseBean, so each account also carries its own code, message and page_count fields.
     * It is Serializable, so an account can go through Java serialization as one object. Every
     * field has a setter, so the app can build or edit an account without a response.
     */
    public static class DataBean extends BaseBean implements Serializable {

        private String id;
        private String type;
        private String realname;
        private String account_number;
        private boolean canSelect; //set by the app, not sent by the server

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAccount_number() {
            return account_number;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }
    }
}
