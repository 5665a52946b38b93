/*
 * Wraps one DataBean describing a member's distribution and agent standing, counts and order
 * totals, reached through getData(). The nested DataBean itself extends BaseBean, so it carries
 * BaseBean's members in addition to its own. Almost every field is a String, including flags, ids,
 * times, counts and amounts, and only is_datum is an int. Each setter stores its argument and each
 * getter returns it with no parsing or validation, so any conversion and null check fall to the
 * caller.
 */
package com.allevio.vslaiappnew.bean;

public class DistributionBean extends BaseBean {

    /**
     * Null on a fresh instance, so check it before reading nested fields.
     */
    private DataBean data;

    /**
     * Returns the stored reference rather than a copy, so edits made through the returned DataBean
     * change this bean's data.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright, and passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because it extends BaseBean, each nested record also has BaseBean's fields, separate from
     * those of the enclosing bean.
     */
    public static class DataBean extends BaseBean {

        /**
         * uid is held as text like every id in this class, so comparing ids means String.equals,
         * not ==.
         */
        private String uid;
        private String member_level; //等级名称
        private String memo; //分销商备注
        private String reg_time;//分销商加入时间
        private String website_id;
        private String distributor_level_id;
        /**
         * Being a String, test it with "1".equals(isdistributor) rather than ==, which compares
         * references; the constant-first form also returns false instead of throwing when the
         * value is null.
         */
        private String isdistributor;//是否是分销商，1是，0否
        /**
         * Every time field in this class is a String with no format enforced, so turning one into
         * a date is left to the caller.
         */
        private String apply_distributor_time;//申请时间
        private String become_distributor_time;//成为分销商时间
        private String update_distributorlevel_time;//改变分销商等级的时间
        /**
         * Holds an id only, and referee_name and refree_name further down are separate text fields
         * that are not derived from it.
         */
        private String referee_id;//上级分销商id

        private String real_name;

        /**
         * regional_agent through down_level_time sit apart from the grouped agent fields below,
         * and nothing here links, for example, agency_area to agent_area_id.
         */
        private String regional_agent;//区域代理

        private String agency_area;//代理地区
        private String global_agency_level;//加盟级别
        private String proxy_area;//加盟区域
        private String up_level_time;//上线升级时间
        private String down_level_time;//下线从加盟升级到分销商时间

        /**
         * The global, area and team groups each have an is_ flag, become and apply times, a level
         * id, and up and down level times; nothing keeps the flag consistent with the rest, so a
         * level id can be set while the flag is null.
         */
        private String is_global_agent;
        private String become_global_agent_time;
        private String apply_global_agent_time;
        private String global_agent_level_id;
        private String up_global_level_time;
        private String down_global_level_time;

        private String is_area_agent;
        private String become_area_agent_time;
        private String apply_area_agent_time;
        private String area_agent_level_id;
        private String up_area_level_time;
        private String down_area_level_time;
        /**
         * Only the area group adds agent_area_id and area_type on top of the six fields it shares
         * with the other groups.
         */
        private String agent_area_id;
        private String area_type;

        private String is_team_agent;
        private String become_team_agent_time;
        private String apply_team_agent_time;
        private String team_agent_level_id;
        private String up_team_level_time;
        private String down_team_level_time;
        /**
         * Independent of referee_id, so setting one does not touch the other.
         */
        private String default_referee_id;

        private String member_name;
        private String mobile;
        private String extend_code;
        private String distributor_apply;
        /**
         * custom_global, custom_area and custom_team line up by name with the three agent groups,
         * but no method here ties them together.
         */
        private String custom_global;
        private String custom_area;
        private String custom_team;
        /**
         * Amounts such as commission, freezing_commission and total_commission are text, so
         * summing them needs a parse like new BigDecimal(s), which throws on null; check each
         * value first.
         */
        private String commission;
        private String withdrawals;
        private String freezing_commission;
        private String total_commission;
        /**
         * Counts are Strings too, so arithmetic needs Integer.parseInt(agentcount), which throws
         * NumberFormatException when the value is null or not a whole number.
         */
        private String agentordercount;
        private String agentcount;
        private String teamcount;
        private String customcount;
        /**
         * order1 to order3 pair with order1_money to order3_money by suffix, but all six are set
         * independently, so a count can be present while its amount is null.
         */
        private String order1;
        private String order2;
        private String order3;
        private String order1_money;
        private String order2_money;
        private String order3_money;

        /**
         * Not computed from the three order*_money values: after setting them to "10", "20" and
         * "30", order_money stays null until setOrder_money is called.
         */
        private String order_money;
        /**
         * selforder_money and selforder_number are separate text values with no relation enforced
         * between them.
         */
        private String selforder_money;
        private String selforder_number;
        private String user_headimg;
        /**
         * level_name and level_id sit beside member_level and the per-group level ids, and none of
         * them is derived from another.
         */
        private String level_name;
        private String level_id;
        private String referee_name;
        /**
         * A field in its own right rather than an alias for referee_name; each has its own getter
         * and setter, and the two can hold different values.
         */
        private String refree_name;
        /**
         * The only primitive in this class, so it reads 0 when never set, while every other field
         * reads null.
         */
        private int is_datum;

        public int getIs_datum() {
            return is_datum;
        }

        public void setIs_datum(int is_datum) {
            this.is_datum = is_datum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMember_level() {
            return member_level;
        }

        public void setMember_level(String member_level) {
            this.member_level = member_level;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getWebsite_id() {
            return website_id;
        }

        public void setWebsite_id(String website_id) {
            this.website_id = website_id;
        }

        public String getDistributor_level_id() {
            return distributor_level_id;
        }

        public void setDistributor_level_id(String distributor_level_id) {
            this.distributor_level_id = distributor_level_id;
        }

        public String getIsdistributor() {
            return isdistributor;
        }

        public void setIsdistributor(String isdistributor) {
            this.isdistributor = isdistributor;
        }

        public String getApply_distributor_time() {
            return apply_distributor_time;
        }

        public void setApply_distributor_time(String apply_distributor_time) {
            this.apply_distributor_time = apply_distributor_time;
        }

        public String getBecome_distributor_time() {
            return become_distributor_time;
        }

        public void setBecome_distributor_time(String become_distributor_time) {
            this.become_distributor_time = become_distributor_time;
        }

        public String getUpdate_distributorlevel_time() {
            return update_distributorlevel_time;
        }

        public void setUpdate_distributorlevel_time(String update_distributorlevel_time) {
            this.update_distributorlevel_time = update_distributorlevel_time;
        }

        public String getReferee_id() {
            return referee_id;
        }

        public void setReferee_id(String referee_id) {
            this.referee_id = referee_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getRegional_agent() {
            return regional_agent;
        }

        public void setRegional_agent(String regional_agent) {
            this.regional_agent = regional_agent;
        }

        public String getAgency_area() {
            return agency_area;
        }

        public void setAgency_area(String agency_area) {
            this.agency_area = agency_area;
        }

        public String getGlobal_agency_level() {
            return global_agency_level;
        }

        public void setGlobal_agency_level(String global_agency_level) {
            this.global_agency_level = global_agency_level;
        }

        public String getProxy_area() {
            return proxy_area;
        }

        public void setProxy_area(String proxy_area) {
            this.proxy_area = proxy_area;
        }

        public String getUp_level_time() {
            return up_level_time;
        }

        public void setUp_level_time(String up_level_time) {
            this.up_level_time = up_level_time;
        }

        public String getDown_level_time() {
            return down_level_time;
        }

        public void setDown_level_time(String down_level_time) {
            this.down_level_time = down_level_time;
        }

        public String getIs_global_agent() {
            return is_global_agent;
        }

        public void setIs_global_agent(String is_global_agent) {
            this.is_global_agent = is_global_agent;
        }

        public String getBecome_global_agent_time() {
            return become_global_agent_time;
        }

        public void setBecome_global_agent_time(String become_global_agent_time) {
            this.become_global_agent_time = become_global_agent_time;
        }

        public String getApply_global_agent_time() {
            return apply_global_agent_time;
        }

        public void setApply_global_agent_time(String apply_global_agent_time) {
            this.apply_global_agent_time = apply_global_agent_time;
        }

        public String getGlobal_agent_level_id() {
            return global_agent_level_id;
        }

        public void setGlobal_agent_level_id(String global_agent_level_id) {
            this.global_agent_level_id = global_agent_level_id;
        }

        public String getUp_global_level_time() {
            return up_global_level_time;
        }

        public void setUp_global_level_time(String up_global_level_time) {
            this.up_global_level_time = up_global_level_time;
        }

        public String getDown_global_level_time() {
            return down_global_level_time;
        }

        public void setDown_global_level_time(String down_global_level_time) {
            this.down_global_level_time = down_global_level_time;
        }

        public String getIs_area_agent() {
            return is_area_agent;
        }

        public void setIs_area_agent(String is_area_agent) {
            this.is_area_agent = is_area_agent;
        }

        public String getBecome_area_agent_time() {
            return become_area_agent_time;
        }

        public void setBecome_area_agent_time(String become_area_agent_time) {
            this.become_area_agent_time = become_area_agent_time;
        }

        public String getApply_area_agent_time() {
            return apply_area_agent_time;
        }

        public void setApply_area_agent_time(String apply_area_agent_time) {
            this.apply_area_agent_time = apply_area_agent_time;
        }

        public String getArea_agent_level_id() {
            return area_agent_level_id;
        }

        public void setArea_agent_level_id(String area_agent_level_id) {
            this.area_agent_level_id = area_agent_level_id;
        }

        public String getUp_area_level_time() {
            return up_area_level_time;
        }

        public void setUp_area_level_time(String up_area_level_time) {
            this.up_area_level_time = up_area_level_time;
        }

        public String getDown_area_level_time() {
            return down_area_level_time;
        }

        public void setDown_area_level_time(String down_area_level_time) {
            this.down_area_level_time = down_area_level_time;
        }

        public String getAgent_area_id() {
            return agent_area_id;
        }

        public void setAgent_area_id(String agent_area_id) {
            this.agent_area_id = agent_area_id;
        }

        public String getArea_type() {
            return area_type;
        }

        public void setArea_type(String area_type) {
            this.area_type = area_type;
        }

        public String getIs_team_agent() {
            return is_team_agent;
        }

        public void setIs_team_agent(String is_team_agent) {
            this.is_team_agent = is_team_agent;
        }

        public String getBecome_team_agent_time() {
            return become_team_agent_time;
        }

        public void setBecome_team_agent_time(String become_team_agent_time) {
            this.become_team_agent_time = become_team_agent_time;
        }

        public String getApply_team_agent_time() {
            return apply_team_agent_time;
        }

        public void setApply_team_agent_time(String apply_team_agent_time) {
            this.apply_team_agent_time = apply_team_agent_time;
        }

        public String getTeam_agent_level_id() {
            return team_agent_level_id;
        }

        public void setTeam_agent_level_id(String team_agent_level_id) {
            this.team_agent_level_id = team_agent_level_id;
        }

        public String getUp_team_level_time() {
            return up_team_level_time;
        }

        public void setUp_team_level_time(String up_team_level_time) {
            this.up_team_level_time = up_team_level_time;
        }

        public String getDown_team_level_time() {
            return down_team_level_time;
        }

        public void setDown_team_level_time(String down_team_level_time) {
            this.down_team_level_time = down_team_level_time;
        }

        public String getDefault_referee_id() {
            return default_referee_id;
        }

        public void setDefault_referee_id(String default_referee_id) {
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

        public String getCustom_area() {
            return custom_area;
        }

        public void setCustom_area(String custom_area) {
            this.custom_area = custom_area;
        }

        public String getCustom_team() {
            return custom_team;
        }

        public void setCustom_team(String custom_team) {
            this.custom_team = custom_team;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getWithdrawals() {
            return withdrawals;
        }

        public void setWithdrawals(String withdrawals) {
            this.withdrawals = withdrawals;
        }

        public String getFreezing_commission() {
            return freezing_commission;
        }

        public void setFreezing_commission(String freezing_commission) {
            this.freezing_commission = freezing_commission;
        }

        public String getTotal_commission() {
            return total_commission;
        }

        public void setTotal_commission(String total_commission) {
            this.total_commission = total_commission;
        }

        public String getAgentordercount() {
            return agentordercount;
        }

        public void setAgentordercount(String agentordercount) {
            this.agentordercount = agentordercount;
        }

        public String getAgentcount() {
            return agentcount;
        }

        public void setAgentcount(String agentcount) {
            this.agentcount = agentcount;
        }

        public String getTeamcount() {
            return teamcount;
        }

        public void setTeamcount(String teamcount) {
            this.teamcount = teamcount;
        }

        public String getCustomcount() {
            return customcount;
        }

        public void setCustomcount(String customcount) {
            this.customcount = customcount;
        }

        public String getOrder1() {
            return order1;
        }

        public void setOrder1(String order1) {
            this.order1 = order1;
        }

        public String getOrder2() {
            return order2;
        }

        public void setOrder2(String order2) {
            this.order2 = order2;
        }

        public String getOrder3() {
            return order3;
        }

        public void setOrder3(String order3) {
            this.order3 = order3;
        }

        public String getOrder1_money() {
            return order1_money;
        }

        public void setOrder1_money(String order1_money) {
            this.order1_money = order1_money;
        }

        public String getOrder2_money() {
            return order2_money;
        }

        public void setOrder2_money(String order2_money) {
            this.order2_money = order2_money;
        }

        public String getOrder3_money() {
            return order3_money;
        }

        public void setOrder3_money(String order3_money) {
            this.order3_money = order3_money;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getSelforder_money() {
            return selforder_money;
        }

        public void setSelforder_money(String selforder_money) {
            this.selforder_money = selforder_money;
        }

        public String getSelforder_number() {
            return selforder_number;
        }

        public void setSelforder_number(String selforder_number) {
            this.selforder_number = selforder_number;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getReferee_name() {
            return referee_name;
        }

        public void setReferee_name(String referee_name) {
            this.referee_name = referee_name;
        }

        public String getRefree_name() {
            return refree_name;
        }

        public void setRefree_name(String refree_name) {
            this.refree_name = refree_name;
        }
    }
}
