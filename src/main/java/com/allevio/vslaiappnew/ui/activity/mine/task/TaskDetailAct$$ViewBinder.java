/*
 * Wires the task detail screen's views into a TaskDetailAct. bind finds each required view by id
 * in the source, casts it to the field's type and stores it in the target. unbind nulls the same
 * nine fields. Only tvReceive also gets a click listener, which forwards to target.onClick through
 * a debouncing listener, so a burst of rapid taps does not each fire a claim request. bind has to
 * run after the layout is inflated and before any of the fields are read.
 */
package com.allevio.vslaiappnew.ui.activity.mine.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.richtext.RichText;

public class TaskDetailAct$$ViewBinder<T extends TaskDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so every id here must exist in the layout the activity uses.
    view = finder.findRequiredView(source, R.id.imgTask, "field 'imgTask'");
    target.imgTask = finder.castView(view, R.id.imgTask, "field 'imgTask'");
    view = finder.findRequiredView(source, R.id.tvTaskTitle, "field 'tvTaskTitle'");
    target.tvTaskTitle = finder.castView(view, R.id.tvTaskTitle, "field 'tvTaskTitle'");
    view = finder.findRequiredView(source, R.id.tvTaskType, "field 'tvTaskType'");
    target.tvTaskType = finder.castView(view, R.id.tvTaskType, "field 'tvTaskType'");
    view = finder.findRequiredView(source, R.id.tvTaskTime, "field 'tvTaskTime'");
    target.tvTaskTime = finder.castView(view, R.id.tvTaskTime, "field 'tvTaskTime'");
    view = finder.findRequiredView(source, R.id.tvTaskRequire, "field 'tvTaskRequire'");
    target.tvTaskRequire = finder.castView(view, R.id.tvTaskRequire, "field 'tvTaskRequire'");
    // One lookup serves both the field and the click target, which is why the description names
    // both. The listener goes on the found view rather than on the cast field.
    view = finder.findRequiredView(source, R.id.tvReceive, "field 'tvReceive' and method 'onClick'");
    target.tvReceive = finder.castView(view, R.id.tvReceive, "field 'tvReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTaskContent, "field 'tvTaskContent'");
    target.tvTaskContent = finder.castView(view, R.id.tvTaskContent, "field 'tvTaskContent'");
    view = finder.findRequiredView(source, R.id.rvTaskRules, "field 'rvTaskRules'");
    target.rvTaskRules = finder.castView(view, R.id.rvTaskRules, "field 'rvTaskRules'");
    view = finder.findRequiredView(source, R.id.rvTaskReward, "field 'rvTaskReward'");
    target.rvTaskReward = finder.castView(view, R.id.rvTaskReward, "field 'rvTaskReward'");
  }

  @Override
  public void unbind(T target) {
    target.imgTask = null;
    target.tvTaskTitle = null;
    target.tvTaskType = null;
    target.tvTaskTime = null;
    target.tvTaskRequire = null;
    target.tvReceive = null;
    target.tvTaskContent = null;
    target.rvTaskRules = null;
    target.rvTaskReward = null;
  }
}
