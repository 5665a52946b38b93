/*
 * Binds a two-level expandable list of bonus orders: type 0 rows show an order header, and type 2
 * rows show one goods line of an order with its bonus. Tapping a header reads its current adapter
 * position and calls the base adapter's collapse or expand, which hides or reveals the goods rows
 * under it. Each case casts the item to the bean class that belongs to its type.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BonusOrderBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

/**
 * 分红订单（可展开的订单及其商品）
 */

public class ShareOutBonusOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ShareOutBonusOrderAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        // Only types 0 and 2 get layouts here, and convert handles the same two values, binding
        // nothing for any other type.
        addItemType(0, R.layout.item_lv_distribution_order);
        addItemType(2, R.layout.item_lv_common_detail_secondary);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // The cast assumes every type-0 item is an order bean, so an item of another class
                // reporting type 0 throws ClassCastException.
                final BonusOrderBean.DataBeanX.DataBean dataBean = (BonusOrderBean.DataBeanX.DataBean) item;
                helper.setText(R.id.tvOrderNo, dataBean.getOrder_no());
                helper.setText(R.id.tvTime, TimeUtils.millis2String(dataBean.getCreate_time()));
                // Order money is shown as a credit, e.g. 12.5 becomes "+12.5".
                helper.setText(R.id.tvMoney, "+" + dataBean.getOrder_money());
                helper.setText(R.id.tvType, dataBean.getStatus_name());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts it, and a bound position could then toggle
                        // the wrong header.
                        int position = helper.getAdapterPosition();
                        // The bean's expanded state picks the direction, so one tap opens a closed
                        // order and the next closes it.
                        if (dataBean.isExpanded()) {
                            collapse(position);
                        } else {
                            expand(position);
                        }
                    }
                });
                break;
            case 2:
                BonusOrderBean.DataBeanX.DataBean.OrderItemListBean orderItemListBean = (BonusOrderBean.DataBeanX.DataBean.OrderItemListBean) item;
                HttpImageView imageView = helper.getView(R.id.ivImg);
                // getPicture() must be non-null, since its cover is read directly.
                imageView.loadSquareImage(orderItemListBean.getPicture().getPic_cover());
                helper.setText(R.id.tvTitle, orderItemListBean.getGoods_name());
                // Quantity is prefixed with "x", e.g. 3 shows "x3".
                helper.setText(R.id.tvNumber, "x" + orderItemListBean.getNum());
                helper.setText(R.id.tvMoney, "分红：" + orderItemListBean.getBonus());
                break;
            default:
                break;
        }
    }
}
