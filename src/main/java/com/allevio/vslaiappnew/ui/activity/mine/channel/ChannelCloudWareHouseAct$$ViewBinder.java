/*
 * Binds the cloud-warehouse activity's tab strip and pager by id into its two fields and nulls
 * both on unbind. A missing id, or a view of the wrong type, fails binding with the quoted field
 * description.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.view.View;

import butterknife.ButterKnife;

import com.allevio.vslaiappnew.R;

public class ChannelCloudWareHouseAct$$ViewBinder<T extends ChannelCloudWareHouseAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.commonTabLayout = null;
        target.commonViewPager = null;
    }
}
