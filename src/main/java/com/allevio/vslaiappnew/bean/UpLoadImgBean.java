/*
 * Carries an image-upload response whose data gives the uploaded file's location as the src
 * string.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 上传图片
 */
public class UpLoadImgBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
