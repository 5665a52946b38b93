// Small replacement for the SKU selector library's SkuAttribute (com.wuhenzhizao.sku), written from the app's calls.
package com.wuhenzhizao.sku.bean;

/**
 * One attribute of a SKU: the spec group name (key) and the option chosen in it (value).
 */
public class SkuAttribute {
    private String key;
    private String value;

    public SkuAttribute() {
    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
