/*
 * Gathers the inputs for confirming an order: a tag, the order type, several optional ids, an
 * address, a deduction flag, a shipping type, cart ids and SKU rows. It extends nothing, and its
 * constructors fill only the tag, the address, the cart ids and, in the longer form, the SKU rows.
 * Every other field is set through its setter and stays null if never set.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class CartConfirmOrderBean {
    private String order_tag;
    private String order_type;  //订单类型
    /**
     * record_id, group_id and presell_id have no constructor parameter and are filled only by
     * their setters.
     */
    private String record_id;
    private String group_id;
    private String presell_id;
    private String address_id;  //选择的收货地址id
    /**
     * is_deduction is a String flag, not a boolean, so its value is whatever text the caller
     * writes.
     */
    private String is_deduction;
    private String shipping_type; //配送方式
    private List<String> cart_id_list;  //购物车id数组
    private List<ConfirmOrderSkuListBean> sku_list;

    /**
     * Leaves every field null, both lists included.
     */
    public CartConfirmOrderBean() {
    }

    /**
     * Leaves sku_list null; use the four-argument form when SKU rows are needed.
     */
    public CartConfirmOrderBean(String order_tag, String address_id, List<String> cart_id_list) {
        this.order_tag = order_tag;
        this.address_id = address_id;
        this.cart_id_list = cart_id_list;
    }


    public CartConfirmOrderBean(String order_tag, String address_id, List<String> cart_id_list, List<ConfirmOrderSkuListBean> sku_list) {
        this.order_tag = order_tag;
        this.address_id = address_id;
        this.cart_id_list = cart_id_list;
        this.sku_list = sku_list;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public void setOrder_tag(String order_tag) {
        this.order_tag = order_tag;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getPresell_id() {
        return presell_id;
    }

    public void setPresell_id(String presell_id) {
        this.presell_id = presell_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getIs_deduction() {
        return is_deduction;
    }

    public void setIs_deduction(String is_deduction) {
        this.is_deduction = is_deduction;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(String shipping_type) {
        this.shipping_type = shipping_type;
    }

    public List<String> getCart_id_list() {
        return cart_id_list;
    }

    public void setCart_id_list(List<String> cart_id_list) {
        this.cart_id_list = cart_id_list;
    }

    public List<ConfirmOrderSkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<ConfirmOrderSkuListBean> sku_list) {
        this.sku_list = sku_list;
    }
}
