/*
 * Models a decoration page as an ordered list of components, each with a tag and the data it
 * shows. getItemType maps the tag to a layout type for a multi-type list adapter, and setListType
 * and setGoodsType push a chosen layout type down to each picture, menu or goods entry, whose own
 * getItemType then returns it. Those entry types are not part of the serialized state and read 0
 * until one of the two setters runs, so they must be called before the entries are handed to an
 * adapter.
 */
package com.allevio.vslaiappnew.bean;

import com.allevio.vslaiappnew.common.Constants;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A decoration page (home, shop or points home): its components in display order.
 */
public class DecorationCommonBean extends BaseBean {

    /**
     * The components sit under getData().getData() in display order; either level may be null.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each component is also a list row: implementing MultiItemEntity lets a multi-type
         * adapter pick its layout from getItemType.
         */
        public static class DataBean extends BaseBean implements MultiItemEntity {

            private String tag;
            private ItemDataBean itemData;

            public ItemDataBean getItemData() {
                return itemData;
            }

            public String getTag() {
                return tag;
            }

            /**
             * Returns this, so a marker row can be built in one expression.
             */
            public DataBean setTag(String tag) {
                // Because setTag returns the same object, new DataBean().setTag("footer") yields a
                // row whose getItemType is HOME_FOOTER_VIEW, with itemData left null.
                this.tag = tag;
                return this;
            }

            /**
             * The layout type comes from the component tag. An unknown tag is shown as a blank row.
             */
            @Override
            public int getItemType() {
                // The null check is needed because a switch on a null String throws
                // NullPointerException; with it, a row without a tag falls through to the blank
                // type.
                if (tag != null) {
                    switch (tag) {
                        // Matching is exact and case-sensitive: "nav" returns
                        // DECORATION_COMMON_MENU and "picture_grid" returns
                        // DECORATION_COMMON_PICTUREW, but "Banner" matches no case.
                        case "banner":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_BANNER;
                        case "nav":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_MENU;
                        case "picture_list":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_PICTURE;
                        case "picture_grid":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW;
                        case "picture_ad":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW_TYPE1;
                        case "recommend":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_SHOP;
                        case "title":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_TITLE;
                        case "seckill":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_SECKILL;
                        case "goods":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_GOODS;
                        case "shop_head":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_HEAD;
                        case "points_goods":
                            return Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_POINTS;
                        case "blank":
                            return Constants.MultiTypeCommon.HOME_BLANK;
                        case "footer":
                            return Constants.MultiTypeCommon.HOME_FOOTER_VIEW;
                    }
                }
                return Constants.MultiTypeCommon.HOME_BLANK;
            }

            /**
             * One class serves every component kind, so a component uses only some of these fields
             * and the rest may be null or 0.
             */
            public static class ItemDataBean {

                private String title;
                private String text;
                private String row; //column count of picture_grid, as text
                private String showtype; //column count of the goods grids, as text
                private String seckill_time;
                /**
                 * No unit is stated for begin_time; end_time is in seconds, so comparing it with
                 * System.currentTimeMillis() needs end_time * 1000 first, e.g. 90 becomes 90000
                 * ms.
                 */
                private long begin_time;
                private long end_time; //seconds
                /**
                 * list and goods_list are the two child collections; either may be null, which is
                 * why setListType and setGoodsType check before looping.
                 */
                private List<ListBean> list;
                private List<GoodsListBean> goods_list;

                public String getTitle() {
                    return title;
                }

                public String getText() {
                    return text;
                }

                public String getRow() {
                    return row;
                }

                public String getShowtype() {
                    return showtype;
                }

                public String getSeckill_time() {
                    return seckill_time;
                }

                public long getBegin_time() {
                    return begin_time;
                }

                public long getEnd_time() {
                    return end_time;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public List<GoodsListBean> getGoods_list() {
                    return goods_list;
                }

                /**
                 * Gives every entry of list the layout type of its component.
                 */
                public void setListType(int listType) {
                    // A component without list entries passes through unchanged; when list is
                    // present every entry gets the same type, e.g. setListType(5) on three entries
                    // makes all three report 5.
                    if (list != null) {
                        for (ListBean bean : list) {
                            bean.setItemType(listType);
                        }
                    }
                }

                /**
                 * Gives every entry of goods_list the layout type of its component.
                 */
                public void setGoodsType(int goodsType) {
                    // As in setListType, a missing goods_list is skipped, and otherwise every
                    // goods entry reports goodsType afterwards, whatever its own data.
                    if (goods_list != null) {
                        for (GoodsListBean bean : goods_list) {
                            bean.setItemType(goodsType);
                        }
                    }
                }

                /**
                 * One picture or menu entry. link_type and link say where a tap goes.
                 */
                public static class ListBean implements MultiItemEntity {

                    /**
                     * transient marks itemType as not part of the serialized state, so a freshly
                     * read entry reports 0 until setItemType is called.
                     */
                    private transient int itemType;

                    private String name;
                    private String text;
                    private String image;
                    private String logo;
                    private String link_type;
                    private String link;

                    public String getName() {
                        return name;
                    }

                    public String getText() {
                        return text;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public String getLink_type() {
                        return link_type;
                    }

                    /**
                     * link_type and link have setters, so a caller can change where a tap leads
                     * after the entry is built.
                     */
                    public void setLink_type(String link_type) {
                        this.link_type = link_type;
                    }

                    public String getLink() {
                        return link;
                    }

                    public void setLink(String link) {
                        this.link = link;
                    }

                    @Override
                    public int getItemType() {
                        return itemType;
                    }

                    public void setItemType(int itemType) {
                        this.itemType = itemType;
                    }
                }

                /**
                 * The goods counterpart of ListBean: one goods card whose layout type comes from
                 * setGoodsType, with price, seckill_price and exchange_point held as text.
                 */
                public static class GoodsListBean implements MultiItemEntity {

                    /**
                     * As in ListBean, itemType is transient and reads 0 until setGoodsType or
                     * setItemType sets it.
                     */
                    private transient int itemType;

                    private String goods_id;
                    private String goods_name;
                    private String pic_cover;
                    private String logo;
                    private String price;
                    private String seckill_price;
                    private String exchange_point;
                    private String sale_num;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    /**
                     * goods_id, price and exchange_point are the goods fields with setters, so
                     * only they can be changed on an entry after it is built.
                     */
                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public String getPic_cover() {
                        return pic_cover;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getSeckill_price() {
                        return seckill_price;
                    }

                    public String getExchange_point() {
                        return exchange_point;
                    }

                    public void setExchange_point(String exchange_point) {
                        this.exchange_point = exchange_point;
                    }

                    public String getSale_num() {
                        return sale_num;
                    }

                    @Override
                    public int getItemType() {
                        return itemType;
                    }

                    public void setItemType(int itemType) {
                        this.itemType = itemType;
                    }
                }
            }
        }
    }
}
