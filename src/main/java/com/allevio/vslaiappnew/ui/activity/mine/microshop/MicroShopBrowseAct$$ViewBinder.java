/*
 * Connects MicroShopBrowseAct's five view fields and its onClick handler to the inflated layout.
 * The shop image field imgShop is looked up under the imgHead id. Each of the two clickable
 * entries gets a debouncing listener that forwards to onClick, which switches on the view id.
 * unbind clears only the five fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class MicroShopBrowseAct$$ViewBinder<T extends MicroShopBrowseAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Here the field name and the layout id differ. The description uses the field name, so a
        // missing imgHead id is reported against imgShop.
        view = finder.findRequiredView(source, R.id.imgHead, "field 'imgShop'");
        target.imgShop = finder.castView(view, R.id.imgHead, "field 'imgShop'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.rvClassify, "field 'rvClassify'");
        target.rvClassify = finder.castView(view, R.id.rvClassify, "field 'rvClassify'");
        view = finder.findRequiredView(source, R.id.rvGoods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rvGoods, "field 'rvGoods'");
        view = finder.findRequiredView(source, R.id.tvAllGoods, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id must be spelled the same way as in the layout and in onClick's switch, or the
        // lookup throws at bind time.
        view = finder.findRequiredView(source, R.id.tvGoodsClassif, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgShop = null;
        target.tvName = null;
        target.tvInfo = null;
        target.rvClassify = null;
        target.rvGoods = null;
    }
}
