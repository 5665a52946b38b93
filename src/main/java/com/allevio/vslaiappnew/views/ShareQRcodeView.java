/*
 * Builds a screen-wide share image from a background bitmap, a card bitmap centred on it, and a QR
 * code drawn on the card. The constructors decode and scale both bitmaps through init and zoomImg.
 * setQrCodeContent sizes the QR code from the scaled card width and asks for a redraw. onMeasure
 * reports the scaled background size, which matches the area onDraw paints. Until a QR code is
 * set, only the background and card appear.
 */
package com.allevio.vslaiappnew.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.king.zxing.util.CodeUtils;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.utils.ScreenUtils;

/**
 * 分享主页面
 * 1. 背景墙 ，卡片 ，
 * 2. 绘制二维码。
 */
public class ShareQRcodeView extends View {
    //用于显示背面板
    private Bitmap bgBitmap;
    private Bitmap bgCardBitmap;
    //二维码
    private Bitmap qrCodeBitmap;
    //背景缩放后的宽高
    private int bgBitmapWidth;
    private int bgBitmapHeight;
    //卡片缩放后的宽高
    private int bgCardBitmapWidth;
    private int bgCardBitmapHeight;
    //二维码的宽高
    private int bgQrCodeWidth;
    private int bgQrCodeHeight;

    public ShareQRcodeView(Context context) {
        super(context);
        init();
    }

    public ShareQRcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareQRcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_invitation_code);
        bgCardBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_recognition);
        //得到大背景与卡片背景的比例，确定了卡片的宽高，并根据屏幕分辨率进行一次比例缩放，保证整个背景在一个比例上
        float sCaleX = (float) bgCardBitmap.getWidth() / bgBitmap.getWidth();
        // The background is scaled to the screen width with its aspect ratio kept, and the card
        // keeps its original ratio to the background; e.g. a 1080x1920 background with a 900x1200
        // card on a 720 px screen gives scales 0.833 and 0.625, a 720x1280 background and a
        // 600x800 card.
        float sCaleY = (float) bgCardBitmap.getHeight() / bgBitmap.getHeight();
        float sCaleBg = (float) bgBitmap.getWidth() / bgBitmap.getHeight();
        bgBitmapWidth = ScreenUtils.getScreenWidth(getContext());
        bgBitmapHeight = (int) (bgBitmapWidth / sCaleBg);
        bgCardBitmapWidth = (int) (bgBitmapWidth * sCaleX);
        bgCardBitmapHeight = (int) (bgBitmapHeight * sCaleY);
        //根据屏幕尺寸 ，适配背景大小 。
        bgBitmap = zoomImg(bgBitmap, bgBitmapWidth, bgBitmapHeight);
        bgCardBitmap = zoomImg(bgCardBitmap, bgCardBitmapWidth, bgCardBitmapHeight);
    }

    /**
     * @Function name：setQrCodeContent
     * 设置二维码对应的内容
     */
    public void setQrCodeContent(String idCard) {
        // The QR code is 65% of the scaled card width, e.g. 390 px for a 600 px card;
        // postInvalidate lets this be called off the UI thread.
        int qrCodeSize = (int) (bgCardBitmapWidth * 0.65d);
        qrCodeBitmap = CodeUtils.createQRCode(idCard, qrCodeSize);
        postInvalidate();
    }

    /**
     * @Function name：zoomImg
     * 根据屏幕尺寸，缩放图片 。
     */
    private Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Each axis is scaled independently, so the aspect ratio changes unless both factors
        // match; createBitmap with filtering on smooths the result.
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景墙
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        //绘制卡片背景
        canvas.drawBitmap(bgCardBitmap, bgBitmap.getWidth() / 2 - bgCardBitmap.getWidth() / 2, (float) (bgBitmap.getHeight() * 0.15), null);
        //绘制卡片内容
        if (qrCodeBitmap != null) {
            // The card and the QR code are centred horizontally by subtracting half their width
            // from the background's centre, with their tops at 15% and 26% of the background
            // height.
            canvas.drawBitmap(qrCodeBitmap, bgBitmap.getWidth() / 2 - qrCodeBitmap.getWidth() / 2, (float) (bgBitmap.getHeight() * 0.26), null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are overridden, so the view always measures to the scaled
        // background size.
        setMeasuredDimension(bgBitmap.getWidth(), bgBitmap.getHeight());
    }
}
