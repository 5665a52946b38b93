/*
 * Holds the refund details of one order. refund_detail carries statuses, reasons, the maximum
 * refund amount, any return shipping entered and the goods being refunded with their spec values.
 * shop_info carries the return address, and company_list the shipping companies. All amounts and
 * statuses are strings, so comparing or adding them needs parsing first. num on a goods line is
 * the one value with a setter.
 */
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

    public static class DataBean {
        private RefundDetailBean refund_detail;
        private ShopInfoBean shop_info;
        private List<CompanyListBean> company_list;

        public RefundDetailBean getRefund_detail() {
            return refund_detail;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public static class RefundDetailBean {
            private String order_id;
            private String order_status;
            /**
             * refund_type and refund_status are separate string codes; nothing here ties their
             * values together.
             */
            private String refund_type;
            private String refund_status;
            /**
             * refund_reason and reason are two distinct fields with no link in this code, so each
             * must be read by its own getter.
             */
            private String refund_reason;
            private String reason;
            /**
             * Kept as a string; parse it before comparing it with any amount.
             */
            private String refund_max_money;
            /**
             * The shipping code and company name are stored as separate strings; the name is not
             * looked up from company_list here.
             */
            private String refund_shipping_code;
            private String refund_shipping_company_name;
            private List<GoodsListBean> goods_list;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getRefund_type() {
                return refund_type;
            }

            public String getRefund_status() {
                return refund_status;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public String getReason() {
                return reason;
            }

            public String getRefund_max_money() {
                return refund_max_money;
            }

            public String getRefund_shipping_code() {
                return refund_shipping_code;
            }

            public String getRefund_shipping_company_name() {
                return refund_shipping_company_name;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Extends BaseBean, unlike the other nested classes in this file, so each goods line
             * also carries BaseBean's members.
             */
            public static class GoodsListBean extends BaseBean {
                private String order_goods_id;
                private String goods_name;
                private String pic_cover;
                private String num;
                private List<SpecBean> spec;

                public String getOrder_goods_id() {
                    return order_goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getPic_cover() {
                    return pic_cover;
                }

                public String getNum() {
                    return num;
                }

                /**
                 * Overwrites the quantity on this line in place; no bound against the ordered
                 * quantity is kept here.
                 */
                public void setNum(String num) {
                    this.num = num;
                }

                public List<SpecBean> getSpec() {
                    return spec;
                }

                public static class SpecBean {
                    private String spec_value_name;

                    public String getSpec_value_name() {
                        return spec_value_name;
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

            public String getMobile() {
                return mobile;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * 物流公司
         */
        public static class CompanyListBean {
            /**
             * co_id and company_name are independent strings; nothing here checks that a chosen
             * name matches an id.
             */
            private String co_id;
            private String company_name;

            public String getCo_id() {
                return co_id;
            }

            public String getCompany_name() {
                return company_name;
            }
        }
    }
}
