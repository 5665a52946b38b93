/*
 * Shows and edits the member's profile. The fixed fields are user name, nickname, real name,
 * birthday, gender, QQ and location; a server-defined list of custom form rows sits in dataList
 * and is drawn by UserInfoAdapter. initializeAdvance sets up the image picker, registers for
 * events and then loads the profile. The loaded DataBean fills the fixed views and supplies the
 * custom rows. Whether that row list is empty (isNoCustom) decides if the date and area pickers
 * write into the fixed views or into the row at position1. Images are tracked per row in two
 * parallel lists, local ImageItems and uploaded URLs, filled by onActivityResult and uploadImage.
 * Saving posts form parameters, plus the rows as JSON when rows exist, then sends a sticky refresh
 * event and finishes.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.allevio.vslaiappnew.adapter.UserInfoAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.Province_city_JsonBean;
import com.allevio.vslaiappnew.bean.SaveUserInfoBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.bean.UserInfoBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.calendar.MonthTimeActivity;

import java.io.File;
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
 * 基本信息
 */
public class UserInfoAct extends BaseActivity<UserInfoBean.DataBean.CoustomDataBean> {
    @Bind(R.id.etUserName)
    EditText mEtUserName;
    @Bind(R.id.etRealName)
    EditText mEtRealName;
    @Bind(R.id.tvBirthday)
    TextView mTvBirthday;
    @Bind(R.id.rbMan)
    RadioButton mRbMan;
    @Bind(R.id.rbWoMan)
    RadioButton mRbWoMan;
    @Bind(R.id.rgGender)
    RadioGroup mRgGender;
    @Bind(R.id.etQQ)
    EditText mEtQQ;
    @Bind(R.id.tvLocation)
    TextView mTvLocation;
    @Bind(R.id.tvSave)
    TextView mTvSave;
    @Bind(R.id.tvGender)
    TextView tvGender;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvRefresh;
    /**
     * The profile from the last successful getMemberBaseInfo, and null until then; saving
     * re-requests the profile instead of posting while it is null. Its custom_data holds the same
     * row objects that are added to dataList, so image lists changed through either list are seen
     * by the adapter.
     */
    private UserInfoBean.DataBean dataBean;
    @Bind(R.id.llNoCustom)
    LinearLayout llNoCustom;
    @Bind(R.id.etNickName)
    EditText etNickName;

    /**
     * True when the loaded profile has no custom rows. The date and area pickers then write into
     * mTvBirthday and mTvLocation; otherwise they write into the dataList row at position1. It is
     * false before the profile loads.
     */
    private boolean isNoCustom;

    private TimePickerView mPvTime;
    private String mYear;
    private String mMonth;
    private String mDay;
    /**
     * Gender code sent as sex: "0" for the private label, "1" for male, "2" for female, mapped
     * from the popup label. It is only set by the popup, never from the loaded profile, so an
     * untouched gender is left out of the save request.
     */
    private String genter;
    private String headerUrl;


    //选择城市数据
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    /**
     * Cities per province, parallel to options1Items: options2Items.get(i) lists the cities of
     * province i.
     */
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    /**
     * Districts per city per province, parallel to both lists above: options3Items.get(i).get(j)
     * lists the districts of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();

    /**
     * Ids from the last area pick. Save sends them as province_id, city_id and district_id. They
     * are null until a pick is made.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Index of the custom row last clicked in the adapter. Event results, the date picker and the
     * area picker write their text into this row when custom rows exist.
     */
    private int position1;
    public int imgPosition1;
    private UserInfoAdapter mAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_info};
    }

    /**
     * Order matters: the shared picker is configured before any row can open it. initData runs
     * last because it ends by requesting the profile, and that callback needs the adapter created
     * there.
     */
    @Override
    protected void initializeAdvance() {
        setTitle("基本信息");
        setBackBtn();
        /* 图片选择器 */
        initImagePicker();
        initView();
        initData();
    }

    private void initView() {
        // Registers the activity so its @Subscribe method eventMessage receives refresh events,
        // whose values it writes into the row at position1.
        EventManager.register(this);
    }

    private void initData() {
        // Builds mPvTime before any click can reach mPvTime.show().
        selectTime();
        mAdapter = new UserInfoAdapter(dataList);
        // This layout manager refuses vertical scrolling, so the RecyclerView never scrolls by
        // itself.
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter.setHasStableIds(true);
        rvRefresh.setAdapter(mAdapter);

        // Only clicks on a row's etHint child are handled, and the row's tag picks the action.
        // radio and checkbox both open SelectInfoAct with the row bean and type "userinfo".
        // date_range opens MonthTimeActivity. date and area hide the keyboard and open a picker.
        // Every other tag does nothing here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dispatch, so the later result (event, date pick or area pick)
                // lands on this row.
                position1 = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.etHint:
                        switch (dataList.get(position).getTag()) {
                            case "input":

                                break;
                            case "radio":
                                bundle.putSerializable("bean", dataList.get(position));
                                bundle.putString("type", "userinfo");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "checkbox":
                                bundle.putSerializable("bean", dataList.get(position));
                                bundle.putString("type", "userinfo");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "phone":
                                break;
                            case "date_range":
                                gotoActivity(MonthTimeActivity.class);
                                // Called right after the start, so the new screen enters with
                                // anim_botton_in and the current one has no exit animation.
                                overridePendingTransition(R.anim.anim_botton_in, 0);
                                break;
                            case "date":
                                mDataManager.toggleOffInputSoft(activity);
                                mPvTime.show();
                                break;
                            case "select":
                                break;
                            case "img":
                                break;
                            case "area":
                                mDataManager.toggleOffInputSoft(activity);
                                getCityList();
                                break;
                            case "card":
                                break;
                            case "textarea":
                                break;
                        }
                }
            }
        });

        mAdapter.setOnImageItemCLickListener(new UserInfoAdapter.onImageItemClickListener() {
            @Override
            public void onItemClickListener(int position, int position2, String type) {
                // Remembers which custom row the image action came from. onActivityResult reads
                // this index, so picked images land on the row active at that moment, and each
                // upload keeps the row it started on.
                imgPosition1 = position2;
                // For select, a position equal to IMAGE_ITEM_ADD (-1) means the add tile was
                // tapped. Any other position is the index of an existing image to preview.
                switch (type) {
                    case "select":
                        if (position == IMAGE_ITEM_ADD) {
                            // The limit is the row's max minus the URLs it already has. For
                            // example, a max of "5" with two uploaded URLs allows 3 more. The
                            // limit is set on the shared picker, so it stays in effect until the
                            // next change.
                            ImagePicker.getInstance().setSelectLimit(StringUtil.stringToInt(dataList.get(position2).getMax()) - dataBean.getCustom_data().get(position2).getUpImageList().size());
                            Intent intent = new Intent(activity, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        } else {
                            // Previews the row's uploaded URL list, starting at the tapped image's
                            // index.
                            PictureConfig build = new PictureConfig.Builder()
                                    .setListData((ArrayList) dataBean.getCustom_data().get(position2).getUpImageList())   //数据
                                    .setPosition(position)               //图片浏览起始位置
                                    .setDownloadPath("pictureviewer")    //图片下载保存到的文件夹名字
                                    .setIsShowNumber(true)               //是否显示数字下标
                                    .needDownload(true)                  //是否开启下载保存图片
                                    .setPlacrHolder(R.mipmap.default_image_rect)
                                    .build();
                            ImagePagerActivity.startActivity(activity, build);
                        }

                        break;
                    case "delete":
                        // Removes the same index from both lists so the local items and uploaded
                        // URLs stay parallel.
                        dataBean.getCustom_data().get(position2).getSelImageList().remove(position);
                        dataBean.getCustom_data().get(position2).getUpImageList().remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        getMemberBaseInfo();
    }

    /* 图片选择器 */
    private void initImagePicker() {
        // Configures the shared ImagePicker singleton: camera shown, rectangular 800×800 crop
        // saved as 1000×1000. The select limit of 5 set here is overwritten per row before each
        // pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(5);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Working lists that are reassigned during loading, picking and uploading. Once a list has
     * been handed to a row, the row keeps that list object.
     */
    List<ImageItem> imageList = new ArrayList<>();
    List<String> upImgList = new ArrayList<>();
    /**
     * Passed when the picker is started and checked in onActivityResult to recognise a pick
     * return.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Sentinel position the adapter reports for the add tile rather than a real image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Checked in onActivityResult to recognise a return from the picker's preview screen.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * 个人信息都获取
     */
    private void getMemberBaseInfo() {
        // Posts with no parameters and fills the page from the result. A code of zero or more
        // counts as success; a negative code shows the server message instead.
        OkGo.<UserInfoBean>post("https://www.shop.example/wapapi/member/getMemberBaseInfo")
                .tag(activity)
                .execute(new DialogCallback<UserInfoBean>(activity, new TypeToken<UserInfoBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();

                            // A non-blank user name locks the field by making it non-focusable,
                            // matching the hint that it can be set only once.
                            mDataManager.setValueToView(mEtUserName, dataBean.getUser_name(), "只能设置一次");
                            if (!StringUtil.isBlank(dataBean.getUser_name()))
                                mEtUserName.setFocusable(false);
                            mDataManager.setValueToView(etNickName, dataBean.getNick_name(), "请输入昵称");
                            mDataManager.setValueToView(mEtRealName, dataBean.getReal_name(), "请输入真实姓名");
                            // The birthday arrives as a millisecond count in a string and is shown
                            // as yyyy-MM-dd. Saving converts it back with the same pattern.
                            mDataManager.setValueToView(mTvBirthday, TimeUtils.millis2String(StringUtil.stringToLong(dataBean.getBirthday()), "yyyy-MM-dd"), "请选择生日");
                            // Codes "0", "1" and "2" map to the private, male and female labels.
                            // Any other value, or null, leaves tvGender untouched.
                            if (dataBean.getSex() != null)
                                switch (dataBean.getSex()) {
                                    case "0":
                                        mDataManager.setValueToView(tvGender, "保密");
                                        break;
                                    case "1":
                                        mDataManager.setValueToView(tvGender, "男");
                                        break;
                                    case "2":
                                        mDataManager.setValueToView(tvGender, "女");
                                        break;
                                }
                            mDataManager.setValueToView(mEtQQ, dataBean.getQq(), "请输入QQ号");
                            // The shown location is the three names joined without separators. The
                            // ids behind them are not loaded, so mProvince, mCity and mArea stay
                            // null until the user picks an area.
                            mDataManager.setValueToView(mTvLocation, dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name(), "请选择所在地");

                            // The loop variable shadows the dataBean field; inside the loop it is
                            // the row. Every row first gets fresh, empty image lists, so rows
                            // without a saved value still have non-null lists for the adapter, the
                            // picker limit and the save loop.
                            for (UserInfoBean.DataBean.CoustomDataBean dataBean : dataBean.getCustom_data()) {
                                dataBean.setSelImageList(new ArrayList<ImageItem>());
                                dataBean.setUpImageList(new ArrayList<String>());
                            }
                            // The outcome of this branch sets isNoCustom, which later steers the
                            // date and area pickers.
                            if (dataBean.getCustom_data().isEmpty()) {/* 自定义信息为空*/
                                isNoCustom = true;
                                llNoCustom.setVisibility(View.VISIBLE);
                            } else {
                                isNoCustom = false;
                                llNoCustom.setVisibility(View.GONE);
                                // The rows are added as the same objects held in custom_data, so
                                // later edits through dataBean and through dataList reach the same
                                // rows.
                                dataList.addAll(dataBean.getCustom_data());
                                List<ImageItem> selImageList = new ArrayList<>();
                                //自定义选项
                                if (dataBean.getCustom_person() != null) {
                                    // Each row is compared against every saved entry, so when
                                    // several entries match one row, the last one wins.
                                    for (UserInfoBean.DataBean.CoustomDataBean bean : dataList) {
                                        for (UserInfoBean.DataBean.CustomPersonBean.FormDataBean formDataBean : dataBean.getCustom_person().getForm_data()) {
                                            // Saved values are matched to rows by tag and name. An img
                                            // value is a comma-separated list of URLs: "a,b" gives
                                            // two URLs and two placeholder ImageItems, keeping
                                            // both lists equal in length. Each row tagged img
                                            // gets its own two list objects.
                                            if (bean.getTag().equals(formDataBean.getTag()) && bean.getName().equals(formDataBean.getName())) {
                                                if (formDataBean.getTag().equals("img")) /* 上传的图片 */ {
                                                    upImgList = new ArrayList<>();
                                                    selImageList = new ArrayList<>();
                                                    if (!StringUtil.isBlank(formDataBean.getValue())) {
                                                        String[] split = formDataBean.getValue().split(",");
                                                        for (String upImg : split) {
                                                            upImgList.add(upImg);
                                                            selImageList.add(new ImageItem());
                                                        }
                                                    }
                                                    bean.setUpImageList(upImgList);
                                                    bean.setSelImageList(selImageList);
                                                } else {
                                                    // Values of non-image rows become the row's text,
                                                    // which the adapter shows and the save step sends
                                                    // back.
                                                    bean.setText(formDataBean.getValue());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Refreshes the list once, after every row has been filled.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    // The DialogCallback base handles its part of the failure first. A message is
                    // shown only when the failed response still carries a parsed body.
                    @Override
                    public void onError(Response<UserInfoBean> response) {
                        super.onError(response);
                        if (response.body() != null)
                            ToastUtil.showToast(response.body().getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @Bind fields and the @OnClick handler to the inflated views after the base
        // class has run its onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs on the main thread. Flag 17 carries a String array whose first two elements are joined,
     * so "a" and "b" become "a - b". REFRESH_SELECT_INFO carries an array whose second element
     * becomes the text. Both write into the row at position1, so an event must follow a click on
     * that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh refrsh) {
        switch (refrsh.getFlag()) {
            case 17:
                String[] result = (String[]) refrsh.getValue();
                dataList.get(position1).setText(result[0] + " - " + result[1]);
                mAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_SELECT_INFO:
                String[] result1 = (String[]) refrsh.getValue();
                dataList.get(position1).setText(result1[1]);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick({R.id.tvBirthday, R.id.tvGender, R.id.tvLocation, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBirthday:
                mDataManager.toggleOffInputSoft(activity);
                mPvTime.show();
                break;
            case R.id.tvGender:
                mDataManager.toggleOffInputSoft(activity);
                // The chosen label is shown in tvGender, and its code is kept in genter for the
                // save request.
                PopupWindowManager.getInstance(activity).showGender(tvGender, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String[] result) {
                        mDataManager.setValueToView(tvGender, result[0]);
                        switch (result[0]) {
                            case "保密":
                                genter = "0";
                                break;
                            case "男":
                                genter = "1";
                                break;
                            case "女":
                                genter = "2";
                                break;
                        }
                    }
                });
                break;
            case R.id.tvLocation:
                mDataManager.toggleOffInputSoft(activity);
                getCityList();
                break;
            case R.id.tvSave:
                // Saving needs a stored phone number. When readTempData("user_tel") is blank, the
                // bind-phone dialog is shown and nothing is sent.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    BindPhoneDialog dialog = new BindPhoneDialog(activity);
                    dialog.show();
                } else {
                    // If the profile never loaded, a tap on save reloads it rather than posting.
                    if (dataBean == null) {
                        getMemberBaseInfo();
                    } else if (dataBean.getCustom_data().isEmpty()) {
                        Map<String, String> map = new HashMap<>();

                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mEtUserName)))
                            map.put("user_name", mDataManager.getValueFromView(mEtUserName));
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mEtRealName)))
                            map.put("real_name", mDataManager.getValueFromView(mEtRealName));
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(etNickName)))
                            map.put("nick_name", mDataManager.getValueFromView(etNickName));
                        // The yyyy-MM-dd text is turned back into a millisecond count, the same
                        // form the load step read.
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mTvBirthday)))
                            map.put("birthday", String.valueOf(TimeUtils.string2Millis(mDataManager.getValueFromView(mTvBirthday), "yyyy-MM-dd")));
                        if (!StringUtil.isBlank(genter))
                            map.put("sex", genter);
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mEtQQ)))
                            map.put("qq", mDataManager.getValueFromView(mEtQQ));
                        // The three ids are sent whenever the location text is non-blank, taken
                        // from the last area pick.
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mTvLocation))) {
                            map.put("province_id", mProvince);
                            map.put("city_id", mCity);
                            map.put("district_id", mArea);
                        }
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/saveMemberBaseInfo")
                                .tag(activity)
                                .params(map)
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());
                                            // Posted as a sticky event, so a subscriber that
                                            // registers after this screen finishes still receives
                                            // REFRESH_MINE.
                                            EventBus.getDefault().postSticky(new EventRefrsh<Integer>(EventTags.REFRESH_MINE));
                                            finish();
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<BaseBean> response) {
                                        super.onError(response);
                                        if (response.body() != null)
                                            ToastUtil.showToast(response.body().getMessage());
                                    }
                                });
                    } else {
                        // With custom rows, only user_name, real_name and nick_name come from the
                        // fixed fields. Every custom row is serialized into post_data.
                        Map<String, String> map = new HashMap<>();
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mEtUserName)))
                            map.put("user_name", mDataManager.getValueFromView(mEtUserName));
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(mEtRealName)))
                            map.put("real_name", mDataManager.getValueFromView(mEtRealName));
                        if (!StringUtil.isBlank(mDataManager.getValueFromView(etNickName)))
                            map.put("nick_name", mDataManager.getValueFromView(etNickName));
                        // This local list shadows the field dataList, which is why the loop reads
                        // this.dataList.
                        List<SaveUserInfoBean.FormDataBean> dataList = new ArrayList<>();
                        for (UserInfoBean.DataBean.CoustomDataBean bean : this.dataList) {
                            SaveUserInfoBean.FormDataBean formDataBean = new SaveUserInfoBean.FormDataBean();
                            formDataBean.setTag(bean.getTag());
                            formDataBean.setName(bean.getName());
                            formDataBean.setLabel(bean.getLabel());
                            formDataBean.setRequired(bean.isRequired());
                            // Image rows join their uploaded URLs with commas, the form the load
                            // step splits. URLs a and b become "a,b"; a row with no uploads sends
                            // an empty string.
                            if (bean.getTag().equals("img")) {
                                String imgs = "";
                                for (String upimg : bean.getUpImageList()) {
                                    if (StringUtil.isBlank(imgs)) {
                                        imgs = upimg;
                                    } else {
                                        imgs = imgs + "," + upimg;
                                    }
                                }
                                KLog.e("img1", bean.getTag());
                                KLog.e("img2", imgs);
                                formDataBean.setValue(imgs);
                            } else {
                                formDataBean.setValue(bean.getText());
                            }
                            formDataBean.setType(bean.getType());
                            dataList.add(formDataBean);
                        }

                        // The rows are wrapped in SaveUserInfoBean and sent as a single JSON
                        // string parameter.
                        SaveUserInfoBean saveUserInfoBean = new SaveUserInfoBean("", dataList);
                        Gson gson = new Gson();
                        String s = gson.toJson(saveUserInfoBean);
                        map.put("post_data", s);
                        KLog.e("josn", s);

                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/member/saveMemberBaseInfo")
                                .tag(activity)
                                .params(map)
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());
                                            EventBus.getDefault().postSticky(new EventRefrsh<Integer>(EventTags.REFRESH_MINE));
                                            finish();
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Response<BaseBean> response) {
                                        super.onError(response);
                                        if (response.body() != null)
                                            ToastUtil.showToast(response.body().getMessage());
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * 获取城市以及地区
     */
    private void getCityList() {
        // Fetches the area tree on every tap. Success replaces options1Items, then rebuilds the
        // city and district lists and opens the picker.
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        if (response.body().getCode() >= 0) {
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // initJsonData has to run before ShowPickerView so all three
                                    // lists match the newly loaded provinces.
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
                        if (response.body() != null)
                            ToastUtil.showToast(response.body().getMessage());
                    }
                });
    }

    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so month 0 here is January and the earliest date is
        // 1900-01-01. The latest is today.
        startDate.set(1900, 0, 1);
        // 时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The yyyy-MM-dd format fixes the offsets. "1990-07-15" gives mYear "1990", mMonth
                // "07" and mDay "15".
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateformat.format(date);
                mYear = format.substring(0, 4);
                mMonth = format.substring(5, 7);
                mDay = format.substring(8, 10);
                // isNoCustom decides the target: the birthday view when there are no custom rows,
                // otherwise the row at position1.
                if (isNoCustom)
                    mDataManager.setValueToView(mTvBirthday, format);
                else {
                    dataList.get(position1).setText(format);
                    mAdapter.notifyDataSetChanged();
                }

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setLabel("年", "月", "日", null, null, null)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())//起始终止年月日设定
                .build();
    }

    /**
     * 城市以及地区选择器初始化
     */
    private void initJsonData() {
        // Rebuilds options2Items and options3Items from options1Items so all three share their
        // indexes. Cities and districts are copied as new beans that hold only ids and names.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityListBean.dataBean.cityListBean> City_list = new ArrayList<>();
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> Province_AreaList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCity_list().size(); j++) {
                CityListBean.dataBean.cityListBean cityListBean = new CityListBean.dataBean.cityListBean();
                cityListBean.setCity_id(options1Items.get(i).getCity_list().get(j).getCity_id());
                cityListBean.setCity_name(options1Items.get(i).getCity_list().get(j).getCity_name());
                City_list.add(cityListBean);
                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> City_AreaList = new ArrayList<>();
                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> districtListBeen = new ArrayList<>();
                // A city whose district list is null or empty gets one empty district bean, so
                // every city has at least one entry at index 0 in the third wheel.
                if (options1Items.get(i).getCity_list().get(j).getDistrict_list() == null || options1Items.get(i).getCity_list().get(j).getDistrict_list().size() == 0) {
                    CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                    districtListBeen.add(districtListBean);
                } else {
                    for (int l = 0; l < options1Items.get(i).getCity_list().get(j).getDistrict_list().size(); l++) {
                        CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtListBean.setDistrict_id(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(l).getDistrict_id());
                        districtListBean.setDistrict_name(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(l).getDistrict_name());
                        districtListBeen.add(districtListBean);
                    }
                }
                City_AreaList.addAll(districtListBeen);
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(City_list);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array string into beans one object at a time. On a parse error it logs and
     * returns what was parsed before the error, possibly an empty list.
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

    private void ShowPickerView() {// 弹出城市选择器
        // The three indexes address the parallel lists. The text joins province, city and district
        // names without separators, the ids go into mProvince, mCity and mArea, and isNoCustom
        // picks the target view or row.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mProvince = options1Items.get(options1).getProvince_id();
                mCity = options2Items.get(options1).get(options2).getCity_id();
                mArea = options3Items.get(options1).get(options2).get(options3).getDistrict_id();
                if (isNoCustom)
                    mDataManager.setValueToView(mTvLocation, tx);
                else {
                    dataList.get(position1).setText(tx);
                    mAdapter.notifyDataSetChanged();
                }

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // The three lists give the picker's three wheels; the second and third wheels follow the
        // index chosen in the wheels before them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Handles two returns from the image picker, told apart by result code. A pick return
     * (REQUEST_CODE_SELECT) appends the items to the row's selImageList and uploads each one. A
     * preview return (REQUEST_CODE_PREVIEW) replaces the row's selImageList with the returned
     * list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null) {
                    for (ImageItem imageItem : imageList)
                        dataBean.getCustom_data().get(imgPosition1).getSelImageList().add(imageItem);
                    KLog.e("position4:  " + imgPosition1);
                    mAdapter.notifyDataSetChanged();

                    // The same extra is read again for the uploads. Each uploadImage call captures
                    // imgPosition1 as it is now.
                    ArrayList<ImageItem> upImgList1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    for (ImageItem item : upImgList1) {
                        uploadImage(item.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imageList != null) {
                    // The old list is emptied before the returned list takes its place, so any
                    // other holder of the old list object also sees it empty.
                    dataBean.getCustom_data().get(imgPosition1).getSelImageList().clear();
                    dataBean.getCustom_data().get(imgPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imgUrl 本地图片路径
     */
    public void uploadImage(final String imgUrl) {
        // Luban compresses the image first and only the compressed file is uploaded. On a
        // compression error the image is taken off selImageList again.
        File file = new File(imgUrl);
        // Captured now, because imgPosition1 may change before the asynchronous compression and
        // upload finish.
        final int row = imgPosition1;
        Luban.with(this).load(file)
                .setCompressListener(new OnCompressListener() {//设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file1) {
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file", file1)
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        // The new URL goes after the row's existing URLs. With
                                        // existing [a, b] and new c, the list starts as [c], then
                                        // a is inserted at 0 and b at 1, giving [a, b, c].
                                        if (response.body().getCode() >= 0) {
                                            List<String> list = new ArrayList<>();
                                            list.add(response.body().getData().getSrc());
                                            upImgList = list;
                                            if (!dataBean.getCustom_data().get(row).getUpImageList().isEmpty()) {
                                                for (int i = 0; i < dataBean.getCustom_data().get(row).getUpImageList().size(); i++) {
                                                    upImgList.add(i, dataBean.getCustom_data().get(row).getUpImageList().get(i));
                                                }
                                            }
                                            dataBean.getCustom_data().get(row).setUpImageList(upImgList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Searches from the end and removes only the newest item with the same
                        // path, so an earlier pick of the same file stays in the list.
                        List<ImageItem> selImages = dataBean.getCustom_data().get(row).getSelImageList();
                        for (int i = selImages.size() - 1; i >= 0; i--) {
                            if (imgUrl.equals(selImages.get(i).path)) {
                                selImages.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }).launch();
    }
}
