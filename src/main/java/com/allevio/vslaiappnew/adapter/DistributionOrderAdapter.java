/*
 * Shows distribution orders as expandable groups: type 0 rows are order headers and type 2 rows
 * are the goods lines inside an order. Tapping a header expands or collapses it through the base
 * adapter's expand and collapse. The list mixes both bean classes, so each case casts the entry to
 * the class that belongs to its type.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.DistributionOrderBean;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class DistributionOrderAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public DistributionOrderAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);

         // Only types 0 and 2 get layouts. Every entry must report one of these two types and be
         // an instance of the class that its case casts to.
         addItemType(0, R.layout.item_lv_distribution_order);
         addItemType(2, R.layout.item_lv_common_detail_secondary);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity itemMulti) {
        switch (itemMulti.getItemType()) {
            case 0:
                DistributionOrderBean.DataBeanX.DataBean item1 = (DistributionOrderBean.DataBeanX.DataBean) itemMulti;
                helper.setText(R.id.tvOrderNo, item1.getOrder_no());
                // The header shows the order number, the formatted create_time, the order money
                // prefixed with a plus sign and the status name.
                helper.setText(R.id.tvTime, TimeUtils.millis2String(item1.getCreate_time()));
                helper.setText(R.id.tvMoney, "+" + item1.getOrder_money());
                helper.setText(R.id.tvType, item1.getStatus_name());
                // The listener is set on the whole header row on every bind, so it always refers
                // to the order bound most recently.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time because
                        // expanding or collapsing groups above this row shifts its position.
                        int pos = helper.getAdapterPosition();
                        if (item1.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case 2:
                // Goods lines show the picture's pic_cover, the name, the quantity prefixed with x
                // and the commission after a fixed text label.
                DistributionOrderBean.DataBeanX.DataBean.OrderItemListBean item2 = (DistributionOrderBean.DataBeanX.DataBean.OrderItemListBean) itemMulti;
                HttpImageView httpImageView = helper.getView(R.id.ivImg);
                httpImageView.loadSquareImage(item2.getPicture().getPic_cover());
                helper.setText(R.id.tvTitle, item2.getGoods_name());
                helper.setText(R.id.tvNumber, "x" + item2.getNum());
                helper.setText(R.id.tvMoney, "分红：" + item2.getCommission());
                break;
        }
    }

}
