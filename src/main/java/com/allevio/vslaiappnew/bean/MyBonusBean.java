/*
 * Holds bonus amounts as text: MyBonusBean wraps one DataBean whose three overall amounts sit
 * beside three nested breakdowns, GlobalBean, AreaBean and TeamBean, each with the same three
 * amount fields. Every accessor only reads or writes its own field. Nothing here sums the
 * breakdowns into the overall amounts or checks that they agree. DataBean and each breakdown class
 * extend BaseBean, so every level also carries whatever BaseBean declares.
 */
package com.allevio.vslaiappnew.bean;

public class MyBonusBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any amount.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extends BaseBean, unlike the DataBean nested classes in the other payment beans, so it
     * inherits BaseBean's members as well.
     */
    public static class DataBean extends BaseBean{

        /**
         * Amounts are Strings, so combining them needs parsing, for example "10.50" plus "2.00"
         * gives 12.50. Any of them is null when never set.
         */
        private String grant_bonus;
        private String ungrant_bonus;
        private String freezing_bonus;
        /**
         * global, area and team can each be null independently; a caller must check each one
         * before reading its amounts.
         */
        private GlobalBean global;
        private AreaBean area;
        private TeamBean team;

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

        public GlobalBean getGlobal() {
            return global;
        }

        public void setGlobal(GlobalBean global) {
            this.global = global;
        }

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public TeamBean getTeam() {
            return team;
        }

        public void setTeam(TeamBean team) {
            this.team = team;
        }

        /**
         * GlobalBean, AreaBean and TeamBean declare identical fields but are distinct types, so
         * one cannot be assigned where another is expected.
         */
        public static class GlobalBean extends BaseBean{

            private String grant_bonus;
            private String ungrant_bonus;
            private String freezing_bonus;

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
        }

        /**
         * Same three text amounts as GlobalBean, stored separately and not cross-checked.
         */
        public static class AreaBean extends BaseBean{

            private String grant_bonus;
            private String ungrant_bonus;
            private String freezing_bonus;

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
        }

        /**
         * Same three text amounts again. Nothing adds these into the top-level totals.
         */
        public static class TeamBean extends BaseBean{

            private String grant_bonus;
            private String ungrant_bonus;
            private String freezing_bonus;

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
        }
    }
}
