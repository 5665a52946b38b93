/*
 * Lays a grey bitmap with a hint over the TextView's own text and erases it along the finger's
 * path with a CLEAR stroke. The cover is created in onSizeChanged at the view's size, and touches
 * draw into it through mCoverCanvas. On lift or cancel, checkRevealed samples the cover's pixels
 * to update the cleared share; at half or more it removes the whole cover. isStarted, isRevealed
 * and mPercent belong to one round, and reset clears them and paints the cover again.
 */
package com.allevio.vslaiappnew.views.scratch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 刮刮卡：文字上盖着一层灰色涂层，手指划过的地方涂层被刮掉；
 * 第一次刮时回调onFirstTime，刮开的比例变化时回调onRevealPercentChangedListener，
 * 刮开超过一半时整层涂层消失并回调onRevealed。reset()重新盖上涂层
 */
public class ScratchTextView extends TextView {

    private static final float REVEAL_PERCENT = 0.5f;  // 刮开多少比例时全部显示

    /**
     * Made new at each size change, so scratches from before a resize are lost and the cover is
     * full again.
     */
    private Bitmap mCoverBitmap;   // 涂层
    private Canvas mCoverCanvas;
    private Paint mErasePaint;
    private Paint mHintPaint;
    private Path mPath = new Path();

    private boolean isStarted = false;   // 本轮是否已开始刮
    private boolean isRevealed = false;  // 本轮是否已全部刮开
    private float mPercent = 0;
    private IRevealListener mRevealListener;

    public ScratchTextView(Context context) {
        super(context);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScratchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR sets each stroked pixel to fully transparent, and checkRevealed counts exactly
        // those zero-alpha pixels.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke is 30 dp wide; at density 3 that is 90 px.
        mErasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHintPaint.setColor(Color.parseColor("#999999"));
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView tv, float percent);

        void onFirstTime();
    }

    public void setRevealListener(IRevealListener revealListener) {
        mRevealListener = revealListener;
    }

    /**
     * 重新盖上涂层，开始新的一轮
     */
    public void reset() {
        // Before the first size change only the flags are reset, since drawCover returns when
        // there is no bitmap.
        isStarted = false;
        isRevealed = false;
        mPercent = 0;
        drawCover();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mCoverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCoverCanvas = new Canvas(mCoverBitmap);
            drawCover();
            // Keeps a finished round uncovered after a resize instead of showing a fresh cover.
            if (isRevealed) {
                mCoverBitmap.eraseColor(Color.TRANSPARENT);
            }
        }
    }

    private void drawCover() {
        if (mCoverBitmap == null) {
            return;
        }
        mCoverBitmap.eraseColor(Color.parseColor("#D0D0D0"));
        Paint.FontMetrics fm = mHintPaint.getFontMetrics();
        // The ascent is negative, so subtracting the mean of ascent and descent centres the text
        // vertically. Example: ascent -15 and descent 4 put the baseline 5.5 px below the middle.
        mCoverCanvas.drawText("刮开涂层", mCoverBitmap.getWidth() / 2f,
                mCoverBitmap.getHeight() / 2f - (fm.ascent + fm.descent) / 2, mHintPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the cover hides the text until it is scratched away.
        if (mCoverBitmap != null && !isRevealed) {
            canvas.drawBitmap(mCoverBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled, already revealed, or has no cover yet, touches go to the
        // normal TextView handling; scratching stays off after a reveal until reset.
        if (!isEnabled() || isRevealed || mCoverCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // onFirstTime fires once per round, on the first down after construction or reset.
                if (!isStarted) {
                    isStarted = true;
                    if (mRevealListener != null) {
                        mRevealListener.onFirstTime();
                    }
                }
                // Each down starts a new path and each move redraws the whole path so far;
                // clearing pixels twice leaves them the same.
                mPath.reset();
                mPath.moveTo(x, y);
                // A tap without a move still clears a dot.
                mPath.lineTo(x + 0.1f, y);
                mCoverCanvas.drawPath(mPath, mErasePaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                mCoverCanvas.drawPath(mPath, mErasePaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The share is measured only when a stroke ends, so listeners get at most one
                // update per stroke.
                checkRevealed();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Counts the cleared pixels of the cover (every 4th pixel each way), tells the listener when
     * the share changed, and takes the whole cover away once half is cleared.
     */
    private void checkRevealed() {
        int width = mCoverBitmap.getWidth();
        int height = mCoverBitmap.getHeight();
        // Copies the whole bitmap into an array of width * height ints, of which the loops below
        // read one in sixteen.
        int[] pixels = new int[width * height];
        mCoverBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int total = 0;
        int cleared = 0;
        // Example: a 100 x 40 cover gives 25 x 10 = 250 samples, and 125 cleared samples reach
        // 0.5.
        for (int y = 0; y < height; y += 4) {
            for (int x = 0; x < width; x += 4) {
                total++;
                if (Color.alpha(pixels[y * width + x]) == 0) {
                    cleared++;
                }
            }
        }
        float percent = total == 0 ? 0 : (float) cleared / total;
        // This is an exact float comparison. The listener hears only when the share differs from
        // the last one stored, which includes the first non-zero share of a round.
        if (percent != mPercent) {
            mPercent = percent;
            if (mRevealListener != null) {
                mRevealListener.onRevealPercentChangedListener(this, percent);
            }
        }
        if (percent >= REVEAL_PERCENT) {
            isRevealed = true;
            // After this the cover is fully transparent, and isRevealed stops onDraw and further
            // touches from using it.
            mCoverBitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (mRevealListener != null) {
                mRevealListener.onRevealed(this);
            }
        }
    }
}
