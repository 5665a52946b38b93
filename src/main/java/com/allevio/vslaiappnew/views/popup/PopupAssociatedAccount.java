/*
 * Bottom sheet that lists withdrawal accounts and lets the user pick one or go to the add-account
 * screen. The constructor takes the list, onCreate binds the views, and initView builds the
 * adapter over that same list, so adapter positions index straight into dataList. Tapping an
 * account's radio button reports that entry to the optional OnSelectListener and closes the sheet.
 * The add button opens AddAccountAct and then closes the sheet, while the close icon only closes
 * it. Height is capped at 60% of the screen.
 */
package com.allevio.vslaiappnew.views.popup;

import android.content.Context;
import android.os.Bundle;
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
import com.allevio.vslaiappnew.adapter.WithdrawalAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BankAccountBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.mine.assets.AddAccountAct;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PopupAssociatedAccount extends BottomPopupView {

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.rvRefresh)
    RecyclerView rvRefresh;
    /**
     * Bound to the tvClose view but used as the add-account button; initView sets its text.
     */
    @Bind(R.id.tvClose)
    TextView tvCreateAccount;

    private WithdrawalAdapter mAdapter;

    /**
     * Shared with the adapter. initView calls size() on it, so it must not be null.
     */
    private List<BankAccountBean.DataBean> dataList;

    private OnSelectListener mListener;

    public PopupAssociatedAccount(@NonNull Context context, List<BankAccountBean.DataBean> dataList) {
        super(context);
        this.dataList = dataList;
    }

    /**
     * Returns this so the call can be chained after construction. It may be left unset, because
     * the selection path checks for null.
     */
    public PopupAssociatedAccount setOnClickReceivedListener(OnSelectListener onClickReceivedListener) {
        this.mListener = onClickReceivedListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvShopName.setText("提现账户");
        tvCreateAccount.setText("新增账户");
        mAdapter = new WithdrawalAdapter(dataList);
        // Draws a one-pixel divider in the Line color between rows.
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.Line)
                .size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.radioBtn:
                        if (mListener != null) {
                            mListener.onSelect(dataList.get(position));
                        }
                        dismiss();
                        break;
                }
            }
        });
        // An empty list shows the no-data layout instead of a blank list area.
        if (dataList.size() == 0) {
            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coupon_popup;
    }

    @OnClick({R.id.imgShutdown, R.id.tvClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClose: // 新增账号
                // The page key carries the add-account label to AddAccountAct through
                // DataManager.gotoActivity.
                Bundle bundle = new Bundle();
                bundle.putString("page", "新增账户");
                DataManager.getInstance(getContext()).gotoActivity(AddAccountAct.class, bundle);
                // falls through: the popup is closed after opening the new page
            case R.id.imgShutdown:
                dismiss();
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 1920-pixel-tall screen allows a sheet at most 1152 pixels tall.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .6);
    }

    /**
     * Receives the chosen account just before the sheet dismisses.
     */
    public interface OnSelectListener {
        void onSelect(BankAccountBean.DataBean dataBean);
    }
}
