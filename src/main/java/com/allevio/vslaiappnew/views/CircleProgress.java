/*
 * Draws a circular progress ring: a full track circle with a round-capped arc over it whose length
 * follows a value from 0 to 100. setValue clamps the value and asks for a redraw, and onDraw fits
 * the ring into the largest centred square inside the padding.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，进度为0-100
 */
public class CircleProgress extends View {

    private Paint mBackPaint;
    private Paint mProgressPaint;
    /**
     * Reused on every draw instead of allocating a new rectangle.
     */
    private RectF mRect = new RectF();
    private float mValue = 0;  // 当前进度（百分比）

    public CircleProgress(Context context) {
        super(context);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A 3dp stroke converted to pixels and shared by both paints; at density 2 it is 6px.
        float strokeWidth = 3 * getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(strokeWidth);
        mBackPaint.setColor(Color.parseColor("#FFD7D9"));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF454E"));
    }

    /**
     * 设置进度（百分比，超出0-100的按边界处理）
     */
    public void setValue(float value) {
        // Out-of-range input is pinned to the nearest bound, so 150 becomes 100 and -5 becomes 0.
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke width, or
        // the outer edge of the ring would be clipped.
        float half = mBackPaint.getStrokeWidth() / 2;
        // For a 200x100 view with no padding, size is 100, left is 50 and top is 0; with a 6px
        // stroke the rectangle becomes 53,3 to 147,97.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        // The track is drawn first so that the progress arc, which sweeps 360*value/100 degrees
        // (90 for a value of 25), lies on top of it.
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // The progress arc starts at twelve o'clock and runs clockwise.
        canvas.drawArc(mRect, -90, 360 * mValue / 100, false, mProgressPaint);
    }
}
