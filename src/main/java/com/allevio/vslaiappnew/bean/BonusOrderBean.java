/*
 * Holds a page of bonus orders as a two-level list for an expandable list adapter. Each order row
 * implements IExpandable over its goods rows and reports item type 0, while each goods row reports
 * item type 2, so the adapter can tell the two kinds apart when both sit in one flat list.
 * Expanding an order puts the rows of getSubItems() after it; collapsing takes them out again.
 * Only the expanded flag changes after the data arrives; every other field has just a getter.
 */
package com.allevio.vslaiappnew.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Bonus order list. Each order row can be expanded to show its goods rows.
 */
public class BonusOrderBean extends BaseBean {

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
         * One order row. Its order_item_list rows are what expand shows below it.
         */
        public static class DataBean implements IExpandable<DataBean.OrderItemListBean>, MultiItemEntity {

            /**
             * Marked transient so serializers that honour the keyword skip it; it starts false, so
             * every order begins collapsed.
             */
            private transient boolean expanded;

            private String order_no;
            private String order_money;
            private String status_name;
            private long create_time;
            /**
             * Backs getSubItems() directly, so a null or empty list gives an order with nothing to
             * expand.
             */
            private List<OrderItemListBean> order_item_list;

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getStatus_name() {
                return status_name;
            }

            public long getCreate_time() {
                return create_time;
            }

            public List<OrderItemListBean> getOrder_item_list() {
                return order_item_list;
            }

            /**
             * Order rows use type 0 in the order adapter.
             */
            @Override
            public int getItemType() {
                // Must differ from the goods row type below, or the adapter would draw goods with
                // the order layout.
                return 0;
            }

            @Override
            public boolean isExpanded() {
                return expanded;
            }

            @Override
            public void setExpanded(boolean expanded) {
                // Called by the adapter when the row is opened or closed; the value is held here,
                // not in the adapter.
                this.expanded = expanded;
            }

            @Override
            public List<OrderItemListBean> getSubItems() {
                // Returns the same list as getOrder_item_list(), not a copy, so changing one
                // changes what expand shows.
                return order_item_list;
            }

            public static class OrderItemListBean implements MultiItemEntity {

                private String goods_name;
                private String num;
                private String bonus;
                private PictureBean picture;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getNum() {
                    return num;
                }

                public String getBonus() {
                    return bonus;
                }

                public PictureBean getPicture() {
                    return picture;
                }

                /**
                 * Goods rows use type 2 in the order adapter.
                 */
                @Override
                public int getItemType() {
                    // Goods rows are never expandable themselves; they only appear under an
                    // expanded order.
                    return 2;
                }

                public static class PictureBean {

                    private String pic_cover;

                    public String getPic_cover() {
                        return pic_cover;
                    }
                }
            }
        }
    }
}
