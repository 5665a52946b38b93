/*
 * Renders each MessageBean.DataBean as one item_message_list row. The avatar image is loaded
 * square from getKefu_avatar(), and the name, chat content and chat time are copied in as plain
 * text.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.MessageBean;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.DataBean, BaseViewHolder> {
    public MessageListAdapter(@Nullable List<MessageBean.DataBean> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageBean.DataBean item) {
        // The generic getView casts the view to HttpImageView, so the imgHead view in the layout
        // must be of that type.
        HttpImageView ivImg = viewHolder.getView(R.id.imgHead);
        ivImg.loadSquareImage(item.getKefu_avatar());

        viewHolder.setText(R.id.tvName, item.getKefu_name());
        viewHolder.setText(R.id.tvMessage, item.getChat_content());
        viewHolder.setText(R.id.tvTime, item.getChat_time());
    }
}
