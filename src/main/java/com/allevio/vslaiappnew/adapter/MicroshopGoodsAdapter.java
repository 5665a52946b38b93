/*
 * Lists goods that the user can add to or remove from a micro shop. Each row shows the logo, name,
 * price, struck-through market price and sales, plus a toggle button whose label follows the
 * item's mic_selectedgoods flag, where 1 means selected. Tapping the button posts the goods id to
 * the delGoods or selectGoods endpoint through OkGo, tagged with the adapter's context. On a
 * successful reply the flag and label are flipped on the same row, and a sticky refresh event is
 * posted on EventBus.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MicroshopGoodsAdapter extends BaseQuickAdapter<GoodsListBean.DataBean.goodsListBean, BaseViewHolder> {
    public MicroshopGoodsAdapter(@Nullable List<GoodsListBean.DataBean.goodsListBean> data) {
        super(R.layout.item_microshop_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsListBean.DataBean.goodsListBean item) {
        HttpImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvMarketPrice = helper.getView(R.id.tvMarketPrice);
        // setFlags overwrites all paint flags with strike-through alone, so anti-aliasing has to
        // be restored by the next call.
        tvMarketPrice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG ); //中间横线

        tvMarketPrice.getPaint().setAntiAlias(true);    //抗锯齿
        ivImg.loadRectImage(item.getLogo());
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "￥"+item.getPrice());
        tvMarketPrice.setText("￥"+item.getMarket_price());
        helper.setText(R.id.tvSales, item.getSales()+"人付款");
        // The label is set from the flag on every bind, so a reused row shows this item's state: 1
        // gives the cancel label, and any other value gives the pick label.
        helper.setText(R.id.tvSelectOrCancel,item.getMic_selectedgoods()==1?"取消":"挑选");
        // A new listener is set on each bind. It and its callbacks use the helper and item
        // captured at bind time, and they read the flag at click time rather than at bind time.
        helper.getView(R.id.tvSelectOrCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMic_selectedgoods()==1){
                    // mContext tags the request and is also cast to Activity for DialogCallback,
                    // so the adapter's context must be an Activity or the cast throws
                    // ClassCastException.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/microshop/controller/microshop/action/delGoods").tag(mContext)
                    .params("goods_id",item.getGoods_id())
                    .execute(new DialogCallback<BaseBean>(false,(Activity)mContext, new TypeToken<BaseBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {
                            // A code of 0 or above counts as success. The label is then
                            // flipped on this row and event 770 is posted sticky, so a subscriber
                            // that registers later still receives it.
                            if (response.body().getCode()>=0){
                                item.setMic_selectedgoods(0);
                                helper.setText(R.id.tvSelectOrCancel,"挑选");
                                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MICROSHOP_BROWSE));
                            }
                        }
                    });
                }else {
                    // This request has the same shape as the removal above. A reply code of 0 or
                    // above sets the flag to 1, shows the cancel label and posts the same sticky
                    // refresh event.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/microshop/controller/microshop/action/selectGoods").tag(mContext)
                            .params("goods_id",item.getGoods_id())
                            .execute(new DialogCallback<BaseBean>(false,(Activity)mContext, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode()>=0){
                                        item.setMic_selectedgoods(1);
                                        helper.setText(R.id.tvSelectOrCancel,"取消");
                                        EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MICROSHOP_BROWSE));
                                    }
                                }
                            });
                }

            }
        });
    }
}
