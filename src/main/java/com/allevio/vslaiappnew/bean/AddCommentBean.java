/*
 * Holds the data for submitting a review of an order: an order id, three shop-level strings and a
 * list of per-item entries. Each entry carries text, an optional explain_type and a list of image
 * strings. A caller builds the outer bean with one of its two constructors, building the inner
 * entries the same way, and can change any field afterwards through the setters.
 */
package com.allevio.vslaiappnew.bean;

import java.util.List;

public class AddCommentBean {

    private String order_id;

    /**
     * Full form sets every field, including the three shop-level strings; a null passed for any of
     * them leaves that field null, as the shorter constructor does.
     */
    public AddCommentBean(String order_id, String shop_desc, String shop_service, String shop_stic, List<GoodsEvaluateBean> goods_evaluate) {
        this.order_id=order_id;
        this.shop_desc = shop_desc;
        this.shop_service = shop_service;
        this.shop_stic = shop_stic;
        this.goods_evaluate = goods_evaluate;
    }

    /**
     * Short form sets only the order id and the item list, so shop_desc, shop_service and
     * shop_stic stay null until their setters are called.
     */
    public AddCommentBean(String order_id,List<GoodsEvaluateBean> goods_evaluate) {
        this.order_id=order_id;
        this.goods_evaluate = goods_evaluate;
    }

    private String shop_desc;
    private String shop_service;
    private String shop_stic;
    /**
     * Keeps the caller's list itself rather than a copy, so adding to that list after construction
     * changes what this bean holds.
     */
    private List<GoodsEvaluateBean> goods_evaluate;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public String getShop_service() {
        return shop_service;
    }

    public void setShop_service(String shop_service) {
        this.shop_service = shop_service;
    }

    public String getShop_stic() {
        return shop_stic;
    }

    public void setShop_stic(String shop_stic) {
        this.shop_stic = shop_stic;
    }

    public List<GoodsEvaluateBean> getGoods_evaluate() {
        return goods_evaluate;
    }

    public void setGoods_evaluate(List<GoodsEvaluateBean> goods_evaluate) {
        this.goods_evaluate = goods_evaluate;
    }

    /**
     * One entry per reviewed item: the four-argument constructor sets explain_type, while the
     * three-argument one leaves it null.
     */
    public static class GoodsEvaluateBean {

        public GoodsEvaluateBean(String order_goods_id, String content, String explain_type, List<String> images) {
            this.order_goods_id = order_goods_id;
            this.content = content;
            this.explain_type = explain_type;
            this.images = images;
        }

        public GoodsEvaluateBean( String order_goods_id,String content, List<String> images) {
            this.order_goods_id = order_goods_id;
            this.content = content;
            this.images = images;
        }

        private String order_goods_id;
        private String content;
        private String explain_type;
        /**
         * Stored exactly as passed, so a null list stays null rather than becoming empty.
         */
        private List<String> images;

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExplain_type() {
            return explain_type;
        }

        public void setExplain_type(String explain_type) {
            this.explain_type = explain_type;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
