/*
 * Sends clicks on llCloudWarehouse and llCloudWarehouseLogs of a ChannelMyWarehouseAct to its
 * onClick through debouncing listeners.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class ChannelMyWarehouseAct$$ViewBinder<T extends ChannelMyWarehouseAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llCloudWarehouse, "method 'onClick'");
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.llCloudWarehouseLogs, "method 'onClick'");
       view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    /**
     * No view fields are bound, so there is nothing to clear here.
     */
    @Override
    public void unbind(T target) {

    }
}
