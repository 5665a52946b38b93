/*
 * Holds a platform configuration response as a tree of plain data holders. The outer object wraps
 * one DataBean, which groups three independent sections: general settings in ConfigBean (with a
 * nested withdrawal block), status codes in CustomFormBean, and one integer per add-on in
 * AddonsBean. No method computes or validates anything; every accessor reads or writes a single
 * field, so values come back exactly as stored. Anything never set keeps its Java default: null
 * for references, 0 for ints and false for booleans. Callers therefore walk getData() and then a
 * section getter, checking for null at each level.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Extends BaseBean, so whatever BaseBean carries sits alongside data; data is the only field
 * declared here.
 */
public class PlatFormConfigBean extends BaseBean {


    /**
     * Null until setData is called, and every section is reached only through it, so with no
     * payload getData().getConfig() throws NullPointerException at the first step.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it are seen by every
     * other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends BaseBean, unlike the three section classes nested inside it. Each section field is
     * independent, so any one may be null while the others are filled.
     */
    public static class DataBean extends BaseBean {

        /**
         * Null until setConfig; holds the general settings and, one level down, the withdrawal
         * block.
         */
        private ConfigBean config;
        /**
         * Shares the name customform with an int field in AddonsBean; the two are unrelated types
         * reached through different getters.
         */
        private CustomFormBean customform;
        /**
         * Null until setAddons; when absent, callers must check for null before calling getShop()
         * or any other add-on getter, since 0 values only exist on a created AddonsBean.
         */
        private  AddonsBean addons;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public CustomFormBean getCustomform() {
            return customform;
        }

        public void setCustomform(CustomFormBean customform) {
            this.customform = customform;
        }

        public AddonsBean getAddons() {
            return addons;
        }

        public void setAddons(AddonsBean addons) {
            this.addons = addons;
        }

        /**
         * Settings block whose Strings stay null and whose flags stay false when never set, so a
         * false flag cannot tell an explicit false from a missing value.
         */
        public static class ConfigBean {

            private String seo_title;
            private String seo_meta;
            private String seo_desc;
            private String icon;
            /**
             * Kept as a raw int with no constants or range checks here, so readers compare it
             * against whatever codes they expect.
             */
            private int wap_status;
            private boolean ali_pay;
            private boolean mobile_verification;
            private boolean qq_login;
            /**
             * Declared as Object, so any value type can be stored; callers must test the runtime
             * type with instanceof before casting, or a ClassCastException follows.
             */
            private Object wap_pop;
            /**
             * The _jump and _adv Strings for register, login and pop are separate fields; setting
             * one of a pair leaves its partner unchanged, possibly still null.
             */
            private String wap_register_jump;
            private String wap_register_adv;
            private String logo;
            /**
             * Nested block, null until set; getWithdraw_conf().isIs_withdraw_start() throws
             * NullPointerException if it was never supplied.
             */
            private WithdrawConfBean withdraw_conf;
            private boolean email_verification;
            private String wap_login_jump;
            private String wap_login_adv;
            private boolean wechat_login;
            private boolean wechat_pay;
            private String wap_pop_jump;
            private String wap_pop_adv;
            /**
             * Stored as a boolean despite the name, so only two states can be held.
             */
            private boolean captcha_code_type;
            /**
             * Like wap_status, an unchecked int that reads 0 until set.
             */
            private int wap_pop_rule;
            private boolean bpay;

            /**
             * Accessors here do not follow field order, and each is a direct read or write with no
             * transformation, so locate them by name rather than by position.
             */
            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getWap_status() {
                return wap_status;
            }

            public void setWap_status(int wap_status) {
                this.wap_status = wap_status;
            }

            public String getWap_register_adv() {
                return wap_register_adv;
            }

            public void setWap_register_adv(String wap_register_adv) {
                this.wap_register_adv = wap_register_adv;
            }

            public String getWap_register_jump() {
                return wap_register_jump;
            }

            public void setWap_register_jump(String wap_register_jump) {
                this.wap_register_jump = wap_register_jump;
            }

            public String getWap_login_adv() {
                return wap_login_adv;
            }

            public void setWap_login_adv(String wap_login_adv) {
                this.wap_login_adv = wap_login_adv;
            }

            public String getWap_login_jump() {
                return wap_login_jump;
            }

            public void setWap_login_jump(String wap_login_jump) {
                this.wap_login_jump = wap_login_jump;
            }

            public Object getWap_pop() {
                return wap_pop;
            }

            /**
             * Accepts any object, including null, with no type check; the matching getter returns
             * it unchanged as Object.
             */
            public void setWap_pop(Object wap_pop) {
                this.wap_pop = wap_pop;
            }

            public String getWap_pop_adv() {
                return wap_pop_adv;
            }

            public void setWap_pop_adv(String wap_pop_adv) {
                this.wap_pop_adv = wap_pop_adv;
            }

            public String getWap_pop_jump() {
                return wap_pop_jump;
            }

            public void setWap_pop_jump(String wap_pop_jump) {
                this.wap_pop_jump = wap_pop_jump;
            }

            public int getWap_pop_rule() {
                return wap_pop_rule;
            }

            public void setWap_pop_rule(int wap_pop_rule) {
                this.wap_pop_rule = wap_pop_rule;
            }

            public String getSeo_title() {
                return seo_title;
            }

            public void setSeo_title(String seo_title) {
                this.seo_title = seo_title;
            }

            public String getSeo_meta() {
                return seo_meta;
            }

            public void setSeo_meta(String seo_meta) {
                this.seo_meta = seo_meta;
            }

            public String getSeo_desc() {
                return seo_desc;
            }

            public void setSeo_desc(String seo_desc) {
                this.seo_desc = seo_desc;
            }

            /**
             * Boolean getters put the is prefix on the raw field name, giving names such as
             * isAli_pay; any tool that derives property names from accessors sees those forms.
             */
            public boolean isAli_pay() {
                return ali_pay;
            }

            public void setAli_pay(boolean ali_pay) {
                this.ali_pay = ali_pay;
            }

            public boolean isMobile_verification() {
                return mobile_verification;
            }

            public void setMobile_verification(boolean mobile_verification) {
                this.mobile_verification = mobile_verification;
            }

            public boolean isQq_login() {
                return qq_login;
            }

            public void setQq_login(boolean qq_login) {
                this.qq_login = qq_login;
            }


            /**
             * Returns the stored nested object itself, so edits made through it show up in this
             * bean.
             */
            public WithdrawConfBean getWithdraw_conf() {
                return withdraw_conf;
            }

            public void setWithdraw_conf(WithdrawConfBean withdraw_conf) {
                this.withdraw_conf = withdraw_conf;
            }

            public boolean isEmail_verification() {
                return email_verification;
            }

            public void setEmail_verification(boolean email_verification) {
                this.email_verification = email_verification;
            }

            public boolean isWechat_login() {
                return wechat_login;
            }

            public void setWechat_login(boolean wechat_login) {
                this.wechat_login = wechat_login;
            }

            public boolean isWechat_pay() {
                return wechat_pay;
            }

            public void setWechat_pay(boolean wechat_pay) {
                this.wechat_pay = wechat_pay;
            }

            public boolean isCaptcha_code_type() {
                return captcha_code_type;
            }

            public void setCaptcha_code_type(boolean captcha_code_type) {
                this.captcha_code_type = captcha_code_type;
            }

            /**
             * Like the other flags, reads false until setBpay stores true.
             */
            public boolean isBpay() {
                return bpay;
            }

            public void setBpay(boolean bpay) {
                this.bpay = bpay;
            }

            /**
             * Withdrawal settings: an on/off switch, a minimum amount held as text and a list of
             * message strings.
             */
            public static class WithdrawConfBean {

                /**
                 * Read through isIs_withdraw_start, the is prefix plus the raw field name; false
                 * until set.
                 */
                private boolean is_withdraw_start;
                /**
                 * Held as a String, so any arithmetic needs parsing first, for example new
                 * BigDecimal(getLowest_withdraw()); null makes that throw NullPointerException and
                 * non-numeric text throws NumberFormatException.
                 */
                private String lowest_withdraw;
                /**
                 * Null until set, and an empty list is a separate state, so callers must handle
                 * both before iterating.
                 */
                private List<String> withdraw_message;

                public boolean isIs_withdraw_start() {
                    return is_withdraw_start;
                }

                public void setIs_withdraw_start(boolean is_withdraw_start) {
                    this.is_withdraw_start = is_withdraw_start;
                }

                public String getLowest_withdraw() {
                    return lowest_withdraw;
                }

                public void setLowest_withdraw(String lowest_withdraw) {
                    this.lowest_withdraw = lowest_withdraw;
                }

                /**
                 * Hands back the stored list, not a copy, so adding or removing entries alters
                 * this bean's state.
                 */
                public List<String> getWithdraw_message() {
                    return withdraw_message;
                }

                public void setWithdraw_message(List<String> withdraw_message) {
                    this.withdraw_message = withdraw_message;
                }
            }
        }

        /**
         * Six independent int status codes that read 0 when unset; the class neither validates
         * them nor relates one to another.
         */
        public static class CustomFormBean {

            private int member_status;
            private int order_status;
            private int distributor_status;
            private int shareholder_status;
            private int captain_status;
            private int channel_status;

            /**
             * Each getter here returns the stored int as is, so an unset status and an explicit 0
             * look the same.
             */
            public int getMember_status() {
                return member_status;
            }

            public void setMember_status(int member_status) {
                this.member_status = member_status;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getDistributor_status() {
                return distributor_status;
            }

            public void setDistributor_status(int distributor_status) {
                this.distributor_status = distributor_status;
            }

            public int getShareholder_status() {
                return shareholder_status;
            }

            public void setShareholder_status(int shareholder_status) {
                this.shareholder_status = shareholder_status;
            }

            public int getCaptain_status() {
                return captain_status;
            }

            public void setCaptain_status(int captain_status) {
                this.captain_status = captain_status;
            }

            public int getChannel_status() {
                return channel_status;
            }

            public void setChannel_status(int channel_status) {
                this.channel_status = channel_status;
            }
        }

        /**
         * One int per add-on, all defaulting to 0; nothing here limits them to particular codes,
         * so callers decide what each number means.
         */
        public static class AddonsBean {
            private int registermarketing;
            private int globalbonus;
            private int signin;
            private int teambonus;
            private int blockchain;
            private int smashegg;
            private int bargain;
            private int channel;
            private int microshop;
            private int distribution;
            private int areabonus;
            private int store;
            private int miniprogram;
            private int paygift;
            private int presell;
            private int pcport;
            private int voucherpackage;
            private int qlkefu;
            private int groupshopping;
            private int taskcenter;
            private int coupontype;
            private int fullcut;
            private int giftvoucher;
            private int seckill;
            private int appshop;
            private int gift;
            private int customform;
            private int poster;
            private int integral;
            private int discount;
            private int shop;

            /**
             * Getter order does not match field order: shop, declared last, is accessed first.
             */
            public int getShop() {
                return shop;
            }

            public void setShop(int shop) {
                this.shop = shop;
            }

            public int getCoupontype() {
                return coupontype;
            }

            public void setCoupontype(int coupontype) {
                this.coupontype = coupontype;
            }

            /**
             * The accessors are named RegisterMarketing while the field is registermarketing, so
             * code that maps by field name and code that maps by accessor name see different keys;
             * keep both in step when renaming.
             */
            public int getRegisterMarketing() {
                return registermarketing;
            }

            public void setRegisterMarketing(int registerMarketing) {
                this.registermarketing = registerMarketing;
            }

            public int getDistribution() {
                return distribution;
            }

            public void setDistribution(int distribution) {
                this.distribution = distribution;
            }

            public int getAreabonus() {
                return areabonus;
            }

            public void setAreabonus(int areabonus) {
                this.areabonus = areabonus;
            }

            public int getFullcut() {
                return fullcut;
            }

            public void setFullcut(int fullcut) {
                this.fullcut = fullcut;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public int getGlobalbonus() {
                return globalbonus;
            }

            public void setGlobalbonus(int globalbonus) {
                this.globalbonus = globalbonus;
            }

            public int getSeckill() {
                return seckill;
            }

            public void setSeckill(int seckill) {
                this.seckill = seckill;
            }

            public int getAppshop() {
                return appshop;
            }

            public void setAppshop(int appshop) {
                this.appshop = appshop;
            }

            public int getGroupshopping() {
                return groupshopping;
            }

            public void setGroupshopping(int groupshopping) {
                this.groupshopping = groupshopping;
            }

            public int getTeambonus() {
                return teambonus;
            }

            public void setTeambonus(int teambonus) {
                this.teambonus = teambonus;
            }

            public int getMiniprogram() {
                return miniprogram;
            }

            public void setMiniprogram(int miniprogram) {
                this.miniprogram = miniprogram;
            }

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }

            /**
             * Unrelated to DataBean's customform section despite the shared name; this one is only
             * an int.
             */
            public int getCustomform() {
                return customform;
            }

            public void setCustomform(int customform) {
                this.customform = customform;
            }

            public int getPoster() {
                return poster;
            }

            public void setPoster(int poster) {
                this.poster = poster;
            }

            public int getChannel() {
                return channel;
            }


            public void setChannel(int channel) {
                this.channel = channel;
            }

            public int getIntegral() {
                return integral;
            }


            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getSmashegg() {
                return smashegg;
            }

            public void setSmashegg(int smashegg) {
                this.smashegg = smashegg;
            }

            public int getGift() {
                return gift;
            }

            public void setGift(int gift) {
                this.gift = gift;
            }

            public int getSignin() {
                return signin;
            }

            public void setSignin(int signin) {
                this.signin = signin;
            }

            public int getBargain() {
                return bargain;
            }

            public void setBargain(int bargain) {
                this.bargain = bargain;
            }

            public int getPresell() {
                return presell;
            }

            public void setPresell(int presell) {
                this.presell = presell;
            }

            public int getQlkefu() {
                return qlkefu;
            }

            public void setQlkefu(int qlkefu) {
                this.qlkefu = qlkefu;
            }

            public int getMicroshop() {
                return microshop;
            }

            public void setMicroshop(int microshop) {
                this.microshop = microshop;
            }

            public int getPaygift() {
                return paygift;
            }

            public void setPaygift(int paygift) {
                this.paygift = paygift;
            }

            public int getGiftvoucher() {
                return giftvoucher;
            }

            public void setGiftvoucher(int giftvoucher) {
                this.giftvoucher = giftvoucher;
            }

            public int getPcport() {
                return pcport;
            }

            public void setPcport(int pcport) {
                this.pcport = pcport;
            }


            /**
             * Like every accessor in this class, a direct read with no range or consistency check.
             */
            public int getBlockchain() {
                return blockchain;
            }

            public void setBlockchain(int blockchain) {
                this.blockchain = blockchain;
            }

            public int getVoucherpackage() {
                return voucherpackage;
            }

            public void setVoucherpackage(int voucherpackage) {
                this.voucherpackage = voucherpackage;
            }

            public int getTaskcenter() {
                return taskcenter;
            }

            /**
             * Stores the value unchanged; no check against the other add-on fields is made.
             */
            public void setTaskcenter(int taskcenter) {
                this.taskcenter = taskcenter;
            }
        }
    }
}
