/*
 * Wires PromoteCodeAct's invite-code text, link text, QR view and poster view to their layout
 * views. It also routes clicks on the copy-code, copy-link, save and share views to the activity's
 * single onViewClicked handler. Any missing view makes findRequiredView fail during bind.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.PosterImageView;
import com.allevio.vslaiappnew.views.ShareQRcodeView;

public class PromoteCodeAct$$ViewBinder<T extends  PromoteCodeAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvMyCode = finder.castView((View) finder.findRequiredView(source, R.id.tvMyCode, "field 'tvMyCode'"), R.id.tvMyCode, "field 'tvMyCode'");
        target.tvLink = finder.castView((View) finder.findRequiredView(source, R.id.tvLink, "field 'tvLink'"), R.id.tvLink, "field 'tvLink'");
        // The layout id is shareQRCodeView while the field is shareQRcodeView; each spelling has
        // to match its own declaration for the lookup and the assignment to compile.
        target.shareQRcodeView = finder.castView((View) finder.findRequiredView(source, R.id.shareQRCodeView, "field 'shareQRcodeView'"), R.id.shareQRCodeView, "field 'shareQRcodeView'");
        target.imgPoster = finder.castView((View) finder.findRequiredView(source, R.id.imgPoster, "field 'imgPoster'"), R.id.imgPoster, "field 'imgPoster'");
        ((View) finder.findRequiredView(source, R.id.tvCopyCode, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores a click that follows another within the same
            // frame, so a double tap does not copy, save or share twice. The handler tells the
            // four views apart by id.
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvCopyLink, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared; the click listeners set in bind stay on their views.
        target.tvMyCode = null;
        target.tvLink = null;
        target.shareQRcodeView = null;
        target.imgPoster = null;
    }
}
