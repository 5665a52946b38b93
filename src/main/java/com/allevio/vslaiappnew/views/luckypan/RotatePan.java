/*
 * Draws a wheel cut into mPanNum equal sectors in alternating colours, with an optional name and
 * picture per sector taken by index from two lists. Sector 0 is centred at the top and the others
 * follow clockwise; LuckPanLayout turns this view using the same getSweepAngle. Each setter
 * triggers a redraw. If a list is shorter than the sector count or holds nulls, those sectors are
 * drawn without text or picture.
 */
package com.allevio.vslaiappnew.views.luckypan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘：按奖品数分成扇形，每个扇形显示奖品名和奖品图片。
 * 第0个扇形的中线朝正上方，其余按顺时针排列；LuckPanLayout转动本控件使中奖扇形停在正上方的指针处
 */
public class RotatePan extends View {

    /**
     * Zero or less draws a plain disc and makes getSweepAngle return 0, which LuckPanLayout treats
     * as nothing to spin.
     */
    private int mPanNum = 0;  // 扇形（奖品）数
    private List<String> mStrs = new ArrayList<>();
    private List<Bitmap> mImages = new ArrayList<>();

    private Paint mSectorPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private RectF mImageRect = new RectF();
    private int[] mColors = {Color.parseColor("#FFD34D"), Color.parseColor("#FFF4C9")};

    public RotatePan(Context context) {
        super(context);
        init();
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#E8483B"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 设置扇形（奖品）数
     */
    public void setPanNum(int panNum) {
        mPanNum = panNum;
        invalidate();
    }

    /**
     * 设置奖品名，按扇形顺序
     */
    public void setStr(List<String> strs) {
        // A null list becomes an empty one, so onDraw needs only its size checks; a non-null list
        // is kept by reference, so later changes to it appear on the next redraw.
        mStrs = strs == null ? new ArrayList<String>() : strs;
        invalidate();
    }

    /**
     * 设置奖品图片，按扇形顺序
     */
    public void setImages(List<Bitmap> images) {
        mImages = images == null ? new ArrayList<Bitmap>() : images;
        invalidate();
    }

    /**
     * 每个扇形的角度
     */
    public float getSweepAngle() {
        // Example: 6 sectors give 60 degrees each.
        return mPanNum > 0 ? 360f / mPanNum : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wheel is the largest circle that fits inside the padding, centred in the padded
        // area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (mPanNum <= 0) {
            mSectorPaint.setColor(mColors[1]);
            canvas.drawCircle(cx, cy, radius, mSectorPaint);
            return;
        }
        float sweep = getSweepAngle();
        for (int i = 0; i < mPanNum; i++) {
            // Two alternating colours; an odd count would put two equal colours side by side at
            // the end, so the last one then takes a third shade.
            if (mPanNum % 2 == 1 && i == mPanNum - 1 && mPanNum > 1) {
                mSectorPaint.setColor(Color.parseColor("#FFE68A"));
            } else {
                mSectorPaint.setColor(mColors[i % 2]);
            }
            // drawArc counts from three o'clock, so -90 moves the start to the top and -sweep / 2
            // centres sector 0 there. With 60-degree sectors, sector 0 spans -120 to -60 and
            // sector 1 spans -60 to 0.
            canvas.drawArc(mRect, -90 - sweep / 2 + i * sweep, sweep, true, mSectorPaint);

            // Name and picture are drawn upright for the sector at the top, then the canvas is
            // turned to the sector's place.
            canvas.save();
            // A positive canvas rotation turns clockwise, so content drawn at the top lands on the
            // centre line of sector i.
            canvas.rotate(i * sweep, cx, cy);
            if (i < mStrs.size() && mStrs.get(i) != null) {
                // The text baseline sits at 75% of the radius above the centre; the picture below
                // it is centred at 50% in a square 28% of the radius wide.
                canvas.drawText(mStrs.get(i), cx, cy - radius * 0.75f, mTextPaint);
            }
            if (i < mImages.size() && mImages.get(i) != null) {
                float half = radius * 0.14f;
                float imageCy = cy - radius * 0.5f;
                mImageRect.set(cx - half, imageCy - half, cx + half, imageCy + half);
                canvas.drawBitmap(mImages.get(i), null, mImageRect, null);
            }
            canvas.restore();
        }
    }
}
