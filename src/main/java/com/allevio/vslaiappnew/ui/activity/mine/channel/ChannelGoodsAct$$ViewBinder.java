/*
 * Connects a ChannelGoodsAct to the views in its layout. bind looks up each view by id through the
 * finder, casts it to the type of the matching field and stores it in that field. Clicks on
 * tvShoppingCar and tvPay are routed to target.onClick through debouncing listeners. unbind sets
 * the seven view fields back to null but leaves the click listeners attached to the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ChannelGoodsAct$$ViewBinder<T extends ChannelGoodsAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //返回的是View
        View view;
        // findRequiredView fails if the id is not found in source; the description string names
        // the field, so that error points at the right binding.
        view = finder.findRequiredView(source, R.id.rvRefreshLeft, "field 'rvRefreshLeft'");
        //View强转
        target.rvRefreshLeft = finder.castView((View) view, R.id.rvRefreshLeft, "field 'rvRefreshLeft'");
        //返回的是View
        view = finder.findRequiredView(source, R.id.rvRefreshRight, "field 'rvRefreshRight'");
        //View强转
        target.rvRefreshRight = finder.castView((View) view, R.id.rvRefreshRight, "field 'rvRefreshRight'");
        //返回的是View
        view = finder.findRequiredView(source, R.id.tvShoppingCar, "field 'tvShoppingCar' and method 'onClick'");
        //View强转
        target.tvShoppingCar = finder.castView((View) view, R.id.tvShoppingCar, "field 'tvShoppingCar'");
        //给控件绑定事件
       view.setOnClickListener(new DebouncingOnClickListener() {
            // Each click arrives with the clicked view, so the activity's single onClick can tell
            // the two views apart by id.
            @Override
            public void doClick(View p0) {
               target.onClick(p0);
            }

        });
        //返回的是View
        view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        //View强转
        target.tvTotalMoney = finder.castView((View) view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
        //返回的是View
        view = finder.findRequiredView(source, R.id.tvLimitBuy, "field 'tvLimitBuy'");
        //View强转
        target.tvLimitBuy = finder.castView((View) view, R.id.tvLimitBuy, "field 'tvLimitBuy'");
        //返回的是View
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        //View强转
        target.etSearch = finder.castView((View) view, R.id.etSearch, "field 'etSearch'");
        //返回的是View
        view = finder.findRequiredView(source, R.id.llLimitBuy, "field 'llLimitBuy'");
        //View强转
        target.llLimitBuy = finder.castView((View) view, R.id.llLimitBuy, "field 'llLimitBuy'");
        // tvPay is bound only for its click, with no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tvPay, "method 'onClick'");
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    /**
     * unbind clears only the fields and does not touch the listeners set in bind.
     */
    @Override
    public void unbind(T target) {
        target.rvRefreshLeft = null;

        target.rvRefreshRight = null;

        target.tvShoppingCar = null;

        target.tvTotalMoney = null;

        target.tvLimitBuy = null;

        target.etSearch = null;

        target.llLimitBuy = null;

    }
}
