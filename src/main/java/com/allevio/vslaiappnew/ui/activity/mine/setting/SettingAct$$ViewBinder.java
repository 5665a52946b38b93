/*
 * Binds the nine clickable setting rows plus the logout text, and the header image view, of a
 * SettingAct to its fields, and sends every click to one shared handler. For each id, bind looks
 * the view up in the source through the Finder, casts it, and stores it on the target. For the
 * nine clickable ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind nulls the same ten fields, so bind must have run before those
 * fields are read, and unbind undoes all of it.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

/**
 * The bound T lets the binder assign SettingAct's package-private fields directly, for SettingAct
 * itself or any subclass of it.
 */
public class SettingAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each description string names the field and the
    // method, so if a required view is missing from the layout, findRequiredView fails with a
    // message that says which binding broke.
    View view;
    view = finder.findRequiredView(source, R.id.llHeader, "field 'mLlHeader' and method 'onViewClicked'");
    target.mLlHeader = finder.castView(view, R.id.llHeader, "field 'mLlHeader'");
    // A DebouncingOnClickListener drops clicks that arrive while an earlier click is still
    // pending, so a quick double tap on a row starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged, because onViewClicked tells the rows apart only
        // by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llUserInfo, "field 'mLlUserInfo' and method 'onViewClicked'");
    target.mLlUserInfo = finder.castView(view, R.id.llUserInfo, "field 'mLlUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdateLoginPsd, "field 'mLlUpdateLoginPsd' and method 'onViewClicked'");
    target.mLlUpdateLoginPsd = finder.castView(view, R.id.llUpdateLoginPsd, "field 'mLlUpdateLoginPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdatePayPsd, "field 'mLlUpdatePayPsd' and method 'onViewClicked'");
    target.mLlUpdatePayPsd = finder.castView(view, R.id.llUpdatePayPsd, "field 'mLlUpdatePayPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llUpdateAssociated, "field 'mLlUpdateAssociated' and method 'onViewClicked'");
    target.mLlUpdateAssociated = finder.castView(view, R.id.llUpdateAssociated, "field 'mLlUpdateAssociated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llBindEmail, "field 'mLlBindEmail' and method 'onViewClicked'");
    target.mLlBindEmail = finder.castView(view, R.id.llBindEmail, "field 'mLlBindEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llAddress, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = finder.castView(view, R.id.llAddress, "field 'mLlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llAssociated, "field 'mLlAssociated' and method 'onViewClicked'");
    target.mLlAssociated = finder.castView(view, R.id.llAssociated, "field 'mLlAssociated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = finder.castView(view, R.id.tvLogout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ivHeader is looked up and cast like the others, but it gets no listener, and its description
    // names only the field.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigned is cleared here, so the target stops holding views after
    // unbinding. Any field added to bind needs a matching null assignment here.
    target.mLlHeader = null;
    target.mLlUserInfo = null;
    target.mLlUpdateLoginPsd = null;
    target.mLlUpdatePayPsd = null;
    target.mLlUpdateAssociated = null;
    target.mLlBindEmail = null;
    target.mLlAddress = null;
    target.mLlAssociated = null;
    target.mTvLogout = null;
    target.ivHeader = null;
  }
}
