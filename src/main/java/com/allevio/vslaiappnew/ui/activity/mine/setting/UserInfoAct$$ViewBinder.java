/*
 * Finds each view of UserInfoAct's layout by its id, casts it to the type of the matching field
 * and stores it on the target activity. unbind nulls those same fields. Four text views (birthday,
 * location, save and gender) also get a click listener that passes the clicked view to the
 * activity's onViewClicked, which then switches on the view id. bind has to run after the layout
 * is inflated, because findRequiredView throws when a required id is not in the view tree.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

/**
 * The type parameter lets the binder also serve subclasses of UserInfoAct, since they inherit the
 * same fields and onViewClicked.
 */
public class UserInfoAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.setting.UserInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. For plain fields the cast happens before the
    // assignment; for clickable fields the raw view is kept so the listener can be attached to it.
    View view;
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.etUserName, "field 'mEtUserName'"), R.id.etUserName, "field 'mEtUserName'");
    target.mEtUserName = (EditText) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.etRealName, "field 'mEtRealName'"), R.id.etRealName, "field 'mEtRealName'");
    target.mEtRealName = (EditText) view;
    
    // The description string names both the field and the method. If the id is missing, the thrown
    // message shows which binding needed it.
    view = (View) finder.findRequiredView(source, R.id.tvBirthday, "field 'mTvBirthday' and method 'onViewClicked'");
    target.mTvBirthday = finder.castView(view, R.id.tvBirthday, "field 'mTvBirthday'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.rbMan, "field 'mRbMan'"), R.id.rbMan, "field 'mRbMan'");
    target.mRbMan = (RadioButton) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.rbWoMan, "field 'mRbWoMan'"), R.id.rbWoMan, "field 'mRbWoMan'");
    target.mRbWoMan = (RadioButton) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.rgGender, "field 'mRgGender'"), R.id.rgGender, "field 'mRgGender'");
    target.mRgGender = (RadioGroup) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.etQQ, "field 'mEtQQ'"), R.id.etQQ, "field 'mEtQQ'");
    target.mEtQQ = (EditText) view;
    
    view = (View) finder.findRequiredView(source, R.id.tvLocation, "field 'mTvLocation' and method 'onViewClicked'");
    target.mTvLocation = finder.castView(view, R.id.tvLocation, "field 'mTvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = finder.castView(view, R.id.tvSave, "field 'mTvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = finder.castView(view, R.id.tvGender, "field 'tvGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvRefresh'"), R.id.rvCommonRefresh, "field 'rvRefresh'");
    target.rvRefresh = (RecyclerView) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.llNoCustom, "field 'llNoCustom'"), R.id.llNoCustom, "field 'llNoCustom'");
    target.llNoCustom = (LinearLayout) view;
    
    view = finder.castView(
        (View) finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'"), R.id.etNickName, "field 'etNickName'");
    target.etNickName = (EditText) view;
    
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the activity holds no view
    // references after unbinding.
    target.mEtUserName = null;
    target.mEtRealName = null;
    target.mTvBirthday = null;
    target.mRbMan = null;
    target.mRbWoMan = null;
    target.mRgGender = null;
    target.mEtQQ = null;
    target.mTvLocation = null;
    target.mTvSave = null;
    target.tvGender = null;
    target.rvRefresh = null;
    target.llNoCustom = null;
    target.etNickName = null;
  }
}
