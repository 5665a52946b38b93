/*
 * Describes one field of a custom form together with the images chosen for it. What is entered is
 * kept in value and text, and an image field keeps selImageList for local picks and upImageList
 * for addresses already returned by uploads.
 */
package com.allevio.vslaiappnew.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of the custom form on the order confirmation page. It is passed to SelectInfoAct
 * through a Bundle.
 */
public class CustomFromBean implements Serializable {

    /**
     * Both lists start empty, so the getters return a list until a setter replaces it with null.
     * Because the whole object is serialized, every ImageItem in selImageList must itself be
     * serializable or writing the object out fails.
     */
    private List<ImageItem> selImageList = new ArrayList<>();//上传图片列表
    private List<String> upImageList = new ArrayList<>();//已经上传没有修改的图片(上传返回的连接)

    private String tag;
    private String name;
    private String label;
    private String type;
    private String value;
    private String text;
    private String placeholder;
    private String options; //one option per line
    private String max; //largest number of images, as text
    private boolean required;

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * value and text are the only plain fields with setters, so they are what a caller changes
     * while the rest stays as received.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getOptions() {
        return options;
    }

    public String getMax() {
        return max;
    }

    public boolean isRequired() {
        return required;
    }

    public List<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(List<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public List<String> getUpImageList() {
        return upImageList;
    }

    public void setUpImageList(List<String> upImageList) {
        this.upImageList = upImageList;
    }
}
