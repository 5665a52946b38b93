/*
 * Draws a red circle behind its children and an orange pointer over them at the top. rotate spins
 * the first RotatePan found among the descendants so that the chosen sector stops under that
 * pointer. The spin animates the pan's rotation property through six extra full turns over four
 * seconds with deceleration. isRotating blocks new spins while one runs, and the listener gets the
 * requested position when the animation ends.
 */
package com.allevio.vslaiappnew.views.luckypan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * 大转盘外框：画出红色外圈和正上方的指针，里面放RotatePan（和开始按钮）。
 * rotate(pos, delayTime)让里面的RotatePan转几圈后停在第pos个奖品，停下后回调AnimationEndListener
 */
public class LuckPanLayout extends RelativeLayout {

    private static final int ROUNDS = 6;         // 停下前转的整圈数
    private static final int DURATION = 4000;    // 转动时长（毫秒）

    private Paint mRingPaint;
    private Paint mPointerPaint;
    private Path mPointerPath = new Path();
    /**
     * Set when a spin starts and cleared in onAnimationEnd; calls to rotate while it is true are
     * dropped, not queued.
     */
    private boolean isRotating = false;
    private AnimationEndListener mAnimationEndListener;

    public LuckPanLayout(Context context) {
        super(context);
        init();
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LuckPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A ViewGroup skips its own onDraw by default; without this the ring would not be drawn.
        setWillNotDraw(false);
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setColor(Color.parseColor("#E8483B"));
        mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointerPaint.setColor(Color.parseColor("#FF9500"));
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        mAnimationEndListener = animationEndListener;
    }

    /**
     * 转动转盘，停在第pos个奖品
     *
     * @param pos       中奖的扇形序号
     * @param delayTime 开始转动前的延迟（毫秒）
     */
    public void rotate(final int pos, int delayTime) {
        final RotatePan pan = findRotatePan(this);
        // Without a pan, during a spin, or with a pan that has no sectors (sweep 0), the call
        // returns and no end callback fires.
        if (pan == null || isRotating || pan.getSweepAngle() <= 0) {
            return;
        }
        isRotating = true;
        // Sector pos is centred at pos * sweep degrees clockwise from the top, so turning the pan
        // back by that angle (plus whole rounds) brings it under the pointer.
        float current = pan.getRotation();
        // base drops the partial turn, so the target is counted from a whole multiple of 360 and
        // always lies ahead of current; the spin never runs backward.
        float base = current - current % 360;
        // Example: 8 sectors give a sweep of 45; for pos 3, 3 * 45 % 360 = 135 and (360 - 135) %
        // 360 = 225, so from rotation 0 the target is 2160 + 225 = 2385. Turning 225 clockwise
        // equals turning back 135, which brings sector 3 to the top. For pos 0 the outer % 360
        // turns 360 into 0.
        float target = base + ROUNDS * 360 + (360 - pos * pan.getSweepAngle() % 360) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", current, target);
        animator.setDuration(DURATION);
        // isRotating is already true during the delay, so a second call made then is ignored too.
        animator.setStartDelay(delayTime);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callback, so the listener can start the next spin from inside
                // endAnimation.
                isRotating = false;
                if (mAnimationEndListener != null) {
                    mAnimationEndListener.endAnimation(pos);
                }
            }
        });
        animator.start();
    }

    /**
     * Depth-first in child order: each child is checked before its own children are searched.
     * Returns the first RotatePan found, or null if there is none.
     */
    private RotatePan findRotatePan(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RotatePan) {
                return (RotatePan) child;
            }
            if (child instanceof ViewGroup) {
                RotatePan pan = findRotatePan((ViewGroup) child);
                if (pan != null) {
                    return pan;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The red outer ring behind the pan.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller side, so the ring fills the layout's square centre.
        canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 2f, mRingPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the pointer stays on top of the turning pan.
        super.dispatchDraw(canvas);
        // The pointer at twelve o'clock, drawn over the pan.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Example: a 300 px square gives radius 150 and half 12, so the triangle is 24 px wide at
        // the top edge and reaches 36 px down.
        float half = radius * 0.08f;
        float top = cy - radius;
        mPointerPath.reset();
        mPointerPath.moveTo(cx - half, top);
        mPointerPath.lineTo(cx + half, top);
        mPointerPath.lineTo(cx, top + half * 3);
        mPointerPath.close();
        canvas.drawPath(mPointerPath, mPointerPaint);
    }
}
