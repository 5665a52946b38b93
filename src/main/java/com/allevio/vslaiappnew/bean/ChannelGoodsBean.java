/*
 * Holds one page of channel goods. Each goods item has its name, type, lowest price, pictures and
 * a sku block. The sku block pairs a tree of spec levels, each with a key and its values, with a
 * flat list of skus whose s list names one value id per tree level, in tree order. A selection
 * made level by level in the tree is matched to a sku by comparing each chosen value id with the
 * entry at the same position in s.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * One page of channel goods, each with its sku list and spec tree.
 */
public class ChannelGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;
        /**
         * A separate page count from the one on BaseBean: this one sits inside data.
         */
        private int page_count;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public int getPage_count() {
            return page_count;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_type;
            private String min_price;
            /**
             * May hold several picture addresses for one goods item.
             */
            private List<String> img_list;
            private SkuBean sku;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getMin_price() {
                return min_price;
            }

            public List<String> getImg_list() {
                return img_list;
            }

            public SkuBean getSku() {
                return sku;
            }

            public static class SkuBean {

                private List<ListBean> list;
                /**
                 * For a tree with levels colour then size, a sku whose s is c2, s1 is the one with
                 * colour value id c2 and size value id s1.
                 */
                private List<TreeBean> tree;

                public List<ListBean> getList() {
                    return list;
                }

                public List<TreeBean> getTree() {
                    return tree;
                }

                /**
                 * One sku: s holds the chosen value id of each tree level, in tree order.
                 */
                public static class ListBean {

                    private String id;
                    private String price;
                    private int stock_num;
                    /**
                     * Position i refers to tree level i, so s has as many entries as the tree has
                     * levels.
                     */
                    private List<String> s;

                    public String getId() {
                        return id;
                    }

                    public String getPrice() {
                        return price;
                    }

                    /**
                     * Price and stock have setters so the app can overwrite them on the local
                     * copy.
                     */
                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public int getStock_num() {
                        return stock_num;
                    }

                    public void setStock_num(int stock_num) {
                        this.stock_num = stock_num;
                    }

                    public List<String> getS() {
                        return s;
                    }
                }

                public static class TreeBean {

                    private String k;
                    /**
                     * Values hold an id, matched against the entries of s, and a name for display.
                     */
                    private List<VBean> v;

                    public String getK() {
                        return k;
                    }

                    public List<VBean> getV() {
                        return v;
                    }

                    public static class VBean {

                        private String id;
                        private String name;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }
    }
}
