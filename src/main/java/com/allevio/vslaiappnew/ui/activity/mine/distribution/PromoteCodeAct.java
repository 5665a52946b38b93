/*
 * Shows the user's invite code, invite link and a shareable poster, and lets the user copy, save
 * or share it. getConfig runs first and, on success, records whether a server-uploaded poster is
 * used, starts both the poster and QR code requests, and makes either imgPoster or shareQRcodeView
 * visible. getQrCode fills in the code, the link and the QR view. getPoster loads the poster image
 * or, if none comes back, falls back to the QR view. isPoster is the shared state that tells Save
 * and Share which of the two views to capture.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.bean.PosterBean;
import com.allevio.vslaiappnew.bean.QRcodeBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ScreenShotUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.PosterImageView;
import com.allevio.vslaiappnew.views.ShareQRcodeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分销商——推广码
 */

public class PromoteCodeAct extends BaseActivity {
    @Bind(R.id.tvMyCode)
    TextView tvMyCode;
    @Bind(R.id.tvLink)
    TextView tvLink;
    @Bind(R.id.shareQRCodeView)
    ShareQRcodeView shareQRcodeView;
    @Bind(R.id.imgPoster)
    PosterImageView imgPoster;

    /**
     * Limits the share panel to the two WeChat targets, chat and moments.
     */
    private  SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
            {
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
            };
    /**
     * Starts at 0, so a Save or Share before the config request returns captures shareQRcodeView.
     * getConfig sets it from the server, and getPoster resets it to 0 on failure.
     */
    private int isPoster = 0; // 0-自己的海报；1-后台上传的海报

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_promote_code};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeAdvance() {
        setTitle("推广码");
        setBackBtn();
        initData();
    }

    private void initData() {
        getConfig();
    }

    /** 获取平台配置信息 */
    private void getConfig() {
        // A response with a negative code starts neither follow-up request, so no code, link or
        // poster is loaded.
        OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config")
                .tag(activity)
                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Both follow-up requests run whatever the flag is, so the QR content
                            // is filled in even when the poster view is the one shown.
                            isPoster = response.body().getData().getAddons().getPoster();

                            getPoster();
                            getQrCode();
                            // Reads the flag from the response again instead of from isPoster;
                            // only the value 1 shows imgPoster, and any other value shows
                            // shareQRcodeView.
                            if (response.body().getData().getAddons().getPoster() == 1) {      // 1-后台上传的海报
                                imgPoster.setVisibility(View.VISIBLE);
                            } else {       // else-自己的海报
                                shareQRcodeView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /** 获取后台上传的海报 */
    private void getPoster() {
        // Requests the poster of kind 1; only the poster field of its data is used, handed to
        // imgPoster for loading.
        OkGo.<PosterBean>post("https://www.mall.example/wapapi/addons/execute/addons/poster/controller/poster/action/getKindPoster")
                .tag(activity)
                .params("poster_type", "1")
                .execute(new DialogCallback<PosterBean>(activity, new TypeToken<PosterBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PosterBean> response) {
                        if (response.body().getCode() >= 0) {
                            imgPoster.loadSquareImage(response.body().getData().getPoster());
                        } else {
                            // Without an uploaded poster, the QR code is fetched again and
                            // Save/Share switch to shareQRcodeView, which is shown in place of
                            // imgPoster.
                            getQrCode();
                            isPoster = 0;
                            imgPoster.setVisibility(View.GONE);
                            shareQRcodeView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /** 获取个人二维码 */
    private void getQrCode() {
        OkGo.<QRcodeBean>post("https://www.mall.example/wapapi/member/qrcode")
                .tag(activity)
                .execute(new DialogCallback<QRcodeBean>(activity, new TypeToken<QRcodeBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<QRcodeBean> response) {
                        // This check uses the body code, as the other requests do.
                        if (response.body().getCode() >= 0) {
                            String inviteCode = response.body().getData().getExtend_code();
                            String qrUrl = "http://www.mall.example/wap/?extend_code=" + inviteCode;

                            tvMyCode.setText(inviteCode);
                            tvLink.setText(qrUrl);
                            shareQRcodeView.setQrCodeContent(qrUrl);
                        }
                    }
                });
    }

    @OnClick({R.id.tvCopyCode, R.id.tvCopyLink, R.id.tvSave, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both copy buttons share this branch. The id picks tvLink for the link button and
            // tvMyCode otherwise, so copying before getQrCode succeeds copies whatever text those
            // views currently hold.
            case R.id.tvCopyCode:
            case R.id.tvCopyLink:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label", (view.getId() == R.id.tvCopyLink ? tvLink : tvMyCode).getText().toString());
                clipboard.setPrimaryClip(myClip);
                ToastUtil.showToast("复制成功");
                break;
            // The captured view follows isPoster, not the current visibility, so each branch saves
            // whatever imgPoster or shareQRcodeView has drawn at that moment.
            case R.id.tvSave:
                // 保存到相册
                if (isPoster == 1) {
                    ScreenShotUtils.saveImageToGallery(this, ScreenShotUtils.loadBitmapFromView(imgPoster));
                } else {
                    ScreenShotUtils.saveImageToGallery(this, ScreenShotUtils.loadBitmapFromView(shareQRcodeView));
                }
                break;
            case R.id.tvShare:
                // As with Save, isPoster chooses the captured view. The bitmap is wrapped in a
                // UMImage that is scaled rather than quality-compressed, and the panel opens with
                // the two WeChat targets.
                if (isPoster == 1) {
                    UMImage image = new UMImage(activity,ScreenShotUtils.loadBitmapFromView(imgPoster));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity).setDisplayList(displaylist)
                            .withMedia(image)
                            .setListenerList(shareListener, shareListener)
                            .open();
                } else {
                    UMImage image = new UMImage(activity,ScreenShotUtils.loadBitmapFromView(shareQRcodeView));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity).setDisplayList(displaylist)
                            .withMedia(image)
                            .setListenerList(shareListener, shareListener)
                            .open();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All four callbacks are empty, so a share's start, result, error or cancel leaves this screen
     * unchanged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

}
