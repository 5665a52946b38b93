/*
 * Draws five stars and fills them in proportion to a rating from 0 to 5, so fractional ratings
 * show as partly filled stars; a tap or drag sets a whole-star rating. For each star, onDraw
 * rebuilds one shared Path, paints it in the empty colour, then paints it again in the fill colour
 * inside a clip sized to that star's share of the rating. onMeasure sizes the row from the star
 * size and spacing.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分控件：显示评分（支持小数，按比例填充），点击或滑动选择整星评分
 */
public class MyRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private Paint mEmptyPaint;
    private Paint mFillPaint;
    private Path mStarPath = new Path();
    /**
     * 16dp by default; onMeasure replaces it with the content height whenever the height is exact.
     */
    private float mStarSize;     // 星星大小（像素）
    private float mStarSpacing;  // 星星间距（像素）
    /**
     * Kept between 0 and STAR_COUNT by setStarRating.
     */
    private float mStarRating = 0;

    public MyRatingBar(Context context) {
        super(context);
        init();
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 16 * density;
        mStarSpacing = 4 * density;
        mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * 设置评分（0-5）
     */
    public void setStarRating(float rating) {
        mStarRating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    /**
     * 获取评分
     */
    public float getStarRating() {
        return mStarRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the stars take that height; otherwise they keep their 16dp default.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // An exact height of 50px with 5px padding at top and bottom gives 40px stars.
            mStarSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        }
        // At density 2 (32px stars, 8px gaps), the content width is 5*32 + 4*8 = 192px before
        // padding; resolveSize then keeps it within any AT_MOST limit.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star starts one star width plus one gap further right; with the sizes above,
            // the third star (i = 2) starts 80px in.
            float left = getPaddingLeft() + i * (mStarSize + mStarSpacing);
            float top = getPaddingTop();
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // A rating of 3.5 fills stars 1-3 and the left half of star 4.
            float fill = Math.max(0, Math.min(1, mStarRating - i));
            if (fill > 0) {
                canvas.save();
                // The clip runs from the star's left edge across fill times its width, so only
                // that share of the overlay shows.
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds a five-pointed star that fits the square at (left, top) with side mStarSize.
     */
    private void buildStar(float left, float top) {
        mStarPath.reset();
        float cx = left + mStarSize / 2;
        float cy = top + mStarSize / 2;
        float outer = mStarSize / 2;
        // Inner points sit at 40% of the outer radius, which sets the depth of the notches between
        // the arms.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees because y grows
            // downward, alternating between outer tips and inner notches.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The touched star and every star left of it are chosen, so the rating is 1 to 5.
                int star = (int) ((event.getX() - getPaddingLeft()) / (mStarSize + mStarSpacing)) + 1;
                setStarRating(Math.max(1, Math.min(STAR_COUNT, star)));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Consuming the down event keeps the move and up events coming to this view.
                return true;
        }
        return super.onTouchEvent(event);
    }
}
