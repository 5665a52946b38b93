package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * One page of goods reviews and the review counts.
 */
public class GoodsCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String evaluate_count;
        private String praise_count;
        private String center_count;
        private String bad_count;
        private String imgs_count;
        private String again_count;
        private List<ReviewListBean> review_list;

        public String getEvaluate_count() {
            return evaluate_count;
        }

        public void setEvaluate_count(String evaluate_count) {
            this.evaluate_count = evaluate_count;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public String getCenter_count() {
            return center_count;
        }

        public void setCenter_count(String center_count) {
            this.center_count = center_count;
        }

        public String getBad_count() {
            return bad_count;
        }

        public void setBad_count(String bad_count) {
            this.bad_count = bad_count;
        }

        public String getImgs_count() {
            return imgs_count;
        }

        public void setImgs_count(String imgs_count) {
            this.imgs_count = imgs_count;
        }

        public String getAgain_count() {
            return again_count;
        }

        public void setAgain_count(String again_count) {
            this.again_count = again_count;
        }

        public List<ReviewListBean> getReview_list() {
            return review_list;
        }

        public void setReview_list(List<ReviewListBean> review_list) {
            this.review_list = review_list;
        }

        public static class ReviewListBean {

            private String member_name;
            private String user_img;
            private String content;
            private List<String> images;
            private long addtime;
            private int explain_type;
            private String again_content;
            private List<String> again_images;
            private long again_addtime;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public int getExplain_type() {
                return explain_type;
            }

            public void setExplain_type(int explain_type) {
                this.explain_type = explain_type;
            }

            public String getAgain_content() {
                return again_content;
            }

            public void setAgain_content(String again_content) {
                this.again_content = again_content;
            }

            public List<String> getAgain_images() {
                return again_images;
            }

            public void setAgain_images(List<String> again_images) {
                this.again_images = again_images;
            }

            public long getAgain_addtime() {
                return again_addtime;
            }

            public void setAgain_addtime(long again_addtime) {
                this.again_addtime = again_addtime;
            }
        }
    }
}
