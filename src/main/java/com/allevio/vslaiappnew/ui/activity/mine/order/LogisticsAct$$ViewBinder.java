/*
 * Binds the five view fields of LogisticsAct to the views with the same ids in its layout, and
 * clears them again on unbind.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class LogisticsAct$$ViewBinder<T extends com.allevio.vslaiappnew.ui.activity.mine.order.LogisticsAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids fails the bind; the quoted
        // field name is the text used in that failure message.
        view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo'");
        // castView returns the view typed as the target field, so imgLogo comes back as an
        // HttpImageView and rvRefreshTop as a RecyclerView.
        target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
        view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tvCourierCompany, "field 'tvCourierCompany'");
        target.tvCourierCompany = finder.castView(view, R.id.tvCourierCompany, "field 'tvCourierCompany'");
        view = finder.findRequiredView(source, R.id.tvCourierNumber, "field 'tvCourierNumber'");
        target.tvCourierNumber = finder.castView(view, R.id.tvCourierNumber, "field 'tvCourierNumber'");
        view = finder.findRequiredView(source, R.id.rvRefreshTop, "field 'rvRefreshTop'");
        target.rvRefreshTop = finder.castView(view, R.id.rvRefreshTop, "field 'rvRefreshTop'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields that bind set; after this the activity must not touch them.
        target.imgLogo = null;
        target.tvOrderNo = null;
        target.tvCourierCompany = null;
        target.tvCourierNumber = null;
        target.rvRefreshTop = null;
    }
}
