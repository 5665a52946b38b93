/*
 * Shows a micro shop's logo and recruitment image and lets the user replace either one or open the
 * info editor. Four values arrive as intent extras and are held in fields, and every save sends
 * all four, so these fields are the copy the screen works from. A new image goes through a chain
 * of steps. onClick asks for permissions and opens the picker with request code 101 for the logo
 * or 102 for the recruitment image. onActivityResult hands each picked path to uploadImage, which
 * compresses and uploads it and stores the returned address in the matching field. It then calls
 * submitShopInfo, which saves the shop and reloads both images.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MicroShopManageAct extends BaseActivity {

    @Bind(R.id.imgLogo)
    HttpImageView imgLogo;
    @Bind(R.id.imgRecruitment)
    HttpImageView imgRecruitment;
    private ImagePicker imagePicker;
    /**
     * Holds the last selection returned by the picker. It is null until the first pick and is
     * passed back into the picker grid as the IMAGES extra.
     */
    private ArrayList<ImageItem> mImages;
    private String shopName="";
    private String shopInfo="";
    private String shopLogo="";
    private String shopRecruitment="";
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_micro_shop_manage};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("微店管理");
        initView();
        initImagePicker();
    }

    /**
     * Only the logo and recruitment values are drawn; name and introduction are held just so later
     * saves resend them.
     */
    private void initView() {
        if (getIntent().hasExtra("shopName")){
            shopName =getIntent().getStringExtra("shopName");
        }
        if (getIntent().hasExtra("shopInfo")){
            shopInfo =getIntent().getStringExtra("shopInfo");
        }
        if (getIntent().hasExtra("shopLogo")){
            shopLogo =getIntent().getStringExtra("shopLogo");
            imgLogo.loadSquareImage(shopLogo);
        }
        if (getIntent().hasExtra("shopRecruitment")){
            shopRecruitment =getIntent().getStringExtra("shopRecruitment");
            imgRecruitment.loadHttpImagePreview(shopRecruitment);
        }
    }

    /**
     * Sets up the shared picker for a single image, cropped to a 1000 by 1000 pixel rectangle.
     * mImages is still null here on the first run.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setSelectedImages(mImages);
        imagePicker.setMultiMode(false);      //设置是否多选
        imagePicker.setSelectLimit(1);    //允许选择图片最大数
        imagePicker.setCrop(true);           //允许裁剪
        imagePicker.setSaveRectangle(true);   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusHeight(1000);     //裁剪框的高度，单位像素
        imagePicker.setFocusWidth(1000);   //裁剪框的宽度，单位像素
    }

    /**
     * type selects which field receives the uploaded address: "shopLogo" sets shopLogo and any
     * other value sets shopRecruitment. The file is first compressed with Luban, and the upload
     * runs only from the compression success callback. A compression error ends the chain with a
     * toast and no save.
     */
    public void uploadImage(String path, final String type) {
        File file=new File(path);
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file; the server receives "avatar" as the upload
                        // type whichever image is being replaced.
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")//
                                .tag(activity)//
                                .params("file", file)
                                .params("type","avatar",new boolean[0])
                                .execute(new DialogCallback<UpLoadImgBean>(activity,new TypeToken<UpLoadImgBean>(){}.getType()) {

                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        if (response.body().getCode()>=0){
                                            if (type.equals("shopLogo")){
                                                shopLogo =response.body().getData().getSrc();
                                            }else {
                                                shopRecruitment=response.body().getData().getSrc();
                                            }
                                            // Each successful upload saves the whole shop at once,
                                            // so the new address is stored together with the other
                                            // three unchanged values.
                                            submitShopInfo();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片处理失败");
                    }
                }).launch();//启动压缩
    }
    /**
     * Unlike the edit screen, this save keeps the activity open. On a code of zero or above it
     * posts a sticky refresh event, shows a toast and reloads both images from the current fields
     * so the views match what was stored.
     */
    private void submitShopInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("microshop_name",  shopName);
        params.put("microshop_introduce",shopInfo);
        params.put("microshop_logo",shopLogo);
        params.put("shopRecruitment_logo",shopRecruitment);
        OkGo.<BaseBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopSet")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response.body().getCode()>=0){
                            EventBus.getDefault().postSticky(new EventRefrsh(769));
                            ToastUtil.showToast("提交成功");
                            imgLogo.loadSquareImage(shopLogo);
                            imgRecruitment.loadHttpImagePreview(shopRecruitment);
                        }
                    }
                });
    }
    /**
     * The bundle carries all four current values; only the shop-info branch uses it, to open the
     * editor with them as intent extras.
     */
    @OnClick({R.id.llShopInfo, R.id.llShopLogo, R.id.llShopRecruitment})
    public void onClick(View view) {
        Bundle b = new Bundle();
        RxPermissions rxPermissions = new RxPermissions(this);
        b.putString("shopName", shopName);
        b.putString("shopInfo", shopInfo);
        b.putString("shopLogo", shopLogo);
        b.putString("shopRecruitment", shopRecruitment);
        switch (view.getId()) {
            case R.id.llShopInfo:
                gotoActivity(MicroShopEditInfoAct.class,b);
                break;
            case R.id.llShopLogo:
                // RxPermissions emits true only when all three permissions are granted; otherwise
                // nothing opens.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    Intent intent = new Intent(MicroShopManageAct.this, ImageGridActivity.class);
                                    intent.putExtra("IMAGES",mImages);
                                    // Request code 101 marks a logo pick and 102 a recruitment
                                    // pick; onActivityResult maps them back to the upload type.
                                    startActivityForResult(intent, 101);
                                }
                            }
                        });
                break;
            case R.id.llShopRecruitment:
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean){
                                    Intent intent = new Intent(MicroShopManageAct.this, ImageGridActivity.class);
                                    intent.putExtra("IMAGES",mImages);
                                    startActivityForResult(intent, 102);
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Handles picker results only. Other request codes are passed to the superclass and then
     * ignored here, and only ImagePicker's items result code is read.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101&&requestCode != 102) return;
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // A missing extra leaves mImages null and shows a toast; a null data intent is
                // skipped silently.
                mImages =(ArrayList<ImageItem>)data.getSerializableExtra("extra_result_items");
                if(mImages!=null){
                    for (int i=0;i<mImages.size();i++){
                        // Each picked item is uploaded separately, and with the picker limited to
                        // one image this is normally one upload. For example, a result for request
                        // 102 uploads the path with type "recruitmentLogo", which uploadImage
                        // stores in shopRecruitment.
                        uploadImage(mImages.get(i).path, requestCode==101?"shopLogo":"recruitmentLogo");
                    }
                }else{
                    Toast.makeText(MicroShopManageAct.this, "没有数据", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
