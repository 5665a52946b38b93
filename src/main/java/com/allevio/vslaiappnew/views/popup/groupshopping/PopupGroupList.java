/*
 * Shows a centered popup listing open group-buy records and lets the user pick one to join. The
 * constructor keeps the record list, and onCreate runs once the layout is inflated. It binds the
 * views, builds an adapter over that same list, and makes each row's join button open a second
 * PopupJoinGroup for that record. A confirm in the second popup is forwarded unchanged to the
 * listener given to setOnConfirmListner. The close icon dismisses this popup only.
 */
package com.allevio.vslaiappnew.views.popup.groupshopping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GoodsDetailGroupAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class PopupGroupList extends CenterPopupView {

    @Bind(R.id.rvGroupShopping)
    RecyclerView rvGroupShopping;

    /**
     * This listener is optional. While it is null, confirmations made in the join popup reach no
     * one.
     */
    private OnConfirmListener onConfirmListener;
    /**
     * The adapter and the click handler share this same list object, so an adapter position
     * indexes straight into it.
     */
    private List<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean> dataList;

    public PopupGroupList(@NonNull Context context , List<GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean> list) {
        super(context);
        dataList = list;
    }

    /**
     * Returns this so the call can be chained onto the constructor before the popup is shown.
     */
    public PopupGroupList setOnConfirmListner(OnConfirmListener confirmListener) {
        onConfirmListener = confirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding has to come before rvGroupShopping is used below, because the field is still
        // null until then.
        ButterKnife.bind(this);

        GoodsDetailGroupAdapter groupAdapter = new GoodsDetailGroupAdapter(dataList);
        groupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The adapter position selects the record. For example, tapping the join
                    // button on the third row opens the join popup with dataList.get(2).
                    case R.id.tvGroupJoin:
                        new XPopup.Builder(getContext())
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .autoOpenSoftInput(true)
                                .asCustom(new PopupJoinGroup(getContext(), dataList.get(position)).setOnConfirmListener(new PopupJoinGroup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean groupRecordListBean) {
                                        // The outer listener is read when the confirm happens, not
                                        // when the join popup is built, so a listener set later is
                                        // still used.
                                        if (onConfirmListener != null) {
                                            onConfirmListener.onConfirm(groupRecordListBean);
                                        }
                                    }
                                }))
                                .show();
                        break;
                }
            }
        });

        rvGroupShopping.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider of size 1 in the Line color between rows.
        rvGroupShopping.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvGroupShopping.setAdapter(groupAdapter);
    }

    @OnClick(R.id.imgShutdown)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown:
                    // Only closes this popup and reports nothing to the listener.
                    dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_group_list;
    }

    public interface OnConfirmListener {
        void onConfirm(GoodsDetailBean.DataBean.GroupListBean.GroupRecordListBean groupRecordListBean);
    }
}
