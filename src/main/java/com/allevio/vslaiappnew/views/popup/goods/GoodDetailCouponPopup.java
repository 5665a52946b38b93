/*
 * A bottom sheet that shows a shop name above a coupon list, taken from the list passed to the
 * constructor. onCreate binds the views first, then initView fills them, builds the adapter and
 * handles row button taps. The use and receive buttons both report the tapped coupon to an
 * optional listener; use also dismisses the sheet. Height is capped at 60% of the screen.
 */
package com.allevio.vslaiappnew.views.popup.goods;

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
import com.allevio.vslaiappnew.adapter.GoodsDeatilCounponAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class GoodDetailCouponPopup extends BottomPopupView {

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    /**
     * initView reads this list by adapter position and by size, so it must be non-null before the
     * popup is created.
     */
    private List<GoodsDetailBean.DataBean.couponTypeListBean> dataList;
    private GoodsDeatilCounponAdapter mAdapter;
    private OnClickReceivedListener mListener;
    private String type;
    private String shopName;

    /**
     * shopName stays null here, so the header text is set to null, which a TextView shows as
     * empty.
     */
    public GoodDetailCouponPopup(@NonNull Context context, List<GoodsDetailBean.DataBean.couponTypeListBean> dataList, String type) {
        super(context);
        this.dataList=dataList;
        this.type=type;
    }
    public GoodDetailCouponPopup(@NonNull Context context, List<GoodsDetailBean.DataBean.couponTypeListBean> dataList, String shopName, String type) {
        super(context);
        this.dataList=dataList;
        this.shopName = shopName;
        this.type=type;
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener may stay null,
     * and every callback checks for that.
     */
    public GoodDetailCouponPopup setOnClickReceivedListener(OnClickReceivedListener listener){
        this.mListener = listener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.coupon_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before initView. The bound fields are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        tvShopName.setText(shopName);
        mAdapter=new GoodsDeatilCounponAdapter(dataList,type);
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tvUse://使用
                        if (mListener != null) {
                            // position indexes dataList directly, so the row order is taken to
                            // match the list given to the adapter.
                            mListener.onReceived(GoodDetailCouponPopup.this, dataList.get(position));
                        }
                        // Dismisses whether or not a listener is set.
                        dismiss();
                        break;
                    case R.id.tvReceive://立即领取
                        if (mListener != null) {
                            mListener.onReceived(GoodDetailCouponPopup.this, dataList.get(position));
                        }
                        // Unlike the use button, the sheet stays open after a receive tap.
                        break;
                }
            }
        });
        // An empty list shows the no-data layout in place of rows.
        if (dataList.size() == 0) {
            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
        }
    }

    @OnClick({R.id.imgShutdown, R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown://关闭
            case R.id.tvClose://关闭
                dismiss();
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        // The cast truncates. A 1920 px screen gives 1920 × 0.6 = 1152 px as the tallest the sheet
        // can grow.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .6);
    }

    /**
     * Gets both the popup and the tapped coupon bean.
     */
    public interface OnClickReceivedListener {
        void onReceived(GoodDetailCouponPopup popup,GoodsDetailBean.DataBean.couponTypeListBean bean);
    }
}
