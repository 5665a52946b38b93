/*
 * Looks up the status icon, status text and link text views in the status screen's layout and
 * stores each one in a field of the target; unbind clears all three fields again.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class EnteringStatusAct$$ViewBinder<T extends EnteringStatusAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView raises an error that names the field, so the
    // field is never left null.
    view = finder.findRequiredView(source, R.id.imgStatus, "field 'imgStatus'");
    target.imgStatus = finder.castView(view, R.id.imgStatus, "field 'imgStatus'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvLink, "field 'tvLink'");
    target.tvLink = finder.castView(view, R.id.tvLink, "field 'tvLink'");
  }

  @Override public void unbind(T target) {
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvLink = null;
  }
}
