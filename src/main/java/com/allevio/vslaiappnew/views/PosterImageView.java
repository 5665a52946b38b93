/*
 * An HttpImageView whose measured height is always derived from the given width, giving it a fixed
 * tall poster shape.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.util.AttributeSet;

public class PosterImageView extends HttpImageView {
    public PosterImageView(Context context) {
        super(context);
    }

    public PosterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 图片高度-宽度=1.575:1
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is width divided by 0.634920635, about 1.575 times the width: a 400 px wide spec
        // gives a height of about 630 px after the int cast truncates; the height spec is ignored.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (int) ((MeasureSpec.getSize(widthMeasureSpec))/0.634920635f));
    }
}
