/*
 * Draws a golden egg from ovals, either whole or broken, and breaks it on click after a shake.
 * performClick starts a 600ms rotation animation; when it ends, the egg is marked broken, redrawn,
 * and the listener is told. isShaking both blocks repeat clicks and tells the end callback whether
 * reset() has cancelled the shake.
 */
package com.allevio.vslaiappnew.views.goldegg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 金蛋：点击后金蛋晃动，然后碎开，碎开时回调OnEggViewListener.onEggBroken()；reset()恢复完整的金蛋
 */
public class GoldenEggView extends View {

    private Paint mEggPaint;
    private Paint mLightPaint;
    private Paint mInsidePaint;
    private RectF mRect = new RectF();
    private Path mPath = new Path();

    private boolean isBroken = false;   // 是否已碎
    private boolean isShaking = false;  // 是否正在晃动
    private ObjectAnimator mShakeAnimator;
    private OnEggViewListener mOnEggViewListener;

    public GoldenEggView(Context context) {
        super(context);
        init();
    }

    public GoldenEggView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoldenEggView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mEggPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEggPaint.setColor(Color.parseColor("#F5B800"));
        mLightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLightPaint.setColor(Color.parseColor("#FFE58A"));
        mInsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInsidePaint.setColor(Color.parseColor("#8A5A00"));
        // Clickable, so View's own touch handling calls performClick on a tap.
        setClickable(true);
    }

    public interface OnEggViewListener {
        void onEggBroken();
    }

    public void setOnEggViewListener(OnEggViewListener onEggViewListener) {
        mOnEggViewListener = onEggViewListener;
    }

    /**
     * 恢复完整的金蛋
     */
    public void reset() {
        // The flags are cleared before cancel(), because cancelling also fires onAnimationEnd,
        // which must find isShaking false so it does not break the egg.
        isBroken = false;
        isShaking = false;
        if (mShakeAnimator != null) {
            mShakeAnimator.cancel();
            mShakeAnimator = null;
        }
        // A cancelled shake can stop mid-swing, so the tilt is cleared.
        setRotation(0);
        invalidate();
    }

    /**
     * A click on a whole, enabled egg shakes it; when the shaking ends the egg breaks and the
     * listener is told. Other click listeners are called as usual.
     */
    @Override
    public boolean performClick() {
        // Clicks on a disabled, broken or shaking egg skip the shake but still reach the normal
        // click handling below.
        if (isEnabled() && !isBroken && !isShaking) {
            isShaking = true;
            // The rotation swings between -12 and 12 degrees around the view's pivot, in five
            // segments of about 120ms each.
            ObjectAnimator shake = ObjectAnimator.ofFloat(this, "rotation", 0, -12, 12, -12, 12, 0);
            shake.setDuration(600);
            shake.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isShaking) {
                        return; // reset() was called while shaking
                    }
                    isShaking = false;
                    isBroken = true;
                    invalidate();
                    if (mOnEggViewListener != null) {
                        mOnEggViewListener.onEggBroken();
                    }
                }
            });
            mShakeAnimator = shake;
            shake.start();
        }
        // Runs in every case, so any OnClickListener is still called.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The egg fills the middle 80% of the width and 90% of the height: a 100x200 view with no
        // padding gives 10,10 to 90,190.
        float left = getPaddingLeft() + w * 0.1f;
        float right = getPaddingLeft() + w * 0.9f;
        float top = getPaddingTop() + h * 0.05f;
        float bottom = getPaddingTop() + h * 0.95f;
        mRect.set(left, top, right, bottom);
        if (!isBroken) {
            canvas.drawOval(mRect, mEggPaint);
            // A small highlight on the upper left.
            canvas.drawOval(new RectF(left + (right - left) * 0.2f, top + (bottom - top) * 0.15f,
                    left + (right - left) * 0.4f, top + (bottom - top) * 0.35f), mLightPaint);
            return;
        }
        // Broken: the lower part of the shell with a jagged edge and the dark inside showing, and
        // the cap lying tilted above it.
        float edge = top + (bottom - top) * 0.45f;
        canvas.save();
        // Only the shell below the break line, at 45% of the egg's height, is drawn.
        canvas.clipRect(left, edge, right, bottom);
        canvas.drawOval(mRect, mEggPaint);
        canvas.restore();
        mPath.reset();
        int teeth = 6;
        // Six teeth span the width, each peaking 6% of the egg's height above the break line.
        float step = (right - left) / teeth;
        mPath.moveTo(left, edge);
        for (int i = 0; i < teeth; i++) {
            mPath.lineTo(left + step * i + step / 2, edge - (bottom - top) * 0.06f);
            mPath.lineTo(left + step * (i + 1), edge);
        }
        // Closing the path returns along the break line, so the path is just the row of teeth.
        mPath.close();
        canvas.drawPath(mPath, mEggPaint);
        // The dark opening straddles the break line and is inset by half a tooth on each side.
        canvas.drawOval(new RectF(left + step * 0.5f, edge - (bottom - top) * 0.03f, right - step * 0.5f,
                edge + (bottom - top) * 0.05f), mInsidePaint);
        canvas.save();
        // The cap is tilted 25 degrees counterclockwise about the egg's left edge at 30% of its
        // height.
        canvas.rotate(-25, left, top + (bottom - top) * 0.3f);
        canvas.clipRect(left, top - (bottom - top) * 0.1f, right, top + (bottom - top) * 0.2f);
        // The clip is set before this shift, so the visible band stays in place while the oval
        // moves up by 10% of its height, which shows the oval's top 30%.
        canvas.translate(0, -(bottom - top) * 0.1f);
        canvas.drawOval(mRect, mEggPaint);
        canvas.restore();
    }
}
