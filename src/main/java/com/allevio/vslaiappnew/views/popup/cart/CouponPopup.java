/*
 * Bottom sheet listing one shop's coupons. The constructor copies the shop name and coupon list
 * out of the cart's shop info, and onCreate binds the views before building the list, so no view
 * is touched before the layout exists. Tapping a child view inside a row passes that row's coupon
 * and the popup itself to the registered listener. The close icon and the close text dismiss the
 * popup directly.
 */
package com.allevio.vslaiappnew.views.popup.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ShopCouponAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.CartListBean;
import com.allevio.vslaiappnew.bean.ShopCouponBean;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Description：优惠券弹出框
 */

public class CouponPopup extends BottomPopupView {

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;

    private OnClickReceivedListener mListener;
    private String shopName;
    private List<ShopCouponBean.DataBean> dataList;

    private ShopCouponAdapter mAdapter;

    /**
     * shopInfoBean must not be null, and initView later calls size() on its coupon list, so that
     * list must not be null either.
     */
    public CouponPopup(@NonNull Context context, CartListBean.DataBean.ShopInfoBean shopInfoBean) {
        super(context);
        this.dataList = shopInfoBean.getShopCouponBeans();
        this.shopName = shopInfoBean.getShop_name();
    }

    /**
     * Returns this so the call can be chained, e.g. new CouponPopup(ctx,
     * info).setOnClickReceivedListener(l).show-style chains.
     */
    public CouponPopup setOnClickReceivedListener(OnClickReceivedListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, which reads tvShopName and rvRefresh.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvShopName.setText(this.shopName);
        mAdapter = new ShopCouponAdapter(dataList);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);

        // position indexes dataList directly, so the adapter must show the same items in the same
        // order. With no listener set, the tap is ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mListener.onReceived(CouponPopup.this, dataList.get(position));
                }
            }
        });

        // An empty coupon list shows the shared no-data layout instead of a blank list.
        if (dataList.size() == 0) {
            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
        }
    }

    @OnClick({R.id.imgShutdown, R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown:
            case R.id.tvClose:
                dismiss();
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 60 percent of the screen height, e.g. a 1920 px screen gives 1152 px.
        return (int) (0.6 * ScreenUtils.getScreenHeight(getContext()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coupon_popup;
    }

    public interface OnClickReceivedListener {

        /**
         * The popup is passed along so the caller can dismiss it after handling the chosen coupon.
         */
        void onReceived(CouponPopup popup, ShopCouponBean.DataBean dataBean);

    }
}
