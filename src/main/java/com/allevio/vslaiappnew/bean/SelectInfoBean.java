/*
 * One option in a single- or multi-choice list: its text value and whether it is chosen. The flag
 * starts false until setSelect is called.
 */
package com.allevio.vslaiappnew.bean;

/**
 * 选择项 (单选/多选)
 */
public class SelectInfoBean extends BaseBean {
    private String value;
    private boolean select;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
