/*
 * Holds everything a goods detail view reads, under one data object: the goods with its sku block,
 * two float discount factors, points, coupons, full-cut rules and one nested bean per promotion
 * kind (group, presell, seckill, bargain). The sku block is two-sided: tree lists each dimension
 * with its values, and each sku in list names one value id per dimension, so a picked combination
 * can be resolved by matching ids. Only some fields, such as prices, stock, images, coupon fields
 * and the rule time, have setters that let callers rewrite them in place. Unset objects and lists
 * stay null, numbers 0 and booleans false.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the payload has no goods detail, so a chain like getGoods_detail().getSku()
         * throws NullPointerException unless this is checked first.
         */
        private goodsDetailBean goods_detail;
        /**
         * A String like the prices, so any arithmetic with it needs parsing first.
         */
        private String commission;
        /**
         * 1 marks a presale goods; presell_list is read only then.
         */
        private int is_presell;
        /**
         * Discount factors multiplied into the price, below 1 when a discount applies.
         */
        private float limit_discount;
        /**
         * A float like limit_discount, so a factor such as 0.9 is held only approximately and a
         * price computed from it may need rounding before display.
         */
        private float member_discount;
        /**
         * Its is_point flag and point amount are both Strings, so testing the flag means comparing
         * text or parsing it.
         */
        private GivePointBean give_point;
        /**
         * Coupon times are Strings here but long in full_cut_list items, so code comparing times
         * across the two needs a conversion.
         */
        private List<couponTypeListBean> coupon_type_list;
        private List<fullCutListBean> full_cut_list;
        /**
         * Each promotion kind is a single object rather than a List despite the _list names, and
         * each stays null when the payload leaves it out.
         */
        private GroupListBean group_list;
        private PresellListBean presell_list;
        private SeckillListBean seckill_list;
        private BargainListBean bargain_list;

        public goodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public String getCommission() {
            return commission;
        }

        public int getIs_presell() {
            return is_presell;
        }

        public float getLimit_discount() {
            return limit_discount;
        }

        public float getMember_discount() {
            return member_discount;
        }

        public GivePointBean getGive_point() {
            return give_point;
        }

        public List<couponTypeListBean> getCoupon_type_list() {
            return coupon_type_list;
        }

        public List<fullCutListBean> getFull_cut_list() {
            return full_cut_list;
        }

        public GroupListBean getGroup_list() {
            return group_list;
        }

        public PresellListBean getPresell_list() {
            return presell_list;
        }

        public SeckillListBean getSeckill_list() {
            return seckill_list;
        }

        public BargainListBean getBargain_list() {
            return bargain_list;
        }

        /**
         * Core goods data: ids, texts, prices as Strings and the sku block. min_price,
         * min_market_price, goods_images and sku have setters, so a later read returns whatever a
         * caller last set, not necessarily what was first filled.
         */
        public static class goodsDetailBean {
            private String goods_id;
            private String goods_name;
            private int goods_type;
            private String description;
            private String shop_id;
            private String shop_name;
            /**
             * Both minimum prices are Strings; Float.parseFloat on them throws
             * NullPointerException for null and NumberFormatException for non-numeric text.
             */
            private String min_price;
            private String min_market_price;
            private String sales;
            private String shipping_fee;
            /**
             * Defaults to false when never written.
             */
            private boolean is_collection;
            /**
             * Null when never written; setGoods_images swaps the whole list reference rather than
             * editing items of the current list.
             */
            private List<String> goods_images;
            private SkuBean sku;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public String getDescription() {
                return description;
            }

            public String getShop_id() {
                return shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getMin_market_price() {
                return min_market_price;
            }

            public void setMin_market_price(String min_market_price) {
                this.min_market_price = min_market_price;
            }

            public String getSales() {
                return sales;
            }

            /**
             * sales and shipping_fee are Strings as well, so testing a fee for zero means parsing
             * it or comparing text.
             */
            public String getShipping_fee() {
                return shipping_fee;
            }

            public boolean isIs_collection() {
                return is_collection;
            }

            public List<String> getGoods_images() {
                return goods_images;
            }

            public void setGoods_images(List<String> goods_images) {
                this.goods_images = goods_images;
            }

            public SkuBean getSku() {
                return sku;
            }

            public void setSku(SkuBean sku) {
                this.sku = sku;
            }

            /**
             * Pairs the buyable skus with the tree of choices. Example: a tree of two entries,
             * each with two values in v, allows up to four skus, each with an s of two ids; the
             * sku whose s.get(0) and s.get(1) equal the picked value ids from tree entries 0 and 1
             * is the matching one.
             */
            public static class SkuBean {
                private List<ListBean> list;
                private List<TreeBean> tree;

                public List<ListBean> getList() {
                    return list;
                }

                public List<TreeBean> getTree() {
                    return tree;
                }

                /**
                 * One buyable combination: its price fields are Strings while stock_num and the
                 * buy limits are ints, and price and stock_num have setters so a caller can
                 * override them in place.
                 */
                public static class ListBean {
                    private String id;
                    private String sku_name;
                    private String price;
                    private String market_price;
                    /**
                     * Each sku carries its own group_price, first_money and all_money next to
                     * price, so these can differ from one sku to the next.
                     */
                    private String group_price;
                    private String first_money;
                    private String all_money;
                    /**
                     * Ints, unlike the String prices, so they compare without parsing and read as
                     * 0 when never written.
                     */
                    private int stock_num;
                    private int group_limit_buy;
                    private int max_buy;
                    /**
                     * Value ids of this sku, one per tree entry and in tree order.
                     */
                    private List<String> s;

                    public String getId() {
                        return id;
                    }

                    public String getSku_name() {
                        return sku_name;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getMarket_price() {
                        return market_price;
                    }

                    public String getGroup_price() {
                        return group_price;
                    }

                    public String getFirst_money() {
                        return first_money;
                    }

                    public String getAll_money() {
                        return all_money;
                    }

                    public int getStock_num() {
                        return stock_num;
                    }

                    public void setStock_num(int stock_num) {
                        this.stock_num = stock_num;
                    }

                    public int getGroup_limit_buy() {
                        return group_limit_buy;
                    }

                    public int getMax_buy() {
                        return max_buy;
                    }

                    public List<String> getS() {
                        return s;
                    }
                }

                /**
                 * One selectable dimension: k is its label and v its values, each with the id that
                 * a sku's s list holds and a display name.
                 */
                public static class TreeBean {
                    private String k;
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

        public static class GivePointBean {
            private String is_point;
            private String point;

            public String getIs_point() {
                return is_point;
            }

            public String getPoint() {
                return point;
            }
        }

        /**
         * Every field has a setter, so a coupon item can be built or edited on the client; money,
         * discount and at_least are Strings and need parsing before arithmetic.
         */
        public static class couponTypeListBean {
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
         * One full-cut campaign: a name, a long start and end, and its rules. The times are long
         * here but Strings in coupon items, so shared formatting code has to accept both types.
         */
        public static class fullCutListBean {
            private String mansong_name;
            private long start_time;
            private long end_time;
            private List<RulesBean> rules;

            public String getMansong_name() {
                return mansong_name;
            }

            public long getStart_time() {
                return start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public List<RulesBean> getRules() {
                return rules;
            }

            /**
             * One rule may carry any mix of rewards at once, such as a discount, free_shipping, a
             * coupon, a gift and a gift voucher, each with its own id and name fields; fields a
             * rule does not use stay null or 0.
             */
            public static class RulesBean {
                private String price;
                private String discount;
                /**
                 * An int, unlike the String money fields, so it is tested as a number.
                 */
                private int free_shipping;
                private String coupon_type_id;
                private String coupon_type_name;
                private String coupon_name;
                private String gift_id;
                private String gift_name;
                private String gift_card_id;
                private String gift_voucher_name;
                /**
                 * Filled on the client from start_time and end_time of the enclosing list item.
                 */
                private String time;
                private boolean select;

                public String getPrice() {
                    return price;
                }

                public String getDiscount() {
                    return discount;
                }

                public int getFree_shipping() {
                    return free_shipping;
                }

                public String getCoupon_type_id() {
                    return coupon_type_id;
                }

                public String getCoupon_type_name() {
                    return coupon_type_name;
                }

                public String getCoupon_name() {
                    return coupon_name;
                }

                public String getGift_id() {
                    return gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getGift_card_id() {
                    return gift_card_id;
                }

                public String getGift_voucher_name() {
                    return gift_voucher_name;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /**
         * group_id is an int but group_record_count is a String, so comparing the count with the
         * record list's size needs parsing first.
         */
        public static class GroupListBean {
            private int group_id;
            private String group_record_count;
            private List<GroupRecordListBean> group_record_list;

            public int getGroup_id() {
                return group_id;
            }

            public String getGroup_record_count() {
                return group_record_count;
            }

            public List<GroupRecordListBean> getGroup_record_list() {
                return group_record_list;
            }

            public static class GroupRecordListBean {
                private String record_id;
                private String user_name;
                private String user_headimg;
                /**
                 * group_num and now_num are ints, so arithmetic between them needs no parsing,
                 * unlike group_record_count.
                 */
                private int group_num;
                private int now_num;
                /**
                 * Seconds, not millis.
                 */
                private long finish_time;

                public String getRecord_id() {
                    return record_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public int getGroup_num() {
                    return group_num;
                }

                public int getNow_num() {
                    return now_num;
                }

                public long getFinish_time() {
                    return finish_time;
                }
            }
        }

        /**
         * Every field is a String, including the money, limit and count fields, so arithmetic on
         * them needs parsing; pay_start_time and pay_end_time are a second time pair, separate
         * from start_time and end_time.
         */
        public static class PresellListBean {
            private String presell_id;
            private String state;
            private String firstmoney;
            private String allmoney;
            private String maxbuy;
            private String presellnum;
            /**
             * Times are held as Strings.
             */
            private String start_time;
            private String end_time;
            private String pay_start_time;
            private String pay_end_time;
            private String send_goods_time;

            public String getPresell_id() {
                return presell_id;
            }

            public String getState() {
                return state;
            }

            public String getFirstmoney() {
                return firstmoney;
            }

            public String getAllmoney() {
                return allmoney;
            }

            public String getMaxbuy() {
                return maxbuy;
            }

            public String getPresellnum() {
                return presellnum;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPay_start_time() {
                return pay_start_time;
            }

            public String getPay_end_time() {
                return pay_end_time;
            }

            public String getSend_goods_time() {
                return send_goods_time;
            }
        }

        /**
         * Only seckill_id is an int; status, day, time, count and times are Strings, so checking
         * seckill_status for a value is a text comparison unless it is parsed.
         */
        public static class SeckillListBean {
            private int seckill_id;
            private String seckill_status;
            private String seckill_day;
            private String seckill_time;
            private String seckill_num;
            private String start_time;
            private String end_time;

            public int getSeckill_id() {
                return seckill_id;
            }

            public String getSeckill_status() {
                return seckill_status;
            }

            public String getSeckill_day() {
                return seckill_day;
            }

            public String getSeckill_time() {
                return seckill_time;
            }

            public String getSeckill_num() {
                return seckill_num;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        /**
         * bargain_id and status are ints and is_join_bargain is a boolean, while the money, limit
         * and time fields are Strings; bargain_uid is a String next to the int bargain_id, so the
         * two ids have different types.
         */
        public static class BargainListBean {
            private int bargain_id;
            private String bargain_uid;
            private int status;
            private boolean is_join_bargain;
            private String limit_buy;
            private String lowest_money;
            private String start_money;
            private String start_bargain_time;
            private String end_bargain_time;

            public int getBargain_id() {
                return bargain_id;
            }

            public String getBargain_uid() {
                return bargain_uid;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIs_join_bargain() {
                return is_join_bargain;
            }

            public String getLimit_buy() {
                return limit_buy;
            }

            public String getLowest_money() {
                return lowest_money;
            }

            public String getStart_money() {
                return start_money;
            }

            public String getStart_bargain_time() {
                return start_bargain_time;
            }

            public String getEnd_bargain_time() {
                return end_bargain_time;
            }
        }
    }
}
