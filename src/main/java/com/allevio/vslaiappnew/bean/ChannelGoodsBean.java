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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;
        private int page_count;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String goods_type;
            private String min_price;
            private List<String> img_list;
            private SkuBean sku;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public List<String> getImg_list() {
                return img_list;
            }

            public void setImg_list(List<String> img_list) {
                this.img_list = img_list;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            public static class SkuBean {

                private List<ListBean> list;
                private List<TreeBean> tree;

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public List<TreeBean> getTree() {
                    return tree;
                }

                public void setTree(List<TreeBean> tree) {
                    this.tree = tree;
                }

                /**
                 * One sku: s holds the chosen value id of each tree level, in tree order.
                 */
                public static class ListBean {

                    private String id;
                    private String price;
                    private int stock_num;
                    private List<String> s;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getPrice() {
                        return price;
                    }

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

                    public void setS(List<String> s) {
                        this.s = s;
                    }
                }

                public static class TreeBean {

                    private String k;
                    private List<VBean> v;

                    public String getK() {
                        return k;
                    }

                    public void setK(String k) {
                        this.k = k;
                    }

                    public List<VBean> getV() {
                        return v;
                    }

                    public void setV(List<VBean> v) {
                        this.v = v;
                    }

                    public static class VBean {

                        private String id;
                        private String name;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }
                }
            }
        }
    }
}
