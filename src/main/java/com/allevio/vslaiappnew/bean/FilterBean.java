package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Goods filter of the drawer: price range and the chosen tags. Built by the app.
 */
public class FilterBean {

    private String min_price;
    private String max_price;
    private List<TagBean> tagBeanList;

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public List<TagBean> getTagBeanList() {
        return tagBeanList;
    }

    public void setTagBeanList(List<TagBean> tagBeanList) {
        this.tagBeanList = tagBeanList;
    }
}
