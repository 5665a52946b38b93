/*
 * Binder for ChannelCenterAct's layout: bind looks up five display views by id and stores them in
 * the activity's fields, then attaches one click listener to each of ten row views. Every listener
 * forwards to the activity's single onClick, which branches on the clicked view's id. unbind
 * clears the five view fields so the activity stops holding those view references.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ChannelCenterAct$$ViewBinder<T extends ChannelCenterAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with its description
        // string, such as "field 'imgHead'", when the id is absent from source, so a layout
        // missing any of these ids breaks binding.
        View view;
        view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
        // castView converts the found view to the field's declared type; a view of another class
        // under this id makes the cast fail with the same description.
        target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tvReferees, "field 'tvReferees'");
        target.tvReferees = finder.castView(view, R.id.tvReferees, "field 'tvReferees'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llPurchaseOrder, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open two screens. The clicked view itself is passed on, so onClick can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llPickUpOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llShipmentOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llRetailOrder, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llCloudPurchase, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llCloudPickUp, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llCloudManage, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llBelongingsManage, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.llMyPerformance, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // This is the last of the ten rows. The row ids here, the activity's @OnClick list and the
        // cases in its switch must match, or a click reaches the default branch and does nothing.
        view = finder.findRequiredView(source, R.id.llMyTeam, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five bound fields are nulled; the listeners set in bind are left on their
        // views.
        target.imgHead = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvReferees = null;
        target.tvTime = null;
    }
}
