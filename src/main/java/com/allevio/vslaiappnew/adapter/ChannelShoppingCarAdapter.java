/*
 * Shows the channel shopping cart and lets each row change its quantity or be deleted, sending
 * each change to the server at once. A stepper change writes the new count into the bean first and
 * then posts it. If the server returns a negative code or the request fails, the old count is
 * restored and the list is redrawn. A row is removed only after the server accepts the deletion.
 * Both requests send the buyType market, are tagged with the host activity and run through a
 * DialogCallback; success posts a sticky refresh event on the default EventBus.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.ChannelShoppingCarBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 渠道商购物车适配器
 *
 */

public class ChannelShoppingCarAdapter extends BaseQuickAdapter<ChannelShoppingCarBean.DataBean.CartListBean, BaseViewHolder> {
    /**
     * Host screen, used both as the request tag and as the context given to each DialogCallback.
     */
    private Activity activity;
    /**
     * Sent as buy_type with every adjust and delete request.
     */
    private String buyType;//市场类型
    public ChannelShoppingCarAdapter(@Nullable List<ChannelShoppingCarBean.DataBean.CartListBean> data,Activity activity,String buyType) {
        super(R.layout.item_channel_shopping_car, data);
        this.activity=activity;
        this.buyType=buyType;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChannelShoppingCarBean.DataBean.CartListBean item) {
        HttpImageView httpImageView = helper.getView(R.id.imgGoods);
        httpImageView.loadSquareImage(item.getGoods_picture());
        NumberAddSubView numberAddSubView = helper.getView(R.id.numberAddSubView);
        // The bean keeps the count as text, so it must hold a decimal integer such as "2";
        // parseInt throws on anything else, including null.
        numberAddSubView.setValue(Integer.parseInt(item.getNum()));
        // A new listener replaces the previous one on each bind, so a recycled stepper always
        // updates the bean now shown in its row.
        numberAddSubView.setOnNumberChangeListener(new NumberAddSubView.OnNumberChangeListener() {
            @Override
            public void addNumber(View view, int num) {
                //更新购物车商品数量
                String oldNum = item.getNum();
                // Add and subtract take the same path. The stepper passes the count it has already
                // moved to: adding to "2" gives 3, and "2" is kept as oldNum.
                item.setNum(String.valueOf(num));
                // The item's count is changed locally before the request and is put back if the
                // server rejects it or the request fails.
                changeShoppingCarNum(item, oldNum);
            }

            @Override
            public void subNumber(View view, int num) {
                //更新购物车商品数量
                String oldNum = item.getNum();
                item.setNum(String.valueOf(num));
                changeShoppingCarNum(item, oldNum);
            }
        });
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "¥" + item.getPrice());
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除渠道商购物车商品
                deleteChannelCartUrl(helper.getAdapterPosition());
            }
        });
    }

    /**
     * 更新购物车商品数量
     *
     */
    private void changeShoppingCarNum(final ChannelShoppingCarBean.DataBean.CartListBean cartListBean, final String oldNum) {
        // The num parameter reads the count just written to the bean, so setNum must run before
        // this call.
        OkGo.<BaseBean>post("https://api.example/wapapi/addons/execute/addons/channel/controller/channel/action/channelCartAdjustNum")
                .tag(activity)
                .params("sku_id", cartListBean.getSku_id())//SKUid
                .params("num", cartListBean.getNum())//购买数量
                .params("channel_info",cartListBean.getGoods_type())//渠道商类型
                .params("buy_type",buyType)//销售市场
                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        //更新成功
                        if (response.body().getCode() >= 0) {
                            //通知刷新渠道商购物车
                            EventBus.getDefault().postSticky(new EventRefrsh<>(513));
                        } else {
                            // Restoring the old count and redrawing every row puts the stepper
                            // back to its value from before the tap.
                            cartListBean.setNum(oldNum);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        // The superclass error handling runs first; then the count is rolled back
                        // the same way as for a rejected code.
                        super.onError(response);
                        cartListBean.setNum(oldNum);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 删除渠道商购物车商品
     *
     */
    private void deleteChannelCartUrl(final int position) {
        // The sku is looked up by position when the request is built, so that position must still
        // point at the tapped row.
        OkGo.<BaseBean>post("https://api.example/wapapi/addons/execute/addons/channel/controller/channel/action/deleteChannelCart")
                .tag(activity)
                .params("sku_id", getData().get(position).getSku_id())//sku_id
                .params("buy_type",buyType)//销售市场
                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        // On a negative code nothing changes locally, and this callback has no
                        // error handler, so the row stays in the list.
                        if (response.body().getCode() >= 0) {
                            //通知刷新渠道商购物车
                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_CHANNEL_SHOPING_CAR));
                            getData().remove(position);
                            notifyDataSetChanged();
                            // When the last row is removed, the list switches to the no-data
                            // layout instead of showing an empty area.
                            if (getData().size()==0){
                                setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                            }
                        }
                    }
                });
    }
}
