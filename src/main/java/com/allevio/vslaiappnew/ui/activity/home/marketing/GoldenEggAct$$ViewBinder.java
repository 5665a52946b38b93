/*
 * Connects GoldenEggAct's layout views to its fields and sends clicks from six views to its single
 * onClick method. bind finds each view by id in the given source and casts it to the field's type.
 * For clickable views it also attaches a debouncing listener. unbind sets the same six fields back
 * to null.
 */
package com.allevio.vslaiappnew.ui.activity.home.marketing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class GoldenEggAct$$ViewBinder<T extends GoldenEggAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, so each setOnClickListener below applies to the
    // view found just before it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.tvChanceNum, "field 'tvChanceNum'");
    target.tvChanceNum = finder.castView(view, R.id.tvChanceNum, "field 'tvChanceNum'");
    view = finder.findRequiredView(source, R.id.goldenEgg1, "field 'goldenEggView1' and method 'onClick'");
    target.goldenEggView1 = finder.castView(view, R.id.goldenEgg1, "field 'goldenEggView1'");
    // The debouncing wrapper drops any further click on a debounced view until the re-enable it
    // posts to the main thread has run. A quick double tap on an egg therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.goldenEgg2, "field 'goldenEggView2' and method 'onClick'");
    target.goldenEggView2 = finder.castView(view, R.id.goldenEgg2, "field 'goldenEggView2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.goldenEgg3, "field 'goldenEggView3' and method 'onClick'");
    target.goldenEggView3 = finder.castView(view, R.id.goldenEgg3, "field 'goldenEggView3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAgain, "field 'btnAgain' and method 'onClick'");
    target.btnAgain = finder.castView(view, R.id.btnAgain, "field 'btnAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views get a click route but no field, so the activity only sees them through their
    // ids in onClick.
    view = finder.findRequiredView(source, R.id.tvActivityDirection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyRewards, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned; the two views without fields have nothing to
    // clear.
    target.marqueeView = null;
    target.tvChanceNum = null;
    target.goldenEggView1 = null;
    target.goldenEggView2 = null;
    target.goldenEggView3 = null;
    target.btnAgain = null;
  }
}
