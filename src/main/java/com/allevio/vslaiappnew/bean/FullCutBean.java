/*
 * Turns one shop's full-cut promotion record, taken from either an order-info or a cart-list
 * payload, into a list of typed display rows, one row per active perk. Both overloads make the
 * same five checks in the same order: money off, coupon, gift, gift voucher, free shipping. Each
 * check that passes appends a FullCutItemBean to the instance list, which the constructor starts
 * empty. That list is never cleared, so a second call on the same instance appends after the rows
 * already there.
 */
package com.allevio.vslaiappnew.bean;

import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减送bean
 */
public class FullCutBean {
    /**
     * Type codes written into FullCutItemBean.fullCutType; each check in getFullCutItemBeans
     * assigns exactly one of them.
     */
    public static final int FULL_CUT_MONEY = 1;//减多少金额
    public static final int FULL_CUT_COUNPON = 2;//优惠券
    public static final int FULL_CUT_GIFT = 3;//赠品
    public static final int FULL_CUT_GIFT_VOUCHER = 4;//礼品券
    public static final int FULL_CUT_FEE = 5;//包邮
    /**
     * Shared by both overloads and handed back as is, so the caller and this bean hold the same
     * list object.
     */
    private List<FullCutItemBean> fullCutItemBeans;

    public FullCutBean() {
        fullCutItemBeans = new ArrayList<>();
    }

    /**
     * Builds the rows in a fixed order, and every text starts with the threshold price. Example:
     * price "100", discount "10", blank names and free_shipping 1 give two rows, "满100元减10元" with
     * type 1, then "满100元包邮" with type 5.
     */
    public List<FullCutItemBean> getFullCutItemBeans(OrderInfoBean.DataBean.ShopsBean.FullCutBean fullCutBean) {
        // The discount must be non-blank and parse to a value above zero, so "0" or "0.00" adds no
        // row. A non-numeric string makes Double.valueOf throw NumberFormatException.
        if (!StringUtil.isBlank(fullCutBean.getDiscount()) && Double.valueOf(fullCutBean.getDiscount()) > 0)
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_MONEY);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元减" + fullCutBean.getDiscount() + "元");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getCoupon_type_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_COUNPON);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送优惠券(" + fullCutBean.getCoupon_type_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getGift_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_GIFT);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送赠品(" + fullCutBean.getGift_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getGift_voucher_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_GIFT_VOUCHER);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送礼品券(" + fullCutBean.getGift_voucher_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        // Only the exact value 1 adds the free-shipping row; 0 or any other value is skipped.
        if (fullCutBean.getFree_shipping() == 1)
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_FEE);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元包邮");
            fullCutItemBeans.add(fullCutItemBean);
        }
        return fullCutItemBeans;
    }

    /**
     * Same five checks and texts as the order-info overload, but reading the cart-list record
     * type, so equal field values give identical rows.
     */
    public List<FullCutItemBean> getFullCutItemBeans(CartListBean.DataBean.ShopInfoBean.MansongInfoBean fullCutBean) {
        if (!StringUtil.isBlank(fullCutBean.getDiscount()) && Double.valueOf(fullCutBean.getDiscount()) > 0)
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_MONEY);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元减" + fullCutBean.getDiscount() + "元");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getCoupon_type_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_COUNPON);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送优惠券(" + fullCutBean.getCoupon_type_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getGift_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_GIFT);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送赠品(" + fullCutBean.getGift_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (!StringUtil.isBlank(fullCutBean.getGift_voucher_name()))
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_GIFT_VOUCHER);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元送礼品券(" + fullCutBean.getGift_voucher_name() + ")");
            fullCutItemBeans.add(fullCutItemBean);
        }
        if (fullCutBean.getFree_shipping() == 1)
        {
            FullCutItemBean fullCutItemBean = new FullCutItemBean();
            fullCutItemBean.setFullCutType(FULL_CUT_FEE);
            fullCutItemBean.setFullCutContent("满" + fullCutBean.getPrice() + "元包邮");
            fullCutItemBeans.add(fullCutItemBean);
        }
        return fullCutItemBeans;
    }

    /**
     * One display row, pairing a type code from the constants above with its ready-made Chinese
     * text.
     */
    public static class FullCutItemBean {
        private int fullCutType;//类型
        private String fullCutContent;//内容

        public int getFullCutType() {
            return fullCutType;
        }

        public void setFullCutType(int fullCutType) {
            this.fullCutType = fullCutType;
        }

        public String getFullCutContent() {
            return fullCutContent;
        }

        public void setFullCutContent(String fullCutContent) {
            this.fullCutContent = fullCutContent;
        }
    }

    /**
     * Replaces the backing list; later calls to getFullCutItemBeans append to the list supplied
     * here.
     */
    public void setFullCutItemBeans(List<FullCutItemBean> fullCutItemBeans) {
        this.fullCutItemBeans = fullCutItemBeans;
    }
}
