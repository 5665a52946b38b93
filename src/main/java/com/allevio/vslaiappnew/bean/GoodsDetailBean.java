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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private goodsDetailBean goods_detail;
        private String commission;
        /**
         * 1 marks a presale goods; presell_list is read only then.
         */
        private int is_presell;
        /**
         * Discount factors multiplied into the price, below 1 when a discount applies.
         */
        private float limit_discount;
        private float member_discount;
        private GivePointBean give_point;
        private List<couponTypeListBean> coupon_type_list;
        private List<fullCutListBean> full_cut_list;
        private GroupListBean group_list;
        private PresellListBean presell_list;
        private SeckillListBean seckill_list;
        private BargainListBean bargain_list;

        public goodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(goodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public int getIs_presell() {
            return is_presell;
        }

        public void setIs_presell(int is_presell) {
            this.is_presell = is_presell;
        }

        public float getLimit_discount() {
            return limit_discount;
        }

        public void setLimit_discount(float limit_discount) {
            this.limit_discount = limit_discount;
        }

        public float getMember_discount() {
            return member_discount;
        }

        public void setMember_discount(float member_discount) {
            this.member_discount = member_discount;
        }

        public GivePointBean getGive_point() {
            return give_point;
        }

        public void setGive_point(GivePointBean give_point) {
            this.give_point = give_point;
        }

        public List<couponTypeListBean> getCoupon_type_list() {
            return coupon_type_list;
        }

        public void setCoupon_type_list(List<couponTypeListBean> coupon_type_list) {
            this.coupon_type_list = coupon_type_list;
        }

        public List<fullCutListBean> getFull_cut_list() {
            return full_cut_list;
        }

        public void setFull_cut_list(List<fullCutListBean> full_cut_list) {
            this.full_cut_list = full_cut_list;
        }

        public GroupListBean getGroup_list() {
            return group_list;
        }

        public void setGroup_list(GroupListBean group_list) {
            this.group_list = group_list;
        }

        public PresellListBean getPresell_list() {
            return presell_list;
        }

        public void setPresell_list(PresellListBean presell_list) {
            this.presell_list = presell_list;
        }

        public SeckillListBean getSeckill_list() {
            return seckill_list;
        }

        public void setSeckill_list(SeckillListBean seckill_list) {
            this.seckill_list = seckill_list;
        }

        public BargainListBean getBargain_list() {
            return bargain_list;
        }

        public void setBargain_list(BargainListBean bargain_list) {
            this.bargain_list = bargain_list;
        }

        public static class goodsDetailBean {
            private String goods_id;
            private String goods_name;
            private int goods_type;
            private String description;
            private String shop_id;
            private String shop_name;
            private String min_price;
            private String min_market_price;
            private String sales;
            private String shipping_fee;
            private boolean is_collection;
            private List<String> goods_images;
            private SkuBean sku;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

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

            public void setSales(String sales) {
                this.sales = sales;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public boolean isIs_collection() {
                return is_collection;
            }

            public void setIs_collection(boolean is_collection) {
                this.is_collection = is_collection;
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

                public static class ListBean {
                    private String id;
                    private String sku_name;
                    private String price;
                    private String market_price;
                    private String group_price;
                    private String first_money;
                    private String all_money;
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

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getSku_name() {
                        return sku_name;
                    }

                    public void setSku_name(String sku_name) {
                        this.sku_name = sku_name;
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

                    public void setMarket_price(String market_price) {
                        this.market_price = market_price;
                    }

                    public String getGroup_price() {
                        return group_price;
                    }

                    public void setGroup_price(String group_price) {
                        this.group_price = group_price;
                    }

                    public String getFirst_money() {
                        return first_money;
                    }

                    public void setFirst_money(String first_money) {
                        this.first_money = first_money;
                    }

                    public String getAll_money() {
                        return all_money;
                    }

                    public void setAll_money(String all_money) {
                        this.all_money = all_money;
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

                    public void setGroup_limit_buy(int group_limit_buy) {
                        this.group_limit_buy = group_limit_buy;
                    }

                    public int getMax_buy() {
                        return max_buy;
                    }

                    public void setMax_buy(int max_buy) {
                        this.max_buy = max_buy;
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

        public static class GivePointBean {
            private String is_point;
            private String point;

            public String getIs_point() {
                return is_point;
            }

            public void setIs_point(String is_point) {
                this.is_point = is_point;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }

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

        public static class fullCutListBean {
            private String mansong_name;
            private long start_time;
            private long end_time;
            private List<RulesBean> rules;

            public String getMansong_name() {
                return mansong_name;
            }

            public void setMansong_name(String mansong_name) {
                this.mansong_name = mansong_name;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public List<RulesBean> getRules() {
                return rules;
            }

            public void setRules(List<RulesBean> rules) {
                this.rules = rules;
            }

            public static class RulesBean {
                private String price;
                private String discount;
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

                public String getCoupon_type_id() {
                    return coupon_type_id;
                }

                public void setCoupon_type_id(String coupon_type_id) {
                    this.coupon_type_id = coupon_type_id;
                }

                public String getCoupon_type_name() {
                    return coupon_type_name;
                }

                public void setCoupon_type_name(String coupon_type_name) {
                    this.coupon_type_name = coupon_type_name;
                }

                public String getCoupon_name() {
                    return coupon_name;
                }

                public void setCoupon_name(String coupon_name) {
                    this.coupon_name = coupon_name;
                }

                public String getGift_id() {
                    return gift_id;
                }

                public void setGift_id(String gift_id) {
                    this.gift_id = gift_id;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }

                public String getGift_card_id() {
                    return gift_card_id;
                }

                public void setGift_card_id(String gift_card_id) {
                    this.gift_card_id = gift_card_id;
                }

                public String getGift_voucher_name() {
                    return gift_voucher_name;
                }

                public void setGift_voucher_name(String gift_voucher_name) {
                    this.gift_voucher_name = gift_voucher_name;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        public static class GroupListBean {
            private int group_id;
            private String group_record_count;
            private List<GroupRecordListBean> group_record_list;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getGroup_record_count() {
                return group_record_count;
            }

            public void setGroup_record_count(String group_record_count) {
                this.group_record_count = group_record_count;
            }

            public List<GroupRecordListBean> getGroup_record_list() {
                return group_record_list;
            }

            public void setGroup_record_list(List<GroupRecordListBean> group_record_list) {
                this.group_record_list = group_record_list;
            }

            public static class GroupRecordListBean {
                private String record_id;
                private String user_name;
                private String user_headimg;
                private int group_num;
                private int now_num;
                /**
                 * Seconds, not millis.
                 */
                private long finish_time;

                public String getRecord_id() {
                    return record_id;
                }

                public void setRecord_id(String record_id) {
                    this.record_id = record_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg) {
                    this.user_headimg = user_headimg;
                }

                public int getGroup_num() {
                    return group_num;
                }

                public void setGroup_num(int group_num) {
                    this.group_num = group_num;
                }

                public int getNow_num() {
                    return now_num;
                }

                public void setNow_num(int now_num) {
                    this.now_num = now_num;
                }

                public long getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(long finish_time) {
                    this.finish_time = finish_time;
                }
            }
        }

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

            public void setPresell_id(String presell_id) {
                this.presell_id = presell_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getFirstmoney() {
                return firstmoney;
            }

            public void setFirstmoney(String firstmoney) {
                this.firstmoney = firstmoney;
            }

            public String getAllmoney() {
                return allmoney;
            }

            public void setAllmoney(String allmoney) {
                this.allmoney = allmoney;
            }

            public String getMaxbuy() {
                return maxbuy;
            }

            public void setMaxbuy(String maxbuy) {
                this.maxbuy = maxbuy;
            }

            public String getPresellnum() {
                return presellnum;
            }

            public void setPresellnum(String presellnum) {
                this.presellnum = presellnum;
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

            public String getPay_start_time() {
                return pay_start_time;
            }

            public void setPay_start_time(String pay_start_time) {
                this.pay_start_time = pay_start_time;
            }

            public String getPay_end_time() {
                return pay_end_time;
            }

            public void setPay_end_time(String pay_end_time) {
                this.pay_end_time = pay_end_time;
            }

            public String getSend_goods_time() {
                return send_goods_time;
            }

            public void setSend_goods_time(String send_goods_time) {
                this.send_goods_time = send_goods_time;
            }
        }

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

            public void setSeckill_id(int seckill_id) {
                this.seckill_id = seckill_id;
            }

            public String getSeckill_status() {
                return seckill_status;
            }

            public void setSeckill_status(String seckill_status) {
                this.seckill_status = seckill_status;
            }

            public String getSeckill_day() {
                return seckill_day;
            }

            public void setSeckill_day(String seckill_day) {
                this.seckill_day = seckill_day;
            }

            public String getSeckill_time() {
                return seckill_time;
            }

            public void setSeckill_time(String seckill_time) {
                this.seckill_time = seckill_time;
            }

            public String getSeckill_num() {
                return seckill_num;
            }

            public void setSeckill_num(String seckill_num) {
                this.seckill_num = seckill_num;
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
        }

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

            public void setBargain_id(int bargain_id) {
                this.bargain_id = bargain_id;
            }

            public String getBargain_uid() {
                return bargain_uid;
            }

            public void setBargain_uid(String bargain_uid) {
                this.bargain_uid = bargain_uid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isIs_join_bargain() {
                return is_join_bargain;
            }

            public void setIs_join_bargain(boolean is_join_bargain) {
                this.is_join_bargain = is_join_bargain;
            }

            public String getLimit_buy() {
                return limit_buy;
            }

            public void setLimit_buy(String limit_buy) {
                this.limit_buy = limit_buy;
            }

            public String getLowest_money() {
                return lowest_money;
            }

            public void setLowest_money(String lowest_money) {
                this.lowest_money = lowest_money;
            }

            public String getStart_money() {
                return start_money;
            }

            public void setStart_money(String start_money) {
                this.start_money = start_money;
            }

            public String getStart_bargain_time() {
                return start_bargain_time;
            }

            public void setStart_bargain_time(String start_bargain_time) {
                this.start_bargain_time = start_bargain_time;
            }

            public String getEnd_bargain_time() {
                return end_bargain_time;
            }

            public void setEnd_bargain_time(String end_bargain_time) {
                this.end_bargain_time = end_bargain_time;
            }
        }
    }
}
