/*
 * Carries a member's bonus summary. data holds the member's uid, name and head image, then three
 * agent groups (global, area and team), each with an agent flag, a level name and an is_start int.
 * It also holds granted, ungranted and freezing bonus amounts. All values are kept as received,
 * with no parsing or checks.
 */
package com.allevio.vslaiappnew.bean;

public class BonusIndexBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends BaseBean as the outer class does, so the inner object also has the base fields.
     */
    public static class DataBean extends BaseBean{

        /**
         * uid is a String here, so comparing it with an int id needs a conversion, for example
         * Integer.parseInt(uid), which throws on null or on non-digit text.
         */
        private String uid;
        private String member_name;
        private String user_headimg;
        /**
         * The is_*_agent flags are Strings, not booleans; this class defines no values for them,
         * so any check against them compares text.
         */
        private String is_global_agent;
        private String global_level_name;
        private String is_area_agent;
        private String area_level_name;
        private String is_team_agent;
        private String team_level_name;
        /**
         * The bonus amounts are Strings, so adding them up needs a parse first, and a null amount
         * must be handled before parsing.
         */
        private String grant_bonus;
        private String ungrant_bonus;
        private String freezing_bonus;
        /**
         * The *_is_start fields are ints, unlike the String agent flags, and read 0 when the
         * source leaves them out.
         */
        private int    global_is_start;
        private int    area_is_start;
        private int team_is_start;

        public String getGrant_bonus() {
            return grant_bonus;
        }

        public void setGrant_bonus(String grant_bonus) {
            this.grant_bonus = grant_bonus;
        }

        public String getUngrant_bonus() {
            return ungrant_bonus;
        }

        public void setUngrant_bonus(String ungrant_bonus) {
            this.ungrant_bonus = ungrant_bonus;
        }

        public String getFreezing_bonus() {
            return freezing_bonus;
        }

        public void setFreezing_bonus(String freezing_bonus) {
            this.freezing_bonus = freezing_bonus;
        }

        public String getIs_global_agent() {
            return is_global_agent;
        }

        public void setIs_global_agent(String is_global_agent) {
            this.is_global_agent = is_global_agent;
        }

        public String getGlobal_level_name() {
            return global_level_name;
        }

        public void setGlobal_level_name(String global_level_name) {
            this.global_level_name = global_level_name;
        }

        public String getIs_area_agent() {
            return is_area_agent;
        }

        public void setIs_area_agent(String is_area_agent) {
            this.is_area_agent = is_area_agent;
        }

        public String getArea_level_name() {
            return area_level_name;
        }

        public void setArea_level_name(String area_level_name) {
            this.area_level_name = area_level_name;
        }

        public String getIs_team_agent() {
            return is_team_agent;
        }

        public void setIs_team_agent(String is_team_agent) {
            this.is_team_agent = is_team_agent;
        }

        public String getTeam_level_name() {
            return team_level_name;
        }

        public void setTeam_level_name(String team_level_name) {
            this.team_level_name = team_level_name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public int getGlobal_is_start() {
            return global_is_start;
        }

        public void setGlobal_is_start(int global_is_start) {
            this.global_is_start = global_is_start;
        }

        public int getArea_is_start() {
            return area_is_start;
        }

        public void setArea_is_start(int area_is_start) {
            this.area_is_start = area_is_start;
        }

        public int getTeam_is_start() {
            return team_is_start;
        }

        public void setTeam_is_start(int team_is_start) {
            this.team_is_start = team_is_start;
        }
    }
}
