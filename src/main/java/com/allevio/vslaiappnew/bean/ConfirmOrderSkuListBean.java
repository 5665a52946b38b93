/*
 * Holds the identifiers and quantity for one SKU line as eight Strings. Unlike the other beans
 * here it does not extend BaseBean and has no nested data object. Each setter stores its argument
 * as given and each getter returns it, so any field never set stays null.
 */
package com.allevio.vslaiappnew.bean;

public class ConfirmOrderSkuListBean {

    private String bargain_id;
    private String channel_id;
    private String coupon_id;
    private String discount_id;
    /**
     * The quantity is text, so arithmetic needs Integer.parseInt(num), which throws
     * NumberFormatException for null or for text such as "2 pcs".
     */
    private String num;
    private String record_id;
    private String seckill_id;
    private String sku_id;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSeckill_id() {
        return seckill_id;
    }

    public void setSeckill_id(String seckill_id) {
        this.seckill_id = seckill_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getDiscount_id() {
        return discount_id;
    }

    public void setDiscount_id(String discount_id) {
        this.discount_id = discount_id;
    }

    public String getBargain_id() {
        return bargain_id;
    }

    public void setBargain_id(String bargain_id) {
        this.bargain_id = bargain_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }


}
