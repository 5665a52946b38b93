/*
 * Shows a picture from a URL loaded with Glide, using one placeholder drawable both while the
 * picture loads and when loading fails. The public loaders only choose between cropping and
 * fitting and pick the placeholder, then hand off to load(), or to loadRoundedImage(), which
 * requests a bitmap and wraps it in a RoundedBitmapDrawable to clip it to a circle or round its
 * corners. A square flag makes onMeasure copy the measured width into the height.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.allevio.vslaiappnew.R;

/**
 * 加载网络图片的ImageView（Glide）
 */
public class HttpImageView extends ImageView {

    /**
     * When true the view is measured as a square, its height taken from its width.
     */
    private boolean isSqure = false;

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否显示为正方形
     */
    public void setSqure(boolean isSqure) {
        this.isSqure = isSqure;
        // Measuring again lets onMeasure apply the new flag.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measurement runs first so that getMeasuredWidth holds the chosen width; in
        // square mode the height spec is then ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isSqure) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    /**
     * 加载正方形图片（居中裁剪铺满）
     */
    public void loadSquareImage(String url) {
        load(url, true, R.mipmap.default_image);
    }

    /**
     * 加载长方形图片（居中裁剪铺满，长方形占位图）
     */
    public void loadRectImage(String url) {
        load(url, true, R.mipmap.default_image_rect);
    }

    /**
     * 加载圆形头像
     */
    public void loadHeaderImage(String url) {
        // The radius of 0 is unused, because the circular flag takes precedence.
        loadRoundedImage(url, 0, true);
    }

    /**
     * 加载圆角图片
     *
     * @param radius 圆角半径，单位dp
     */
    public void loadRoundImage(String url, int radius) {
        // Converts dp to pixels: 4dp at density 3 gives a 12px radius.
        loadRoundedImage(url, radius * getResources().getDisplayMetrics().density, false);
    }

    /**
     * 加载图片，宽度铺满，高度按图片比例（配合wrap_content的高度使用）
     */
    public void loadFitImage(String url) {
        // Lets the view resize to keep the picture's aspect ratio; the setting stays on for any
        // later loads into this view.
        setAdjustViewBounds(true);
        load(url, false, R.mipmap.default_image_rect);
    }

    /**
     * 加载完整图片（不裁剪，整张显示在控件内）
     */
    public void loadAllImage(String url) {
        load(url, false, R.mipmap.default_image);
    }

    /**
     * 加载预览图片（不裁剪，整张显示，长方形占位图）
     */
    public void loadHttpImagePreview(String url) {
        load(url, false, R.mipmap.default_image_rect);
    }

    /** Loads the picture cropped to fill the view, or whole inside it, with the placeholder. */
    private void load(String url, boolean crop, int placeholder) {
        // The view's scale type matches the transformation requested from Glide, so the
        // placeholder and the result are scaled the same way.
        setScaleType(crop ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
        DrawableRequestBuilder<String> request = Glide.with(getContext()).load(url)
                .placeholder(placeholder).error(placeholder);
        (crop ? request.centerCrop() : request.fitCenter()).into(this);
    }

    /**
     * Loads the picture as a bitmap and shows it clipped to a circle, or with rounded corners of
     * radiusPx pixels.
     */
    private void loadRoundedImage(String url, final float radiusPx, final boolean circular) {
        // Only the loaded bitmap is rounded; the placeholder and error drawable are shown
        // center-cropped without rounding.
        setScaleType(ScaleType.CENTER_CROP);
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default behaviour of
                        // setting the bitmap directly.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        if (circular) {
                            drawable.setCircular(true);
                        } else {
                            drawable.setCornerRadius(radiusPx);
                        }
                        setImageDrawable(drawable);
                    }
                });
    }
}
