/*
 * A search-history row stored through DataSupport that pairs a keyword with the type of screen it
 * was entered on. Its getters and setters are its whole surface.
 */
package com.allevio.vslaiappnew.bean;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史（LitePal存在本地数据库）
 */
public class SearchBean extends DataSupport {
    private String keywork;
    /**
     * Which search screen the keyword belongs to.
     */
    private String type;

    public String getKeywork() {
        return keywork;
    }

    public void setKeywork(String keywork) {
        this.keywork = keywork;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
