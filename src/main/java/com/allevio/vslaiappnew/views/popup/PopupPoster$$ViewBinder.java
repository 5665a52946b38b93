/*
 * Binds PopupPoster's poster image into imgPoster and sends taps on the save and share views to
 * its onClick, each through its own debounced listener. unbind clears only imgPoster, because the
 * two buttons are not kept in fields.
 */
package com.allevio.vslaiappnew.views.popup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;

public class PopupPoster$$ViewBinder<T extends PopupPoster> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView must yield a PosterImageView, the field's type, so a different kind of view
        // under this id fails here.
        target.imgPoster = finder.castView(finder.findRequiredView(source, R.id.imgPoster, "field 'imgPoster'"), R.id.imgPoster, "field 'imgPoster'");
        View view;
        view = finder.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tvShare, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgPoster = null;
    }
}
