package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 退款详情
 */
public class RefundBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private RefundDetailBean refund_detail;
        private ShopInfoBean shop_info;
        private List<CompanyListBean> company_list;

        public RefundDetailBean getRefund_detail() {
            return refund_detail;
        }

        public void setRefund_detail(RefundDetailBean refund_detail) {
            this.refund_detail = refund_detail;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public static class RefundDetailBean {
            private String order_id;
            private String order_status;
            private String refund_type;
            private String refund_status;
            private String refund_reason;
            private String reason;
            private String refund_max_money;
            private String refund_shipping_code;
            private String refund_shipping_company_name;
            private List<GoodsListBean> goods_list;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public void setRefund_type(String refund_type) {
                this.refund_type = refund_type;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public void setRefund_status(String refund_status) {
                this.refund_status = refund_status;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getRefund_max_money() {
                return refund_max_money;
            }

            public void setRefund_max_money(String refund_max_money) {
                this.refund_max_money = refund_max_money;
            }

            public String getRefund_shipping_code() {
                return refund_shipping_code;
            }

            public void setRefund_shipping_code(String refund_shipping_code) {
                this.refund_shipping_code = refund_shipping_code;
            }

            public String getRefund_shipping_company_name() {
                return refund_shipping_company_name;
            }

            public void setRefund_shipping_company_name(String refund_shipping_company_name) {
                this.refund_shipping_company_name = refund_shipping_company_name;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class GoodsListBean extends BaseBean {
                private String order_goods_id;
                private String goods_name;
                private String pic_cover;
                private String num;
                private List<SpecBean> spec;

                public String getOrder_goods_id() {
                    return order_goods_id;
                }

                public void setOrder_goods_id(String order_goods_id) {
                    this.order_goods_id = order_goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getPic_cover() {
                    return pic_cover;
                }

                public void setPic_cover(String pic_cover) {
                    this.pic_cover = pic_cover;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public List<SpecBean> getSpec() {
                    return spec;
                }

                public void setSpec(List<SpecBean> spec) {
                    this.spec = spec;
                }

                public static class SpecBean {
                    private String spec_value_name;

                    public String getSpec_value_name() {
                        return spec_value_name;
                    }

                    public void setSpec_value_name(String spec_value_name) {
                        this.spec_value_name = spec_value_name;
                    }
                }
            }
        }

        /**
         * 退货地址
         */
        public static class ShopInfoBean {
            private String consigner;
            private String mobile;
            private String address;

            public String getConsigner() {
                return consigner;
            }

            public void setConsigner(String consigner) {
                this.consigner = consigner;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * 物流公司
         */
        public static class CompanyListBean {
            private String co_id;
            private String company_name;

            public String getCo_id() {
                return co_id;
            }

            public void setCo_id(String co_id) {
                this.co_id = co_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
