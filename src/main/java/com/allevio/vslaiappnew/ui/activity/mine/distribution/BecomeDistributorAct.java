/*
 * Shows the distributor application screen and submits the application. On start it prepares the
 * image picker and the date picker, then fetches the application state. The reply decides which
 * panels appear, whether the required conditions are listed, and whether a server-defined custom
 * form is shown in a list. Taps on form rows record the row index and open a picker, another
 * screen or the city picker. Their results come back through callbacks, EventBus events or
 * onActivityResult and are written into that row. The confirm button validates the input, gathers
 * either the name and phone or the whole form, checks the agreement box and posts the application.
 */
package com.allevio.vslaiappnew.ui.activity.mine.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.allevio.vslaiappnew.adapter.DistributorsApplyAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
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
import com.allevio.vslaiappnew.views.richtext.RichText;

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
 * description: 申请成为分销商
 */

public class BecomeDistributorAct extends BaseActivity<DistributorApplyShowBean.DataBean.CustomFormBean> {

    @Bind(R.id.llInfo)
    LinearLayout       llInfo;
    @Bind(R.id.llConditions)
    LinearLayout llConditions;
    @Bind(R.id.llApproval)
    LinearLayout         llApproval;
    @Bind(R.id.llRefused)
    LinearLayout llRefused;
    @Bind(R.id.imgLogo)
    HttpImageView                    imgLogo;
    @Bind(R.id.tvSatisfyTitle)
    TextView tvSatisfyTitle;
    @Bind(R.id.tvOrderConsume)
    TextView tvOrderConsume;
    @Bind(R.id.tvOrderNum)
    TextView tvOrderNum;
    @Bind(R.id.tvBuyGoods)
    TextView tvBuyGoods;
    @Bind(R.id.tvBuyDesignatedGoods)
    TextView tvBuyDesignatedGoods;
    @Bind(R.id.richText)
    RichText              richText;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.ckReadAndAgreed)
    CheckBox         ckReadAndAgreed;

    /**
     * This holds the reply of the show request and is set in initData's success callback. The
     * click, picker, event and upload handlers all read it, so they work only after that request
     * has succeeded.
     */
    private DistributorApplyShowBean.DataBean   mDataBean;
    /**
     * Adapter for the custom-form list. It is created only in initCustomForm when the form has
     * rows, and each handler that calls notifyDataSetChanged relies on it existing.
     */
    private DistributorsApplyAdapter mAdapter;
    /**
     * Index of the form row last tapped in its hint area. Date, area, date-range and choice
     * results are written into this row when they arrive.
     */
    private int position1;
    /**
     * Date picker built once in initView and shown for rows tagged date.
     */
    private TimePickerView mPvTime;

    /**
     * Images returned by the most recent picker or preview result.
     */
    List<ImageItem> imageList   = new ArrayList<>();
    /**
     * Replaced with a fresh list on each successful upload, and that list then becomes the row's
     * uploaded-URL list.
     */
    List<String>    upImgList   = new ArrayList<>();
    /**
     * An image position equal to this means the add tile. The picker opens for it instead of the
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code used when starting the image grid. onActivityResult appends picked images only
     * for this code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code that onActivityResult expects, together with a preview result, before it
     * replaces a row's selected images.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * This is the index of the custom-form field whose image grid was used last. Picker results
     * write their images into this field, and each upload goes to the field current when it started.
     */
    public  int imgPosition1;


    /**
     * Layout ids handed to BaseActivity; this screen uses a single layout.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_distributor_global};
    }

    /**
     * Both pickers are set up before initData sends its request, so they are ready by the time the
     * reply enables the rows that use them.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("成为分销商");
        initImagePicker();
        initView();
        initData();
    }

    private void initView() {
        selectTime();
    }

    /**
     * Loads the application state and configures the panels. A reply code of zero or more counts
     * as success. With a negative code nothing on screen changes and mDataBean stays null.
     */
    private void initData() {
        OkGo.<DistributorApplyShowBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show")
                .tag(activity)
                .execute(new DialogCallback<DistributorApplyShowBean>(activity,
                        new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                    @Override
                    public void onSuccess(
                            Response<DistributorApplyShowBean> response) {
                        if(response.body().getCode()>=0){
                            mDataBean = response.body().getData();

                            // The value 1 shows the approval panel and hides the logo, agreement
                            // box and confirm button. The value -1 shows the refusal panel with
                            // the name and phone inputs and keeps confirm available. Any other
                            // value goes on to the condition switch.
                            if(mDataBean.getIsdistributor()==1){//申请审核中
                                llApproval.setVisibility(View.VISIBLE);
                                imgLogo.setVisibility(View.GONE);
                                ckReadAndAgreed.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                            }else if(mDataBean.getIsdistributor() == -1){//申请被拒绝
                                llRefused.setVisibility(View.VISIBLE);
                                llInfo.setVisibility(View.VISIBLE);
                                imgLogo.setVisibility(View.GONE);
                                ckReadAndAgreed.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.VISIBLE);
                            }else {
                                // Conditions "1" and "2" list the requirements under different
                                // titles. "3" hides both the input panel and the conditions. "-1"
                                // asks for details, through the custom form when the reply has
                                // one. Any other value leaves the layout as inflated.
                                switch (mDataBean.getCondition().getDistributor_condition()){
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
                                        if(mDataBean.getCustomform()!=null){
                                            initCustomForm();
                                        }else {
                                            llInfo.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                }
                            }
                            // The agreement logo and text load in every success branch, even when
                            // the logo view was hidden above.
                            imgLogo.loadHeaderImage(mDataBean.getXieyi().getLogo());
                            richText.setRichText(mDataBean.getXieyi().getContent());
                        }
                    }
                });
    }

    /**
     * @param data  满足的条件
     */
    private void formatConditions(DistributorApplyShowBean.DataBean data){
        // distributor_conditions is a comma-separated list of codes. Each row's number is its
        // position in that list, not a count of the rows shown. For example, "1,3" shows only the
        // order-count row, numbered 2, because the unmatched "1" still takes number 1.
        String[] conditions = data.getCondition().getDistributor_conditions().split(",");
        for (int i = 0; i < conditions.length; i++) {
            switch (conditions[i]){
                case "2"://订单满额
                    // i+1+"、" adds the numbers first and then joins the text, so i=0 gives "1、".
                    // The format receives this prefix first and the condition value second.
                    tvOrderConsume.setText(String.format(getResources().getString(R.string.condition_order_consume),i+1+"、",data.getCondition().getPay_money()));
                    tvOrderConsume.setVisibility(View.VISIBLE);
                    break;
                case "3"://订单达到数量
                    tvOrderNum.setText(String.format(getResources().getString(R.string.condition_order_num),i+1+"、",data.getCondition().getOrder_number()));
                    tvOrderNum.setVisibility(View.VISIBLE);
                    break;
                case "4"://购买商品
                    tvBuyGoods.setText(String.format(getResources().getString(R.string.condition_buy_goods),i+1+"、"));
                    tvBuyGoods.setVisibility(View.VISIBLE);
                    break;
                case "5"://购买指定商品
                    tvBuyDesignatedGoods.setText(String.format(getResources().getString(R.string.condition_buy_designated_goods),i+1+"、",data.getCondition().getGoods_name()));
                    tvBuyDesignatedGoods.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Each field gets fresh, empty lists for picked images and uploaded URLs, which replace any
     * lists the reply carried, so image rows start empty. An empty form falls back to the name and
     * phone inputs. Otherwise those inputs are hidden and the rows go into rvRefresh.
     */
    private void initCustomForm() {
        if(mDataBean.getCustomform()!=null){

            for(DistributorApplyShowBean.DataBean.CustomFormBean customFormBean : mDataBean.getCustomform()){//初始化List列表
                customFormBean.setSelImageList(new ArrayList<>());
                customFormBean.setUpImageList(new ArrayList<>());
            }

            if(mDataBean.getCustomform().isEmpty()){
                llInfo.setVisibility(View.VISIBLE);
            }else {
                llInfo.setVisibility(View.GONE);

                mAdapter = new DistributorsApplyAdapter(mDataBean.getCustomform());
                // The layout manager refuses vertical scrolling, so vertical drags are not handled
                // by the list itself.
                rvRefresh.setLayoutManager( new LinearLayoutManager(activity){
                    @Override public boolean canScrollVertically() {
                        return false; // 禁止列表自身竖向滚动
                    }
                });
                // This must be called before setAdapter, because RecyclerView rejects a change to
                // stable ids once the adapter has observers.
                mAdapter.setHasStableIds(true);
                rvRefresh.setAdapter(mAdapter);

                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // The index is stored before dispatch because the results arrive later, in
                        // callbacks or events that know only this index.
                        position1 = position;

                        Bundle bundle = new Bundle();
                        if (view.getId() == R.id.etHint) {
                            // Only taps on the etHint child are handled, and the row's tag chooses
                            // the input. Radio and checkbox rows open SelectInfoAct with the field
                            // bean and the type "Distributor", and the answer comes back as a
                            // REFRESH_SELECT_INFO event.
                            switch (mDataBean.getCustomform().get(position).getTag()){
                                case "radio"://单选
                                    bundle.putSerializable("bean", mDataBean.getCustomform().get(position));
                                    bundle.putString("type", "Distributor");
                                    gotoActivity(SelectInfoAct.class, bundle);
                                    break;
                                case "checkbox"://多选
                                    bundle.putSerializable("bean", mDataBean.getCustomform().get(position));
                                    bundle.putString("type", "Distributor");
                                    gotoActivity(SelectInfoAct.class,bundle);
                                    break;
                                case "date"://日期
                                    mDataManager.toggleOffInputSoft(activity);
                                    mPvTime.show();
                                    break;
                                // The range is expected back as event flag 17, which eventMessage
                                // writes into row position1.
                                case "date_range"://时间区间
                                    gotoActivity(MonthTimeActivity.class);
                                    overridePendingTransition(R.anim.anim_botton_in, 0);
                                    break;
                                case "area":
                                    mDataManager.toggleOffInputSoft(activity);
                                    // The area tree is fetched on every tap, and the picker
                                    // appears only after the reply arrives.
                                    getCityList();
                                    break;
                                case "card":break;
                                case "input":break;
                                case "textarea"://多行文本

                                    break;
                                case "phone"://电话
                                    break;
                                case "img"://图片
                                    break;
                                case "select"://列表单选

                                    break;
                            }
                        }

                    }
                });

                // position is the image's index inside a row's grid and position4 is the row's
                // index in the form. The row is stored in imgPosition1 for the picker result and
                // the uploads.
                mAdapter.setOnImageItemCLickListener(new DistributorsApplyAdapter.onImageItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, int position4, String tag) {

                        imgPosition1 = position4;
                        switch (tag){
                            case "delete":
                                // The same index is removed from both the picked-image list and
                                // the uploaded-URL list, which assumes the two lists line up image
                                // for image.
                                mDataBean.getCustomform().get(position4).getSelImageList().remove(position);
                                mDataBean.getCustomform().get(position4).getUpImageList().remove(position);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case "select":
                                //打开选择,本次允许选择的数量
                                if (position != IMAGE_ITEM_ADD) {
                                    // The preview receives the uploaded URLs cast to ArrayList.
                                    // The lists created in initCustomForm and uploadImage are
                                    // ArrayLists, so the cast holds for them.
                                    PictureConfig config = new PictureConfig.Builder()
                                            .setListData((ArrayList<String>) mDataBean.getCustomform().get(position4).getUpImageList())
                                            .setPosition(position)
                                            .setDownloadPath("pictureviewer")
                                            .setIsShowNumber(true)
                                            .needDownload(true)
                                            .setPlacrHolder(R.mipmap.default_image_rect)
                                            .build();

                                    ImagePagerActivity.startActivity(activity, config);
                                } else {
                                    // The picker is a shared singleton, so this replaces the limit
                                    // of 5 set in initImagePicker. The new limit is max minus the
                                    // count already uploaded; for example, max "5" with 2 uploaded
                                    // allows 3 more.
                                    ImagePicker.getInstance().setSelectLimit(StringUtil.stringToInt(mDataBean.getCustomform().get(position4).getMax()) -mDataBean.getCustomform().get(position4).getUpImageList().size());
                                    Intent intent = new Intent(activity, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                }
                                break;
                        }
                    }
                });

            }
        }

    }

    /**
     * Configures the shared ImagePicker singleton once. The settings remain for every later pick
     * until one is changed, as the per-row limit is.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(5);                //选中张数限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box is 800 by 800, and the cropped image is saved at 1000 by 1000.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度
        imagePicker.setFocusHeight(800);                      //裁剪框的高度
        imagePicker.setOutPutX(1000);                         //裁剪后保存图片的宽度
        imagePicker.setOutPutY(1000);                         //裁剪后保存图片的高度
    }

    /**
     * Runs on the main thread, so it can refresh the adapter directly. Both handled flags write
     * into row position1, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        switch (eventRefrsh.getFlag()) {
            case 17://时间区间
                // The value is a two-element array whose elements are joined as "start - end".
                String[] strings = (String[]) eventRefrsh.getValue();
                mDataBean.getCustomform().get(position1).setText(strings[0]+" - "+strings[1]);
                mAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_SELECT_INFO://单选、多选结果
                // The value is a string array, and its element at index 1 becomes the row text.
                String[] strings2 = (String[]) eventRefrsh.getValue();
                mDataBean.getCustomform().get(position1).setText(strings2[1]);
                mAdapter.notifyDataSetChanged();
                break;


        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder, which fills the @Bind fields and attaches the confirm click
        // listener.
        ButterKnife.bind(this);
    }

    /**
     * A refused applicant sends real_name and user_tel after blank checks. Otherwise only
     * condition "-1" adds parameters. Those are either the whole custom form as JSON under
     * "post_data", or real_name and user_tel after blank checks. The agreement check comes after
     * field validation, so a missing name is reported first. Any other condition submits with no
     * parameters.
     */
    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {

        Map<String, String> params = new HashMap<>();

        if(mDataBean.getIsdistributor() == -1){
            if(StringUtil.isBlank(mDataManager.getValueFromView(etRealName))){
                ToastUtil.showToast("请输入真实姓名");
                return;
            }
            if(StringUtil.isBlank(mDataManager.getValueFromView(etMobile))){
                ToastUtil.showToast("请输入手机号");
                return;
            }
            params.put("real_name",mDataManager.getValueFromView(etRealName));
            params.put("user_tel",mDataManager.getValueFromView(etMobile));
        }else
        switch (mDataBean.getCondition().getDistributor_condition()){
            case "-1":
                if(mDataBean.getCustomform()!=null && !mDataBean.getCustomform().isEmpty()){
                    List<SaveUserInfoBean.FormDataBean> formDataBean = new ArrayList<>();
                    for (DistributorApplyShowBean.DataBean.CustomFormBean customFormBean:mDataBean.getCustomform()){
                        SaveUserInfoBean.FormDataBean bean = new SaveUserInfoBean.FormDataBean();
                        bean.setTag(customFormBean.getTag());
                        bean.setName(customFormBean.getName());
                        bean.setLabel(customFormBean.getLabel());
                        bean.setRequired(customFormBean.isRequired());
                        // Image fields send their uploaded URLs joined by commas, so [u1, u2]
                        // becomes "u1,u2". Other fields send their text. A picked image whose
                        // upload has not finished has no URL yet, so it is not included.
                        if(customFormBean.getTag().equals("img")){
                            String imgUrl = "";
                            for(String url:customFormBean.getUpImageList()){
                                if(StringUtil.isBlank(imgUrl)){
                                    imgUrl = url;
                                }else {
                                    imgUrl += "," + url;
                                }
                            }
                            bean.setValue(imgUrl);
                        }else {
                            bean.setValue(customFormBean.getText());
                        }
                        bean.setType(customFormBean.getType());
                        formDataBean.add(bean);
                    }
                    // The whole form travels as one JSON string parameter.
                    SaveUserInfoBean postData = new SaveUserInfoBean("",formDataBean);
                    String json = new Gson().toJson(postData);
                    params.put("post_data", json);
                    KLog.e("json",json);
                }else {
                    if(StringUtil.isBlank(mDataManager.getValueFromView(etRealName))){
                        ToastUtil.showToast("请输入真实姓名");
                        return;
                    }
                    if(StringUtil.isBlank(mDataManager.getValueFromView(etMobile))){
                        ToastUtil.showToast("请输入手机号");
                        return;
                    }

                    params.put("real_name",mDataManager.getValueFromView(etRealName));
                    params.put("user_tel",mDataManager.getValueFromView(etMobile));
                }
                break;
        }

        if(!ckReadAndAgreed.isChecked()){
            ToastUtil.showToast("请阅读并同意注册协议");
            return;
        }

        // The parameters are sent as form fields of the POST. On success a sticky REFRESH_MINE
        // event is posted, so a subscriber that registers later still receives it, and the screen
        // closes. A negative code only shows the server's message.
        OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorapply")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseBean>(activity,new TypeToken<BaseBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if(response.body().getCode()>=0){
                            ToastUtil.showToast(response.body().getMessage());
                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_MINE));
                            finish();
                        }else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        // An error response may have no parsed body, and the message is shown only
                        // when one exists.
                        if(response.body()!=null){
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the provinces with their nested cities and districts. On success the province list is
     * replaced, then the nested lists are rebuilt and the picker is shown on the UI thread. This
     * order is needed because the picker reads the rebuilt lists.
     */
    private void getCityList() {
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity,new TypeToken<CityListBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        if(response.body().getCode()>=0){
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();//解析数据
                                    ShowPickerView();
                                }
                            });
                        }else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<CityListBean> response) {
                        super.onError(response);
                        if(response.body()!=null){
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * Builds the date picker for date rows. It shows year, month and day only, runs from the start
     * of 1900 up to the current moment, and opens on today.
     */
    private void selectTime() {

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month.
        startDate.set(1900,0,1);


        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is written as a four-digit year, month and day joined by hyphens and
                // stored in row position1.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mDataBean.getCustomform().get(position1).setText(time);
                mAdapter.notifyDataSetChanged();
            }
        })
                //只显示年月日
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", null, null, null)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .build();
    }

    //存储数据,一级城市
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    //存储数据，二级城市
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    //存储数据，三级城市
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();

    /**
     * Rebuilds the second and third picker levels from options1Items so that all three lists stay
     * parallel. options2Items.get(i) holds province i's cities, and options3Items.get(i).get(j)
     * holds the districts of city j. Only ids and names are copied.
     */
    private void initJsonData() {
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityListBean.dataBean.cityListBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> Province_AreaList = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCity_list().size(); j++) {//遍历该省份的所有城市
                CityListBean.dataBean.cityListBean city = new CityListBean.dataBean.cityListBean();
                city.setCity_id(options1Items.get(i).getCity_list().get(j).getCity_id());
                city.setCity_name(options1Items.get(i).getCity_list().get(j).getCity_name());
                CityList.add(city);//添加城市
                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加一个空对象，保持三级数据长度一致
                if (options1Items.get(i).getCity_list().get(j).getDistrict_list()== null
                        || options1Items.get(i).getCity_list().get(j).getDistrict_list().size() == 0) {
                    // A city with no districts gets one empty entry, so index 0 on the third level
                    // exists for it.
                    City_AreaList.add(new CityListBean.dataBean.cityListBean.districtListBean());
                }else {
                    for (int d = 0; d < options1Items.get(i).getCity_list().get(j).getDistrict_list().size(); d++) {//该城市对应地区所有数据
                        CityListBean.dataBean.cityListBean.districtListBean AreaList = new CityListBean.dataBean.cityListBean.districtListBean();
                        AreaList.setDistrict_id(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(d).getDistrict_id());
                        AreaList.setDistrict_name(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(d).getDistrict_name());
                        City_AreaList.add(AreaList);//添加该城市所有地区数据
                    }
                }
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
     * Parses JSON array text into one bean per element. If any exception occurs it is printed, and
     * the entries parsed before it are returned.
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
     * Shows a three-level picker over the parallel lists. The chosen names are joined with no
     * separator and stored as the text of row position1.
     */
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

        // setPicker needs the three lists in matching shapes, as initJsonData builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker screens report ImagePicker's own result codes, and each branch also checks
        // its own request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Picked images are appended to the selected list of row imgPosition1, and each
                // one is then compressed and uploaded.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imageList != null) {
                    for(ImageItem imageItem:imageList){
                        mDataBean.getCustomform().get(imgPosition1).getSelImageList().add(imageItem);
                    }

                    KLog.e("position4:  "+ imgPosition1);
                    mAdapter.notifyDataSetChanged();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem image:images) {
                        uploadImage(image.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A preview result replaces the row's selected images with the returned list.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (imageList != null) {
                    mDataBean.getCustomform().get(imgPosition1).getSelImageList().clear();
                    mDataBean.getCustomform().get(imgPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * The image is compressed with Luban and then uploaded as the multipart part "file". On
     * success the existing URLs are placed ahead of the new one. For example, [a,b] plus a new
     * upload c becomes [a,b,c]. A compression error is reported and takes the image off the
     * selected list. Responses with a negative code leave the list unchanged.
     */
    public void uploadImage(String path) {
        final File file = new File(path);
        final String imgPath = path;
        // The row index is captured now because imgPosition1 can change before compression and
        // upload finish.
        final int field = imgPosition1;
        Luban.with(this)
                .load(file)                     //传入要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File files) {
                        // 压缩成功后上传压缩后的图片文件
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file",files)
                                .execute(new DialogCallback<UpLoadImgBean>(activity,new TypeToken<UpLoadImgBean>(){}.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        if(response.body().getCode()>=0){
                                            List<String> strings = new ArrayList<>();
                                            strings.add(response.body().getData().getSrc());
                                            // upImgList starts as a new list holding only the new
                                            // URL.
                                            upImgList = strings;

                                            if(!mDataBean.getCustomform().get(field).getUpImageList().isEmpty()){

                                                // Putting old URL i at index i pushes the new URL to
                                                // the end, so the list keeps upload order.
                                                for(int i=0; i<mDataBean.getCustomform().get(field).getUpImageList().size(); i++){
                                                    upImgList.add(i,mDataBean.getCustomform().get(field).getUpImageList().get(i));
                                                }

                                            }
                                            // The row's list is replaced by the new one, not
                                            // appended to.
                                            mDataBean.getCustomform().get(field).setUpImageList(upImgList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                        // Entries are matched by file path, and only the first match is removed.
                        List<ImageItem> selList = mDataBean.getCustomform().get(field).getSelImageList();
                        for (int i = 0; i < selList.size(); i++) {
                            if (imgPath.equals(selList.get(i).path)) {
                                selList.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }).launch();    //启动压缩
    }
}
