/*
 * Wraps one row of a mixed list for the BaseRecyclerViewAdapterHelper library. It implements
 * MultiItemEntity, whose getItemType tells the adapter which layout to use. Each constructor
 * stores itemType and a single payload and leaves every other field null, so the code that binds a
 * row must read the getter that matches that row's type. Setters can later change the type or add
 * more payloads.
 */
package com.allevio.vslaiappnew.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseMultiBean implements MultiItemEntity {

    private int itemType;  //布局类型
    private HomeDataBean.DataBean.MallSearchBean mallSearchBean;
    private HomeDataBean.DataBean.CommonLinkBean commonLinkBean;
    private HomeDataBean.DataBean.ShopBean shopBean;
    private HomeDataBean.DataBean.ShopBean.ListBean listBean;
    private HomeDataBean.DataBean.GoodsListBean goodsListBean;
    private List<HomeDataBean.DataBean.CommonLinkBean> commonLinkBeanList;
    private CategoryBean.DataBean.SecondCategoryBean secondCategoryBean;
    private CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean;
    private FilterBean filterBean;
    private String value;
    private List<HomeDataBean.DataBean.CommonLinkBean> showWindowBeans;

    /**
     * Makes a row with only a type; every payload getter then returns null.
     */
    public BaseMultiBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Overloads are picked by the static type of the second argument; a bare null literal there
     * matches several of them and fails to compile, so a null must be cast to the wanted type.
     */
    public BaseMultiBean(int itemType, String value) {
        this.itemType = itemType;
        this.value = value;
    }

    public BaseMultiBean(int itemType, FilterBean filterBean) {
        this.itemType = itemType;
        this.filterBean = filterBean;
    }

    public BaseMultiBean(int itemType, CategoryBean.DataBean.SecondCategoryBean secondCategoryBean) {
        this.itemType = itemType;
        this.secondCategoryBean = secondCategoryBean;
    }

    public BaseMultiBean(int itemType, CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean) {
        this.itemType = itemType;
        this.thirdCategoryBean = thirdCategoryBean;
    }

    public BaseMultiBean(int itemType, HomeDataBean.DataBean.MallSearchBean mallSearchBean) {
        this.itemType = itemType;
        this.mallSearchBean = mallSearchBean;
    }

    /**
     * Only this constructor fills commonLinkBeanList, which has no setter. A second constructor
     * for showWindowBeans would take the same List type and clash with this signature, so that
     * list is filled through setShowWindowBeans instead.
     */
    public BaseMultiBean(int itemType, List<HomeDataBean.DataBean.CommonLinkBean> commonLinkBeanList) {
        this.itemType = itemType;
        this.commonLinkBeanList = commonLinkBeanList;
    }

    public BaseMultiBean(int itemType, HomeDataBean.DataBean.CommonLinkBean commonLinkBean) {
        this.itemType = itemType;
        this.commonLinkBean = commonLinkBean;
    }

    public BaseMultiBean(int itemType, HomeDataBean.DataBean.ShopBean shopBean) {
        this.itemType = itemType;
        this.shopBean = shopBean;
    }

    public BaseMultiBean(int itemType, HomeDataBean.DataBean.ShopBean.ListBean listBean) {
        this.itemType = itemType;
        this.listBean = listBean;
    }

    public BaseMultiBean(int itemType, HomeDataBean.DataBean.GoodsListBean goodsListBean) {
        this.itemType = itemType;
        this.goodsListBean = goodsListBean;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FilterBean getFilterBean() {
        return filterBean;
    }

    public void setFilterBean(FilterBean filterBean) {
        this.filterBean = filterBean;
    }

    /**
     * Changing the type after construction does not clear or move the payload, so the new type
     * must match a field that is already filled.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter calls this to choose a layout; it returns whatever the constructor or
     * setItemType last stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public CategoryBean.DataBean.SecondCategoryBean getSecondCategoryBean() {
        return secondCategoryBean;
    }

    public void setSecondCategoryBean(CategoryBean.DataBean.SecondCategoryBean secondCategoryBean) {
        this.secondCategoryBean = secondCategoryBean;
    }

    public CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean getThirdCategoryBean() {
        return thirdCategoryBean;
    }

    public void setThirdCategoryBean(CategoryBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean) {
        this.thirdCategoryBean = thirdCategoryBean;
    }

    public HomeDataBean.DataBean.MallSearchBean getMallSearchBean() {
        return mallSearchBean;
    }

    public void setMallSearchBean(HomeDataBean.DataBean.MallSearchBean mallSearchBean) {
        this.mallSearchBean = mallSearchBean;
    }

    public List<HomeDataBean.DataBean.CommonLinkBean> getCommonLinkBeanList() {
        return commonLinkBeanList;
    }

    public HomeDataBean.DataBean.CommonLinkBean getCommonLinkBean() {
        return commonLinkBean;
    }

    /**
     * Despite its name, this writes the same commonLinkBean field that getCommonLinkBean returns.
     */
    public void setMenuBean(HomeDataBean.DataBean.CommonLinkBean commonLinkBean) {
        this.commonLinkBean = commonLinkBean;
    }

    public HomeDataBean.DataBean.ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(HomeDataBean.DataBean.ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public HomeDataBean.DataBean.ShopBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(HomeDataBean.DataBean.ShopBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public HomeDataBean.DataBean.GoodsListBean getGoodsListBean() {
        return goodsListBean;
    }

    public void setGoodsListBean(HomeDataBean.DataBean.GoodsListBean goodsListBean) {
        this.goodsListBean = goodsListBean;
    }

    public List<HomeDataBean.DataBean.CommonLinkBean> getShowWindowBeans() {
        return showWindowBeans;
    }

    /**
     * Returns this so the call can follow a constructor in one expression, for example new
     * BaseMultiBean(type).setShowWindowBeans(list).
     */
    public BaseMultiBean setShowWindowBeans(List<HomeDataBean.DataBean.CommonLinkBean> showWindowBeans) {
        this.showWindowBeans = showWindowBeans;
        return this;
    }
}
