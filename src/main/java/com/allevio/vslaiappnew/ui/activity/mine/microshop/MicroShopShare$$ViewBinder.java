/*
 * Connects the share layout to MicroShopShare. bind assigns the link text, QR code view and poster
 * image view to the target and sends clicks on copy, save and share to the single onViewClicked,
 * which picks the action by view id. unbind nulls the three fields.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.PosterImageView;
import com.allevio.vslaiappnew.views.ShareQRcodeView;

public class MicroShopShare$$ViewBinder<T extends MicroShopShare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLink, "field 'tvLink'");
    target.tvLink = finder.castView(view, R.id.tvLink, "field 'tvLink'");
    // The layout id is shareQRCodeView while the field is shareQRcodeView; the mapping comes from
    // the field's @Bind, so renaming the id means updating that annotation too.
    view = finder.findRequiredView(source, R.id.shareQRCodeView, "field 'shareQRcodeView'");
    target.shareQRcodeView = finder.castView(view, R.id.shareQRCodeView, "field 'shareQRcodeView'");
    view = finder.findRequiredView(source, R.id.imgPoster, "field 'imgPoster'");
    target.imgPoster = finder.castView(view, R.id.imgPoster, "field 'imgPoster'");
    // Each of the three click listeners is a separate debouncing instance calling the same target
    // method.
    view = finder.findRequiredView(source, R.id.tvCopyLink, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvLink = null;
    target.shareQRcodeView = null;
    target.imgPoster = null;
  }
}
