package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 确认订单信息
 */
public class OrderInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Money totals are numbers, formatted with DecimalFormat by the callers.
         */
        private double amount;
        private double goods_amount;
        private double total_shipping;
        private double promotion_amount;
        private String total_give_point;
        private String is_point;
        private String is_point_deduction;
        private String has_store;
        private boolean need_address;
        private AddressBean address;
        private DeductionPointBean deduction_point;
        private List<ShopsBean> shop;
        private List<CustomFromBean> customform;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(double goods_amount) {
            this.goods_amount = goods_amount;
        }

        public double getTotal_shipping() {
            return total_shipping;
        }

        public void setTotal_shipping(double total_shipping) {
            this.total_shipping = total_shipping;
        }

        public double getPromotion_amount() {
            return promotion_amount;
        }

        public void setPromotion_amount(double promotion_amount) {
            this.promotion_amount = promotion_amount;
        }

        public String getTotal_give_point() {
            return total_give_point;
        }

        public void setTotal_give_point(String total_give_point) {
            this.total_give_point = total_give_point;
        }

        public String getIs_point() {
            return is_point;
        }

        public void setIs_point(String is_point) {
            this.is_point = is_point;
        }

        public String getIs_point_deduction() {
            return is_point_deduction;
        }

        public void setIs_point_deduction(String is_point_deduction) {
            this.is_point_deduction = is_point_deduction;
        }

        public String getHas_store() {
            return has_store;
        }

        public void setHas_store(String has_store) {
            this.has_store = has_store;
        }

        public boolean isNeed_address() {
            return need_address;
        }

        public void setNeed_address(boolean need_address) {
            this.need_address = need_address;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public DeductionPointBean getDeduction_point() {
            return deduction_point;
        }

        public void setDeduction_point(DeductionPointBean deduction_point) {
            this.deduction_point = deduction_point;
        }

        public List<ShopsBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopsBean> shop) {
            this.shop = shop;
        }

        public List<CustomFromBean> getCustomform() {
            return customform;
        }

        public void setCustomform(List<CustomFromBean> customform) {
            this.customform = customform;
        }

        public static class AddressBean {
            private String address_id;
            private String consigner;
            private String mobile;
            private String province_name;
            private String city_name;
            private String district_name;
            private String address_detail;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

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

            public String getProvince_name() {
                return province_name;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public void setDistrict_name(String district_name) {
                this.district_name = district_name;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }
        }

        public static class DeductionPointBean {
            private String point;
            private String total_deduction_point;
            private String total_deduction_money;

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getTotal_deduction_point() {
                return total_deduction_point;
            }

            public void setTotal_deduction_point(String total_deduction_point) {
                this.total_deduction_point = total_deduction_point;
            }

            public String getTotal_deduction_money() {
                return total_deduction_money;
            }

            public void setTotal_deduction_money(String total_deduction_money) {
                this.total_deduction_money = total_deduction_money;
            }
        }

        public static class ShopsBean extends BaseBean {
            private String shop_id;
            private String shop_name;
            private float shipping_fee;
            private double total_amount;
            private String total_point;
            private String has_store;
            private String store_id;
            private String store_name;
            private String card_store_name;
            private String leave_message;
            private String coupon_id;
            private int coupon_num;
            private List<CouponListBean> coupon_list;
            private FullCutBean full_cut;
            private PresellInfoBean presell_info;
            private List<GoodsListBean> goods_list;
            /**
             * total_amount before any coupon picked through setCoupon; not in the payload.
             */
            private transient Double amount_before_coupon;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public float getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(float shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public String getTotal_point() {
                return total_point;
            }

            public void setTotal_point(String total_point) {
                this.total_point = total_point;
            }

            public String getHas_store() {
                return has_store;
            }

            public void setHas_store(String has_store) {
                this.has_store = has_store;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getCard_store_name() {
                return card_store_name;
            }

            public void setCard_store_name(String card_store_name) {
                this.card_store_name = card_store_name;
            }

            public String getLeave_message() {
                return leave_message;
            }

            public void setLeave_message(String leave_message) {
                this.leave_message = leave_message;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public int getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(int coupon_num) {
                this.coupon_num = coupon_num;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public FullCutBean getFull_cut() {
                return full_cut;
            }

            public void setFull_cut(FullCutBean full_cut) {
                this.full_cut = full_cut;
            }

            public PresellInfoBean getPresell_info() {
                return presell_info;
            }

            public void setPresell_info(PresellInfoBean presell_info) {
                this.presell_info = presell_info;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Takes the picked coupon off total_amount. Genre 3 is a discount coupon whose value is
             * in tenths (8 means 8折, 80%); any other genre takes the value off as money. The amount
             * is always figured from the total before the first coupon, so picking another coupon
             * replaces the earlier one instead of adding to it.
             */
            public void setCoupon(String coupon_id, Float value, int coupon_genre) {
                if (amount_before_coupon == null) {
                    amount_before_coupon = total_amount;
                }
                this.coupon_id = coupon_id;
                double amount = coupon_genre == 3 ? amount_before_coupon * value / 10 : amount_before_coupon - value;
                total_amount = Math.max(0, Math.round(amount * 100) / 100.0);
            }

            public static class CouponListBean {
                private String coupon_id;
                private String coupon_type_id;
                private String coupon_name;
                private String coupon_genre;
                private String shop_id;
                private String money;
                private String discount;
                private String at_least;
                private String start_time;
                private String end_time;
                /**
                 * Set on the client to mark the picked coupon.
                 */
                private boolean select;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getCoupon_type_id() {
                    return coupon_type_id;
                }

                public void setCoupon_type_id(String coupon_type_id) {
                    this.coupon_type_id = coupon_type_id;
                }

                public String getCoupon_name() {
                    return coupon_name;
                }

                public void setCoupon_name(String coupon_name) {
                    this.coupon_name = coupon_name;
                }

                public String getCoupon_genre() {
                    return coupon_genre;
                }

                public void setCoupon_genre(String coupon_genre) {
                    this.coupon_genre = coupon_genre;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getAt_least() {
                    return at_least;
                }

                public void setAt_least(String at_least) {
                    this.at_least = at_least;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }

            /**
             * 满减送
             */
            public static class FullCutBean {
                private String rule_id;
                private String price;
                private String discount;
                private int free_shipping;
                private String coupon_type_name;
                private String gift_name;
                private String gift_voucher_name;

                public String getRule_id() {
                    return rule_id;
                }

                public void setRule_id(String rule_id) {
                    this.rule_id = rule_id;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public int getFree_shipping() {
                    return free_shipping;
                }

                public void setFree_shipping(int free_shipping) {
                    this.free_shipping = free_shipping;
                }

                public String getCoupon_type_name() {
                    return coupon_type_name;
                }

                public void setCoupon_type_name(String coupon_type_name) {
                    this.coupon_type_name = coupon_type_name;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public String getGift_voucher_name() {
                    return gift_voucher_name;
                }

                public void setGift_voucher_name(String gift_voucher_name) {
                    this.gift_voucher_name = gift_voucher_name;
                }
            }

            /**
             * 预售
             */
            public static class PresellInfoBean {
                private float firstmoney;
                private float allmoney;
                private String pay_start_time;

                public float getFirstmoney() {
                    return firstmoney;
                }

                public void setFirstmoney(float firstmoney) {
                    this.firstmoney = firstmoney;
                }

                public float getAllmoney() {
                    return allmoney;
                }

                public void setAllmoney(float allmoney) {
                    this.allmoney = allmoney;
                }

                public String getPay_start_time() {
                    return pay_start_time;
                }

                public void setPay_start_time(String pay_start_time) {
                    this.pay_start_time = pay_start_time;
                }
            }

            public static class GoodsListBean {
                private String goods_id;
                private String sku_id;
                private String goods_name;
                private String goods_pic;
                private int goods_type;
                private String price;
                private String discount_price;
                private int num;
                private String seckill_id;
                private String point_exchange;
                private String goods_exchange_type;
                private List<SpecBean> spec;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_pic() {
                    return goods_pic;
                }

                public void setGoods_pic(String goods_pic) {
                    this.goods_pic = goods_pic;
                }

                public int getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(int goods_type) {
                    this.goods_type = goods_type;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getSeckill_id() {
                    return seckill_id;
                }

                public void setSeckill_id(String seckill_id) {
                    this.seckill_id = seckill_id;
                }

                public String getPoint_exchange() {
                    return point_exchange;
                }

                public void setPoint_exchange(String point_exchange) {
                    this.point_exchange = point_exchange;
                }

                public String getGoods_exchange_type() {
                    return goods_exchange_type;
                }

                public void setGoods_exchange_type(String goods_exchange_type) {
                    this.goods_exchange_type = goods_exchange_type;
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
    }
}
