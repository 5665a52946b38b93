/*
 * A bottom sheet that lists the full-cut entries of a goods-detail bean under the shop's name.
 * onCreate binds the views, then initView reads the bean. Only the close text dismisses it, and
 * its height is capped at 60% of the screen.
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
import com.allevio.vslaiappnew.adapter.FullCutAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class PopupFullCut extends BottomPopupView {

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;

    private GoodsDetailBean.DataBean mDataBean;
    private FullCutAdapter mAdapter;
    /**
     * dataBean and its goods detail must be non-null, because initView reads both without checks
     * when the popup is created.
     */
    public PopupFullCut(@NonNull Context context, GoodsDetailBean.DataBean dataBean) {
        super(context);
        mDataBean=dataBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_full_cut;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // Reads the shop name through the nested goods-detail object.
        tvShopName.setText(mDataBean.getGoods_detail().getShop_name());
        mAdapter=new FullCutAdapter(mDataBean.getFull_cut_list());
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.Line).size(1).build());
        // Unlike the coupon popup, this sets no empty view, so an empty full-cut list leaves a
        // blank area.
        rvRefresh.setAdapter(mAdapter);
    }
    @OnClick(R.id.tvClose)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvClose://关闭
                dismiss();
                break;
        }
    }
    @Override
    protected int getMaxHeight() {
        // Truncated to int, 60% of the screen height. For example, 2000 px gives 1200 px.
        return (int) (ScreenUtils.getScreenHeight(getContext())*.6);
    }
}
