/*
 * Connects a ChannelChooseSpecPopup to its views for ButterKnife. bind looks up seven views by id
 * in the source: product image, name, spec, price and stock texts, the SKU picker and the quantity
 * stepper. It casts each one to its field type. The close icon and the confirm button get
 * debounced listeners that both route to the popup's onClick, which tells them apart by view id.
 * unbind nulls the seven fields but leaves the listeners attached.
 */
package com.allevio.vslaiappnew.views.popup.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class ChannelChooseSpecPopup$$ViewBinder<T extends ChannelChooseSpecPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the popup layout must contain each id; the quoted text
        // names the field in the error raised when one is missing.
        view = finder.findRequiredView(source, R.id.imgGoods, "field 'imgGoods'");
        target.imgGoods = (HttpImageView) finder.castView(view, R.id.imgGoods, "field 'imgGoods'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
        target.tvSpec = (TextView) finder.castView(view, R.id.tvSpec, "field 'tvSpec'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvResidualQuantity, "field 'tvResidualQuantity'");
        target.tvResidualQuantity = (TextView) finder.castView(view, R.id.tvResidualQuantity, "field 'tvResidualQuantity'");
        view = finder.findRequiredView(source, R.id.skuSelectScrollView, "field 'skuSelectScrollView'");
        // castView checks the found view against the field's type, so this id must refer to the
        // SKU picker widget in the layout.
        target.skuSelectScrollView = (SkuSelectScrollView) finder.castView(view, R.id.skuSelectScrollView, "field 'skuSelectScrollView'");
        view = finder.findRequiredView(source, R.id.numberAddSubView, "field 'numberAddSubView'");
        target.numberAddSubView = (NumberAddSubView) finder.castView(view, R.id.numberAddSubView, "field 'numberAddSubView'");
        view = finder.findRequiredView(source, R.id.imgShutdown, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a fast
        // double tap on close or confirm runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.tvSpec = null;
        target.tvPrice = null;
        target.tvResidualQuantity = null;
        target.skuSelectScrollView = null;
        target.numberAddSubView = null;
    }
}
