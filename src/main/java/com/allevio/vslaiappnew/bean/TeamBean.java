/*
 * Holds a list of team members as plain data objects. The outer object's data is itself an object
 * whose own data field holds the member list, so the list is reached as getData().getData(). Each
 * member carries its name, id, count, level, avatar and a float commission.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class TeamBean extends BaseBean {

    /**
     * The list sits one level further down; a null at either level has to be checked before
     * iterating.
     */
    private DataObjectBean data;

    public DataObjectBean getData() {
        return data;
    }

    public void setData(DataObjectBean data) {
        this.data = data;
    }

    /**
     * Extends BaseBean, so the middle object carries its own copy of BaseBean's members alongside
     * the list.
     */
    public static class DataObjectBean extends BaseBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each member extends BaseBean as well, so per-item BaseBean fields exist next to the
         * member fields.
         */
        public static class DataBean extends BaseBean {

            private String member_name;
            private String uid;
            /**
             * A String, not a number, so sorting or summing counts needs parsing first.
             */
            private String teamcount;
            private String distributor_level_name;
            private String distributor_level_id;
            /**
             * The only numeric field; it reads 0.0 when never set, and float precision applies to
             * any arithmetic on it.
             */
            private float commission;
            private String user_headimg;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getDistributor_level_id() {
                return distributor_level_id;
            }

            public void setDistributor_level_id(String distributor_level_id) {
                this.distributor_level_id = distributor_level_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getTeamcount() {
                return teamcount;
            }

            public void setTeamcount(String teamcount) {
                this.teamcount = teamcount;
            }

            public String getDistributor_level_name() {
                return distributor_level_name;
            }

            public void setDistributor_level_name(String distributor_level_name) {
                this.distributor_level_name = distributor_level_name;
            }

            public String getUser_headimg() {
                return user_headimg;
            }

            public void setUser_headimg(String user_headimg) {
                this.user_headimg = user_headimg;
            }

            public float getCommission() {
                return commission;
            }

            public void setCommission(float commission) {
                this.commission = commission;
            }
        }
    }
}
