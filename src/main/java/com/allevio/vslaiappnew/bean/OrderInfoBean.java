/*
 * Holds the order confirmation response: order totals as doubles, point and store flags, whether
 * an address is needed, an address, the point deduction offer, custom form entries and one
 * ShopsBean per shop. Each shop holds its coupons, full cut rule, presell prices and goods. The
 * caller writes the picked store, message and coupon back through the shop's setters. setCoupon is
 * the only method that computes anything: it rewrites the shop's total_amount from a cached
 * pre-coupon total, so a new coupon replaces the old one instead of stacking on it.
 */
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

    public static class DataBean {
        /**
         * Money totals are numbers, formatted with DecimalFormat by the callers.
         */
        private double amount;
        /**
         * Nothing here checks that goods_amount, total_shipping and promotion_amount add up to
         * amount; each value is shown as sent.
         */
        private double goods_amount;
        private double total_shipping;
        private double promotion_amount;
        /**
         * Point and store flags are Strings, so checks compare text rather than test booleans.
         */
        private String total_give_point;
        private String is_point;
        private String is_point_deduction;
        private String has_store;
        /**
         * Primitive boolean, so it reads false when the response leaves it out.
         */
        private boolean need_address;
        /**
         * Object fields such as address and deduction_point are null when the response leaves them
         * out, so callers check them before reading.
         */
        private AddressBean address;
        private DeductionPointBean deduction_point;
        private List<ShopsBean> shop;
        private List<CustomFromBean> customform;

        public double getAmount() {
            return amount;
        }

        public double getGoods_amount() {
            return goods_amount;
        }

        public double getTotal_shipping() {
            return total_shipping;
        }

        public double getPromotion_amount() {
            return promotion_amount;
        }

        public String getTotal_give_point() {
            return total_give_point;
        }

        public String getIs_point() {
            return is_point;
        }

        public String getIs_point_deduction() {
            return is_point_deduction;
        }

        public String getHas_store() {
            return has_store;
        }

        public boolean isNeed_address() {
            return need_address;
        }

        public AddressBean getAddress() {
            return address;
        }

        public DeductionPointBean getDeduction_point() {
            return deduction_point;
        }

        public List<ShopsBean> getShop() {
            return shop;
        }

        public List<CustomFromBean> getCustomform() {
            return customform;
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

            public String getConsigner() {
                return consigner;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getAddress_detail() {
                return address_detail;
            }
        }

        public static class DeductionPointBean {
            private String point;
            private String total_deduction_point;
            private String total_deduction_money;

            public String getPoint() {
                return point;
            }

            public String getTotal_deduction_point() {
                return total_deduction_point;
            }

            public String getTotal_deduction_money() {
                return total_deduction_money;
            }
        }

        /**
         * Extends BaseBean, so each shop entry also carries BaseBean's fields. Besides response
         * values, it holds values the caller writes back through setters: store, card store name,
         * message and coupon.
         */
        public static class ShopsBean extends BaseBean {
            private String shop_id;
            private String shop_name;
            /**
             * shipping_fee is a float while total_amount is a double, so mixing them in arithmetic
             * widens the float and can expose its rounding.
             */
            private float shipping_fee;
            /**
             * Rewritten by setCoupon; before the first call it holds the response total.
             */
            private double total_amount;
            private String total_point;
            private String has_store;
            private String store_id;
            private String store_name;
            private String card_store_name;
            private String leave_message;
            private String coupon_id;
            /**
             * A separate count, not derived from the size of coupon_list.
             */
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

            public String getShop_name() {
                return shop_name;
            }

            public float getShipping_fee() {
                return shipping_fee;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public String getTotal_point() {
                return total_point;
            }

            public String getHas_store() {
                return has_store;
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

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public FullCutBean getFull_cut() {
                return full_cut;
            }

            public PresellInfoBean getPresell_info() {
                return presell_info;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Takes the coupon off the total before any coupon: genre 3 is a discount in tenths
             * (8 means 80%), other genres are money off.
             */
            public void setCoupon(String coupon_id, Float value, int coupon_genre) {
                // The first call caches the total as sent, and later calls reuse that base, so
                // coupons never stack. From 120, a 10-off coupon gives 110, and switching to 20
                // off gives 100, not 90. A Double is used so that null can mark that nothing is
                // cached yet.
                if (amount_before_coupon == null) {
                    amount_before_coupon = total_amount;
                }
                // Stored before the arithmetic, so the id is kept even when a null value fails to
                // unbox on the next line.
                this.coupon_id = coupon_id;
                // Genre 3 scales the base: value 8 on 120 gives 120 * 8 / 10 = 96. Any other genre
                // subtracts: value 15 on 120 gives 105. A non-3 genre with value 0 gives back the
                // base total, which undoes the coupon's effect on the amount.
                double amount = coupon_genre == 3 ? amount_before_coupon * value / 10 : amount_before_coupon - value;
                // Rounds to two decimals and floors at zero: 33.333 becomes round(3333.3) / 100.0
                // = 33.33, and a 150-off coupon on 120 gives -30, which is kept as 0.
                total_amount = Math.max(0, Math.round(amount * 100) / 100.0);
            }

            /**
             * coupon_genre arrives as a String while setCoupon takes an int, so the caller parses
             * it; money and discount are Strings too.
             */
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

                public String getCoupon_type_id() {
                    return coupon_type_id;
                }

                public String getCoupon_name() {
                    return coupon_name;
                }

                public String getCoupon_genre() {
                    return coupon_genre;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public String getMoney() {
                    return money;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getAt_least() {
                    return at_least;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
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
                /**
                 * Rule values are Strings, apart from free_shipping, an int that reads 0 when
                 * absent.
                 */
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

                public String getPrice() {
                    return price;
                }

                public String getDiscount() {
                    return discount;
                }

                public int getFree_shipping() {
                    return free_shipping;
                }

                public String getCoupon_type_name() {
                    return coupon_type_name;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getGift_voucher_name() {
                    return gift_voucher_name;
                }
            }

            /**
             * 预售
             */
            public static class PresellInfoBean {
                /**
                 * Presell prices are floats, so they can show float rounding when printed without
                 * formatting.
                 */
                private float firstmoney;
                private float allmoney;
                private String pay_start_time;

                public float getFirstmoney() {
                    return firstmoney;
                }

                public float getAllmoney() {
                    return allmoney;
                }

                public String getPay_start_time() {
                    return pay_start_time;
                }
            }

            /**
             * num is an int here but a String in OrderCreateBean's goods entry, so a caller
             * copying it into that request converts it.
             */
            public static class GoodsListBean {
                private String goods_id;
                private String sku_id;
                private String goods_name;
                private String goods_pic;
                /**
                 * goods_type is an int code read as sent; point_exchange and goods_exchange_type
                 * are Strings.
                 */
                private int goods_type;
                private String price;
                private String discount_price;
                private int num;
                private String seckill_id;
                private String point_exchange;
                private String goods_exchange_type;
                /**
                 * Each SpecBean holds only a spec value name.
                 */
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

                public String getGoods_pic() {
                    return goods_pic;
                }

                public int getGoods_type() {
                    return goods_type;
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

                public String getGoods_exchange_type() {
                    return goods_exchange_type;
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
    }
}
