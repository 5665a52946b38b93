/*
 * Holds a member's micro-shop profile as a plain tree of data: MicroShopBean wraps one DataBean,
 * which carries member, distributor, agent, shopkeeper and profit fields plus one
 * MicroshopSetBean, which in turn holds a list of GoodsInfoBean entries. Every accessor only reads
 * or writes its own field, with no checks, conversion or shared state, so calls need no particular
 * order. Unset int fields read as 0, and unset String, Object and List fields read as null. Fields
 * with parallel names often have different declared types, so check each field's type before
 * reading it.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class MicroShopBean extends BaseBean {

    /**
     * The only payload of the wrapper. It is null until setData is called, so a caller of getData
     * must check it before reaching any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the stored reference. Passing null clears the payload, and later getData calls then
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a MicroShopBean instance and then attached
     * through setData.
     */
    public static class DataBean {

        /**
         * The primitive int fields below start at 0 when never assigned, so a reader cannot tell
         * an explicit 0 from a missing value.
         */
        private int uid;
        private int member_level;
        /**
         * Typed Object, so it accepts any value, including null. A caller must test its runtime
         * type before treating it as text or a number.
         */
        private Object memo;
        /**
         * Plain int with no unit or conversion applied in this class; it is returned exactly as
         * stored.
         */
        private int reg_time;
        private int website_id;
        private int distributor_level_id;
        /**
         * An int rather than a boolean. This class gives no meaning to particular values, so
         * callers compare it against whatever values the rest of the program uses.
         */
        private int isdistributor;
        private int apply_distributor_time;
        private int become_distributor_time;
        /**
         * Declared Object, while the apply and become distributor times above are int. This value
         * may therefore arrive as a different runtime type and needs its own handling.
         */
        private Object update_distributorlevel_time;
        private int referee_id;
        private String real_name;
        /**
         * This field and the agency and level-time fields after it are all Object. Each can hold a
         * different runtime type or null independently of the others.
         */
        private Object regional_agent;
        private Object agency_area;
        private Object global_agency_level;
        private Object proxy_area;
        private Object up_level_time;
        private Object down_level_time;
        /**
         * Int marker, with the same caveat as isdistributor: no values are defined or checked
         * here.
         */
        private int is_global_agent;
        private int become_global_agent_time;
        private int apply_global_agent_time;
        private int global_agent_level_id;
        private Object up_global_level_time;
        private Object down_global_level_time;
        /**
         * is_area_agent is an int, but every area-agent time, level and area field after it is
         * Object, so reading them takes casts or instanceof checks.
         */
        private int is_area_agent;
        private Object become_area_agent_time;
        private Object apply_area_agent_time;
        private Object area_agent_level_id;
        private Object up_area_level_time;
        private Object down_area_level_time;
        private Object agent_area_id;
        private Object area_type;
        /**
         * For the team-agent group, become_team_agent_time is Object while apply_team_agent_time
         * and team_agent_level_id are int. The types differ even within this one group.
         */
        private int is_team_agent;
        private Object become_team_agent_time;
        private int apply_team_agent_time;
        private int team_agent_level_id;
        private Object up_team_level_time;
        private Object down_team_level_time;
        /**
         * Object, unlike the int referee_id above. The two fields are stored separately, and
         * nothing here keeps them in step.
         */
        private Object default_referee_id;
        private String member_name;
        private String mobile;
        private String extend_code;
        private String distributor_apply;
        /**
         * custom_global and custom_team are String, but custom_area between them is Object.
         */
        private String custom_global;
        private Object custom_area;
        private String custom_team;
        /**
         * Int marker with no defined values in this class. It is independent of
         * become_shopkeeper_time, which is not set or cleared when this changes.
         */
        private int isshopkeeper;
        /**
         * String, while apply_shopkeeper_time below is Object, so the two shopkeeper times cannot
         * be compared without converting one of them.
         */
        private String become_shopkeeper_time;
        private Object apply_shopkeeper_time;
        /**
         * Object, unlike the int level ids elsewhere in this bean.
         */
        private Object microshop_level_id;
        private String microshop_logo;
        private String shopRecruitment_logo;
        private String microshop_name;
        private String microshop_introduce;
        private String microshop_goods;
        private String shopkeeper_level_time;
        /**
         * Kept as String although other id fields here are int. Comparing it with an int id needs
         * a conversion, for example Integer.toString(7) to match "7".
         */
        private String group_id;
        private int growth_num;
        private int recommend_id;
        private int complete_datum;
        /**
         * Nested settings object. It is null until assigned, and no other field in this bean is
         * derived from it.
         */
        private MicroshopSetBean microshop_set;
        /**
         * profit, withdrawals and freezing_profit are Object, but total_profit is int. Nothing in
         * this class computes total_profit from the other three or checks that they agree.
         */
        private Object profit;
        private Object withdrawals;
        private Object freezing_profit;
        private int total_profit;
        private String user_headimg;

        /**
         * shopkeeper_level_name and is_default_shopkeeper are declared after the others, and their
         * accessors come first below; field order has no effect on behaviour.
         */
        private String shopkeeper_level_name;
        private Object is_default_shopkeeper;

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getShopkeeper_level_name() {
            return shopkeeper_level_name;
        }

        public void setShopkeeper_level_name(String shopkeeper_level_name) {
            this.shopkeeper_level_name = shopkeeper_level_name;
        }

        /**
         * Returns the stored Object as is; a caller must check for null and test the runtime type
         * before use.
         */
        public Object getIs_default_shopkeeper() {
            return is_default_shopkeeper;
        }

        public void setIs_default_shopkeeper(Object is_default_shopkeeper) {
            this.is_default_shopkeeper = is_default_shopkeeper;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMember_level() {
            return member_level;
        }

        public void setMember_level(int member_level) {
            this.member_level = member_level;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public int getReg_time() {
            return reg_time;
        }

        public void setReg_time(int reg_time) {
            this.reg_time = reg_time;
        }

        public int getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(int website_id) {
            this.website_id = website_id;
        }

        public int getDistributor_level_id() {
            return distributor_level_id;
        }

        public void setDistributor_level_id(int distributor_level_id) {
            this.distributor_level_id = distributor_level_id;
        }

        public int getIsdistributor() {
            return isdistributor;
        }

        public void setIsdistributor(int isdistributor) {
            this.isdistributor = isdistributor;
        }

        public int getApply_distributor_time() {
            return apply_distributor_time;
        }

        public void setApply_distributor_time(int apply_distributor_time) {
            this.apply_distributor_time = apply_distributor_time;
        }

        public int getBecome_distributor_time() {
            return become_distributor_time;
        }

        public void setBecome_distributor_time(int become_distributor_time) {
            this.become_distributor_time = become_distributor_time;
        }

        /**
         * Returns Object, unlike the int distributor times above, so a caller cannot unbox it
         * directly to int.
         */
        public Object getUpdate_distributorlevel_time() {
            return update_distributorlevel_time;
        }

        public void setUpdate_distributorlevel_time(Object update_distributorlevel_time) {
            this.update_distributorlevel_time = update_distributorlevel_time;
        }

        public int getReferee_id() {
            return referee_id;
        }

        public void setReferee_id(int referee_id) {
            this.referee_id = referee_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public Object getRegional_agent() {
            return regional_agent;
        }

        public void setRegional_agent(Object regional_agent) {
            this.regional_agent = regional_agent;
        }

        public Object getAgency_area() {
            return agency_area;
        }

        public void setAgency_area(Object agency_area) {
            this.agency_area = agency_area;
        }

        public Object getGlobal_agency_level() {
            return global_agency_level;
        }

        public void setGlobal_agency_level(Object global_agency_level) {
            this.global_agency_level = global_agency_level;
        }

        public Object getProxy_area() {
            return proxy_area;
        }

        public void setProxy_area(Object proxy_area) {
            this.proxy_area = proxy_area;
        }

        public Object getUp_level_time() {
            return up_level_time;
        }

        public void setUp_level_time(Object up_level_time) {
            this.up_level_time = up_level_time;
        }

        public Object getDown_level_time() {
            return down_level_time;
        }

        public void setDown_level_time(Object down_level_time) {
            this.down_level_time = down_level_time;
        }

        public int getIs_global_agent() {
            return is_global_agent;
        }

        public void setIs_global_agent(int is_global_agent) {
            this.is_global_agent = is_global_agent;
        }

        public int getBecome_global_agent_time() {
            return become_global_agent_time;
        }

        public void setBecome_global_agent_time(int become_global_agent_time) {
            this.become_global_agent_time = become_global_agent_time;
        }

        public int getApply_global_agent_time() {
            return apply_global_agent_time;
        }

        public void setApply_global_agent_time(int apply_global_agent_time) {
            this.apply_global_agent_time = apply_global_agent_time;
        }

        public int getGlobal_agent_level_id() {
            return global_agent_level_id;
        }

        public void setGlobal_agent_level_id(int global_agent_level_id) {
            this.global_agent_level_id = global_agent_level_id;
        }

        public Object getUp_global_level_time() {
            return up_global_level_time;
        }

        public void setUp_global_level_time(Object up_global_level_time) {
            this.up_global_level_time = up_global_level_time;
        }

        public Object getDown_global_level_time() {
            return down_global_level_time;
        }

        public void setDown_global_level_time(Object down_global_level_time) {
            this.down_global_level_time = down_global_level_time;
        }

        public int getIs_area_agent() {
            return is_area_agent;
        }

        public void setIs_area_agent(int is_area_agent) {
            this.is_area_agent = is_area_agent;
        }

        /**
         * Returns the stored Object, which may be null. Casting it straight to Integer throws
         * ClassCastException if another type was stored.
         */
        public Object getBecome_area_agent_time() {
            return become_area_agent_time;
        }

        public void setBecome_area_agent_time(Object become_area_agent_time) {
            this.become_area_agent_time = become_area_agent_time;
        }

        public Object getApply_area_agent_time() {
            return apply_area_agent_time;
        }

        public void setApply_area_agent_time(Object apply_area_agent_time) {
            this.apply_area_agent_time = apply_area_agent_time;
        }

        public Object getArea_agent_level_id() {
            return area_agent_level_id;
        }

        public void setArea_agent_level_id(Object area_agent_level_id) {
            this.area_agent_level_id = area_agent_level_id;
        }

        public Object getUp_area_level_time() {
            return up_area_level_time;
        }

        public void setUp_area_level_time(Object up_area_level_time) {
            this.up_area_level_time = up_area_level_time;
        }

        public Object getDown_area_level_time() {
            return down_area_level_time;
        }

        public void setDown_area_level_time(Object down_area_level_time) {
            this.down_area_level_time = down_area_level_time;
        }

        public Object getAgent_area_id() {
            return agent_area_id;
        }

        public void setAgent_area_id(Object agent_area_id) {
            this.agent_area_id = agent_area_id;
        }

        public Object getArea_type() {
            return area_type;
        }

        public void setArea_type(Object area_type) {
            this.area_type = area_type;
        }

        public int getIs_team_agent() {
            return is_team_agent;
        }

        public void setIs_team_agent(int is_team_agent) {
            this.is_team_agent = is_team_agent;
        }

        /**
         * Returns Object even though the neighbouring apply_team_agent_time getter returns int.
         */
        public Object getBecome_team_agent_time() {
            return become_team_agent_time;
        }

        public void setBecome_team_agent_time(Object become_team_agent_time) {
            this.become_team_agent_time = become_team_agent_time;
        }

        public int getApply_team_agent_time() {
            return apply_team_agent_time;
        }

        public void setApply_team_agent_time(int apply_team_agent_time) {
            this.apply_team_agent_time = apply_team_agent_time;
        }

        public int getTeam_agent_level_id() {
            return team_agent_level_id;
        }

        public void setTeam_agent_level_id(int team_agent_level_id) {
            this.team_agent_level_id = team_agent_level_id;
        }

        public Object getUp_team_level_time() {
            return up_team_level_time;
        }

        public void setUp_team_level_time(Object up_team_level_time) {
            this.up_team_level_time = up_team_level_time;
        }

        public Object getDown_team_level_time() {
            return down_team_level_time;
        }

        public void setDown_team_level_time(Object down_team_level_time) {
            this.down_team_level_time = down_team_level_time;
        }

        /**
         * Returns the Object-typed id; getReferee_id above is a separate int and is not derived
         * from this.
         */
        public Object getDefault_referee_id() {
            return default_referee_id;
        }

        public void setDefault_referee_id(Object default_referee_id) {
            this.default_referee_id = default_referee_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getExtend_code() {
            return extend_code;
        }

        public void setExtend_code(String extend_code) {
            this.extend_code = extend_code;
        }

        public String getDistributor_apply() {
            return distributor_apply;
        }

        public void setDistributor_apply(String distributor_apply) {
            this.distributor_apply = distributor_apply;
        }

        public String getCustom_global() {
            return custom_global;
        }

        public void setCustom_global(String custom_global) {
            this.custom_global = custom_global;
        }

        public Object getCustom_area() {
            return custom_area;
        }

        public void setCustom_area(Object custom_area) {
            this.custom_area = custom_area;
        }

        public String getCustom_team() {
            return custom_team;
        }

        public void setCustom_team(String custom_team) {
            this.custom_team = custom_team;
        }

        public int getIsshopkeeper() {
            return isshopkeeper;
        }

        public void setIsshopkeeper(int isshopkeeper) {
            this.isshopkeeper = isshopkeeper;
        }

        /**
         * Returns the time as a String, possibly null; any numeric use requires parsing first.
         */
        public String getBecome_shopkeeper_time() {
            return become_shopkeeper_time;
        }

        public void setBecome_shopkeeper_time(String become_shopkeeper_time) {
            this.become_shopkeeper_time = become_shopkeeper_time;
        }

        public Object getApply_shopkeeper_time() {
            return apply_shopkeeper_time;
        }

        public void setApply_shopkeeper_time(Object apply_shopkeeper_time) {
            this.apply_shopkeeper_time = apply_shopkeeper_time;
        }

        public Object getMicroshop_level_id() {
            return microshop_level_id;
        }

        public void setMicroshop_level_id(Object microshop_level_id) {
            this.microshop_level_id = microshop_level_id;
        }

        public String getMicroshop_logo() {
            return microshop_logo;
        }

        public void setMicroshop_logo(String microshop_logo) {
            this.microshop_logo = microshop_logo;
        }

        public String getShopRecruitment_logo() {
            return shopRecruitment_logo;
        }

        public void setShopRecruitment_logo(String shopRecruitment_logo) {
            this.shopRecruitment_logo = shopRecruitment_logo;
        }

        public String getMicroshop_name() {
            return microshop_name;
        }

        public void setMicroshop_name(String microshop_name) {
            this.microshop_name = microshop_name;
        }

        public String getMicroshop_introduce() {
            return microshop_introduce;
        }

        public void setMicroshop_introduce(String microshop_introduce) {
            this.microshop_introduce = microshop_introduce;
        }

        public String getMicroshop_goods() {
            return microshop_goods;
        }

        public void setMicroshop_goods(String microshop_goods) {
            this.microshop_goods = microshop_goods;
        }

        public String getShopkeeper_level_time() {
            return shopkeeper_level_time;
        }

        public void setShopkeeper_level_time(String shopkeeper_level_time) {
            this.shopkeeper_level_time = shopkeeper_level_time;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getGrowth_num() {
            return growth_num;
        }

        public void setGrowth_num(int growth_num) {
            this.growth_num = growth_num;
        }

        public int getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public int getComplete_datum() {
            return complete_datum;
        }

        public void setComplete_datum(int complete_datum) {
            this.complete_datum = complete_datum;
        }

        /**
         * Returns the stored reference itself, so changes made through the returned object are
         * seen by this bean; it may be null.
         */
        public MicroshopSetBean getMicroshop_set() {
            return microshop_set;
        }

        public void setMicroshop_set(MicroshopSetBean microshop_set) {
            this.microshop_set = microshop_set;
        }

        public Object getProfit() {
            return profit;
        }

        public void setProfit(Object profit) {
            this.profit = profit;
        }

        public Object getWithdrawals() {
            return withdrawals;
        }

        public void setWithdrawals(Object withdrawals) {
            this.withdrawals = withdrawals;
        }

        public Object getFreezing_profit() {
            return freezing_profit;
        }

        public void setFreezing_profit(Object freezing_profit) {
            this.freezing_profit = freezing_profit;
        }

        /**
         * Plain int read; unset reads as 0 and no total is recalculated here.
         */
        public int getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(int total_profit) {
            this.total_profit = total_profit;
        }

        /**
         * Static nested settings holder. Its goods id fields and goods list are set separately,
         * and nothing links them.
         */
        public static class MicroshopSetBean {

            private int website_id;
            private int is_use;
            /**
             * Single String id, kept apart from the goodsid list below. Setting one does not
             * update the other.
             */
            private String goods_id;
            private String microshop_pattern;
            private String shopKeeper_check;
            /**
             * List of id strings, stored by reference. It can be null when never set, and nothing
             * here checks it for duplicates.
             */
            private List<String> goodsid;
            /**
             * Goods details list. Nothing here enforces that its size or order matches goodsid;
             * for example, three ids beside two entries is accepted.
             */
            private List<GoodsInfoBean> goods_info;

            public int getWebsite_id() {
                return website_id;
            }

            public void setWebsite_id(int website_id) {
                this.website_id = website_id;
            }

            public String getMicroshop_pattern() {
                return microshop_pattern;
            }

            public void setMicroshop_pattern(String microshop_pattern) {
                this.microshop_pattern = microshop_pattern;
            }

            public String getShopKeeper_check() {
                return shopKeeper_check;
            }

            public void setShopKeeper_check(String shopKeeper_check) {
                this.shopKeeper_check = shopKeeper_check;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or removing from it changes
             * this bean. It may be null.
             */
            public List<String> getGoodsid() {
                return goodsid;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * show through this bean.
             */
            public void setGoodsid(List<String> goodsid) {
                this.goodsid = goodsid;
            }

            public List<GoodsInfoBean> getGoods_info() {
                return goods_info;
            }

            /**
             * Stores the reference as given; passing null clears the list.
             */
            public void setGoods_info(List<GoodsInfoBean> goods_info) {
                this.goods_info = goods_info;
            }

            /**
             * One goods entry. Its goods_id is int, while the parent's goods_id and goodsid
             * entries are String, so matching them takes a conversion, for example
             * Integer.toString(42) equals "42".
             */
            public static class GoodsInfoBean {

                private int goods_id;
                private String goods_name;
                /**
                 * Price held as text. Arithmetic needs parsing first, and parsing a null or
                 * non-numeric value throws.
                 */
                private String price;
                private String pic;

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                /**
                 * Returns the raw text unchanged, possibly null.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
            }
        }
    }


}
