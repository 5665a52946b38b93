/*
 * A centred popup that shows a goods card and turns it into an image. The caller sets the picture
 * URL, QR content, name and prices through chained setters before the popup is created. onCreate
 * binds the views and initView fills them in. The QR bitmap is built after the first layout pass,
 * once the QR view has a height. Share gives a bitmap of the card to an optional listener; save
 * writes the same kind of capture to the gallery.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.utils.ScreenShotUtils;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.views.HttpImageView;

public class PopupShareGoods extends CenterPopupView {

    @Bind(R.id.rlGoodsInfoView)
    RelativeLayout rlGoodsInfoView;
    @Bind(R.id.imgGoods)
    HttpImageView imgGoods;
    @Bind(R.id.imgQRCode)
    HttpImageView imgQRCode;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvMarketPrice)
    TextView tvMarketPrice;

    /**
     * Read only in initView, so each setter must be called before the popup's onCreate runs. A
     * value set later is not shown.
     */
    private String goodsPicUrl;
    private String goodsQrCodeUrl;
    private String goodsName;
    private String goodsPrice;
    private String goodsMarketPrice;
    private OnShareBtnListener onShareBtnListener;

    public PopupShareGoods(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pupop_share_goods;
    }

    @Override
    protected int getMaxWidth() {
        // The width is 75% of the screen, truncated. A 1080 px screen gives 810 px.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * .75);
    }

    public PopupShareGoods setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
        return this;
    }

    public PopupShareGoods setGoodsQrCodeUrl(String goodsQrCodeUrl) {
        this.goodsQrCodeUrl = goodsQrCodeUrl;
        return this;
    }

    public PopupShareGoods setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public PopupShareGoods setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
        return this;
    }

    public PopupShareGoods setGoodsMarketPrice(String goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
        return this;
    }

    public PopupShareGoods setOnShareBtnListener(OnShareBtnListener onShareBtnListener){
        this.onShareBtnListener = onShareBtnListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // setFlags replaces all paint flags with strike-through alone, which clears anti-aliasing.
        // The next line turns it back on.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMarketPrice.getPaint().setAntiAlias(true);

        //设置加载图片
        imgGoods.loadSquareImage(goodsPicUrl);
        //设置文本内容
        tvGoodsName.setText(goodsName);
        // Concatenation turns a null price into the text "¥null".
        tvPrice.setText("¥"+goodsPrice);
        tvMarketPrice.setText("¥"+goodsMarketPrice);

        // The QR bitmap is sized from the view's height, which is zero before layout, so
        // generation waits for a global layout pass.
        imgQRCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The square QR bitmap's side equals the view's measured height in pixels.
                Bitmap qrCode=CodeUtils.createQRCode(goodsQrCodeUrl,imgQRCode.getHeight());
                imgQRCode.setImageBitmap(qrCode);
                // Removing the listener here means the QR code is generated only once, not on
                // every later layout pass.
                imgQRCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick({R.id.tvShare, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare://分享
                if (onShareBtnListener!=null){
                    // The card is captured at tap time, after the QR code has been drawn. Nothing
                    // is captured when no listener is set.
                    onShareBtnListener.onShare(ScreenShotUtils.loadBitmapFromView(rlGoodsInfoView));
                }
                break;
            case R.id.tvSave://保存
                // The cast requires the popup's context to be an Activity. Any other context
                // throws ClassCastException.
                ScreenShotUtils.saveImageToGallery((Activity) getContext(),ScreenShotUtils.loadBitmapFromView(rlGoodsInfoView));

                break;
        }
    }

    public interface OnShareBtnListener{
        void onShare(Bitmap bitmap);
    }
}
