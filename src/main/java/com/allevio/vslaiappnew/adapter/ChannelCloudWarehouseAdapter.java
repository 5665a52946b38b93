/*
 * Lists cloud warehouse stock lines, each showing image, name, spec and quantity, with two
 * actions. The stockStatus given at construction applies to every row. With "1", the action gets
 * the first label and opens the share screen. Any other value gets the second label, and only "2"
 * opens the goods screen in purchase mode. The detail action passes the row's sku id to the detail
 * screen.
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelCloudWareHouseBean;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelWarehouseDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelWarehouseShareAct;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

public class ChannelCloudWarehouseAdapter extends BaseQuickAdapter<ChannelCloudWareHouseBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Must not be null, because convert calls equals on it and the switch reads it.
     */
    private String stockStatus ;

    public ChannelCloudWarehouseAdapter(@Nullable List<ChannelCloudWareHouseBean.DataBeanX.DataBean> data, String stockStatus) {
        super(R.layout.item_channel_could_warehouse, data);
        this.stockStatus = stockStatus ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelCloudWareHouseBean.DataBeanX.DataBean item) {
        HttpImageView iv = helper.getView(R.id.imgGoods);
        iv.loadSquareImage(item.getPic_cover());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvSpec, item.getSku_name());
        helper.setText(R.id.tvNum, "×" + item.getStock());
        helper.setText(R.id.tvShare, stockStatus.equals("1")?"分享": "补货");
        helper.getView(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case "1" opens the share screen without the bundle. Values other than "1" and
                // "2" do nothing on tap.
                Bundle bundle  = new Bundle();
                switch (stockStatus) {
                    case "1":
                        mDataManager.gotoActivity(ChannelWarehouseShareAct.class);
                        break;
                    case "2":
                        bundle.putString("buyType", "purchase");
                        mDataManager.gotoActivity(ChannelGoodsAct.class, bundle);
                        break;
                }

            }
        });
        helper.getView(R.id.tvDetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The sku id is sent as a string under the key skuId.
                bundle.putString("skuId", ""+item.getSku_id());
                mDataManager.gotoActivity(ChannelWarehouseDetailAct.class, bundle);
            }
        });
    }

}
