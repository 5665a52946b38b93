/*
 * Shows a server-defined form that arrives as the "bean" extra, lets the user fill in each row,
 * and posts every row's value as JSON when confirm is tapped. Text rows are filled through a date
 * picker, a three-level area picker loaded over the network, a range screen or a selection screen.
 * Each of these writes back into the row that position1 recorded on the last tap. Image rows are
 * picked with ImagePicker, and each file is compressed and uploaded, with the server paths kept
 * per row and imgPosition1 naming the row. initView must set mDataBean before initData builds the
 * list and the time picker.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DistributorsApplyAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.bean.Province_city_JsonBean;
import com.allevio.vslaiappnew.bean.SaveUserInfoBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SelectInfoAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.calendar.MonthTimeActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The form row bean is the base activity's type parameter. rvRefresh, mDataManager, activity and
 * gotoActivity are used here without being declared in this class, so they are inherited.
 */
public class CompleteInfoAct extends BaseActivity<DistributorApplyShowBean.DataBean.CustomFormBean> {
    /**
     * Request code for the image grid. Picker results are only accepted in onActivityResult when
     * they come back under this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code that onActivityResult checks for preview results returned with
     * RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position the adapter reports for the add-image cell, as opposed to an index into the row's
     * images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private DistributorsApplyAdapter mAdapter;
    @Bind(R.id.llInfo)
    LinearLayout llIsCustomForm;
    @Bind(R.id.ckReadAndAgreed)
    CheckBox ckReadAndAgreed;
    /**
     * Holds the list from the latest picker result. onActivityResult overwrites it on every
     * accepted result.
     */
    List<ImageItem> imageList = new ArrayList<>();
    /**
     * Rebuilt on each successful upload as the row's earlier paths plus the new one, then set as
     * that row's upload list.
     */
    List<String> upImgList = new ArrayList<>();
    /**
     * Form row last tapped through the item-child listener. Results from the date picker, the area
     * picker and events are written into this row.
     */
    private int position1;
    /**
     * Index of the image row last touched. Picker results are stored in this row, and each upload
     * goes to the row that was current when it started.
     */
    public int imgPosition1;
    /**
     * initData and every later handler dereference this field, so the "bean" extra has to be
     * present.
     */
    private DistributorApplyShowBean.DataBean mDataBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_distributor_global};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("完善资料");
        initImagePicker();
        // initView must run before initData, because initData reads the mDataBean that initView
        // sets.
        initView();
        initData();
    }

    private void initView() {
        // Registers this activity with the event manager so that eventMessage receives refresh
        // events.
        EventManager.register(this);
        if (getIntent().hasExtra("bean")) {
            mDataBean = (DistributorApplyShowBean.DataBean) getIntent().getSerializableExtra("bean");
        }
    }

    private void initData() {
        // A null form skips the whole list setup. selectTime still runs below either way.
        if (mDataBean.getCustomform() != null) {
            for (DistributorApplyShowBean.DataBean.CustomFormBean customFormBean : mDataBean.getCustomform()) {
                // Every row gets fresh, empty selected and uploaded lists, so later delete, select
                // and upload code can index into them directly.
                customFormBean.setSelImageList(new ArrayList<>());
                customFormBean.setUpImageList(new ArrayList<>());
            }
            // An empty form shows the llInfo layout instead of filling the list.
            if (mDataBean.getCustomform().isEmpty()) {
                llIsCustomForm.setVisibility(View.VISIBLE);
            } else {
                llIsCustomForm.setVisibility(View.GONE);
                mAdapter = new DistributorsApplyAdapter(mDataBean.getCustomform());
                // Vertical scrolling is switched off in the layout manager, so the list does not
                // scroll by itself.
                rvRefresh.setLayoutManager(new LinearLayoutManager(activity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                mAdapter.setHasStableIds(true);
                rvRefresh.setAdapter(mAdapter);
                // Only taps on a row's etHint view are handled, and the row's tag picks the input
                // method. The input, textarea, select, card, img and phone tags, and any unlisted
                // tag, do nothing here.
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Saved before the switch so that the later picker callback or event knows
                        // which row to update.
                        position1 = position;
                        Bundle bundle = new Bundle();
                        switch (view.getId()) {
                            case R.id.etHint:
                                switch (mDataBean.getCustomform().get(position).getTag()) {
                                    case "input":
                                        break;
                                    case "textarea":
                                        break;
                                    case "select":
                                        break;
                                    case "card":
                                        break;
                                    case "img":
                                        break;
                                    case "radio":
                                        // radio and checkbox rows both open SelectInfoAct with the
                                        // row bean and type "Distributor". The REFRESH_SELECT_INFO
                                        // case in eventMessage writes a chosen value back into
                                        // position1.
                                        bundle.putSerializable("bean", (Serializable) mDataBean.getCustomform().get(position));
                                        bundle.putString("type", "Distributor");
                                        gotoActivity(SelectInfoAct.class, bundle);
                                        break;
                                    case "checkbox":
                                        bundle.putSerializable("bean", (Serializable) mDataBean.getCustomform().get(position));
                                        bundle.putString("type", "Distributor");
                                        gotoActivity(SelectInfoAct.class, bundle);
                                        break;
                                    case "phone":
                                        break;
                                    case "date":
                                        // Hides the keyboard before showing the picker built by
                                        // selectTime. Its callback writes the date into row
                                        // position1.
                                        mDataManager.toggleOffInputSoft(activity);
                                        mPvTime.show();
                                        break;
                                    case "date_range":
                                        // The calendar screen slides in from the bottom. Flag 17
                                        // in eventMessage writes the returned range back into the
                                        // row.
                                        gotoActivity(MonthTimeActivity.class);
                                        overridePendingTransition(R.anim.anim_botton_in, 0);
                                        break;
                                    case "area":
                                        mDataManager.toggleOffInputSoft(activity);
                                        // The area tree is fetched again on every tap, and the
                                        // picker opens only after it has loaded.
                                        getCityList();
                                        break;
                                }
                                break;
                        }
                    }
                });
                // Image cells report the image index as position and the form row as position1.
                // The row is saved in imgPosition1 for use in onActivityResult and uploadImage.
                mAdapter.setOnImageItemCLickListener(new DistributorsApplyAdapter.onImageItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, int position1, String type) {
                        imgPosition1 = position1;
                        switch (type) {
                            case "delete":

                                //删除
                                mDataBean.getCustomform().get(position1).getSelImageList().remove(position);
                                mDataBean.getCustomform().get(position1).getUpImageList().remove(position);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case "select":
                                if (position == IMAGE_ITEM_ADD) {
                                    // The pick limit is the row's max converted to an int, minus
                                    // the paths already uploaded. For example, a max that converts
                                    // to 5 with 2 paths uploaded lets the grid pick 3.
                                    int limit = StringUtil.stringToInt(mDataBean.getCustomform().get(position1).getMax());
                                    ImagePicker.getInstance().setSelectLimit(limit - mDataBean.getCustomform().get(position1).getUpImageList().size());
                                    Intent intent = new Intent(activity, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                } else {
                                    // Tapping an existing image previews the row's uploaded server
                                    // paths, starting at the tapped index. The cast relies on the
                                    // upload list being an ArrayList, which initData and
                                    // uploadImage both set.
                                    PictureConfig config = new PictureConfig.Builder()
                                            .setListData((ArrayList<String>) mDataBean.getCustomform().get(position1).getUpImageList())
                                            .setPosition(position)
                                            .setDownloadPath("pictureviewer")
                                            .setIsShowNumber(true)
                                            .needDownload(true)
                                            .setPlacrHolder(R.mipmap.default_image_rect)
                                            .build();
                                    ImagePagerActivity.startActivity(activity, config);

                                }

                                break;
                        }
                    }
                });
            }

        }
        selectTime();
    }

    /**
     * Configures the shared ImagePicker instance with the camera, rectangle cropping, an 800 by
     * 800 focus area, 1000 by 1000 output and a default limit of 5. Each add-image tap replaces
     * that limit for its row.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(5);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * 刷新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        // Both cases write into row position1, so they apply to whichever row was tapped last.
        switch (eventRefrsh.getFlag()) {
            case 17:
                // Flag 17 carries two strings joined with " - ". For example, {"a", "b"} becomes
                // "a - b".
                String[] date = (String[]) eventRefrsh.getValue();
                mDataBean.getCustomform().get(position1).setText(date[0] + " - " + date[1]);
                mAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_SELECT_INFO:
                // Only the second element of the selection array becomes the row's text.
                String[] value = (String[]) eventRefrsh.getValue();
                mDataBean.getCustomform().get(position1).setText(value[1]);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the tvConfirm click binding through the generated binder.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // A null or empty form sends nothing, so the tap then has no effect.
        if (mDataBean.getCustomform() != null && !mDataBean.getCustomform().isEmpty()) {
            Map<String, String> params = new HashMap<>();
            List<SaveUserInfoBean.FormDataBean> value = new ArrayList<SaveUserInfoBean.FormDataBean>();
            // Builds one entry per row in form order, copying tag, name, label, required and type.
            // The value depends on whether the row is an image row.
            for (DistributorApplyShowBean.DataBean.CustomFormBean customFormBean : mDataBean.getCustomform()) {
                SaveUserInfoBean.FormDataBean formDataBean = new SaveUserInfoBean.FormDataBean();
                formDataBean.setTag(customFormBean.getTag());
                formDataBean.setName(customFormBean.getName());
                formDataBean.setLabel(customFormBean.getLabel());
                formDataBean.setRequired(customFormBean.isRequired());
                // Image rows send their uploaded paths joined by commas. For example, paths a and
                // b give "a,b", and a row with no uploads sends an empty string.
                if (customFormBean.getTag().equals("img")) {
                    String imgValue = "";
                    for (String img : customFormBean.getUpImageList()) {
                        if (StringUtil.isBlank(imgValue)) {
                            imgValue = img;
                        } else {
                            imgValue = imgValue + "," + img;
                        }

                    }
                    KLog.e("img1", customFormBean.getTag());
                    KLog.e("img2", imgValue);
                    formDataBean.setValue(imgValue);

                } else {
                    formDataBean.setValue(customFormBean.getText());
                }
                formDataBean.setType(customFormBean.getType());
                value.add(formDataBean);
            }
            String userId = "";
            // The whole bean, holding an empty user id and all field entries, is serialised by
            // Gson into the single post_data parameter.
            SaveUserInfoBean saveUserInfoBean = new SaveUserInfoBean(userId, value);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(saveUserInfoBean);
            params.put("post_data", jsonStr);
            KLog.e("josn", jsonStr);
            OkGo.<BaseBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/distribution/controller/distribution/action/dataComplete")
                    .tag(this.activity)
                    .params(params)
                    .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {
                            // A non-negative code counts as success. The message is shown, a
                            // sticky REFRESH_MINE event is posted so that a subscriber registering
                            // later still receives it, and the screen closes.
                            if (response.body().getCode() >= 0) {
                                ToastUtil.showToast(response.body().getMessage());
                                EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MINE));
                                finish();
                            } else {
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<BaseBean> response) {
                            super.onError(response);
                            // An error response may have no parsed body, so the message is only
                            // shown when a body exists.
                            if (response.body() != null) {
                                ToastUtil.showToast(response.body().getMessage());
                            }

                        }
                    });
        }

    }


    /**
     * 获取地区列表
     */
    private void getCityList() {
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo").tag(activity).execute(
                new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
                }.getType()) {

                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The top level is replaced rather than appended to, so tapping again
                            // does not duplicate provinces.
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            // initJsonData has to finish before ShowPickerView, because the picker
                            // reads the second and third levels it builds.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    initJsonData();
                                    ShowPickerView();
                                }
                            });
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<CityListBean> response) {
                        super.onError(response);
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().getMessage());
                        }

                    }
                });
    }

    private TimePickerView mPvTime;

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker allows dates from the start date set below up to the current day and opens on
        // today.
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 0 here is the first month.
        startDate.set(1900, 0, 1);


        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is written as a four-digit year, month and day joined by hyphens
                // into row position1.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                mDataBean.getCustomform().get(position1).setText(time);
                mAdapter.notifyDataSetChanged();

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", null, null, null)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .build();


    }

    /**
     * Three parallel levels for the area picker. options2Items.get(p) holds the cities of province
     * p, and options3Items.get(p).get(c) holds the districts of city c.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();

    /**
     * Rebuilds levels two and three from options1Items, copying only ids and names. Clearing them
     * first keeps their indices aligned with the freshly loaded top level.
     */
    private void initJsonData() {//解析数据

        options2Items.clear();
        options3Items.clear();
        for (int j = 0; j < options1Items.size(); j++) {//遍历省份
            ArrayList<CityListBean.dataBean.cityListBean> CityList_AreaData = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> Province_AreaData = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds exactly one entry to the city list and one to the district lists, so
            // index c is the same in both. For example, a province with 3 cities yields 3 cities
            // and 3 district lists.
            for (int c = 0; c < options1Items.get(j).getCity_list().size(); c++) {//遍历该省份的所有城市
                CityListBean.dataBean.cityListBean cityListBean = new CityListBean.dataBean.cityListBean();
                cityListBean.setCity_id(options1Items.get(j).getCity_list().get(c).getCity_id());
                cityListBean.setCity_name(options1Items.get(j).getCity_list().get(c).getCity_name());
                CityList_AreaData.add(cityListBean);//添加城市

                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> City_AreaData = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹应
                if (options1Items.get(j).getCity_list().get(c).getDistrict_list()==null||options1Items.get(j).getCity_list().get(c).getDistrict_list().size() == 0) {
                    CityListBean.dataBean.cityListBean.districtListBean districtListBean1 = new CityListBean.dataBean.cityListBean.districtListBean();
                    City_AreaData.add(districtListBean1);//添加地区
                } else {

                    for (int d = 0; d < options1Items.get(j).getCity_list().get(c).getDistrict_list().size(); d++) {//该城市对应地区所有数据
                        CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtListBean.setDistrict_id(options1Items.get(j).getCity_list().get(c).getDistrict_list().get(d).getDistrict_id());
                        districtListBean.setDistrict_name(options1Items.get(j).getCity_list().get(c).getDistrict_list().get(d).getDistrict_name());
                        City_AreaData.add(districtListBean);//添加该城市所有地区数据
                    }

                }
                Province_AreaData.add(City_AreaData);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList_AreaData);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaData);
        }
    }


    /**
     * Parses a JSON array string into province beans one element at a time. Any exception is
     * printed and the beans parsed so far are returned, so bad input gives a partial or empty
     * list.
     */
    public ArrayList<Province_city_JsonBean> parseData(String result) {//Gson 解析
        ArrayList<Province_city_JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Province_city_JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), Province_city_JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mDataBean.getCustomform().get(position1).setText(tx);
                mAdapter.notifyDataSetChanged();

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The three lists must already be aligned by initJsonData, or the nested get calls in the
        // listener can go out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than the two picker codes are ignored, and the form stays unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Picked items are appended to row imgPosition1's selected list. Each one is then
                // compressed and uploaded on its own.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null) {
                    for (ImageItem imageItem : imageList) {
                        mDataBean.getCustomform().get(imgPosition1).getSelImageList().add(imageItem);
                    }
                    KLog.e("position4:  " + imgPosition1);

                    mAdapter.notifyDataSetChanged();
                    // The extra is read again for the upload loop, so uploads start only after the
                    // new selection has been shown.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    for (ImageItem imageItem : images) {
                        uploadImage(imageItem.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A preview result replaces the row's selected list entirely with the returned
                // items.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imageList != null) {
                    mDataBean.getCustomform().get(imgPosition1).getSelImageList().clear();
                    mDataBean.getCustomform().get(imgPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Compresses the file with Luban, then uploads the smaller file. If compression fails, a
     * message is shown and the image is taken off the row's selected images.
     */
    public void uploadImage(String posthString) {
        // The row is captured now, so tapping a different image row before this upload finishes
        // does not change where its result goes.
        final int row = imgPosition1;
        File file = new File(posthString);
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Sends the compressed file, not the original, as the "file" parameter.
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file", file)
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        // The new path ends up last. srcList starts as [new], and
                                        // the old paths are inserted at indices 0 to n-1. For
                                        // example, old [a, b] plus new c gives [a, b, c].
                                        if (response.body().getCode() >= 0) {
                                            List<String> srcList = new ArrayList<>();
                                            srcList.add(response.body().getData().getSrc());
                                            upImgList = srcList;
                                            if (!mDataBean.getCustomform().get(row).getUpImageList().isEmpty()) {
                                                for (int i = 0; i < mDataBean.getCustomform().get(row).getUpImageList().size(); i++) {

                                                    upImgList.add(i, mDataBean.getCustomform().get(row).getUpImageList().get(i));
                                                }
                                            }

                                            // The row's upload list is replaced by this new list
                                            // rather than changed in place.
                                            mDataBean.getCustomform().get(row).setUpImageList(upImgList);
                                            mAdapter.notifyDataSetChanged();

                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                        // Only the first selected item with a matching path is removed, so a
                        // duplicate selection keeps its other copy.
                        List<ImageItem> selList = mDataBean.getCustomform().get(row).getSelImageList();
                        for (int i = 0; i < selList.size(); i++) {
                            if (posthString.equals(selList.get(i).path)) {
                                selList.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }).launch();


    }


}
