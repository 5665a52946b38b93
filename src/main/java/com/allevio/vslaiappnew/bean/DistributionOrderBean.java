/*
 * Holds one page of distribution orders shaped for an expandable multi-type list. Each order row
 * is an AbstractExpandableItem typed to its goods rows, and order and goods rows report different
 * item types, so one adapter can show both kinds in the same list.
 */
package com.allevio.vslaiappnew.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Distribution order list. Each order row can be expanded to show its goods rows.
 */
public class DistributionOrderBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        @SerializedName("page_count")
        private int page_countX;

        public List<DataBean> getData() {
            return data;
        }

        public int getPage_countX() {
            return page_countX;
        }

        /**
         * One order row. The fragment adds its order_item_list rows with addSubItem, and expand
         * shows them.
         */
        public static class DataBean extends AbstractExpandableItem<DataBean.OrderItemListBean> implements MultiItemEntity {

            private String order_no;
            private String order_money;
            private String status_name;
            private long create_time;
            /**
             * order_item_list is only the received goods rows; nothing here fills the expandable
             * sub items from it, which is why they must be copied over with addSubItem before
             * expanding shows anything.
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
                return 0;
            }

            public static class OrderItemListBean implements MultiItemEntity {

                private String goods_name;
                private String num;
                private String commission;
                /**
                 * The goods image sits one level down, so a reader needs
                 * getPicture().getPic_cover() and should check getPicture() for null first.
                 */
                private PictureBean picture;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getNum() {
                    return num;
                }

                public String getCommission() {
                    return commission;
                }

                public PictureBean getPicture() {
                    return picture;
                }

                /**
                 * Goods rows use type 2 in the order adapter.
                 */
                @Override
                public int getItemType() {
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
