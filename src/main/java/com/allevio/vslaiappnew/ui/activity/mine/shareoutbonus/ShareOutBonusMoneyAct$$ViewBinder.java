/*
 * Binds the views of the bonus-amount screen to the fields of ShareOutBonusMoneyAct and sends
 * clicks on four of them to its single click handler. bind looks up each view by id in source,
 * casts it to the field's declared type and stores it in target. For tvDetail and the three check
 * boxes it also attaches a listener that calls target.onViewClicked. unbind sets each of the
 * sixteen fields that bind fills back to null, so the two methods have to name the same fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ShareOutBonusMoneyAct$$ViewBinder<T extends ShareOutBonusMoneyAct> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails the whole bind if an id is absent from source, and the quoted text
     * names the field and method in that error. The local view is reused, so each listener is
     * attached to the view just found before view is reassigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvDetail, "field 'mTvDetail' and method 'onViewClicked'");
        target.mTvDetail = finder.castView(view, R.id.tvDetail, "field 'mTvDetail'");
        // The debouncing listener ignores further clicks until the main thread has run its pending
        // re-enable, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cbCheck, "field 'mCbCheck' and method 'onViewClicked'");
        target.mCbCheck = finder.castView(view, R.id.cbCheck, "field 'mCbCheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image views, text views and row layouts below are only stored, with no listener, so
        // taps on them never reach onViewClicked.
        target.mIvImg = finder.castView(finder.findRequiredView(source, R.id.ivImg, "field 'mIvImg'"), R.id.ivImg, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.cbCheck1, "field 'mCbCheck1' and method 'onViewClicked'");
        target.mCbCheck1 = finder.castView(view, R.id.cbCheck1, "field 'mCbCheck1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvImg1 = finder.castView(finder.findRequiredView(source, R.id.ivImg1, "field 'mIvImg1'"), R.id.ivImg1, "field 'mIvImg1'");
        view = finder.findRequiredView(source, R.id.cbCheck2, "field 'mCbCheck2' and method 'onViewClicked'");
        target.mCbCheck2 = finder.castView(view, R.id.cbCheck2, "field 'mCbCheck2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvImg2 = finder.castView(finder.findRequiredView(source, R.id.ivImg2, "field 'mIvImg2'"), R.id.ivImg2, "field 'mIvImg2'");
        target.tvAllGrantBonus = finder.castView(finder.findRequiredView(source, R.id.tvAllGrantBonus, "field 'tvAllGrantBonus'"), R.id.tvAllGrantBonus, "field 'tvAllGrantBonus'");
        target.tvAllUngrantBonus = finder.castView(finder.findRequiredView(source, R.id.tvAllUngrantBonus, "field 'tvAllUngrantBonus'"), R.id.tvAllUngrantBonus, "field 'tvAllUngrantBonus'");
        target.tvAllFreezeBalance = finder.castView(finder.findRequiredView(source, R.id.tvAllFreezeBalance, "field 'tvAllFreezeBalance'"), R.id.tvAllFreezeBalance, "field 'tvAllFreezeBalance'");
        target.tvGrantBonus = finder.castView(finder.findRequiredView(source, R.id.tvGrantBonus, "field 'tvGrantBonus'"), R.id.tvGrantBonus, "field 'tvGrantBonus'");
        target.tvUngrantBonus = finder.castView(finder.findRequiredView(source, R.id.tvUngrantBonus, "field 'tvUngrantBonus'"), R.id.tvUngrantBonus, "field 'tvUngrantBonus'");
        target.tvFreezeBalance = finder.castView(finder.findRequiredView(source, R.id.tvFreezeBalance, "field 'tvFreezeBalance'"), R.id.tvFreezeBalance, "field 'tvFreezeBalance'");
        target.llCheck1 = finder.castView(finder.findRequiredView(source, R.id.llCheck1, "field 'llCheck1'"), R.id.llCheck1, "field 'llCheck1'");
        target.llCheck2 = finder.castView(finder.findRequiredView(source, R.id.llCheck2, "field 'llCheck2'"), R.id.llCheck2, "field 'llCheck2'");
        target.llCheck3 = finder.castView(finder.findRequiredView(source, R.id.llCheck3, "field 'llCheck3'"), R.id.llCheck3, "field 'llCheck3'");
    }

    /**
     * Clearing the references lets the views be collected once the screen is gone; the fields are
     * null again until the next bind.
     */
    @Override public void unbind(T target) {
        target.mTvDetail = null;
        target.mCbCheck = null;
        target.mIvImg = null;
        target.mCbCheck1 = null;
        target.mIvImg1 = null;
        target.mCbCheck2 = null;
        target.mIvImg2 = null;
        target.tvAllGrantBonus = null;
        target.tvAllUngrantBonus = null;
        target.tvAllFreezeBalance = null;
        target.tvGrantBonus = null;
        target.tvUngrantBonus = null;
        target.tvFreezeBalance = null;
        target.llCheck1 = null;
        target.llCheck2 = null;
        target.llCheck3 = null;
    }
}
