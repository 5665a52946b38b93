/*
 * Lists channel goods and lets the user add a chosen spec to the channel cart. Tapping the spec
 * button opens an XPopup spec chooser for the row's item. On confirm, the chosen Sku is posted to
 * the cart endpoint with its id, quantity and goods type, plus the adapter's buyType. When the
 * server answers with a code of zero or more, a sticky REFRESH_CHANNEL_SHOPING_CAR event is posted
 * to its subscribers.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.ChannelGoodsBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.popup.channel.ChannelChooseSpecPopup;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelGoodsAdapter extends BaseQuickAdapter<ChannelGoodsBean.DataBean.GoodsListBean, BaseViewHolder> {

    /**
     * Used as the OkGo request tag and passed to the DialogCallback.
     */
    private Activity activity;
    /**
     * Sent unchanged as buy_type with every add-to-cart request.
     */
    private String buyType;

    public ChannelGoodsAdapter(@Nullable List<ChannelGoodsBean.DataBean.GoodsListBean> data , Activity activity, String buyType) {
        super(R.layout.item_channel_goods, data);
        this.activity  = activity;
        this.buyType = buyType ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelGoodsBean.DataBean.GoodsListBean item) {
        HttpImageView iv = helper.getView(R.id.imgGoods);
        // The first image is used as the cover. When there are no images, null is passed to the
        // loader.
        iv.loadSquareImage(item.getImg_list()!=null&&item.getImg_list().size()>0?item.getImg_list().get(0):null);
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "¥" + item.getMin_price());
        helper.getView(R.id.tvChooseSpec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext)
                        .enableDrag(false)
                        .asCustom(new ChannelChooseSpecPopup(mContext, item)
                                        .setConfirmListener(new ChannelChooseSpecPopup.OnChooseSpecConfirmListener() {
                                            @Override
                                            public void onConfirm(Sku sku) {
                                                addToShoppingCar(sku);
                                            }
                                        })

                        ).show();
            }
        });
    }

    /**
     * The parameters come from the Sku that the popup returns, not from the list bean. The request
     * is tagged with the activity, so it can be cancelled by that tag.
     */
    private void addToShoppingCar(Sku goodsListBean) {
        OkGo.<ChannelGoodsBean>post("https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/addChannelCart")
                .tag(activity)
                .params("sku_id", goodsListBean.getId())
                .params("num", goodsListBean.getNum())
                .params("channel_goods_type", goodsListBean.getGoodsType())
                .params("buy_type", buyType)
                .execute(new DialogCallback<ChannelGoodsBean>(activity,new TypeToken<ChannelGoodsBean>(){}.getType()){
                    @Override
                    public void onSuccess(Response<ChannelGoodsBean> response) {
                        // A negative code posts nothing. The body is read without a null check.
                        ChannelGoodsBean bean = response.body();
                        if (bean.getCode()>=0){
                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_CHANNEL_SHOPING_CAR));
                        }
                    }
                });
    }

}
