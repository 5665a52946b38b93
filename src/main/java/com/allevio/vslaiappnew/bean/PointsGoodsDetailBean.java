/*
 * Describes one points item: data holds goods_detail, which carries display text, price strings,
 * the image list, a description and a sku block. The sku block has two parts. list holds the SKUs,
 * each with id, name, stock and the list s. tree holds the spec groups, each with k and a list v
 * of ChannelGoodsBean's VBean type. Only stock_num can be changed after loading, through
 * setStock_num.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分商品详情
 */
public class PointsGoodsDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsDetailBean goods_detail;

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public static class GoodsDetailBean {
            private String goods_name;
            private String min_price;
            private String min_market_price;
            /**
             * A string here, unlike the int point_exchange on PointsClassifyGoodsBean's goods, so
             * it needs parsing before arithmetic.
             */
            private String point_exchange;
            private String sales;
            private String shipping_fee;
            /**
             * Null when absent, so check it before taking an image by index.
             */
            private List<String> goods_images;
            private SkuBean sku;
            private String description;

            public String getDescription() {
                return description;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getMin_market_price() {
                return min_market_price;
            }

            public String getPoint_exchange() {
                return point_exchange;
            }

            public String getSales() {
                return sales;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public List<String> getGoods_images() {
                return goods_images;
            }

            public SkuBean getSku() {
                return sku;
            }

            public static class SkuBean {
                private List<ListBean> list;
                private List<TreeBean> tree;

                public List<ListBean> getList() {
                    return list;
                }

                public List<TreeBean> getTree() {
                    return tree;
                }

                public static class ListBean {
                    private String id;
                    private String sku_name;
                    /**
                     * An int, so a missing value reads as 0, the same as a real zero stock.
                     */
                    private int stock_num;
                    private List<String> s;

                    public String getId() {
                        return id;
                    }

                    public String getSku_name() {
                        return sku_name;
                    }

                    public int getStock_num() {
                        return stock_num;
                    }

                    /**
                     * The only setter in this file; it overwrites the stock held for this SKU in
                     * place, and nothing here keeps it consistent with other SKUs or the tree.
                     */
                    public void setStock_num(int stock_num) {
                        this.stock_num = stock_num;
                    }

                    public List<String> getS() {
                        return s;
                    }
                }

                /**
                 * The spec values share their class with the channel goods sku tree.
                 */
                public static class TreeBean {
                    private String k;
                    /**
                     * Any change to VBean's fields in ChannelGoodsBean changes what this list
                     * holds too.
                     */
                    private List<ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean.VBean> v;

                    public String getK() {
                        return k;
                    }

                    public List<ChannelGoodsBean.DataBean.GoodsListBean.SkuBean.TreeBean.VBean> getV() {
                        return v;
                    }
                }
            }
        }
    }
}
