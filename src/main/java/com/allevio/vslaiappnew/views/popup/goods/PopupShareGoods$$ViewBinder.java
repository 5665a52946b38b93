/*
 * Binds the share card's views into the target. These are the goods info container, the product
 * and QR images, and the name, price and market-price texts. Taps on the save and share texts go
 * to the target's onClick through debouncing listeners, which ignore rapid repeat taps. Every id
 * is required, so a layout missing any of them fails at bind time.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class PopupShareGoods$$ViewBinder<T extends PopupShareGoods> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This container is the view that the target later captures as a bitmap for saving and
        // sharing, so it must be bound.
        target.rlGoodsInfoView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlGoodsInfoView,
            "field 'rlGoodsInfoView'"), R.id.rlGoodsInfoView, "field 'rlGoodsInfoView'");
        target.imgGoods = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgGoods,
            "field 'imgGoods'"), R.id.imgGoods, "field 'imgGoods'");
        target.imgQRCode = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgQRCode,
            "field 'imgQRCode'"), R.id.imgQRCode, "field 'imgQRCode'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsName,
            "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice,
            "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMarketPrice,
            "field 'tvMarketPrice'"), R.id.tvMarketPrice, "field 'tvMarketPrice'");
        ((View) finder.findRequiredView(source, R.id.tvSave, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Save and share both go to the same onClick, which tells them apart by view id.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvShare, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the six field references. The save and share listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.rlGoodsInfoView = null;
        target.imgGoods = null;
        target.imgQRCode = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
    }
}
