/*
 * Runs the shop entry application: the user picks a personal or company applicant type, fills in
 * the form, chooses a region and a shop category from lists loaded from the server, and uploads
 * identity and licence photos before submitting. On start, two requests fire: one fills the region
 * lists, which initJsonData turns into three parallel levels for the picker, and one fills the
 * category list. Each photo slot has its own request code. Tapping a slot asks for permissions and
 * opens the image grid, and onActivityResult hands the chosen path to uploadImage, which
 * compresses the image, uploads it and stores the returned URL for that slot. submitData runs
 * judgeDataIsNull first. It then sends the fields that match applyType, together with the region
 * ids, photo URLs and category chosen earlier.
 */
package com.allevio.vslaiappnew.ui.activity.shop;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.ShopGroupBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.popup.PopupShowExample;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/***
 *  入驻店铺
 */

public class EnteringApplyAct extends BaseActivity {

    /**
     * The checked child sets applyType through the listener added in initView.
     */
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;//用户类型
    @Bind(R.id.rbPersonal)
    RadioButton rbPersonal;
    @Bind(R.id.rbCompany)
    RadioButton rbCompany;
    /**
     * llPersonal and llCompany are the two form sections; the type listener keeps exactly one of
     * them visible.
     */
    @Bind(R.id.llPersonal)
    LinearLayout llPersonal;
    @Bind(R.id.llCompany)
    LinearLayout llCompany;
    @Bind(R.id.etName)
    EditText etName;//姓名
    @Bind(R.id.etNumber)
    EditText etNumber;//联系电话
    @Bind(R.id.etEmail)
    EditText etEmail;//电子邮箱
    @Bind(R.id.etAddressDetail)
    EditText etAddressDetail;//详细地址
    /**
     * Read-only text filled by the region picker. judgeDataIsNull uses its emptiness to decide
     * whether a region was chosen for the personal form.
     */
    @Bind(R.id.tvChooseAddress)
    TextView tvChooseAddress;//地址选择
    @Bind(R.id.etCompanyName)
    EditText etCompanyName;//公司名称
    @Bind(R.id.etCompanyAddress)
    EditText etCompanyAddress;//公司地址
    /**
     * Counterpart of tvChooseAddress for the company form. A pick into one clears the other,
     * because both share the same three region ids.
     */
    @Bind(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;//公司地址
    @Bind(R.id.etCompanyNumber)
    EditText etCompanyNumber;//公司电话
    @Bind(R.id.etWorkersNumber)
    EditText etWorkersNumber;//员工人数
    @Bind(R.id.etRegisteredCapital)
    EditText etRegisteredCapital;//注册资金
    @Bind(R.id.etContactName)
    EditText etContactName;//联系人
    @Bind(R.id.etContactNumber)
    EditText etContactNumber;//联系电话
    @Bind(R.id.etCompanyEmail)
    EditText etCompanyEmail;//电子邮箱
    @Bind(R.id.etBusinessLicense)
    EditText etBusinessLicense;//营业执照号
    @Bind(R.id.etBusinessScope)
    EditText etBusinessScope;//经营范围
    @Bind(R.id.etIdCard)
    EditText etIdCard;//身份证
    @Bind(R.id.etShopName)
    EditText etShopName;//店铺名称
    @Bind(R.id.tvCompanyType)
    TextView tvCompanyType;//公司类型
    /**
     * The image views only display the uploaded picture. The value that is submitted is the URL
     * held in the matching pic...Url field.
     */
    @Bind(R.id.imgBusinessLicense)
    HttpImageView imgBusinessLicense;//营业执照
    @Bind(R.id.imgIdCardByHand)
    HttpImageView imgIdCardByHand;//身份证手持照
    @Bind(R.id.imgIdCardByPositive)
    HttpImageView imgIdCardByPositive;//身份证正面照
    @Bind(R.id.imgIdCardByNegative)
    HttpImageView imgIdCardByNegative;//身份证反面照
    @Bind(R.id.tvExampleByHand)
    TextView tvExampleByHand;//示例
    @Bind(R.id.tvExampleByPositive)
    TextView tvExampleByPositive;//示例
    @Bind(R.id.tvExampleByNegative)
    TextView tvExampleByNegative;//示例
    /**
     * Shows the chosen category name. shopGroupId and shopGroupName are set in the same selection
     * callback.
     */
    @Bind(R.id.tvShopType)
    TextView tvShopType;//店铺类型

    /**
     * Last item list returned by the image grid. It is null until the first pick comes back and is
     * passed to the next grid launch as the current selection.
     */
    private ArrayList<ImageItem> mImages;
    private ImagePicker imagePicker;

    /**
     * The request codes 256, 512, 768 and 1024 tag which photo slot a pick belongs to. They travel
     * through startActivityForResult and uploadImage and are matched in the switch in uploadImage,
     * so each code must stay distinct.
     */
    private final int REQUEST_CODE_SELECT_BY_HAND = 256;//手持
    private final int REQUEST_CODE_SELECT_BY_POSITIVE = 256 * 2;//正面
    private final int REQUEST_CODE_SELECT_BY_NEGATIVE = 256 * 3;//反面
    private final int REQUEST_CODE_SELECT_BUSINESS_LICENSE = 256 * 4;//营业执照

    private String companyType;//公司类型
    /**
     * Holds "1" until the radio selection changes. judgeDataIsNull and submitData compare it with
     * "1" and "2" to choose which fields to check and send.
     */
    private String applyType = "1"; //1代表个人，2代表公司

    /**
     * Three parallel region levels. options1Items[i] is a province, options2Items[i][c] is its
     * c-th city and options3Items[i][c][d] is that city's d-th district, so index i must line up
     * across all three lists.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();

    /**
     * Shared by both address views and overwritten by every pick. submitData sends these ids for
     * either applicant type.
     */
    private String mProvinceId;//省id
    private String mCityId;//市id
    private String mAreaId;//区id

    /**
     * Set only after a successful upload. judgeDataIsNull treats a blank value as a missing photo.
     */
    private String picIdCardByHandUrl;//手持照地址
    private String picIdCardByPositiveUrl;//正面照地址
    private String picIdCardByNegativeUrl;//反面照地址
    private String picBusinessLicenseUrl;//营业执照地址

    private String shopGroupName;//店铺分类名称
    private String shopGroupId;//店铺分类Id
    /**
     * Filled from the server response. The shop type list is built from it, and the position the
     * user picks indexes back into it.
     */
    private ArrayList<ShopGroupBean.DataBean.ShopGroupListBean> shopGroupList = new ArrayList<>();//店铺分类集合

    /**
     * Supplies the single layout for this screen.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_entering_apply};
    }

    /**
     * Sets up the toolbar, then the type listener, then starts both network loads and configures
     * the picker. The loads finish later, so the address and category lists can still be empty if
     * the user taps them right away.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("店铺入驻");
        initView();
        initData();
    }

    private void initView() {
        //用户类型改变监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type hides the other section but keeps its text; only the fields for
                // the current applyType are checked and sent. Example: choosing rbCompany shows
                // llCompany, hides llPersonal and sets applyType to "2".
                switch (checkedId) {
                    case R.id.rbPersonal://个人
                        llPersonal.setVisibility(View.VISIBLE);
                        llCompany.setVisibility(View.GONE);
                        applyType = "1";
                        break;
                    case R.id.rbCompany://公司
                        llPersonal.setVisibility(View.GONE);
                        llCompany.setVisibility(View.VISIBLE);
                        applyType = "2";
                        break;
                    default:
                        break;
                }
            }
        });


    }

    private void initData() {
        // Both requests are asynchronous and independent, so their results can arrive in either
        // order. The image picker setup does not wait for them.
        getCityList();//获取 国，省，市，区
        getShopGroup();

        initImagePicker();

    }


    //选择照片
    private void initImagePicker() {
        // Configures single selection with a limit of one and no cropping, so a return from the
        // grid normally carries one image for one slot.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // mImages is still null at this point, since only onActivityResult assigns it.
        imagePicker.setSelectedImages(mImages);
        imagePicker.setMultiMode(false);//单选
        imagePicker.setSelectLimit(1);//最多选择N张
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }


    private void getShopGroup() {

        String url = "https://api.example/wapapi/addons/execute/addons/shop/controller/shop/action/shopgroup";
        // tag(activity) groups this request under the activity in OkGo.
        PostRequest request = (PostRequest) OkGo.post(url).tag(activity);
        request.execute(new DialogCallback<ShopGroupBean>(activity, new TypeToken<ShopGroupBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<ShopGroupBean> response) {
                // A code of zero or more counts as success, as in every response check in this
                // class. On failure nothing is shown and shopGroupList stays empty, so the shop
                // type list opens with no entries.
                if (response.body().getCode() >= 0) {
                    // Appends to the existing list; initData calls this method once.
                    shopGroupList.addAll(response.body().getData().getShop_group_list());
                }
            }
        });

    }

    private void getCityList() {

        String url = "https://api.example/wapapi/goods/areaInfo";
        PostRequest request = (PostRequest) OkGo.post(url).tag(activity);
        request.execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<CityListBean> response) {
                // On success options1Items is replaced, and the two lower levels are derived from
                // it by initJsonData. That must happen before the picker can offer cities or
                // districts.
                if (response.body().getCode() >= 0) {
                    options1Items.clear();
                    options1Items.addAll(response.body().getData());
                    initJsonData();
                } else {
                    // A negative code shows the server message and leaves all three lists
                    // untouched.
                    ToastUtil.showToast(response.body().getMessage());
                }

            }

            @Override
            public void onError(Response<CityListBean> response) {
                // The parent handler runs first. The server message is shown only when a body was
                // parsed, so a failure with no body adds no message here.
                super.onError(response);
                if (response.body() != null) {
                    ToastUtil.showToast(response.body().getMessage());
                }
            }
        });

    }


    /**
     * Walks options1Items and, for each province, builds one city list and one list of district
     * lists, appending them to options2Items and options3Items at the same index. Example: a
     * province with city C0 (no districts) and city C1 (districts D0 and D1) yields the
     * options2Items entry [C0, C1] and the options3Items entry [[empty], [D0, D1]].
     */
    private void initJsonData() {//解析数据

        /**
         * 添加省份数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityListBean.dataBean.cityListBean> CityList = new ArrayList<>();//该省的城市列表（第2级）
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < options1Items.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                // Copies only the id and name into a fresh city object; the city's nested district
                // list is handled separately below.
                CityListBean.dataBean.cityListBean CityName = new CityListBean.dataBean.cityListBean();
                CityName.setCity_id(options1Items.get(i).getCity_list().get(c).getCity_id());
                CityName.setCity_name(options1Items.get(i).getCity_list().get(c).getCity_name());
                CityList.add(CityName);//添加城市

                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空的地区，防止三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCity_list().get(c).getDistrict_list() == null || options1Items.get(i).getCity_list().get(c).getDistrict_list().size() == 0) {
                    City_AreaList.add(new CityListBean.dataBean.cityListBean.districtListBean());
                } else {

                    for (int d = 0; d < options1Items.get(i).getCity_list().get(c).getDistrict_list().size(); d++) {//该城市对应地区所有数据
                        CityListBean.dataBean.cityListBean.districtListBean areaList = new CityListBean.dataBean.cityListBean.districtListBean();
                        areaList.setDistrict_id(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_id());
                        areaList.setDistrict_name(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_name());


                        City_AreaList.add(areaList);//添加该城市的地区数据
                    }
                }


                // One entry is added for every city, whether placeholder or real, so
                // options3Items[i] has as many entries as options2Items[i].
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }


    /**
     * id names the text view that opened the picker. A selection always overwrites the shared
     * province, city and district ids, sets the text of that view and clears the other address view.
     */
    private void ShowPickerView(final int id) {// 弹出选择器

        // The callback receives three indices and rebuilds both the display text and the ids from
        // them, so the lists must keep the shape built by initJsonData. Example: indices 0, 1, 0
        // join province 0, its city 1 and that city's district 0 into one string with no
        // separator.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                mProvinceId = options1Items.get(options1).getProvince_id();
                mCityId = options2Items.get(options1).get(options2).getCity_id();
                // For a city that has only the placeholder district, this id is read from that
                // empty object.
                mAreaId = options3Items.get(options1).get(options2).get(options3).getDistrict_id();

                // Example: after a pick for the personal form, switching to company leaves
                // tvCompanyAddress empty, so judgeDataIsNull stops at the company region check
                // until a new pick is made.
                switch (id) {
                    case R.id.tvChooseAddress:
                        tvChooseAddress.setText(str);
                        tvCompanyAddress.setText("");
                        break;
                    case R.id.tvCompanyAddress:
                        tvCompanyAddress.setText(str);
                        tvChooseAddress.setText("");
                        break;
                    default:
                        break;
                }

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // Hands all three levels to the picker together. The picker links its columns by index, so
        // position i in each list must describe the same province.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

        pvOptions.show();

    }

    //选择照片
    private void pictureSelector(final int requestCode) {
        // Asks for the camera, phone state and storage permissions. The Boolean is true only when
        // all of them are granted; a refusal does nothing and shows no message.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(EnteringApplyAct.this, ImageGridActivity.class);
                            // Passes the last returned selection and the slot's request code. The
                            // request code comes back in onActivityResult and decides which slot
                            // the upload fills.
                            intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, mImages);
                            startActivityForResult(intent, requestCode);
                        }
                    }
                });
    }

    /**
     * Compresses the picked file with Luban, uploads the compressed copy, then stores the returned
     * URL in the slot chosen by requestCode. A compression error leaves the slot unchanged and
     * shows a message. A negative response code leaves the slot unchanged and shows nothing.
     */
    public void uploadImage(String path, final int requestCode) {

        File photoFile = new File(path);
        Luban.with(this)
                .load(photoFile)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        String url = "https://api.example/wapapi/upload/uploadImage";
                        // The compressed copy, not the original file, is sent as the multipart
                        // part named file.
                        PostRequest request = (PostRequest) OkGo.post(url).params("file", file).tag(activity);
                        request.execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<UpLoadImgBean> response) {
                                if (response.body().getCode() >= 0) {
                                    // Example: requestCode 768 stores the URL in
                                    // picIdCardByNegativeUrl and shows the image in
                                    // imgIdCardByNegative. A code with no case drops the result.
                                    switch (requestCode) {
                                        case REQUEST_CODE_SELECT_BY_HAND:
                                            picIdCardByHandUrl = response.body().getData().getSrc();
                                            imgIdCardByHand.loadSquareImage(picIdCardByHandUrl);
                                            break;
                                        case REQUEST_CODE_SELECT_BUSINESS_LICENSE:
                                            picBusinessLicenseUrl = response.body().getData().getSrc();
                                            imgBusinessLicense.loadSquareImage(picBusinessLicenseUrl);
                                            break;
                                        case REQUEST_CODE_SELECT_BY_NEGATIVE:
                                            picIdCardByNegativeUrl = response.body().getData().getSrc();
                                            imgIdCardByNegative.loadSquareImage(picIdCardByNegativeUrl);
                                            break;
                                        case REQUEST_CODE_SELECT_BY_POSITIVE:
                                            picIdCardByPositiveUrl = response.body().getData().getSrc();
                                            imgIdCardByPositive.loadSquareImage(picIdCardByPositiveUrl);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    }
                }).launch();

    }

    //判断是否为空
    private boolean judgeDataIsNull() {

        // Returns true and shows exactly one message at the first failing check, so the order of
        // checks is the order in which the user hears about problems. The blank check and the
        // format check are separate steps, so an empty field gets the input prompt rather than the
        // format message. Example: a personal applicant with a name and the number 123 gets the
        // correct-number message, and email is not checked yet.
        if (applyType.equals("1")) {

            if (StringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                ToastUtil.showToast("请输入姓名");
                return true;
            }

            if (StringUtil.isBlank(mDataManager.getValueFromView(etNumber))) {
                ToastUtil.showToast("请输入联系电话");
                return true;
            }

            if (!StringUtil.isMobile(mDataManager.getValueFromView(etNumber))) {
                ToastUtil.showToast("请输入正确的联系电话");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etEmail))) {
                ToastUtil.showToast("请输入电子邮箱");
                return true;
            }
            if (!StringUtil.isEmail(mDataManager.getValueFromView(etEmail))) {
                ToastUtil.showToast("请输入正确的电子邮箱");
                return true;
            }

            // The address text stands in for the region ids; the ids themselves are not checked.
            if (StringUtil.isBlank(mDataManager.getValueFromView(tvChooseAddress))) {
                ToastUtil.showToast("请选择联系地址");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etAddressDetail))) {
                ToastUtil.showToast("请输入详细地址");
                return true;
            }


        }

        // The company branch also requires the uploaded business licence URL, which the personal
        // branch never checks.
        if (applyType.equals("2")) {
            if (StringUtil.isBlank(mDataManager.getValueFromView(etCompanyName))) {
                ToastUtil.showToast("请输入公司名称");
                return true;
            }

            if (StringUtil.isBlank(mDataManager.getValueFromView(tvCompanyAddress))) {
                ToastUtil.showToast("请选择联系地址");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etCompanyAddress))) {
                ToastUtil.showToast("请输入详细地址");
                return true;
            }

            if (StringUtil.isBlank(mDataManager.getValueFromView(tvCompanyType))) {
                ToastUtil.showToast("请选择公司类型");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etCompanyNumber))) {
                ToastUtil.showToast("请输入公司电话");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etWorkersNumber))) {
                ToastUtil.showToast("请输入员工人数");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etRegisteredCapital))) {
                ToastUtil.showToast("请输入注册资金");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etContactName))) {
                ToastUtil.showToast("请输入联系人");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etContactNumber))) {
                ToastUtil.showToast("请输入联系电话");
                return true;
            }

            if (!StringUtil.isMobile(mDataManager.getValueFromView(etContactNumber))) {
                ToastUtil.showToast("请输入正确的联系电话");
                return true;
            }

            if (StringUtil.isBlank(mDataManager.getValueFromView(etCompanyEmail))) {
                ToastUtil.showToast("请输入电子邮箱");
                return true;
            }
            if (!StringUtil.isEmail(mDataManager.getValueFromView(etCompanyEmail))) {
                ToastUtil.showToast("请输入正确的电子邮箱");
                return true;
            }

            if (StringUtil.isBlank(mDataManager.getValueFromView(etBusinessLicense))) {
                ToastUtil.showToast("请输入营业执照号");
                return true;
            }
            if (StringUtil.isBlank(mDataManager.getValueFromView(etBusinessScope))) {
                ToastUtil.showToast("请输入经营范围");
                return true;
            }
            if (StringUtil.isBlank(picBusinessLicenseUrl)) {
                ToastUtil.showToast("请选择营业执照");
                return true;
            }


        }
        // The checks from here run for both types: ID number and its format, all three ID photos,
        // shop name and shop type.
        if (StringUtil.isBlank(mDataManager.getValueFromView(etIdCard))) {
            ToastUtil.showToast("请输入身份证号");
            return true;
        }
        if (!StringUtil.isIDCard(mDataManager.getValueFromView(etIdCard))) {
            ToastUtil.showToast("请输入正确的身份证号");
            return true;
        }

        if (StringUtil.isBlank(picIdCardByHandUrl)) {
            ToastUtil.showToast("请选择手持身份证照");
            return true;
        }

        if (StringUtil.isBlank(picIdCardByPositiveUrl)) {
            ToastUtil.showToast("请选择身份证正面照");
            return true;
        }

        if (StringUtil.isBlank(picIdCardByNegativeUrl)) {
            ToastUtil.showToast("请选择身份证反面照");
            return true;
        }

        if (StringUtil.isBlank(mDataManager.getValueFromView(etShopName))) {
            ToastUtil.showToast("请输入店铺名称");
            return true;
        }

        // The text of tvShopType stands in for shopGroupId, which is set in the same callback.
        if (StringUtil.isBlank(mDataManager.getValueFromView(tvShopType))) {
            ToastUtil.showToast("请选择店铺类型");
            return true;
        }


        // Reaching this line means every check for the current type passed.
        return false;
    }

    //提交
    private void submitData() {

        // Nothing is sent when a check fails, and the message has already been shown.
        if (judgeDataIsNull()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Both types send the same region keys with the shared ids, but the detail address comes
        // from a different field for each type.
        if (applyType.equals("1")) {
            map.put("contacts_name", mDataManager.getValueFromView(etName));
            map.put("contacts_phone", mDataManager.getValueFromView(etNumber));
            map.put("contacts_email", mDataManager.getValueFromView(etEmail));

            map.put("company_province_id", mProvinceId);
            map.put("company_city_id", mCityId);
            map.put("company_district_id", mAreaId);
            map.put("company_address_detail", mDataManager.getValueFromView(etAddressDetail));
        }

        if (applyType.equals("2")) {
            map.put("company_name", mDataManager.getValueFromView(etCompanyName));

            map.put("company_province_id", mProvinceId);
            map.put("company_city_id", mCityId);
            map.put("company_district_id", mAreaId);
            map.put("company_address_detail", mDataManager.getValueFromView(etCompanyAddress));

            // The company type is read from the view's text.
            map.put("company_type", mDataManager.getValueFromView(tvCompanyType));
            map.put("company_phone", mDataManager.getValueFromView(etCompanyNumber));
            map.put("company_employee_count", mDataManager.getValueFromView(etWorkersNumber));
            map.put("company_registered_capital", mDataManager.getValueFromView(etRegisteredCapital));

            map.put("contacts_name", mDataManager.getValueFromView(etContactName));
            map.put("contacts_phone", mDataManager.getValueFromView(etContactNumber));
            map.put("contacts_email", mDataManager.getValueFromView(etCompanyEmail));

            map.put("business_licence_number", mDataManager.getValueFromView(etBusinessLicense));
            map.put("business_sphere", mDataManager.getValueFromView(etBusinessScope));
            map.put("business_licence_number_electronic", picBusinessLicenseUrl);

        }

        // Sent for both types. The three card photo keys are numbered in the order hand-held,
        // front, back.
        map.put("contacts_card_no", mDataManager.getValueFromView(etIdCard));
        map.put("contacts_card_electronic_1", picIdCardByHandUrl);
        map.put("contacts_card_electronic_2", picIdCardByPositiveUrl);
        map.put("contacts_card_electronic_3", picIdCardByNegativeUrl);

        map.put("shop_name", mDataManager.getValueFromView(etShopName));
        // Both values come from the tvShopType selection.
        map.put("shop_group_id", shopGroupId);
        map.put("shop_group_name", shopGroupName);


        String url = "https://api.example/wapapi/addons/execute/addons/shop/controller/shop/action/applyForWap";
        // All map values go out as form parameters.
        PostRequest request = (PostRequest) OkGo.post(url).params(map).tag(activity);
        request.execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
                // On success the screen closes and the server message is shown. A negative code
                // shows nothing and leaves the form open.
                if (response.body().getCode() >= 0) {
                    finish();
                    ToastUtil.showToast(response.body().getMessage());
                }
            }
        });


    }

    /**
     * Every id listed in the annotation reaches this method. A click whose id has no case falls
     * through and does nothing.
     */
    @OnClick({R.id.tvApply, R.id.tvChooseAddress, R.id.tvCompanyAddress
            , R.id.tvCompanyType, R.id.imgBusinessLicense, R.id.imgIdCardByHand, R.id.imgIdCardByPositive
            , R.id.imgIdCardByNegative, R.id.tvExampleByHand, R.id.tvExampleByNegative, R.id.tvExampleByPositive
            , R.id.tvShopType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApply://提交
                submitData();
                break;
            case R.id.tvCompanyType://公司类型
                // Offers two fixed company types. The chosen text is written to tvCompanyType,
                // which is what submitData sends.
                new XPopup.Builder(this)
                        .asBottomList("公司类型", new String[]{"民营企业", "国有企业"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvCompanyType.setText(text);
                                        companyType = text;

                                    }
                                })
                        .show();
                break;
            case R.id.tvChooseAddress://选择地址
            case R.id.tvCompanyAddress://选择公司地址
                // The view's own id tells the picker which address text to fill.
                ShowPickerView(view.getId());
                break;
            case R.id.imgIdCardByHand://手持照
                // Each photo slot passes its own request code so the upload result lands in the
                // right URL field.
                pictureSelector(REQUEST_CODE_SELECT_BY_HAND);
                break;
            case R.id.imgIdCardByPositive://正面照
                pictureSelector(REQUEST_CODE_SELECT_BY_POSITIVE);
                break;
            case R.id.imgIdCardByNegative://反面照
                pictureSelector(REQUEST_CODE_SELECT_BY_NEGATIVE);
                break;
            case R.id.imgBusinessLicense://营业执照
                pictureSelector(REQUEST_CODE_SELECT_BUSINESS_LICENSE);
                break;
            case R.id.tvExampleByHand://示例--手持照
            case R.id.tvExampleByPositive://示例--正面照
            case R.id.tvExampleByNegative://示例 反面照
                // All three example links open the same popup.
                new XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .autoOpenSoftInput(true)
                        .asCustom(new PopupShowExample(activity))
                        .show();
                break;
            case R.id.tvShopType://店铺类型
                // Names are copied in list order, so the position passed to onSelect also indexes
                // shopGroupList. If the category load failed or has not returned yet, the list is
                // empty.
                String[] strings = new String[shopGroupList.size()];
                for (int i = 0; i < shopGroupList.size(); i++) {
                    strings[i] = shopGroupList.get(i).getGroup_name();
                }

                new XPopup.Builder(this)
                        .asBottomList("店铺类型", strings,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvShopType.setText(text);

                                        shopGroupId = shopGroupList.get(position).getShop_group_id();
                                        shopGroupName = text;

                                    }
                                })
                        .show();

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that carries image grid items is processed; other result codes are
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && (requestCode == REQUEST_CODE_SELECT_BY_HAND
                    || requestCode == REQUEST_CODE_SELECT_BY_POSITIVE
                    || requestCode == REQUEST_CODE_SELECT_BY_NEGATIVE)
                    || requestCode == REQUEST_CODE_SELECT_BUSINESS_LICENSE) {
                // The returned list is kept so the next grid launch starts from it.
                mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (mImages != null) {
                    for (int i = 0; i < mImages.size(); i++) {
                        // Each item is uploaded under the same request code. With the limit of one
                        // this is a single upload, and a later result for the same slot replaces
                        // its URL.
                        uploadImage(mImages.get(i).path, requestCode);

                    }
                } else {
                    // Shown when the grid returns no item list.
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }


            }
        }

    }


}
