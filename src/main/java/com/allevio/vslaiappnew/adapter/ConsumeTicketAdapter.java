/*
 * Shows consumption tickets with their name, expiry text and what remains. type 1 means the
 * remainder counts days, and any other type means it counts uses. The colored strip reflects both
 * the state and the type.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ConsumeTicketBean;

import java.util.List;

public class ConsumeTicketAdapter extends BaseQuickAdapter<ConsumeTicketBean.DataBeanX.DataBean, BaseViewHolder> {
    public ConsumeTicketAdapter(@Nullable List<ConsumeTicketBean.DataBeanX.DataBean> data) {
        super(R.layout.item_ticket_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeTicketBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tvTicketName, item.getGoods_name());
        helper.setText(R.id.tvTicketTime, item.getInvalid_time());
        helper.setText(R.id.tvTicketRemainType, item.getType() == 1 ? "剩余天数" : "剩余次数");
        // For example, surplus_num 5 shows "5天" for type 1 and "5次" for any other type.
        helper.setText(R.id.tvRemainNum, item.getType() == 1 ? item.getSurplus_num() + "天" : item.getSurplus_num() + "次");
        View ticketView = helper.getView(R.id.ticketView);
        // State "0" gives orange for type 1 and blue for other types, and every other state gives
        // gray. state must be non-null.
        ticketView.setBackgroundColor(item.getState().equals("0") ? item.getType() == 1 ? mContext.getResources().getColor(R.color.orange) : mContext.getResources().getColor(R.color.blue) : mContext.getResources().getColor(R.color.gray));
    }
}
