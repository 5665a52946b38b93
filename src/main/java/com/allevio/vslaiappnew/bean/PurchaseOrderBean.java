/*
 * Holds a channel purchase order list nested two levels deep: the outer data is a DataBeanX whose
 * own data field is the list of orders, so callers go through getData().getData(). Each order has
 * an id, shop, status and paid amount as strings, plus its goods lines. Each goods line carries a
 * name, sku, picture, price, quantity, a trade number and purchase_to. Only price and num on a
 * goods line have setters, so those are the values callers may rewrite after loading.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 渠道商采购订单
 */
public class PurchaseOrderBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The X in the name separates this wrapper from the inner DataBean list element, although both
     * are held in fields named data.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Extends BaseBean, so each order also carries BaseBean's members.
         */
        public static class DataBean extends BaseBean {
            private String order_id;
            private String shop_name;
            private String order_status;
            private String pay_money;
            private List<GoodsListBean> goods_list;

            public String getOrder_id() {
                return order_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getPay_money() {
                return pay_money;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class GoodsListBean {
                private String goods_name;
                private String sku_name;
                private String pic_cover;
                private String price;
                private String num;
                /**
                 * Each goods line holds its own out_trade_no; the order itself has none.
                 */
                private String out_trade_no;
                private String purchase_to;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public String getPic_cover() {
                    return pic_cover;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }

                public String getPurchase_to() {
                    return purchase_to;
                }
            }
        }
    }
}
