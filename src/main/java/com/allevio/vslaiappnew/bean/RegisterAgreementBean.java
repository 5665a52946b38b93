/*
 * Carries the registration agreement response, whose data object holds the agreement text as one
 * string under register_protocol.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 注册协议
 */
public class RegisterAgreementBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String register_protocol;

        public String getRegister_protocol() {
            return register_protocol;
        }
    }
}
