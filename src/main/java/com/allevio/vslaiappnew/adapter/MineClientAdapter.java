/*
 * Lists the user's clients in the shared item_lv_mine_team layout, binding the head image,
 * nickname, member level name and the order count.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ClientBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class MineClientAdapter extends BaseQuickAdapter<ClientBean.DataObjectBean.DataBean, BaseViewHolder> {
    public MineClientAdapter(@Nullable List<ClientBean.DataObjectBean.DataBean> data) {
        super(R.layout.item_lv_mine_team, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ClientBean.DataObjectBean.DataBean item) {
        HttpImageView ivImg = viewHolder.getView(R.id.ivHeader);
        ivImg.loadHeaderImage(item.getUser_headimg());
        viewHolder.setText(R.id.tvName, item.getNick_name());
        viewHolder.setText(R.id.tvLevel, item.getMember_level_name());
        // The order count follows a fixed prefix, so 5 gives "成交订单: 5". The tvCommission view of
        // the shared layout is not set by this adapter.
        viewHolder.setText(R.id.tvNumber, "成交订单: " + item.getOrder_count());
    }
}
