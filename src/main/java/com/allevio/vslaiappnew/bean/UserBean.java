/*
 * Holds one user's profile, account and order-summary values as a plain data object. The outer
 * object wraps a single nested object that carries every field as a String, including counts,
 * balances, flags and the token. Only two getters, isdistributor and app_audit, turn null into an
 * empty string. Every other getter can return null, and callers parse numbers and flags
 * themselves.
 */
package com.allevio.vslaiappnew.bean;

public class UserBean extends BaseBean {

    /**
     * The nested type name starts with a lowercase letter; code refers to it as UserBean.dataBean.
     */
    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }

    public static class dataBean {

        /**
         * Every field is a String, even counts, balance, point and yes/no flags, so the caller
         * does any parsing and handles null.
         */
        private String uid;
        /**
         * The token is kept as a plain String field with no special handling.
         */
        private String user_token;
        /**
         * username and user_name are two separate fields with no link between them; setting one
         * leaves the other unchanged.
         */
        private String username;
        private String user_name;
        private String user_headimg;
        private String user_tel;
        private String level_name;
        private String balance;
        private String point;
        private String coupon_num;
        private String giftvoucher_num;
        private String store_card_num;
        private String unpaidOrder;
        private String shipmentPendingOrder;
        private String goodsNotReceivedOrder;
        private String refundOrder;
        private String member_img;
        private String isdistributor;
        private String is_global_agent;
        private String un_evaluate_num;
        private String is_area_agent;
        private String is_team_agent;
        private String reg_time;
        private String app_audit;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        // Accessors named coup_num, backed by the coupon_num field
        public String getCoup_num() {
            return coupon_num;
        }

        /**
         * Both accessors use the coup_num name, so the bean property derived from the accessors is
         * coup_num while the field is coupon_num; code that reads fields by name and code that
         * reads accessors by name see different keys.
         */
        public void setCoup_num(String coup_num) {
            this.coupon_num = coup_num;
        }

        public String getGiftvoucher_num() {
            return giftvoucher_num;
        }

        public void setGiftvoucher_num(String giftvoucher_num) {
            this.giftvoucher_num = giftvoucher_num;
        }

        public String getStore_card_num() {
            return store_card_num;
        }

        public void setStore_card_num(String store_card_num) {
            this.store_card_num = store_card_num;
        }

        public String getUnpaidOrder() {
            return unpaidOrder;
        }

        public void setUnpaidOrder(String unpaidOrder) {
            this.unpaidOrder = unpaidOrder;
        }

        public String getShipmentPendingOrder() {
            return shipmentPendingOrder;
        }

        public void setShipmentPendingOrder(String shipmentPendingOrder) {
            this.shipmentPendingOrder = shipmentPendingOrder;
        }

        public String getGoodsNotReceivedOrder() {
            return goodsNotReceivedOrder;
        }

        public void setGoodsNotReceivedOrder(String goodsNotReceivedOrder) {
            this.goodsNotReceivedOrder = goodsNotReceivedOrder;
        }

        public String getRefundOrder() {
            return refundOrder;
        }

        public void setRefundOrder(String refundOrder) {
            this.refundOrder = refundOrder;
        }

        public String getMember_img() {
            return member_img;
        }

        public void setMember_img(String member_img) {
            this.member_img = member_img;
        }

        public String getIsdistributor() {
            // Returns an empty string in place of null, so callers can call equals on the result
            // without a null check; the stored field itself stays null.
            return isdistributor == null ? "" : isdistributor;
        }

        public void setIsdistributor(String isdistributor) {
            this.isdistributor = isdistributor;
        }

        /**
         * Unlike getIsdistributor, this and the other agent flag getters return null when the
         * value was never set.
         */
        public String getIs_global_agent() {
            return is_global_agent;
        }

        public void setIs_global_agent(String is_global_agent) {
            this.is_global_agent = is_global_agent;
        }

        public String getUn_evaluate_num() {
            return un_evaluate_num;
        }

        public void setUn_evaluate_num(String un_evaluate_num) {
            this.un_evaluate_num = un_evaluate_num;
        }

        public String getIs_area_agent() {
            return is_area_agent;
        }

        public void setIs_area_agent(String is_area_agent) {
            this.is_area_agent = is_area_agent;
        }

        public String getIs_team_agent() {
            return is_team_agent;
        }

        public void setIs_team_agent(String is_team_agent) {
            this.is_team_agent = is_team_agent;
        }

        /**
         * Kept as a raw String with no format enforced here.
         */
        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getApp_audit() {
            // Same null-to-empty-string rule as getIsdistributor; the other getters have no such
            // guard.
            return app_audit == null ? "" : app_audit;
        }

        public void setApp_audit(String app_audit) {
            this.app_audit = app_audit;
        }
    }
}
