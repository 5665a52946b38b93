/*
 * Looks up each view of the points goods detail screen in the given source, casts it, and stores
 * it in the matching field of the target activity. It wires the spec row, home view and exchange
 * view to the target's single onClick handler through debouncing listeners. bind must run before
 * the activity reads any of these fields. unbind only clears the field references and leaves the
 * listeners attached to the views.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.VslViewPager;
import com.youth.banner.Banner;

/**
 * The generic bound lets one binder serve PointsShopDetailAct and any subclass, since every write
 * goes through a field that subclass inherits.
 */
public class PointsShopDetailAct$$ViewBinder<T extends PointsShopDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is the required variant, so a layout without this id fails during
        // binding rather than leaving a null field; the quoted text names the field in that error.
        target.ivShare = finder.castView((View) finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'");
        View view;
        // One lookup serves both the field and the click wiring, so the llSpec view is found only
        // once; the description string names both uses for the error message.
        view = (View) finder.findRequiredView(source, R.id.llSpec, "field 'mLlSpec' and method 'onClick'");
        target.mLlSpec = finder.castView(view, R.id.llSpec, "field 'mLlSpec'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so quick double taps do not open the spec popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mLlContainer = finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'mLlContainer'"), R.id.llContainer, "field 'mLlContainer'");
        target.banner = finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvFreight = finder.castView((View) finder.findRequiredView(source, R.id.tvFreight, "field 'tvFreight'"), R.id.tvFreight, "field 'tvFreight'");
        target.tvSales = finder.castView((View) finder.findRequiredView(source, R.id.tvSales, "field 'tvSales'"), R.id.tvSales, "field 'tvSales'");
        target.tvMarketPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvMarketPrice, "field 'tvMarketPrice'"), R.id.tvMarketPrice, "field 'tvMarketPrice'");
        target.commonTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonViewPager = finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
        // tvHome and tvExchange are only click sources and have no field, so they are reused
        // through the scratch variable and never stored on the target.
        view = (View) finder.findRequiredView(source, R.id.tvHome, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvExchange, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eleven bound fields are nulled, which lets the activity drop its view
        // references; the three click listeners stay on their views.
        target.ivShare = null;
        target.mLlSpec = null;
        target.mLlContainer = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvFreight = null;
        target.tvSales = null;
        target.tvMarketPrice = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
    }
}
