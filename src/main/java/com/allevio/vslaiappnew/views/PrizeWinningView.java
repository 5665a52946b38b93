/*
 * Draws a prize-result card entirely on a Canvas: a background bitmap chosen by isPrize and scaled
 * to 60% of the screen width, centred text lines, and two rounded button rectangles placed at
 * fixed fractions of that bitmap's size. Text and state come from XML attributes in init, from the
 * chainable setters, or all at once from a Builder passed to setBuilder; show and setBuilder
 * request a redraw. The same fractional rectangles drive both drawing and hit-testing in
 * onTouchEvent, which reports taps to an OnBtnClickListener as onLeft or onRight. mBitmap is
 * shared state: onMeasure and onTouchEvent use whichever bitmap init or onDraw last produced.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.Utils;

/**
 * 中奖或者未中奖状态
 */
public class PrizeWinningView extends View {

    private Paint paintPrizeLevel, paintPrizeName;
    private String prizeLevelText, prizeNameText, contentText;
    private String btnLeftText, btnRightText;
    private int prizeLevelColor, prizeNameColor, contentTextColor;
    private int btnLeftColor, btnRightColor;
    private int btnLeftTextColor, btnRightTextColor;
    private boolean isPrize;//是否是中奖状态
    /**
     * Scaled background; replaced on every onDraw and read for sizes by onMeasure and
     * onTouchEvent.
     */
    private Bitmap mBitmap;
    /**
     * Set on ACTION_DOWN inside a button rectangle, consumed on ACTION_UP and cleared on
     * ACTION_CANCEL.
     */
    private boolean isClickDownLeft = false, isClickDownRight = false;
    private OnBtnClickListener onBtnClickListener;
    public PrizeWinningView(Context context) {
        super(context);
        init(context, null);
    }

    public PrizeWinningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PrizeWinningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        prizeLevelText = "";
        prizeNameText = "";
        contentText = "";
        btnLeftText = "";
        btnRightText = "";
        // Attributes are read by styleable index; colours fall back to app colour resources, while
        // getString returns null for an unset attribute, replacing the empty-string defaults
        // above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrizeWinningView);
        isPrize = typedArray.getBoolean(8, false);
        prizeLevelColor = typedArray.getColor(9, getResources().getColor(R.color.prize_red_color));
        prizeNameColor = typedArray.getColor(11, getResources().getColor(R.color.black));
        contentTextColor = typedArray.getColor(7, getResources().getColor(R.color.white));
        btnLeftColor = typedArray.getColor(0, getResources().getColor(R.color.white));
        btnRightColor = typedArray.getColor(3, getResources().getColor(R.color.prize_red_color));
        btnLeftTextColor = typedArray.getColor(2, getResources().getColor(R.color.prize_red_color));
        btnRightTextColor = typedArray.getColor(5, getResources().getColor(R.color.white));
        prizeLevelText = typedArray.getString(10);
        prizeNameText = typedArray.getString(12);
        contentText = typedArray.getString(6);
        btnLeftText = typedArray.getString(1);
        btnRightText = typedArray.getString(4);
        typedArray.recycle();

        //图片压缩
        mBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg_not_winning);
        float width = (float) mBitmap.getWidth();
        float height = (float) mBitmap.getHeight();
        float scaleWtoH = width / height;
        // Keeps the source aspect ratio at 60% of screen width: a 1080 px screen gives dstWidth
        // 648, and a 500x600 source (ratio 0.8333) gives dstHeight int(648 / 0.8333) = 777.
        int dstWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.6);
        int dstHeight = (int) (dstWidth / scaleWtoH);
        mBitmap = zoomImg(mBitmap, dstWidth, dstHeight);

        // Text paints for the prize level (20sp) and prize name (14sp); content and button text
        // use paints created in onDraw.
        paintPrizeLevel = new Paint();
        paintPrizeLevel.setColor(prizeLevelColor);
        paintPrizeLevel.setTextSize(Utils.sp2px(getContext(), 20));

        paintPrizeName = new Paint();
        paintPrizeName.setColor(prizeNameColor);
        paintPrizeName.setTextSize(Utils.sp2px(getContext(), 14));
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * 改变图片大小
     * @param bm
     * @param newWidth
     * @param newHeight
     * @return
     * */
    private Bitmap zoomImg(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Separate x and y factors make the result exactly newWidth by newHeight even if the
        // aspect ratio differs; createBitmap with filter true smooths the scaling.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 计算文本长度
     *
     * @param paint
     * @param str
     * @return
     */
    private static int getTextWidth(Paint paint, String str) {
        // Sums each character's advance rounded up, so the result can be a few pixels wider than
        // the true run: widths 7.2 and 7.9 give 8 + 8 = 16. Null or empty text gives 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * 提示等级
     *
     * @param prizeLevelText
     * @return
     */
    public PrizeWinningView setPrizeLevelText(String prizeLevelText) {
        // This and the other text setters only store the text and return this for chaining; unlike
        // show and setBuilder they do not invalidate, so the change appears on the next redraw.
        this.prizeLevelText = prizeLevelText;
        return this;
    }

    /**
     * 大标题
     *
     * @param prizeNameText
     * @return
     */
    public PrizeWinningView setPaintPrizeName(String prizeNameText) {
        this.prizeNameText = prizeNameText;
        return this;
    }

    /**
     * 提示内容
     *
     * @param contentText
     * @return
     */
    public PrizeWinningView setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * 左侧Button文本
     *
     * @param btnLeftText
     * @return
     */
    public PrizeWinningView setBtnLeftText(String btnLeftText) {
        this.btnLeftText = btnLeftText;
        return this;
    }

    /**
     * 右侧Button文本
     *
     * @param btnRightText
     * @return
     */
    public PrizeWinningView setBtnRightText(String btnRightText) {
        this.btnRightText = btnRightText;
        return this;
    }

    /**
     * 显示中奖/未中奖状态
     *
     * @param isPrize
     */
    public void show(boolean isPrize) {
        this.isPrize = isPrize;
        // postInvalidate schedules onDraw on the UI thread, so show can be called from another
        // thread.
        postInvalidate();
    }

    public void setBuilder(Builder builder) {
        // Copies every field, including nulls for texts the builder never set, which onDraw then
        // skips; the click listener is replaced as well.
        this.isPrize = builder.isPrize();
        this.prizeLevelText = builder.getPrizeLevel();
        this.prizeNameText = builder.getPrizeName();
        this.contentText = builder.getContent();
        this.btnLeftText = builder.getLeftText();
        this.btnRightText = builder.getRightText();
        this.onBtnClickListener = builder.getOnBtnClickListener();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //重新绘制背景
        if (isPrize) {
            // Decodes and rescales the background on each draw with the same 60%-of-screen-width
            // rule as init, so the image always matches the current isPrize.
            mBitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.bg_winning);
            float width = (float) mBitmap.getWidth();
            float height = (float) mBitmap.getHeight();
            float scaleWtoH = width / height;
            int dstWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.6);
            int dstHeight = (int) (dstWidth / scaleWtoH);
            mBitmap = zoomImg(mBitmap, dstWidth, dstHeight);
        } else {
            mBitmap = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.bg_not_winning);
            float width = (float) mBitmap.getWidth();
            float height = (float) mBitmap.getHeight();
            float scaleWtoH = width / height;
            int dstWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.6);
            int dstHeight = (int) (dstWidth / scaleWtoH);
            mBitmap = zoomImg(mBitmap, dstWidth, dstHeight);
        }

        //绘制背景
        canvas.drawBitmap(mBitmap, 0, 0, null);

        //绘制提示等级
        if (prizeLevelText != null && isPrize) {
            // Drawn only in the winning state, centred with x = width/2 - textWidth/2 in integer
            // division: on a 648 px bitmap a 120 px text starts at 324 - 60 = 264; the baseline
            // sits at 44% of the height.
            canvas.drawText(prizeLevelText, mBitmap.getWidth() / 2 - getTextWidth(paintPrizeLevel, prizeLevelText) / 2,
                    (float) (mBitmap.getHeight() * 0.44),
                    paintPrizeLevel);
        }

        //绘制奖品名称
        if (prizeNameText != null && isPrize) {
            // The name line uses the same centring with its baseline at 52% of the height, also
            // only in the winning state.
            canvas.drawText(prizeNameText, mBitmap.getWidth() / 2 - getTextWidth(paintPrizeName, prizeNameText) / 2,
                    (float) (mBitmap.getHeight() * 0.52),
                    paintPrizeName);
        }

        //绘制左侧背景
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(btnLeftColor);
        paint.setStyle(Paint.Style.FILL);
        //RectF参数:left-top-right-bottom
        RectF rectFLeft = new RectF((float) (mBitmap.getWidth() * 0.06),
                (float) (mBitmap.getHeight() * 0.84),
                (float) (mBitmap.getWidth() * 0.47),
                (float) (mBitmap.getHeight() * 0.96));
        // Buttons span 84% to 96% of the height; the left covers 6% to 47% and the right 54% to
        // 95% of the width, the same bounds onTouchEvent tests, with 10dp corner radii.
        canvas.drawRoundRect(rectFLeft, Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10), paint);

        //绘制右侧背景
        paint.setColor(btnRightColor);
        RectF rectFRight = new RectF((float) (mBitmap.getWidth() * 0.54),
                (float) (mBitmap.getHeight() * 0.84),
                (float) (mBitmap.getWidth() * 0.95),
                (float) (mBitmap.getHeight() * 0.96));

        canvas.drawRoundRect(rectFRight, Utils.dip2px(getContext(), 10), Utils.dip2px(getContext(), 10), paint);

        Paint contentTextPaint = new Paint();
        contentTextPaint.setTextSize(Utils.sp2px(getContext(),15));

        //绘制按钮上方内容
        if(contentText != null){
            // Content text and both buttons are drawn whether or not isPrize; the content baseline
            // is at 72% of the height.
            contentTextPaint.setColor(contentTextColor);
            canvas.drawText(contentText,
                    mBitmap.getWidth()/2 - getTextWidth(contentTextPaint,contentText)/2,
                    (float) (mBitmap.getHeight() * 0.72),
                    contentTextPaint);
        }

        //绘制按钮文本
        Paint btnTextPaint = new Paint();
        btnTextPaint.setTextSize(Utils.sp2px(getContext(),15));

        //绘制左侧按钮文本
        if(btnLeftText != null){
            // Centres the label in its button: button start plus half the button width minus half
            // the text width; on a 648 px bitmap the left button runs 38.88 to 304.56, so a 60 px
            // label starts at 38.88 + 132.84 - 30 = 141.72, baseline at 91.8% of the height.
            float startX = (float) (mBitmap.getWidth()*0.06) + ((float) (mBitmap.getWidth()*0.47) - (float) (mBitmap.getWidth()*0.06))/2 - getTextWidth(btnTextPaint,btnLeftText) / 2f;
            btnTextPaint.setColor(btnLeftTextColor);
            canvas.drawText(btnLeftText, startX, (float) (mBitmap.getHeight() * 0.918), btnTextPaint);
        }

        //绘制右侧按钮文本
        if(btnRightText != null){
            float startX = (float) (mBitmap.getWidth()*0.54) + ((float) (mBitmap.getWidth()*0.95) - (float) (mBitmap.getWidth()*0.54))/2 - getTextWidth(btnTextPaint,btnRightText) / 2f;
            btnTextPaint.setColor(btnRightTextColor);
            canvas.drawText(btnRightText, startX, (float) (mBitmap.getHeight() * 0.918), btnTextPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size comes from mBitmap, not the measure specs; at the first measure that is the
        // not-winning background from init, later whichever background onDraw last built.
        setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true, so this view consumes the gesture and receives the matching
        // ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //左侧按钮范围
                if (event.getY() >= (float) (mBitmap.getHeight() * 0.84)
                        && event.getY() <= (float) (mBitmap.getHeight() * 0.96)) {

                    // A down outside both bands sets neither flag, so its up fires nothing.
                    if (event.getX() >= (float) (mBitmap.getWidth() * 0.06)
                            && event.getX() <= (float) (mBitmap.getWidth() * 0.47)) {
                        isClickDownLeft = true;
                    }
                    //右侧按钮范围
                    if (event.getX() >= (float) (mBitmap.getWidth() * 0.54)
                            && event.getX() <= (float) (mBitmap.getWidth() * 0.95)) {
                        isClickDownRight = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Fires for a down that landed in a button wherever the up occurs; each flag is
                // cleared first so one press yields one callback.
                if(isClickDownLeft){
                    isClickDownLeft = false;
                    if(onBtnClickListener != null){
                        onBtnClickListener.onLeft();
                    }
                }
                if(isClickDownRight){
                    isClickDownRight = false;
                    if(onBtnClickListener != null){
                        onBtnClickListener.onRight();
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture fires no callback.
                isClickDownLeft = false;
                isClickDownRight = false;
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnBtnClickListener {
        void onLeft();

        void onRight();
    }

    /**
     * Collects the texts, state and listener for setBuilder; isPrize is fixed by the constructor
     * and the other fields stay null unless set.
     */
    public static class Builder {

        private String prizeLevel, prizeName, content, leftText, rightText;
        private boolean isPrize;
        private OnBtnClickListener onBtnClickListener;

        public Builder(boolean isPrize) {
            this.isPrize = isPrize;
        }

        public boolean isPrize() {
            return isPrize;
        }

        public String getPrizeLevel() {
            return prizeLevel;
        }

        /**
         * Setters return this so calls can be chained before passing the builder to setBuilder.
         */
        public Builder setPrizeLevel(String prizeLevel) {
            this.prizeLevel = prizeLevel;
            return this;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public Builder setPrizeName(String prizeName) {
            this.prizeName = prizeName;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getLeftText() {
            return leftText;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public String getRightText() {
            return rightText;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public OnBtnClickListener getOnBtnClickListener() {
            return onBtnClickListener;
        }

        public Builder setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
            this.onBtnClickListener = onBtnClickListener;
            return this;
        }
    }
}
