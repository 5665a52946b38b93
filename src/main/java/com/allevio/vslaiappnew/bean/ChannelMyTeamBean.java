package com.allevio.vslaiappnew.bean;

import java.util.List;

/**
 * Members of the channel team.
 */
public class ChannelMyTeamBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        public void setData(List<ListBean> data) {
            this.data = data;
        }

        /**
         * Name, grade, referee and upper channel come from DownChannelBean.
         */
        public static class ListBean extends ChannelPerformanceBean.DataBeanX.DataBean.DownChannelBean {

            private String down_channel_num;

            public String getDown_channel_num() {
                return down_channel_num;
            }

            public void setDown_channel_num(String down_channel_num) {
                this.down_channel_num = down_channel_num;
            }
        }
    }
}
