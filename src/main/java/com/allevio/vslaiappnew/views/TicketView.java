/*
 * Paints a ticket shape over a RelativeLayout by filling one colour into the areas outside quarter
 * circles at the four corners and into two circles centred on the left and right edge midpoints.
 * Whatever lies beneath shows as a rectangle with rounded corners and notched sides. init reads
 * the colour and both radii from styled attributes into a single fill Paint. onDraw then uses that
 * paint through drawRoundCorner and two drawCircle calls.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.allevio.vslaiappnew.R;

public class TicketView extends RelativeLayout {

    private Paint mPaint;

    private int mRoundRadius = 15;// 圆角半径
    private int mCircleRadius = 20; // 中间圆半径


    public TicketView(Context context) {
        super(context);
        init(context, null);
    }

    public TicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by index in R.styleable.TicketView: 0 is the corner radius (default
        // 15 px), 1 is the notch radius (default 20 px), and 2 is the colour (default
        // R.color.background). These reads replace the field initialisers.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TicketView);
        // 获取背景色
        int color = a.getColor(2, getResources().getColor(R.color.background));
        // 获取圆角半径
        mRoundRadius = a.getDimensionPixelOffset(0, 15);
        // 获取中间圆半径
        mCircleRadius = a.getDimensionPixelOffset(1, 20);

        // The TypedArray is recycled after its last read and is not touched again.
        a.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        //パレット色をセットします。
        mPaint.setColor(color);
        //ブラシの形をセットします
        mPaint.setStyle(Paint.Style.FILL);


    }

    /**
     * 画圆角
     */
    private void drawRoundCorner(Canvas canvas) {
        // top right
        if (mRoundRadius > 0) {
            int width = getWidth();
            Path pathTr = new Path();
            pathTr.moveTo(width -mRoundRadius, 0);
            pathTr.lineTo(width, 0);
            pathTr.lineTo(width, mRoundRadius);

            // Each corner path starts at the arc's end, runs along the two edges to the arc's
            // start, and then arcTo traces the quarter circle back, so the closed shape is the
            // sliver between corner and arc. For example, r=15 on a 300 px wide view gives oval
            // (270,0,300,30) swept from 0 to -90 degrees. A radius of 0 or less skips all four
            // corners.
            RectF oval = new RectF(width- mRoundRadius *2,0,width, mRoundRadius *2);
            pathTr.arcTo(oval,0,-90);
            pathTr.close();
            canvas.drawPath(pathTr, mPaint);
        }

        // top left
        if (mRoundRadius > 0) {
            Path pathTl = new Path();
            pathTl.moveTo(0,mRoundRadius);
            pathTl.lineTo(0,0);
            pathTl.lineTo(mRoundRadius,0);

            RectF oval = new RectF(0,0,mRoundRadius *2, mRoundRadius *2);
            pathTl.arcTo(oval,-90,-90);
            pathTl.close();
            canvas.drawPath(pathTl, mPaint);

        }

        // bottom left
        if (mRoundRadius > 0) {
            int height = getHeight();
            Path pathBl = new Path();
            pathBl.moveTo(0,height - mRoundRadius);
            pathBl.lineTo(0,height);
            pathBl.lineTo(mRoundRadius,height);

            RectF oval = new RectF(0,height- mRoundRadius *2, mRoundRadius *2, height);
            pathBl.arcTo(oval,90,90);
            pathBl.close();
            canvas.drawPath(pathBl, mPaint);
        }

        // bottom right
        if (mRoundRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path pathBr = new Path();
            pathBr.moveTo(width - mRoundRadius,height);
            pathBr.lineTo(width,height);
            pathBr.lineTo(width,height - mRoundRadius);

            RectF oval = new RectF(width-mRoundRadius *2,height - mRoundRadius *2,width,height);
            pathBr.arcTo(oval,0,90);
            pathBr.close();
            canvas.drawPath(pathBr, mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // As a ViewGroup this runs only when the view is not marked willNotDraw, for example when
        // a background is set; children are drawn after it, on top of these shapes.
        super.onDraw(canvas);
        // 绘制背景四角的圆角
        drawRoundCorner(canvas);

        // 绘制背景两侧中间的圆
        canvas.drawCircle(0, getHeight() / 2, mCircleRadius, mPaint);
        // Both circles are centred on the side edges, so only their inner halves fall inside the
        // view; getHeight() / 2 uses integer division.
        canvas.drawCircle(getWidth(), getHeight() / 2, mCircleRadius, mPaint);
    }
}
