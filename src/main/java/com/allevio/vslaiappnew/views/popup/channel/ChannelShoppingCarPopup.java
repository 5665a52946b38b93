/*
 * Bottom sheet showing the channel shopping cart. The constructor stores the activity, cart data
 * and buy type. onCreate looks up the views by id, fills the list through the adapter, and enables
 * or disables the settle button by comparing the cart's minimum purchase amount with its total.
 * While shown, the popup is registered with EventManager. A lowest-purchase refresh event re-runs
 * that button check against whatever dataBean currently holds. Settling opens ChannelSettleAct
 * with the buy type and closes the popup.
 */
package com.allevio.vslaiappnew.views.popup.channel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelShoppingCarAdapter;
import com.allevio.vslaiappnew.bean.ChannelShoppingCarBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelSettleAct;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelShoppingCarPopup extends BottomPopupView {

    private RecyclerView rvRefresh;
    private ImageView imgShutdown;
    private TextView tvConfirm;

    private ChannelShoppingCarBean.DataBean dataBean;

    private ChannelShoppingCarAdapter mAdapter;

    private Activity activity;

    private String buyType;

    private DataManager mDataManager;

    /**
     * activity is passed to the adapter and used for the toast; buyType goes both to the adapter
     * and to the settle screen.
     */
    public ChannelShoppingCarPopup(Activity activity, ChannelShoppingCarBean.DataBean dataBean, String buyType) {
        super(activity);
        this.activity = activity;
        this.dataBean = dataBean;
        this.buyType = buyType;
    }

    /**
     * Only swaps the reference. The adapter built in onCreate keeps its list, so only the button
     * refresh and the total-count check read the new bean.
     */
    public void setDataBean(ChannelShoppingCarBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mDataManager = DataManager.getInstance(getContext());

        rvRefresh = (RecyclerView) findViewById(R.id.rvRefresh);
        imgShutdown = (ImageView) findViewById(R.id.imgShutdown);
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);

        // dataBean and its cart list must be non-null by the time the popup is created.
        mAdapter = new ChannelShoppingCarAdapter(dataBean.getCart_list(), activity, buyType);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);

        // An empty cart shows the shared no-data layout instead of a blank list.
        if (dataBean.getCart_list().size() == 0) {
            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
        }

        imgShutdown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Strictly greater disables settling, e.g. minimum 500 with total 320 shows the 500
        // minimum; equal amounts enable the button.
        if (dataBean.getLowest_purchase_money() > dataBean.getTotal_money()) {
            tvConfirm.setBackgroundColor(getContext().getResources().getColor(R.color.grayE8));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.text_color99));
            tvConfirm.setText("最低采购金额为" + dataBean.getLowest_purchase_money()+"元");
            tvConfirm.setEnabled(false);

        } else {
            tvConfirm.setBackgroundColor(getContext().getResources().getColor(R.color.red));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.white));
            tvConfirm.setText("结算");//结算
            tvConfirm.setEnabled(true);
        }
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even with the button enabled, e.g. minimum 0 and an empty cart, a total count of
                // 0 shows a toast instead of navigating.
                if (dataBean.getTotal_count() == 0) {//总数为0
                    Toast.makeText(activity, "请先把商品添加到购物车", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("buyType", buyType);
                    // The buy type travels to the settle screen under the key buyType.
                    mDataManager.gotoActivity(ChannelSettleAct.class, bundle);
                    dismiss();
                }
            }
        });

    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60 percent of the screen height.
        return (int) (0.6 * ScreenUtils.getScreenHeight(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        // Repeats the onCreate check so the button follows changed totals. It reads the current
        // dataBean, so the new amounts must reach this bean, through setDataBean or otherwise,
        // before the event is posted.
        if (eventRefrsh.getFlag() == EventTags.REFRESH_LOWEST_OURCHASE_MONEY) {
            if (dataBean.getLowest_purchase_money() > dataBean.getTotal_money()) {
                tvConfirm.setBackgroundColor(getContext().getResources().getColor(R.color.grayE8));
                tvConfirm.setTextColor(getContext().getResources().getColor(R.color.text_color99));
                tvConfirm.setText("最低采购金额为" + dataBean.getLowest_purchase_money()+"元");
                tvConfirm.setEnabled(false);

            } else {
                tvConfirm.setBackgroundColor(getContext().getResources().getColor(R.color.red));
                tvConfirm.setTextColor(getContext().getResources().getColor(R.color.white));
                tvConfirm.setText("结算");//结算
                tvConfirm.setEnabled(true);
            }
        }
    }


    @Override
    protected void onShow() {
        super.onShow();
        // Registered on each show and unregistered in dismiss, so events reach the popup only
        // while it is open.
        EventManager.register(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after the base dismiss stops refresh events from touching a closed popup's
        // button.
        EventManager.unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.channel_shopping_car_popup;
    }
}
