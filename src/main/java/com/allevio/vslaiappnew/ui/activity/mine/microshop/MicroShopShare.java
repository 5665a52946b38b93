/*
 * Lets the shop owner share an invite, either as a poster or as a QR code with a link.
 * initializeAdvance calls getConfig, whose result sets isPoster and picks the path: a value of 1
 * loads the poster, and anything else builds the link and QR code. A failed poster request falls
 * back to the QR path. isPoster then decides which view the save and share buttons capture as a
 * bitmap, and uid, read from the intent in onCreate, goes into the link that the QR path builds.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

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

public class MicroShopShare extends BaseActivity {
    @Bind(R.id.tvLink)
    TextView tvLink;
    @Bind(R.id.shareQRCodeView)
    ShareQRcodeView shareQRcodeView;
    @Bind(R.id.imgPoster)
    PosterImageView imgPoster;
    /**
     * Only these two targets are offered in the share panel opened by tvShare.
     */
    private SHARE_MEDIA[] displaylist =new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE};
    /**
     * A value of 1 means the poster view is shown and captured, and any other value means the QR
     * view is. It is set from the config and reset to 0 when the poster cannot be loaded.
     */
    private int isPoster=0;
    /**
     * Stays empty if no uid extra is passed, which gives shopkeeper_id='' in the link.
     */
    private String uid="";
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_shop_share};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("邀请码");
        setBackBtn();
        initData();
    }

    /**
     * uid is read here, and getQrCode reads it only inside its response callback, after the config
     * request returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("uid")){
            uid =getIntent().getStringExtra("uid");
        }
    }

    private void initData() {
        getConfig();
    }

    /**
     * The config request decides which share form is used; for a negative code neither the poster
     * nor the QR code is requested.
     */
    private void getConfig() {
        OkGo.<PlatFormConfigBean>post("https://www.shop.example/wapapi/config")
                .tag(activity)
                .execute(new DialogCallback<PlatFormConfigBean>(activity,new TypeToken<PlatFormConfigBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        if (response.body().getCode()>=0){
                            isPoster =response.body().getData().getAddons().getPoster();
                            if (response.body().getData().getAddons().getPoster()==1){//显示海报
                                getPoster();
                            }else {//显示二维码
                                getQrCode();
                            }
                        }
                    }
                });
    }

    private void getPoster() {
        // The poster view is made visible before the request, so it shows while loading; the
        // failure branch hides it again.
        imgPoster.setVisibility(View.VISIBLE);
        OkGo.<PosterBean>post("https://www.shop.example/wapapi/addons/execute/addons/poster/controller/poster/action/getKindPoster")
                .tag(activity)
                .params("poster_type","4",new boolean[0])
                .execute(new DialogCallback<PosterBean>(activity,new TypeToken<PosterBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<PosterBean> response) {
                        // Requires a code above zero, unlike the other requests here, which accept
                        // zero.
                        if(response.body().getCode()>0){
                            imgPoster.loadSquareImage(response.body().getData().getPoster());
                        }else {
                            // Falls back to the QR code and clears isPoster so save and share
                            // capture the QR view, which is shown in place of the poster view.
                            getQrCode();
                            isPoster=0;
                            imgPoster.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Builds the share link from uid and the extend code and shows it both as text and as QR
     * content. Each value is wrapped in single quotes: uid "12" and extend code "ab" give
     * ...previewshop?shopkeeper_id='12'&extend_code='ab'.
     */
    private void getQrCode() {
        shareQRcodeView.setVisibility(View.VISIBLE);
        OkGo.<QRcodeBean>post("https://www.shop.example/wapapi/member/qrcode")
                .tag(activity)
                .execute(new DialogCallback<QRcodeBean>(activity,new TypeToken<QRcodeBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<QRcodeBean> response) {
                        if (response.body().getCode()>=0){
                            String extendCode=response.body().getData().getExtend_code();
                            String link="http://www.shop.example/"
                                    +"wap/microshop/previewshop?shopkeeper_id=" +"'"+ uid+"'"
                                    +"&extend_code=" +"'"+extendCode+"'";
                            tvLink.setText(link);
                            shareQRcodeView.setQrCodeContent(link);
                        }
                    }
                });
    }

    @OnClick({R.id.tvCopyLink, R.id.tvSave, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopyLink:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text tvLink shows; before the QR request succeeds, that is the
                // layout's initial text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvLink.getText().toString()));
                ToastUtil.showToast("复制成功");
                break;
            case R.id.tvSave:
                // Captures the view currently in use as a bitmap and saves it to the gallery.
                if (isPoster==1){
                    //处理返回的是海报的情况
                    ScreenShotUtils.saveImageToGallery(this, ScreenShotUtils.loadBitmapFromView(imgPoster));
                }else {
                    ScreenShotUtils.saveImageToGallery(this, ScreenShotUtils.loadBitmapFromView(shareQRcodeView));
                }
                break;
            case R.id.tvShare:
                // Shares a bitmap of the same view the save button captures, with the image set to
                // shrink by scaling.
                if (isPoster==1){
                    final UMImage image = new UMImage(activity, ScreenShotUtils.loadBitmapFromView(imgPoster));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity)
                            .setDisplayList(displaylist)
                            .withMedia(image)
                            .setListenerList(shareListener, shareListener)
                            .open();
                }else {
                    final UMImage image = new UMImage(activity, ScreenShotUtils.loadBitmapFromView(shareQRcodeView));
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    new ShareAction(activity)
                            .setDisplayList(displaylist)
                            .withMedia(image)
                            .setListenerList(shareListener, shareListener)
                            .open();
                }
                break;
        }
    }
    /**
     * This one listener fills both listener slots, and every callback is empty, so share results
     * give no feedback here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
