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

    public static class DataBean {

        private List<ListBean> data;

        public List<ListBean> getData() {
            return data;
        }

        /**
         * Name, grade, referee and upper channel come from DownChannelBean.
         */
        public static class ListBean extends ChannelPerformanceBean.DataBeanX.DataBean.DownChannelBean {

            private String down_channel_num;

            public String getDown_channel_num() {
                return down_channel_num;
            }
        }
    }
}
