/*
 * Connects a PopupVerificationCode to its layout. bind stores the code image and code text views
 * in the popup's fields, and unbind sets both back to null. No click handling is wired.
 */
package com.allevio.vslaiappnew.views.popup.order;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

public class PopupVerificationCode$$ViewBinder<T extends PopupVerificationCode> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The explicit HttpImageView cast narrows the found view to the field's own view type.
    target.imgVerificationCode = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgVerificationCode, "field 'imgVerificationCode'"), R.id.imgVerificationCode, "field 'imgVerificationCode'");
    target.tvVerificationCode = finder.castView((View) finder.findRequiredView(source, R.id.tvVerificationCode, "field 'tvVerificationCode'"), R.id.tvVerificationCode, "field 'tvVerificationCode'");
  }

  @Override
  public void unbind(T target) {
    target.imgVerificationCode = null;
    target.tvVerificationCode = null;
  }
}
