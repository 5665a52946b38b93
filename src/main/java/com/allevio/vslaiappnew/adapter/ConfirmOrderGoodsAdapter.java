/*
 * Shows the goods rows inside a confirm-order card, with picture, name, joined spec values, price
 * and quantity. For a "buy_now" order the fixed quantity text is replaced by a NumberAddSubView
 * stepper, and each stepper change is posted as a sticky EventBus event for the confirm-order
 * screen. Tapping a row opens the goods detail screen for that goods id.
 */
package com.allevio.vslaiappnew.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<OrderInfoBean.DataBean.ShopsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Must be non-null, because equals is called on it during every bind.
     */
    private String order_tag;

    public ConfirmOrderGoodsAdapter(@Nullable List<OrderInfoBean.DataBean.ShopsBean.GoodsListBean> data, String order_tag) {
        super(R.layout.item_lv_confirm_order_goods, data);
        this.order_tag = order_tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean.DataBean.ShopsBean.GoodsListBean item) {
        
        HttpImageView httpImageView = (HttpImageView) helper.getView(R.id.ivImg);
        NumberAddSubView numberAddSubView = (NumberAddSubView) helper.getView(R.id.numberAddSubView);
        httpImageView.loadSquareImage(item.getGoods_pic());
        helper.setText(R.id.tvName, item.getGoods_name());
        // Spec value names are joined with "/", for example "Red/XL". spec must be non-null. When
        // it is empty, tvSpec is cleared.
        if (!item.getSpec().isEmpty()) {
            String specs = "";
            for (OrderInfoBean.DataBean.ShopsBean.GoodsListBean.SpecBean spec : item.getSpec()) {
                if (StringUtil.isBlank(specs)) {
                    specs = spec.getSpec_value_name();
                } else
                    specs += "/" + spec.getSpec_value_name();
            }
            helper.setText(R.id.tvSpec, specs);
        } else {
            helper.setText(R.id.tvSpec, "");
        }
        helper.setText(R.id.tvPrice, "￥" + item.getPrice());
        helper.setText(R.id.tvNum, "x" + item.getNum());

        // Only the exact tag "buy_now" makes the quantity editable. Any other tag shows the
        // read-only "x" + num text, for example "x2".
        if (order_tag.equals("buy_now")) {//立即购买的处理
            numberAddSubView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tvNum, false);
        } else {
            numberAddSubView.setVisibility(View.GONE);
            helper.setVisible(R.id.tvNum, true);
        }

        // num goes through its string form before StringUtil.stringToInt, so the stepper starts at
        // the bean's current quantity.
        numberAddSubView.setValue(StringUtil.stringToInt(item.getNum() + ""));
        // A new listener is set on every bind, replacing the one from the item this recycled view
        // showed before.
        numberAddSubView.setOnNumberChangeListener(new NumberAddSubView.OnNumberChangeListener() {
            @Override
            public void subNumber(View view, int number) {
                treatmentData(view, number);
            }

            @Override
            public void addNumber(View view, int number) {
                treatmentData(view, number);
            }
            // The event carries only the new quantity, as a one-element String array such as
            // {"3"}; it names neither the goods item nor the shop. Because it is posted sticky,
            // the event is kept after posting, so a subscriber that registers later still receives
            // it.
            private void treatmentData(View view, int number) {
                String[] strings = new String[1];
                strings[0] = String.valueOf(number);
                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_CONFIRM_ORDER_NUM, strings));
            }
        });
        //跳转页面
        helper.getView(R.id.llContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods id is passed as a string under the key "id" to GoodsDetailAct.
                bundle.putString("id", String.valueOf(item.getGoods_id()));
                DataManager.getInstance(mContext).gotoActivity(GoodsDetailAct.class, bundle);
            }
        });
    }
}
