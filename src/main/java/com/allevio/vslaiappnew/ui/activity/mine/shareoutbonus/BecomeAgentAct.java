/*
 * Screen for applying as a global, team or area agent, with the kind taken from the "type" intent
 * extra. On start it fetches the user's application state, and setApplyStatus then shows or hides
 * the refused, pending, info, address and condition sections, or builds a custom form in
 * rvRefresh. Form fields collect input through a date picker, a three-level province/city/district
 * picker, other activities, EventBus results and an image picker whose picks are compressed and
 * uploaded one by one. Confirm validates the input, posts it to the URL for the type and, on
 * success, posts sticky refresh events and finishes. position1 and imgPosition1 record which form
 * field a later result belongs to, so a click must set them before that result arrives.
 */
package com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.DistributorsApplyAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.ApplyAgent;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.bean.Province_city_JsonBean;
import com.allevio.vslaiappnew.bean.SaveUserInfoBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SelectInfoAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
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
 * description:成为代理，各项分销商申请
 */

public class BecomeAgentAct extends BaseActivity {

    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.llConditions)
    LinearLayout llConditions;
    @Bind(R.id.llApproval)
    LinearLayout llApproval;
    @Bind(R.id.llRefused)
    LinearLayout llRefused;
    @Bind(R.id.llChooseAddress)
    LinearLayout llChooseAddress;
    @Bind(R.id.imgLogo)
    HttpImageView imgLogo;
    @Bind(R.id.tvSatisfyTitle)
    TextView tvSatisfyTitle;
    @Bind(R.id.tvOrderConsumeBySelf)
    TextView tvOrderConsumeBySelf;
    @Bind(R.id.tvOrderConsumeBySub)
    TextView tvOrderConsumeBySub;
    @Bind(R.id.tvNumBySub)
    TextView tvNumBySub;
    @Bind(R.id.tvNumByLevel1)
    TextView tvNumByLevel1;
    @Bind(R.id.tvNumByLevel2)
    TextView tvNumByLevel2;
    @Bind(R.id.tvNumByLevel3)
    TextView tvNumByLevel3;
    @Bind(R.id.tvBuyDesignatedGoods)
    TextView tvBuyDesignatedGoods;
    @Bind(R.id.tvChoose)
    TextView tvChoose;
    @Bind(R.id.tvAgreement)
    TextView tvAgreement;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.ckReadAndAgreed)
    CheckBox ckReadAndAgreed;
    @Bind(R.id.proxySpinner)
    Spinner proxySpinner;

    /**
     * Request code for ImageGridActivity; onActivityResult adds picked images only when the result
     * carries this code together with RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code that onActivityResult expects with a RESULT_CODE_BACK preview return, which
     * replaces a field's selected images.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Position the adapter reports for the add-image tile, as opposed to the index of an existing
     * image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Date picker built once in selectTime; each selection writes into the form field at
     * position1.
     */
    private TimePickerView mPvTime;

    private DistributorsApplyAdapter mAdapter;
    /**
     * Holds the last list of ImageItems returned by the picker or the preview screen.
     */
    List<ImageItem> imageList = new ArrayList<>();

    /**
     * Application state from initData; it stays null until that request succeeds, and
     * setApplyCondition, formatConditions, initCustomForm and setApplyStatus all read it.
     */
    private ApplyAgent.DataBean mDataBean;

    /**
     * Index of the custom form field last clicked; the date, area and EventBus callbacks write
     * their text into this field.
     */
    private int position1;
    /**
     * proxyId is the spinner level as a string from 1 to 3 and is sent as area_id; it starts at
     * "1" to match the spinner's first item. provinceId, cityId and areaId are set only when the
     * address picker is opened from tvChoose.
     */
    private String proxyId = "1", provinceId, cityId, areaId;
    /**
     * Agent kind from the intent. It stays empty when the extra is absent; then no status branch
     * matches and the confirm URL stays empty.
     */
    private String type = "";
    /**
     * Index of the image field whose tile was last tapped. Picker results and the uploads they
     * start go to this field.
     */
    public int imgPosition1;
    /**
     * Replaced by a new list on each successful upload, then stored as that field's uploaded URL
     * list.
     */
    List<String> upImgList = new ArrayList<>();

    /**
     * Province list from getCityList. initJsonData derives options2Items and options3Items from it
     * so that all three line up by index.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();//省的数据
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();//市的数据
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();//区的数据

    /**
     * Custom form fields. The list stays empty unless initCustomForm replaces it, and while it is
     * empty, confirm sends the real name and mobile instead of post_data.
     */
    private List<DistributorApplyShowBean.DataBean.CustomFormBean> CustomFormBeanList = new ArrayList<>();
    /**
     * Spinner labels in level order; the selected position plus one becomes proxyId.
     */
    private String[] proxyLevel = new String[]{"省级代理", "市级代理", "区级代理"};

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_agent};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("成为代理商");
        initImagePicker();
        initView();
        initData();
    }

    private void initView() {
        // Without the extra, type keeps its empty default rather than becoming null, so later
        // type.equals calls and switches on type do not throw.
        if (getIntent().hasExtra("type"))
            type = getIntent().getStringExtra("type");
        // The framework's simple spinner layouts show the three proxyLevel labels, one per level.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, proxyLevel);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        proxySpinner.setAdapter(adapter);
        proxySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, selecting the second label (position 1) gives proxyId "2".
                proxyId = String.valueOf(position + 1);//1-省级代理,2-市级代理,3-区级代理
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The date picker is created up front so a "date" form field can show it directly on tap.
        selectTime();
    }

    private void initData() {
        // Fetches the current user's agent application state. The response is parsed to ApplyAgent
        // through the TypeToken, and DialogCallback shows a loading dialog while the request runs.
        OkGo.<ApplyAgent>post("https://www.shop.example/wapapi/Member/applyagent")
                .tag(activity)
                .execute(new DialogCallback<ApplyAgent>(activity, new TypeToken<ApplyAgent>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ApplyAgent> response) {
                        // A code of zero or more counts as success; otherwise nothing is shown and
                        // the screen keeps its layout defaults.
                        if (response.body().getCode() >= 0) {
                            mDataBean = response.body().getData();
                            setApplyStatus(mDataBean);
                        }
                    }
                });
    }

    /**
     * Chooses the visible sections from the status for the current type. For global and team,
     * status -1 shows the refused block and the confirm controls, then falls through into case 0,
     * so both statuses render the conditions; statuses 1 and 3 show the pending block and hide the
     * confirm controls. Other statuses change no visibility, but the agreement logo and text still
     * load after the inner switch.
     */
    private void setApplyStatus(ApplyAgent.DataBean dataBean) {
        switch (type) {
            case "global":
                switch (dataBean.getIs_global_agent()) {
                    case -1:
                        llRefused.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        ckReadAndAgreed.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                    case 0:
                        // The condition mode string from the bonus settings decides between the
                        // conditions list, the custom form and the plain info inputs.
                        setApplyCondition(mDataBean.getGlobal_bonus().getGlobalagent_condition());
                        break;
                    case 1:
                    case 3:
                        llApproval.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        ckReadAndAgreed.setVisibility(View.GONE);
                        tvConfirm.setVisibility(View.GONE);
                        break;
                }
                imgLogo.loadHeaderImage(mDataBean.getGlobal_bonus_agreement().getLogo());
                tvAgreement.setText(mDataBean.getGlobal_bonus_agreement().getContent());
                break;
            case "team":
                switch (dataBean.getIs_team_agent()) {
                    case -1:
                        llRefused.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        ckReadAndAgreed.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                    case 0:
                        setApplyCondition(mDataBean.getTeam_bonus().getTeamagent_condition());
                        break;
                    case 1://待审核状态
                    case 3:
                        llApproval.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        ckReadAndAgreed.setVisibility(View.GONE);
                        tvConfirm.setVisibility(View.GONE);
                        break;
                }
                imgLogo.loadHeaderImage(mDataBean.getTeam_bonus_agreement().getLogo());
                tvAgreement.setText(mDataBean.getTeam_bonus_agreement().getContent());
                break;
            case "area":
                // Area applications show the name, mobile and address inputs instead of
                // conditions, so setApplyCondition is not called here. Status -1 ends with break,
                // so it does not fall into 0; only 1 shows the pending block.
                switch (dataBean.getIs_area_agent()) {
                    case -1:
                        llRefused.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        llInfo.setVisibility(View.VISIBLE);
                        llChooseAddress.setVisibility(View.VISIBLE);
                        ckReadAndAgreed.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        imgLogo.setVisibility(View.VISIBLE);
                        llInfo.setVisibility(View.VISIBLE);
                        llChooseAddress.setVisibility(View.VISIBLE);
                        ckReadAndAgreed.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        llApproval.setVisibility(View.VISIBLE);
                        imgLogo.setVisibility(View.GONE);
                        ckReadAndAgreed.setVisibility(View.GONE);
                        tvConfirm.setVisibility(View.GONE);
                        break;
                }
                imgLogo.loadHeaderImage(mDataBean.getTeam_bonus_agreement().getLogo());
                tvAgreement.setText(mDataBean.getTeam_bonus_agreement().getContent());
                break;
        }
    }

    /**
     * Maps the condition mode to visibility. Modes "1" and "2" show the conditions list under an
     * all-of or one-of title; "3" hides both the info inputs and the conditions; "-1" builds the
     * custom form when the agreement has one and otherwise shows the name and mobile inputs. Any
     * other value changes nothing.
     */
    private void setApplyCondition(String condition) {
        switch (condition) {
            case "1":
                llConditions.setVisibility(View.VISIBLE);
                tvSatisfyTitle.setText(R.string.satisfy_all_conditions);
                formatConditions(mDataBean);
                break;
            case "2":
                llConditions.setVisibility(View.VISIBLE);
                tvSatisfyTitle.setText(R.string.satisfy_one_of_conditions);
                formatConditions(mDataBean);
                break;
            case "3":
                llInfo.setVisibility(View.GONE);
                llConditions.setVisibility(View.GONE);
                break;
            case "-1":
                // Each type checks its own agreement for a form. initCustomForm checks for null
                // again before copying the form.
                if (type.equals("global")) {
                    if (mDataBean.getGlobal_bonus_agreement().getCustomform() != null) {
                        initCustomForm();
                    } else {
                        llInfo.setVisibility(View.VISIBLE);
                    }
                }
                if (type.equals("team")) {
                    if (mDataBean.getTeam_bonus_agreement().getCustomform() != null) {
                        initCustomForm();
                    } else {
                        llInfo.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Splits the comma-separated condition codes and fills one line per known code, numbered by
     * the code's position in the list. For example, "2,6" shows tvNumBySub as "1、…" and
     * tvOrderConsumeBySub as "2、…". An unknown code is skipped but still uses up a number. For a
     * type other than global or team, the array stays empty and nothing is filled.
     */
    private void formatConditions(ApplyAgent.DataBean dataBean) {
        String[] conditions = new String[0];
        if (type.equals("global")) {
            conditions = dataBean.getGlobal_bonus().getGlobalagent_conditions().split(",");
        }
        if (type.equals("team")) {
            conditions = dataBean.getTeam_bonus().getTeamagent_conditions().split(",");
        }
        for (int i = 0; i < conditions.length; i++) {
            switch (conditions[i]) {
                case "1":
                    // Each format call takes the list number with its separator plus one value:
                    // the global bonus value when type is global, otherwise the team bonus value.
                    tvOrderConsumeBySelf.setText(String.format(getResources().getString(R.string.condition_order_consume_by_self), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getPay_money() : dataBean.getTeam_bonus().getPay_money()));
                    tvOrderConsumeBySelf.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvNumBySub.setText(String.format(getResources().getString(R.string.condition_num_by_sub), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getNumber() : dataBean.getTeam_bonus().getNumber()));
                    tvNumBySub.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    tvNumByLevel1.setText(String.format(getResources().getString(R.string.condition_num_by_level1), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getOne_number() : dataBean.getTeam_bonus().getOne_number()));
                    tvNumByLevel1.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    tvNumByLevel2.setText(String.format(getResources().getString(R.string.condition_num_by_level2), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getTwo_number() : dataBean.getTeam_bonus().getTwo_number()));
                    tvNumByLevel2.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    tvNumByLevel3.setText(String.format(getResources().getString(R.string.condition_num_by_level3), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getThree_number() : dataBean.getTeam_bonus().getThree_number()));
                    tvNumByLevel3.setVisibility(View.VISIBLE);
                    break;
                case "6":
                    tvOrderConsumeBySub.setText(String.format(getResources().getString(R.string.condition_order_consume_by_sub), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getOrder_money() : dataBean.getTeam_bonus().getOrder_money()));
                    tvOrderConsumeBySub.setVisibility(View.VISIBLE);
                    break;
                case "7":
                    tvBuyDesignatedGoods.setText(String.format(getResources().getString(R.string.condition_buy_designated_goods), i + 1 + "、", (type.equals("global")) ? dataBean.getGlobal_bonus().getGoods_id() : dataBean.getTeam_bonus().getGoods_id()));
                    tvBuyDesignatedGoods.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Copies the current type's agreement form into CustomFormBeanList. It returns early for area
     * or when the agreement has no form. With any other type, the switch matches nothing and the
     * existing list is used.
     */
    private void initCustomForm() {
        switch (type) {
            case "global":
                if (mDataBean.getGlobal_bonus_agreement().getCustomform() != null)
                    CustomFormBeanList = mDataBean.getGlobal_bonus_agreement().getCustomform();
                else
                    return;
                break;
            case "team":
                if (mDataBean.getTeam_bonus_agreement().getCustomform() != null)
                    CustomFormBeanList = mDataBean.getTeam_bonus_agreement().getCustomform();
                else
                    return;
                break;
            case "area":
                return;
        }
        // Each field gets fresh selected and uploaded image lists, which the image callbacks,
        // uploads and the delete handler later change in place.
        for (int i = 0; i < CustomFormBeanList.size(); i++) {
            CustomFormBeanList.get(i).setSelImageList(new ArrayList<>());
            CustomFormBeanList.get(i).setUpImageList(new ArrayList<>());
        }
        if (CustomFormBeanList.isEmpty()) {
            llInfo.setVisibility(View.VISIBLE);
        } else {
            // A non-empty form replaces the plain name and mobile inputs with the adapter in
            // rvRefresh.
            llInfo.setVisibility(View.GONE);
            mAdapter = new DistributorsApplyAdapter(CustomFormBeanList);
            // Turns off the list's own vertical scrolling.
            rvRefresh.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Stable ids let the adapter keep item identity across the notifyDataSetChanged calls
            // that follow every field update.
            mAdapter.setHasStableIds(true);
            rvRefresh.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Recorded before any branch so that whichever picker or screen responds
                    // writes into this field. Tags not listed below do nothing beyond this.
                    position1 = position;
                    Bundle bundle = new Bundle();
                    if (view.getId() == R.id.etHint) {
                        switch (CustomFormBeanList.get(position).getTag()) {
                            case "date":
                                // Hides the soft keyboard first so it does not cover the picker.
                                mDataManager.toggleOffInputSoft(activity);
                                mPvTime.show();
                                break;
                            case "area":
                                mDataManager.toggleOffInputSoft(activity);
                                // true routes the picked address into the form field text instead
                                // of tvChoose and the address IDs.
                                getCityList(true);
                                break;
                            case "date_range":
                                gotoActivity(MonthTimeActivity.class);
                                overridePendingTransition(R.anim.anim_botton_in, 0);
                                break;
                            case "radio":
                                // Sends the whole field and the "Distributor" marker to
                                // SelectInfoAct. eventMessage's REFRESH_SELECT_INFO branch writes
                                // the second element of the event's string array into the field at
                                // position1.
                                bundle.putSerializable("bean", CustomFormBeanList.get(position));
                                bundle.putString("type", "Distributor");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "checkbox":
                                bundle.putSerializable("bean", CustomFormBeanList.get(position));
                                bundle.putString("type", "Distributor");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                        }
                    }
                }
            });
            mAdapter.setOnImageItemCLickListener(new DistributorsApplyAdapter.onImageItemClickListener() {
                @Override
                public void onItemClickListener(int position, int position2, String flag) {
                    // position2 is the form field index and position is the image index within it,
                    // or IMAGE_ITEM_ADD for the add tile.
                    imgPosition1 = position2;
                    switch (flag) {
                        case "select":
                            if (position == IMAGE_ITEM_ADD) {
                                // Allows only as many picks as the field's max minus the images
                                // already uploaded; for example, a max of "5" with 2 uploaded
                                // allows 3 more. ImagePicker is a singleton, so this replaces the
                                // limit of 5 from initImagePicker for later picks as well.
                                ImagePicker.getInstance().setSelectLimit(StringUtil.stringToInt(CustomFormBeanList.get(position2).getMax()) - CustomFormBeanList.get(position2).getUpImageList().size());
                                Intent intent = new Intent(activity, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            } else {
                                // Opens the viewer on the field's uploaded URL list, starting at
                                // the tapped image.
                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData((ArrayList) CustomFormBeanList.get(position2).getUpImageList())
                                        .setPosition(position)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.default_image_rect)
                                        .build();

                                ImagePagerActivity.startActivity(activity, config);
                            }
                            break;
                        case "delete":
                            // Removes the same index from the selected and uploaded lists, which
                            // treats the two as parallel by index.
                            CustomFormBeanList.get(position2).getSelImageList()
                                    .remove(position);
                            CustomFormBeanList.get(position2).getUpImageList()
                                    .remove(position);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Configures the shared ImagePicker singleton once: camera on, rectangular crop with an 800 by
     * 800 px frame, saved at 1000 by 1000 px.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(5);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度，单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度，单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

    }

    /**
     * Delivered on the main thread. Both branches assume the form adapter exists and that
     * position1 indexes a form field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh message) {
        switch (message.getFlag()) {
            case 17:
                // Flag 17 carries two strings that are joined with " - "; for example, "a" and "b"
                // become "a - b".
                String v1 = ((String[]) message.getValue())[0];
                String v2 = ((String[]) message.getValue())[1];
                CustomFormBeanList.get(position1).setText(v1 + " - " + v2);
                mAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_SELECT_INFO:
                String value = ((String[]) message.getValue())[1];
                CustomFormBeanList.get(position1).setText(value);
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires the @OnClick handler through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvChoose, R.id.tvConfirm})
    public void onViewClicked(View view) {
        // tvChoose opens the address picker; tvConfirm validates and submits.
        switch (view.getId()) {
            case R.id.tvChoose:
                // false routes the picked address into tvChoose and the provinceId, cityId and
                // areaId fields.
                getCityList(false);
                break;
            case R.id.tvConfirm:
                String url = "";
                // Params start empty. The type branch and the form step below fill them, and they
                // are sent only after every check passes.
                Map<String, String> params = new HashMap();
                switch (type) {
                    case "global":
                        url = "https://www.shop.example/wapapi/addons/execute/addons/globalbonus/controller/Globalbonus/action/globalAgentApply";
                        break;
                    case "team":
                        url = "https://www.shop.example/wapapi/addons/execute/addons/teambonus/controller/Teambonus/action/teamAgentApply";
                        break;
                    case "area":
                        url = "https://www.shop.example/wapapi/addons/execute/addons/areabonus/controller/areabonus/action/areaAgentApply";
                        // Area inputs are checked in order: name, mobile, then region. The first
                        // blank one shows a toast and returns before any request.
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etRealName))) {
                            ToastUtil.showToast("请输入真实姓名");
                            return;
                        }
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etMobile))) {
                            ToastUtil.showToast("请输入手机号");
                            return;
                        }
                        if (StringUtil.isBlank(mDataManager.getValueFromView(tvChoose))) {
                            ToastUtil.showToast("请选择代理区域");
                            return;
                        }
                        params.put("real_name", mDataManager.getValueFromView(etRealName));
                        params.put("user_tel", mDataManager.getValueFromView(etMobile));
                        // area_id carries the agent level from the spinner (1 to 3); the picked
                        // district goes in district_id.
                        params.put("area_id", proxyId);
                        params.put("province_id", provinceId);
                        params.put("city_id", cityId);
                        params.put("district_id", areaId);
                        break;
                }

                // Global and team require the name and mobile only when there is no custom form;
                // otherwise every form field is serialized into post_data.
                if (type.equals("global") || (type.equals("team"))) {
                    if (CustomFormBeanList.isEmpty()) {
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etRealName))) {
                            ToastUtil.showToast("请输入真实姓名");
                            return;
                        }
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etMobile))) {
                            ToastUtil.showToast("请输入手机号");
                            return;
                        }
                        params.put("real_name", mDataManager.getValueFromView(etRealName));
                        params.put("user_tel", mDataManager.getValueFromView(etMobile));
                    } else {
                        List<SaveUserInfoBean.FormDataBean> formDataBeanList = new ArrayList<>();
                        for (DistributorApplyShowBean.DataBean.CustomFormBean customFormBean : CustomFormBeanList) {
                            SaveUserInfoBean.FormDataBean formDataBean = new SaveUserInfoBean.FormDataBean();
                            formDataBean.setTag(customFormBean.getTag());
                            formDataBean.setName(customFormBean.getName());
                            formDataBean.setLabel(customFormBean.getLabel());
                            formDataBean.setRequired(customFormBean.isRequired());
                            // Image fields send their uploaded URLs joined by commas; for example,
                            // [u1, u2] gives "u1,u2", and an empty list gives "".
                            if (customFormBean.getTag().equals("img")) {
                                String path = "";
                                for (String spath : customFormBean.getUpImageList()) {
                                    if (StringUtil.isBlank(path))
                                        path = spath;
                                    else
                                        path = path + "," + spath;
                                }
                                KLog.e("img1", customFormBean.getTag());
                                KLog.e("img2", path);
                                formDataBean.setValue(path);
                            } else {
                                formDataBean.setValue(customFormBean.getText());
                            }
                            formDataBean.setType(customFormBean.getType());
                            formDataBeanList.add(formDataBean);
                        }
                        // Wraps the field list with an empty first argument and serializes it with
                        // Gson into one JSON string.
                        SaveUserInfoBean saveUserInfoBean = new SaveUserInfoBean("", formDataBeanList);
                        String formData = new Gson().toJson(saveUserInfoBean);
                        params.put("post_data", formData);
                    }
                }
                // The agreement checkbox is checked last, so missing-field toasts appear before
                // this one.
                if (!ckReadAndAgreed.isChecked()) {
                    ToastUtil.showToast("请阅读并同意注册协议");
                    return;
                }
                // The same response handling serves all three types. Only the URL and params
                // differ.
                OkGo.<BaseBean>post(url)
                        .tag(activity)
                        .params(params)
                        .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                // On success, the sticky events stay posted for subscribers that
                                // register later, and finish closes this screen.
                                if (response.body().getCode() >= 0) {
                                    ToastUtil.showToast(response.body().getMessage());
                                    EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_SHARE_OUT_BONUS));
                                    EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_MINE));
                                    finish();
                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }

                            @Override
                            public void onError(Response<BaseBean> response) {
                                super.onError(response);
                                if (response.body() != null) {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Fetches the full province, city and district tree on every call. isCustomFrom is passed
     * through to ShowPickerView to choose where the pick goes.
     */
    private void getCityList(boolean isCustomFrom) {
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Clears before adding so that repeated opens do not duplicate
                            // provinces.
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            // Builds the wheel data and shows the picker on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();//初始化选择器数据
                                    ShowPickerView(isCustomFrom);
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

    /**
     * Builds the year-month-day picker with today as the initial date. Each selection is formatted
     * as yyyy-MM-dd and written into the field at position1.
     */
    private void selectTime() {
        Calendar beginCalendar = Calendar.getInstance();
        // Calendar months start at zero, so this sets the earliest selectable date to 1 January
        // 1900. The latest is today.
        beginCalendar.set(1900, 0, 1);
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                CustomFormBeanList.get(position1).setText(time);
                mAdapter.notifyDataSetChanged();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", null, null, null)
                .setDate(Calendar.getInstance())
                .setRangDate(beginCalendar, Calendar.getInstance())
                .build();
    }

    /**
     * Rebuilds levels two and three from options1Items so that options2Items.get(i) holds the
     * cities of province i and options3Items.get(i).get(c) holds the districts of city c. Only ids
     * and names are copied.
     */
    private void initJsonData() {//组装选择器数据
        options2Items.clear();
        options3Items.clear();
        //选项1
        for (int i = 0; i < options1Items.size(); i++) {
            //该集合用来放置城市
            ArrayList<CityListBean.dataBean.cityListBean> options2Items_O = new ArrayList<>();
            //三级数据，市下面的地区也是集合
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> options3Items_O = new ArrayList<>();

            for (int c = 0; c < options1Items.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                CityListBean.dataBean.cityListBean cityName = new CityListBean.dataBean.cityListBean();
                cityName.setCity_id(options1Items.get(i).getCity_list().get(c).getCity_id());
                cityName.setCity_name(options1Items.get(i).getCity_list().get(c).getCity_name());
                options2Items_O.add(cityName);

                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加一个空的地区项
                CityListBean.dataBean.cityListBean.districtListBean districtListBeanBean = new CityListBean.dataBean.cityListBean.districtListBean();

                // A city with a null or empty district list gets one empty district entry, so the
                // third wheel always has an item to index. For example, a province with two
                // cities, one with three districts and one with none, gives inner district lists
                // of sizes 3 and 1.
                if (options1Items.get(i).getCity_list().get(c).getDistrict_list() == null
                        || options1Items.get(i).getCity_list().get(c).getDistrict_list().size() == 0) {
                    cityAreaList.add(districtListBeanBean);
                } else {
                    //添加该城市所有地区数据
                    for (int d = 0; d < options1Items.get(i).getCity_list().get(c).getDistrict_list().size(); d++) {
                        CityListBean.dataBean.cityListBean.districtListBean districtBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtBean.setDistrict_id(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_id());
                        districtBean.setDistrict_name(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_name());
                        cityAreaList.add(districtBean);
                    }
                }
                options3Items_O.add(cityAreaList);//添加该城市所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(options2Items_O);

            /**
             * 添加地区数据
             */
            options3Items.add(options3Items_O);
        }

    }

    /**
     * Parses JSON array text element by element with Gson. On any exception it prints the trace
     * and returns what was parsed so far: text that is not an array gives an empty list, and a
     * failure on the third element returns the first two.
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

    /**
     * The three selected indices map into the aligned lists from initJsonData; for example, (0, 1,
     * 2) reads province 0, its city 1 and that city's district 2.
     */
    private void ShowPickerView(boolean isCustomFrom) {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(option2).getPickerViewText();
                String area = options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                String tx;
                // The province, city and district names are concatenated with no separator. The
                // form path stores only this text, while the tvChoose path also stores the three
                // IDs sent on confirm.
                if (isCustomFrom) {
                    tx = province + city + area;
                    CustomFormBeanList.get(position1).setText(tx);
                    mAdapter.notifyDataSetChanged();
                } else {
                    tx = province + city + area;
                    provinceId = options1Items.get(options1).getProvince_id();
                    cityId = options2Items.get(options1).get(option2).getCity_id();
                    areaId = options3Items.get(options1).get(option2).get(options3).getDistrict_id();
                    tvChoose.setText(tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The three lists must line up by index, which initJsonData provides.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * RESULT_CODE_ITEMS with REQUEST_CODE_SELECT appends the picked images to the field at
     * imgPosition1 and starts one upload per image. RESULT_CODE_BACK with REQUEST_CODE_PREVIEW
     * replaces that field's selected list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its selection under "extra_result_items"; a missing extra
                // skips the whole branch.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageList != null) {
                    for (ImageItem imageItem : imageList) {
                        CustomFormBeanList.get(imgPosition1).getSelImageList().add(imageItem);
                    }
                    KLog.e("position4:  " + imgPosition1);
                    mAdapter.notifyDataSetChanged();
                    // Reads the extra again for the upload loop. Each path is compressed and
                    // uploaded separately, and the uploaded URLs are added to the field as they
                    // arrive.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem image : images) {
                        uploadImage(image.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (imageList != null) {
                    // Clears the old list before pointing the field at the list returned by the
                    // preview.
                    CustomFormBeanList.get(imgPosition1).getSelImageList().clear();
                    CustomFormBeanList.get(imgPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Compresses the file with Luban, then uploads it. A compression error is reported and takes
     * the image off the field's selected list.
     */
    public void uploadImage(String path) {
        // Captures the field index now, because the user may tap another image field before
        // compression and upload finish.
        final int field = imgPosition1;
        File file = new File(path);
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed file under the "file" param; getSrc on the
                        // response gives the stored image URL.
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file", file)
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            // The new URL goes after the URLs already uploaded.
                                            // For example, existing [a, b] and new c give [a, b,
                                            // c]. The field is the one at imgPosition1 when the
                                            // upload started.
                                            List<String> imgUrl = new ArrayList<>();
                                            imgUrl.add(response.body().getData().getSrc());
                                            upImgList = imgUrl;
                                            // Existing URLs are inserted in front of the new one.
                                            if (!CustomFormBeanList.get(field).getUpImageList().isEmpty()) {
                                                for (int i = 0; i < CustomFormBeanList.get(field).getUpImageList().size(); i++) {
                                                    upImgList.add(i, CustomFormBeanList.get(field).getUpImageList().get(i));
                                                }
                                            }
                                            CustomFormBeanList.get(field).setUpImageList(upImgList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                        // Drops only the first selected item whose path matches, so an identical
                        // path picked twice loses one entry.
                        List<ImageItem> selList = CustomFormBeanList.get(field).getSelImageList();
                        for (int i = 0; i < selList.size(); i++) {
                            if (path.equals(selList.get(i).path)) {
                                selList.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }).launch();
    }
}
