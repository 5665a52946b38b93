/*
 * Centered popup that shows a poster loaded from a URL and lets the user save it to the gallery or
 * hand it to a share callback. onCreate binds the view and starts loading imgUrl into the square
 * poster. Both buttons snapshot the image view into a Bitmap at tap time, so the result is
 * whatever the view draws at that moment. Width is capped at three quarters of the screen.
 */
package com.allevio.vslaiappnew.views.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.utils.ScreenShotUtils;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.views.PosterImageView;

public class PopupPoster extends CenterPopupView {

    @Bind(R.id.imgPoster)
    PosterImageView imgPoster;

    private String imgUrl;

    private OnShareBtnListener onShareBtnListener;

    public PopupPoster(@NonNull Context context, String imgUrl) {
        super(context);
        this.imgUrl = imgUrl;
    }

    /**
     * Returns this for chaining; with no listener set, share taps do nothing.
     */
    public PopupPoster setOnShareBtnListener(OnShareBtnListener onShareBtnListener) {
        this.onShareBtnListener = onShareBtnListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // Example: a 1080-pixel-wide screen gives a maximum width of 810 pixels.
        return (int) (ScreenUtils.getScreenWidth(getContext()) * .75);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        imgPoster.loadSquareImage(imgUrl);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_poster;
    }

    @OnClick({R.id.tvSave, R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // Requires an Activity context, or the cast throws; the popup stays open after
                // saving.
                ScreenShotUtils.saveImageToGallery((Activity) getContext(), ScreenShotUtils.loadBitmapFromView(imgPoster));
                break;
            case R.id.tvShare:
                if (onShareBtnListener != null) {
                    // A fresh bitmap is captured on every share tap.
                    onShareBtnListener.onShare(ScreenShotUtils.loadBitmapFromView(imgPoster));
                }
                break;
        }
    }

    public interface OnShareBtnListener {
        void onShare(Bitmap bitmap);
    }
}
