package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * 积分
 */
public class IntegralBean extends BaseBean {
    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public void setData(dataBean data) {
        this.data = data;
    }

    public static class dataBean {
        private String point;
        private pointDetailBean point_detail;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public pointDetailBean getPoint_detail() {
            return point_detail;
        }

        public void setPoint_detail(pointDetailBean point_detail) {
            this.point_detail = point_detail;
        }

        public static class pointDetailBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String create_time;
                private String number;
                /**
                 * "1" for income.
                 */
                private String sign;
                private String text;
                private int itemType;
                private boolean expanded;

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public boolean isExpanded() {
                    return expanded;
                }

                public void setExpanded(boolean expanded) {
                    this.expanded = expanded;
                }
            }
        }
    }
}
