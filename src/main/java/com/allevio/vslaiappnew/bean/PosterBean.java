/*
 * Wraps a single poster string inside data; both getData and getPoster return null until the
 * object is filled.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 海报
 */
public class PosterBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String poster;

        public String getPoster() {
            return poster;
        }
    }
}
