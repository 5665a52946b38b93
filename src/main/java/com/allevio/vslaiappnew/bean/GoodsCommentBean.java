/*
 * Holds one page of goods reviews together with counts for the review categories, all under one
 * data object. The counts arrive as Strings and the reviews as a list of ReviewListBean, each
 * pairing a first review with a follow-up held in the again_ fields. Nothing here writes a field,
 * so all values come from outside.
 */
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

    public static class DataBean {

        /**
         * The counts are Strings, so summing or comparing them needs parsing first;
         * Integer.parseInt throws NumberFormatException for null or for text that is not a whole
         * number.
         */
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

        public String getPraise_count() {
            return praise_count;
        }

        public String getCenter_count() {
            return center_count;
        }

        public String getBad_count() {
            return bad_count;
        }

        public String getImgs_count() {
            return imgs_count;
        }

        public String getAgain_count() {
            return again_count;
        }

        public List<ReviewListBean> getReview_list() {
            return review_list;
        }

        public static class ReviewListBean {

            private String member_name;
            private String user_img;
            private String content;
            /**
             * images and again_images are separate lists, and either stays null when never
             * written, so each needs its own null check before iterating.
             */
            private List<String> images;
            private long addtime;
            private int explain_type;
            private String again_content;
            private List<String> again_images;
            private long again_addtime;

            public String getMember_name() {
                return member_name;
            }

            public String getUser_img() {
                return user_img;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages() {
                return images;
            }

            public long getAddtime() {
                return addtime;
            }

            public int getExplain_type() {
                return explain_type;
            }

            public String getAgain_content() {
                return again_content;
            }

            public List<String> getAgain_images() {
                return again_images;
            }

            public long getAgain_addtime() {
                return again_addtime;
            }
        }
    }
}
