/*
 * Carries a graphic-captcha response whose data holds the captcha image's location as captcha_src.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 图形验证码
 */
public class captchaSrcBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String captcha_src;

        public String getCaptcha_src() {
            return captcha_src;
        }
    }
}
