/*
 * Runs the account-settings screen. It shows the avatar passed in the "header" extra, opens a
 * sub-screen for each settings row, and handles logout after a confirmation dialog. Changing the
 * avatar goes through several steps: a tap on the header row requests permissions and opens the
 * image picker with request code 100, then onActivityResult takes the picked item, and uploadImage
 * compresses it with Luban and posts it with OkGo. A successful upload updates ivHeader and posts
 * a sticky refresh event. initView must run before initData, because initData reads the header
 * value that initView takes from the intent.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SettingAct extends BaseActivity {
    @Bind(R.id.llHeader)
    LinearLayout mLlHeader;
    @Bind(R.id.llUserInfo)
    LinearLayout mLlUserInfo;
    @Bind(R.id.llUpdateLoginPsd)
    LinearLayout mLlUpdateLoginPsd;
    @Bind(R.id.llUpdatePayPsd)
    LinearLayout mLlUpdatePayPsd;
    @Bind(R.id.llUpdateAssociated)
    LinearLayout mLlUpdateAssociated;
    @Bind(R.id.llBindEmail)
    LinearLayout mLlBindEmail;
    @Bind(R.id.llAddress)
    LinearLayout mLlAddress;
    @Bind(R.id.llAssociated)
    LinearLayout mLlAssociated;
    @Bind(R.id.tvLogout)
    TextView mTvLogout;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    /**
     * Holds the avatar value from the "header" extra, and stays null when the intent has no such
     * extra.
     */
    private String header;

    @Override
    protected int[] getLayoutResource() {
        // The screen uses exactly one layout.
        return new int[]{R.layout.act_setting};
    }


    @Override
    protected void initializeAdvance() {
        // The order below matters: initView stores header and initData then displays it. Swapping
        // the two calls would always load null.
        setBackBtn();
        setTitle("账号设置");
        initView();
        initData();
    }

    private void initData() {
        // Shows the avatar that came in with the intent. An uploaded avatar replaces it later in
        // uploadImage.
        ivHeader.loadHeaderImage(header);
    }

    private void initView() {
        // The picker is a shared singleton, and its image loader has to be set before the picker
        // screen is opened from the header row.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        if (getIntent().hasExtra("header")) {
            header = getIntent().getStringExtra("header");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field and attaches the click handling for each id listed on
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all nine ids and picks its action by switching on the clicked view's id.
     */
    @OnClick({R.id.llHeader, R.id.llUserInfo, R.id.llUpdateLoginPsd, R.id.llUpdatePayPsd, R.id.llUpdateAssociated, R.id.llBindEmail, R.id.llAddress, R.id.llAssociated, R.id.tvLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llHeader:
                // RxPermissions emits one Boolean that is true only when all three permissions are
                // granted; if any is refused, nothing happens.
                new RxPermissions(this).request(Manifest.permission.CAMERA
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(SettingAct.this, ImageGridActivity.class);
                                    // mImages is null on the first tap. After a pick it holds the
                                    // last result, which is handed back to the picker as the
                                    // current selection.
                                    intent.putExtra("IMAGES", mImages);
                                    ImagePicker.getInstance().setSelectedImages(mImages);
                                    // The picker is set to a single image, cropped in a circle
                                    // with a 1000 by 1000 frame. Request code 100 is the value
                                    // onActivityResult checks for.
                                    imagePicker.setMultiMode(false);
                                    imagePicker.setSelectLimit(1);
                                    imagePicker.setCrop(true);        //允许裁剪
                                    imagePicker.setSaveRectangle(true);//是否按矩形区域保存
                                    imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪框的形状
                                    imagePicker.setFocusHeight(1000);//裁剪框的高度
                                    imagePicker.setFocusWidth(1000);//裁剪框的宽度
                                    startActivityForResult(intent, 100);
                                }
                            }
                        });
                break;
            case R.id.llUserInfo:
                gotoActivity(UserInfoAct.class);
                break;
            case R.id.llUpdateLoginPsd:
                gotoActivity(UpdateLoginPsdAct.class);
                break;
            case R.id.llUpdatePayPsd:
                gotoActivity(SettingPayPsdAct.class);
                break;
            case R.id.llUpdateAssociated:
                gotoActivity(UpdateAssociatedMobileAct.class);
                break;
            case R.id.llBindEmail:
                gotoActivity(BindEmailAct.class);
                break;
            case R.id.llAddress:
                gotoActivity(AddressListAct.class);
                break;
            case R.id.llAssociated:
                gotoActivity(AssociatedAccountAct.class);
                break;
            case R.id.tvLogout:
                // The dialog only acts on the positive button; the negative button has a null
                // listener, so it just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确认退出登录?");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token and mobile are cleared locally before the logout request is
                        // sent, so they are already gone even if the request fails or returns a
                        // code other than 1.
                        mDataManager.saveTempData("token", "");
                        mDataManager.saveTempData("mobile", "");
                        OkGo.<BaseBean>post("https://www.app-host.example/wapapi/login/logout")
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {}.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        // Only a response code of 1 finishes this screen, clears
                                        // all stored data, closes the other activities and opens
                                        // LoginActivity. Any other code leaves the user on this
                                        // screen.
                                        if (response.body().getCode() == 1) {
                                            finish();
                                            mDataManager.clearData();
                                            removeAllActivity();
                                            gotoActivity(LoginActivity.class);
                                        }
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
        }


    }

    private ImagePicker imagePicker;
    /**
     * Holds the most recent picker result, and is reused as the preselection the next time the
     * picker opens.
     */
    private ArrayList<ImageItem> mImages;
    private String[] fileImgs;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's item result code with request 100 and non-null data leads to an
        // upload; a cancel or any other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // The picker returns its selection under the "extra_result_items" key.
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (mImages != null) {
                    fileImgs = new String[mImages.size()];
                    // The picker is in single mode, so this normally runs once, but each returned
                    // item gets its own compress-and-upload pass.
                    for (int i = 0; i < mImages.size(); i++) {
                        String localpath = mImages.get(i).path;
                        //素材图片上传
                        uploadImage(mImages.get(i).path);
                    }
                } else {
                    Toast.makeText(SettingAct.this, "没有数据", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Compresses the image at the given path and then uploads the compressed file as the avatar.
     * Nothing is sent if compression fails.
     */
    public void uploadImage(String Str_imgsurl) {
        File file = new File(Str_imgsurl);
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is sent as the "file" part with type "avatar".
                        // Tagging the request with the activity lets OkGo cancel requests by that
                        // tag.
                        OkGo.<UpLoadImgBean>post("https://www.app-host.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file", file)
                                .params("type", "avatar")
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {}.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        // On code 1, the header view shows the src the server
                                        // returned. The event is posted sticky, so a subscriber
                                        // that registers later still receives the request to
                                        // refresh the mine screen.
                                        if (response.body().getCode() == 1) {
                                            ivHeader.loadHeaderImage(response.body().getData().getSrc());
                                            EventBus.getDefault().postSticky(new EventRefrsh<String>(EventTags.REFRESH_MINE));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error shows a toast, and no upload is attempted.
                        Toast.makeText(SettingAct.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                    }
                }).launch();    //启动压缩
    }
}
