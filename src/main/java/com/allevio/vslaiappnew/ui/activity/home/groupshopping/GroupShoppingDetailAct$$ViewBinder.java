/*
 * Binds the group-buy detail screen's views into the target activity's package-private fields,
 * routes its two clickable views to the target's onClick, and nulls the fields again in unbind.
 * bind must run once the activity's layout is in place, because every lookup uses
 * findRequiredView. unbind clears only the field references and leaves the click listeners on the
 * views.
 */
package com.allevio.vslaiappnew.ui.activity.home.groupshopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class GroupShoppingDetailAct$$ViewBinder<T extends GroupShoppingDetailAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found by id and then cast to its declared type. The quoted description is used
     * only in the error raised when a view is missing or has the wrong type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgGoods = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'"), R.id.imgGoods, "field 'imgGoods'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMarketPrice, "field 'tvMarketPrice'"), R.id.tvMarketPrice, "field 'tvMarketPrice'");
        target.tvSuccess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSuccess, "field 'tvSuccess'"), R.id.tvSuccess, "field 'tvSuccess'");
        target.tvRemainNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRemainNum, "field 'tvRemainNum'"), R.id.tvRemainNum, "field 'tvRemainNum'");
        // tvInvite is both a field and a click target, so the view is looked up once and reused
        // for the cast and for the listener.
        View view = (View) finder.findRequiredView(source, R.id.tvInvite, "field 'tvInvite' and method 'onClick'");
        target.tvInvite = (TextView) finder.castView(view, R.id.tvInvite, "field 'tvInvite'");
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap cannot open two share panels or two order screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGroupMate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGroupMate, "field 'tvGroupMate'"), R.id.tvGroupMate, "field 'tvGroupMate'");
        target.rvGroupMate = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvGroupMate, "field 'rvGroupMate'"), R.id.rvGroupMate, "field 'rvGroupMate'");
        target.llTimeLimit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTimeLimit, "field 'llTimeLimit'"), R.id.llTimeLimit, "field 'llTimeLimit'");
        target.llGroupShoppingInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llGroupShoppingInfo, "field 'llGroupShoppingInfo'"), R.id.llGroupShoppingInfo, "field 'llGroupShoppingInfo'");
        target.llGroupShoppingEnd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llGroupShoppingEnd, "field 'llGroupShoppingEnd'"), R.id.llGroupShoppingEnd, "field 'llGroupShoppingEnd'");
        target.countdownView = (CountdownView) finder.castView((View) finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'"), R.id.countdownView, "field 'countdownView'");
        ((View) finder.findRequiredView(source, R.id.tvCheckOrderDetail, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // tvCheckOrderDetail has no field, so only its listener is set. Both listeners call
            // the same onClick, which branches on the view id.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the bound fields are cleared. tvCheckOrderDetail never had a field, and the listeners
     * set in bind stay attached.
     */
    public void unbind(T target) {
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
        target.tvSuccess = null;
        target.tvRemainNum = null;
        target.tvInvite = null;
        target.tvGroupMate = null;
        target.rvGroupMate = null;
        target.llTimeLimit = null;
        target.llGroupShoppingInfo = null;
        target.llGroupShoppingEnd = null;
        target.countdownView = null;
    }
}
