/*
 * Renders detail rows of an account ledger whose kind is fixed by the type string given at
 * construction, filling amount, creation time and description from each item. Only items with item
 * type 0 are bound. A click on such a row reads its current position and switches on the type to
 * decide whether to expand or collapse it through the base adapter.
 */
package com.allevio.vslaiappnew.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.IntegralBean;

import java.util.List;

public class IntegralAdapter  extends BaseQuickAdapter<IntegralBean.dataBean.pointDetailBean.DataBean, BaseViewHolder> {
    private String type;
    public IntegralAdapter(@Nullable List<IntegralBean.dataBean.pointDetailBean.DataBean> data, final String type) {
        super(R.layout.item_lv_common_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IntegralBean.dataBean.pointDetailBean.DataBean item) {
        // Rows of any other item type are left untouched here, keeping whatever the layout or
        // recycled holder already shows.
        if (item.getItemType() == 0){
            if(item.getSign().equals("1")){
                helper.setText(R.id.tvMoney, item.getNumber());
            } else {
                helper.setText(R.id.tvMoney, item.getNumber());
            }
            helper.setText(R.id.tvTime, item.getCreate_time());
            helper.setText(R.id.tvType, item.getText());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read at click time from the holder rather than captured at bind,
                    // so it stays correct after expanding or collapsing shifts the rows above.
                    int pos = helper.getAdapterPosition();
                    // The commission, points and balance cases do nothing when clicked.
                    switch (type){
                        case "佣金":
                            break;
                        case "积分":
                            break;
                        case "余额":
                            break;
                        case "分红":
                            // only dividend entries expand into their detail rows
                            if(item.isExpanded()){
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                            break;
                    }
                }
            });



        }

    }
}
