/*
 * Lists card consumption records, each with its store name, creation time and consumed count.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ConsumerCardRecordBean;
import com.allevio.vslaiappnew.utils.TimeUtils;

import java.util.List;

public class ConsumeRecordAdapter extends BaseQuickAdapter<ConsumerCardRecordBean.DataBeanX.DataBean, BaseViewHolder> {
    public ConsumeRecordAdapter(@Nullable List<ConsumerCardRecordBean.DataBeanX.DataBean> data) {
        super(R.layout.item_consume_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerCardRecordBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tvStoreName,item.getStore_name());
        // create_time is treated as milliseconds and formatted with TimeUtils.millis2String's
        // default pattern.
        helper.setText(R.id.tvConsumeTime,TimeUtils.millis2String(item.getCreate_time()));
        helper.setText(R.id.tvNum,item.getNum());
    }
}
