/*
 * A filter tag with an id, a title and a selected flag. The one-argument constructor sets only the
 * title, leaving id null and select false.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 筛选标签
 */
public class TagBean {
    private String id;
    private String title;
    private boolean select;

    public TagBean() {
    }

    public TagBean(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
