// Small replacement for the SKU selector library's Sku (com.wuhenzhizao.sku), written from the app's calls.
package com.wuhenzhizao.sku.bean;

import java.util.List;

/**
 * One purchasable variant: id, price, stock and its attribute values, plus the shop's own
 * fields (purchase limit, presale deposit and total, chosen quantity, goods type).
 */
public class Sku {
    private String id;
    private int stockQuantity;
    private float sellingPrice;
    private List<SkuAttribute> attributes;
    private int limitNum;
    private float firstMoney;
    private float totalMoney;
    private int num;
    private String goodsType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public float getFirstMoney() {
        return firstMoney;
    }

    public void setFirstMoney(float firstMoney) {
        this.firstMoney = firstMoney;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
