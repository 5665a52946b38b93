/*
 * Runs the screen for applying to become a channel distributor: on start it fetches the
 * application form, then either lists the qualifying conditions or shows an agreement checkbox, a
 * confirm button and, when the server supplies one, a dynamic form. A tap on a form item records
 * its index in position1 or imgPosition1. The date picker, city picker, EventBus events, image
 * picker results and async image uploads then write their answers into that item of mDataBean and
 * refresh mAdapter. On confirm the form items, or the name and mobile fields when there is no
 * form, are packed into params and posted; success posts a sticky refresh event and closes the
 * screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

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
import com.allevio.vslaiappnew.bean.ApplayChannelFromBean;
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
 * 成为渠道商
 */
public class BecomeChannelAct extends BaseActivity{

    /**
     * The annotated fields below are filled by the generated binder when ButterKnife.bind runs and
     * set back to null by its unbind.
     */
    @Bind(R.id.llInfo)
    LinearLayout llInfo;
    @Bind(R.id.llConditions)
    LinearLayout llConditions;
    @Bind(R.id.llApproval)
    LinearLayout llApproval;
    @Bind(R.id.llRefused)
    LinearLayout llRefused;
    @Bind(R.id.imgLogo)
    HttpImageView imgLogo;
    @Bind(R.id.tvSatisfyTitle)
    TextView tvSatisfyTitle;
    @Bind(R.id.tvConditions1)
    TextView tvConditions1;
    @Bind(R.id.tvConditions2)
    TextView tvConditions2;
    @Bind(R.id.tvConditions3)
    TextView tvConditions3;
    @Bind(R.id.tvConditions4)
    TextView tvConditions4;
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
    /**
     * Index of the dynamic form item last tapped through its etHint child; the date picker, city
     * picker and EventBus handlers all write their result into this item, so it must be set before
     * any of them fires.
     */
    private int position1;
    /**
     * Set only when the form request returns a non-negative code; every later handler reaches the
     * form items through it.
     */
    private ApplayChannelFromBean.DataBean mDataBean;
    /**
     * Adapter over the same channel item list that mDataBean holds, so edits to those items appear
     * after notifyDataSetChanged; it is created only when the form has at least one item.
     */
    private DistributorsApplyAdapter mAdapter;

    /**
     * Position value the adapter reports for the add-image cell, as opposed to an index into the
     * item's images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;  //添加或选择图片的请求码
    public static final int REQUEST_CODE_PREVIEW = 101;  //查看大图的请求码
    /**
     * Form item that image selection, upload and delete apply to. It is set on every image tap and
     * read again when picker results come back. Each upload keeps the item current when it
     * started.
     */
    public int imgPosition1; //点击图片的位置

    /**
     * Last list of images returned by the picker or by the preview screen.
     */
    List<ImageItem> imageList = new ArrayList<>();
    /**
     * Reassigned on each successful upload to the newly built list that also becomes the item's
     * uploaded-URL list.
     */
    List<String> upImgList = new ArrayList<>();

    //时间选择器及城市选择数据
    private TimePickerView mPvTime;
    /**
     * Level one of the area picker: the provinces exactly as the area request returned them.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    /**
     * Level two, built by initJsonData: one city list per province, index-aligned with
     * options1Items.
     */
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    /**
     * Level three: for each province, one district list per city, using the same indexes as the
     * two lists above.
     */
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();


    /**
     * A single layout resource for the base class to inflate.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_channel};
    }

    /**
     * The picker singleton is configured and the date picker built before initData starts the
     * request, because the form built from its response relies on both.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("成为渠道商");
        //图片选择器
        initImagePicker();

        initView();

        initData();
    }

    /**
     * Only builds the date picker; the form itself waits for the response handled in initData.
     */
    private void initView() {
        //时间控件
        selectTime();

    }

    //加载数据
    private void initData() {
        // The request is tagged with the activity so it can be cancelled by that tag;
        // DialogCallback parses the body into ApplayChannelFromBean through the TypeToken.
        OkGo.<ApplayChannelFromBean>post("https://api.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/applayChannelForm")
                .tag(activity)
                .execute(new DialogCallback<ApplayChannelFromBean>(activity, new TypeToken<ApplayChannelFromBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<ApplayChannelFromBean> response) {
                        // A negative code counts as failure: every view keeps its layout state and
                        // mDataBean stays unset.
                        if (response.body().getCode()>=0){
                            mDataBean = response.body().getData();

                            //根据状态显示内容
                            switch (mDataBean.getChannel_condition()){ //channel_condition:  none：无条件 single：满足其中一个 all：满足全部
                                // all and single share this branch and differ only in the heading;
                                // here the user qualifies by meeting conditions, so the checkbox
                                // and the confirm button are hidden. A value matching none of the
                                // three cases skips both branches but still loads the agreement
                                // below.
                                case "all":
                                case "single":
                                    //显示条件布局
                                    llConditions.setVisibility(View.VISIBLE);
                                    //隐藏协议勾选和下一步按钮
                                    ckReadAndAgreed.setVisibility(View.GONE);
                                    tvConfirm.setVisibility(View.GONE);
                                    // all selects the heading that asks for every condition;
                                    // single selects the heading that asks for any one of them.
                                    tvSatisfyTitle.setText(mDataBean.getChannel_condition().equals("all")?"满足以下所有条件自动成为渠道商":"满足以下条件之一自动成为渠道商");

                                    // Each of the four condition rows is made visible only when
                                    // the server sent that condition; rows without one keep their
                                    // layout visibility.
                                    if(mDataBean.getCondition().getCondition1()!=null){
                                        tvConditions1.setVisibility(View.VISIBLE);
                                        tvConditions1.setText(mDataBean.getCondition().getCondition1().getText());
                                    }
                                    if(mDataBean.getCondition().getCondition2()!=null){
                                        tvConditions2.setVisibility(View.VISIBLE);
                                        tvConditions2.setText(mDataBean.getCondition().getCondition2().getText());
                                    }
                                    if(mDataBean.getCondition().getCondition3()!=null){
                                        tvConditions3.setVisibility(View.VISIBLE);
                                        tvConditions3.setText(mDataBean.getCondition().getCondition3().getText());
                                    }
                                    if(mDataBean.getCondition().getCondition4()!=null){
                                        tvConditions4.setVisibility(View.VISIBLE);
                                        tvConditions4.setText(mDataBean.getCondition().getCondition4().getText());
                                    }
                                    break;
                                // none is the only branch that builds the dynamic form and shows
                                // the submit controls.
                                case "none":
                                    //隐藏条件布局
                                    llConditions.setVisibility(View.GONE);
                                    //显示协议勾选和下一步按钮
                                    ckReadAndAgreed.setVisibility(View.VISIBLE);
                                    tvConfirm.setVisibility(View.VISIBLE);

                                    //动态表单
                                    initCustomForm();
                                    break;
                            }


                            //加载协议
                            imgLogo.loadHeaderImage(mDataBean.getChannel_agreement().getLogo());
                            // The logo and agreement text are loaded for every condition type,
                            // after the switch.
                            tvAgreement.setText(mDataBean.getChannel_agreement().getCondition());
                        }
                    }
                });
    }

    //动态表单
    private void initCustomForm(){
        // With no custom form object no adapter is created, llInfo keeps its layout visibility,
        // and submission falls back to the name and mobile fields.
        if(mDataBean.getCustomform()==null) return;
        // Every item gets fresh empty selected-image and uploaded-URL lists, which the image
        // handlers and the submit loop read later.
        for (DistributorApplyShowBean.DataBean.CustomFormBean bean : mDataBean.getCustomform().getChannel()) {
            bean.setSelImageList(new ArrayList<>());
            bean.setUpImageList(new ArrayList<>());
        }
        // An empty item list shows llInfo, and submission then reads the real-name and mobile
        // fields; a non-empty list hides llInfo and renders the items instead.
        if (mDataBean.getCustomform().getChannel().isEmpty()) {
            llInfo.setVisibility(View.VISIBLE);
        } else {
            llInfo.setVisibility(View.GONE);


            mAdapter = new DistributorsApplyAdapter(mDataBean.getCustomform().getChannel());
            rvRefresh.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {  //禁止RecyclerView滑动
                    return false;
                }
            });
            // Stable ids let the RecyclerView match item views by id across the many
            // notifyDataSetChanged calls below.
            mAdapter.setHasStableIds(true);
            rvRefresh.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Recorded on every child click, before the id check, so later picker and
                    // EventBus callbacks know which item to fill.
                    position1 = position;
                    Bundle bundle = new Bundle();
                    if (view.getId() == R.id.etHint) {
                        // The item's tag picks the editor: area and date hide the keyboard and
                        // open a picker, date_range opens the month calendar screen, and checkbox
                        // and radio pass the item to SelectInfoAct. The other listed tags, and any
                        // unknown tag, do nothing here.
                        switch (mDataBean.getCustomform().getChannel().get(position).getTag()) {
                            case "area":
                                mDataManager.toggleOffInputSoft(activity);
                                // The area list is fetched again on every tap, and the picker is
                                // shown only after it arrives.
                                getCityList();
                                break;
                            case "date_range":
                                gotoActivity(MonthTimeActivity.class);
                                overridePendingTransition(R.anim.anim_botton_in, 0);
                                break;
                            case "date":
                                mDataManager.toggleOffInputSoft(activity);
                                //弹出时间选择
                                mPvTime.show();
                                break;
                            case "checkbox":
                                bundle.putSerializable("bean", mDataBean.getCustomform().getChannel().get(position));
                                bundle.putString("type", "Distributor");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "radio":
                                bundle.putSerializable("bean", mDataBean.getCustomform().getChannel().get(position));
                                bundle.putString("type", "Distributor");
                                //处理跳转逻辑
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "card":
                                break;
                            case "select":
                                break;
                            case "input":
                                break;
                            case "phone":
                                break;
                            case "img":
                                break;
                            case "textarea":
                                break;
                        }
                    }
                }
            });

            //图片点击回调事件
            mAdapter.setOnImageItemCLickListener(new DistributorsApplyAdapter.onImageItemClickListener() {
                @Override
                public void onItemClickListener(int position, int position1, String action) {
                    // position is an image index, or IMAGE_ITEM_ADD for the add cell, while
                    // position1 is the form item index; the latter is stored for onActivityResult
                    // and uploadImage.
                    imgPosition1 = position1;
                    switch (action){
                        case "select":
                            if(position==IMAGE_ITEM_ADD){
                                // The pick limit is the item's max, parsed from a string, minus
                                // the URLs already uploaded; with max "9" and 3 uploaded URLs the
                                // picker allows 6.
                                ImagePicker.getInstance().setSelectLimit(StringUtil.stringToInt(mDataBean.getCustomform().getChannel().get(position1).getMax()) - mDataBean.getCustomform().getChannel().get(position1).getUpImageList().size());
                                Intent intent = new Intent(activity, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }else {
                                // Tapping an existing image opens the pager viewer on the uploaded
                                // URLs, starting at that index; the cast holds because every list
                                // this class stores in an item is an ArrayList.
                                PictureConfig pictureConfig = new PictureConfig.Builder()
                                        .setListData((ArrayList<String>)mDataBean.getCustomform().getChannel().get(position1).getUpImageList())//图片数据List<String> list
                                        .setPosition(position)//图片下标（从第position张图片开始浏览）
                                        .setDownloadPath("pictureviewer")//图片下载地址
                                        .setIsShowNumber(true)//是否显示数字下标
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.default_image_rect)
                                        .build();
                                ImagePagerActivity.startActivity(activity, pictureConfig);
                            }
                            break;
                        case "delete":
                            // Delete removes the same index from the selected images and from the
                            // uploaded URLs, so it counts on both lists holding the same image at
                            // that index.
                            mDataBean.getCustomform().getChannel().get(position1).getSelImageList().remove(position);
                            mDataBean.getCustomform().getChannel().get(position1).getUpImageList().remove(position);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
    }

    //图片选择器
    private void initImagePicker() {
        // Configures the shared picker singleton; the select limit of 5 is a default that each add
        // tap overwrites with the item's remaining room.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(5);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    //EventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh info) {
        // Both handled events carry a String array and write into the item at position1; other
        // flags are ignored. Flag 17 joins the two values, so {"a","b"} becomes "a - b".
        switch (info.getFlag()) {
            case 17:
                String[] msg9 = (String[]) info.getValue();
                mDataBean.getCustomform().getChannel().get(position1).setText(msg9[0]+" - "+msg9[1]);
                mAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_SELECT_INFO:
                String[] msg10 = (String[]) info.getValue();
                // Only the second array element is shown in the item.
                mDataBean.getCustomform().getChannel().get(position1).setText(msg10[1]);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through the generated binder, whose required lookups fail if the layout
        // lacks any bound id.
        ButterKnife.bind(this);

    }

    /**
     * Submits the application; the generated binder's debounced click listener also calls this
     * method.
     */
    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {

        Map<String, String> params = new HashMap<>();

        // With a non-empty form, every item is converted, in list order, into a FormDataBean. The
        // required flag is only copied into the payload and is not checked here.
        if(mDataBean.getCustomform()!=null && !mDataBean.getCustomform().getChannel().isEmpty()){
            List<SaveUserInfoBean.FormDataBean> dataList = new ArrayList<>();
            for (DistributorApplyShowBean.DataBean.CustomFormBean bean : mDataBean.getCustomform().getChannel()) {
                SaveUserInfoBean.FormDataBean mBean = new SaveUserInfoBean.FormDataBean();
                mBean.setTag(bean.getTag());
                mBean.setName(bean.getName());
                mBean.setLabel(bean.getLabel());
                mBean.setRequired(bean.isRequired());
                // img items send their uploaded URLs joined by commas, so [u1, u2] gives "u1,u2";
                // every other tag sends its text.
                if (bean.getTag().equals("img")) {
                    String allImg = "";
                    for (String mString : bean.getUpImageList()) {
                        // A blank first URL leaves allImg blank, so the next URL replaces it
                        // rather than following a comma.
                        if (StringUtil.isBlank(allImg)) {
                            allImg = mString;
                        } else {
                            allImg = allImg + "," + mString;
                        }
                    }
                    mBean.setValue(allImg);
                } else {
                    mBean.setValue(bean.getText());
                }
                mBean.setType(bean.getType());
                dataList.add(mBean);
            }
            // The whole form goes to the server as a single JSON string in the post_data
            // parameter, built with an empty first constructor argument.
            SaveUserInfoBean saveBean = new SaveUserInfoBean("", dataList);
            Gson gson = new Gson();
            String json = gson.toJson(saveBean);
            params.put("post_data", json);
            KLog.e("json", json);
        }else {

            // Without a form, the real name and the mobile number must be non-blank; each failed
            // check shows a toast and returns before any request.
            if(StringUtil.isBlank(mDataManager.getValueFromView(etRealName))){
                ToastUtil.showToast("请输入真实姓名");
                return;
            }
            if(StringUtil.isBlank(mDataManager.getValueFromView(etMobile))){
                ToastUtil.showToast("请输入手机号");
                return;
            }


            params.put("real_name", mDataManager.getValueFromView(etRealName));
            params.put("user_tel", mDataManager.getValueFromView(etMobile));
        }

        // The agreement box is checked for both payload kinds, after the field checks, so a
        // missing name is reported before a missing agreement.
        if(!ckReadAndAgreed.isChecked()){
            ToastUtil.showToast("请阅读并同意注册协议");
            return;
        }

        // Posts params; on a non-negative code the server's message is shown, a sticky
        // REFRESH_MINE event is posted so subscribers that register later still receive it, and
        // the screen closes.
        OkGo.<BaseBean>post("https://api.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/applayChannel")
                .tag(activity)
                .params(params)
                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {}.getType()) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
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
                        // An error response may have no parsed body, so the message toast is shown
                        // only when there is one.
                        if (response.body() != null) {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    //获取城市列表
    private void getCityList() {
        OkGo.<CityListBean>post("https://api.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        // options1Items is replaced rather than appended to, so repeated area taps
                        // do not duplicate provinces.
                        if (response.body().getCode() >= 0) {
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            // Building the lower levels and showing the picker are posted to the
                            // UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //初始化城市选择数据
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

    //时间选择器
    private void selectTime() {
        //控制时间范围
        Calendar endDate = Calendar.getInstance();
        // The range runs from the startDate bound to now and opens on now; month 0 in Calendar.set
        // is January because Calendar months count from zero.
        Calendar startDate = Calendar.getInstance();
        Calendar mydate = Calendar.getInstance();
        startDate.set(1900,0,1);
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is written as year, month and day joined by hyphens into the
                // item at position1.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String mText = sdf.format(date); //执行，获得返回时间
                mDataBean.getCustomform().getChannel().get(position1).setText(mText);
                mAdapter.notifyDataSetChanged();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年","月","日",null,null,null)
                .setDate(mydate)//设置选中的时间
                .setRangDate(startDate,endDate)
                .build();
    }

    //地址选择器
    private void initJsonData() {
        // Levels two and three are rebuilt from scratch so they match the current options1Items.
        options2Items.clear();
        options3Items.clear();
        for (int i=0;i<options1Items.size();i++){//遍历省份

            ArrayList<CityListBean.dataBean.cityListBean> CityList = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<options1Items.get(i).getCity_list().size(); c++){//遍历该省份的所有城市

                CityListBean.dataBean.cityListBean cityListBeans = new CityListBean.dataBean.cityListBean();
                cityListBeans.setCity_id(options1Items.get(i).getCity_list().get(c).getCity_id());
                cityListBeans.setCity_name(options1Items.get(i).getCity_list().get(c).getCity_name());
                CityList.add(cityListBeans);//添加城市

                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空项，防止三个选项长度不匹配
                if (options1Items.get(i).getCity_list().get(c).getDistrict_list() == null
                        || options1Items.get(i).getCity_list().get(c).getDistrict_list().size() == 0) {
                    CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                    City_AreaList.add(districtListBean);
                } else {
                    for (int d=0; d<options1Items.get(i).getCity_list().get(c).getDistrict_list().size(); d++) {//该城市对应地区所有数据
                        CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtListBean.setDistrict_id(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_id());
                        districtListBean.setDistrict_name(options1Items.get(i).getCity_list().get(c).getDistrict_list().get(d).getDistrict_name());
                        City_AreaList.add(districtListBean);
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
     * Turns a JSON array string into beans one element at a time; a parse error is printed and the
     * beans parsed before it are returned, so bad input can give an empty list.
     */
    public ArrayList<Province_city_JsonBean> parseData(String result) {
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
     * The selected province, city and district texts are joined with no separator into the item at
     * position1. The index lookups rely on options2Items and options3Items having been built from
     * the current options1Items.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2).getPickerViewText()
                        + options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                mDataBean.getCustomform().getChannel().get(position1).setText(tx);
                mAdapter.notifyDataSetChanged();
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //图片上传
    public void uploadImage(String imgPath){
        // Compresses the file with Luban and uploads the result. selPath lets a failed compression
        // find and drop its own selected image.
        File file = new File(imgPath);
        final String selPath = imgPath;
        final int field = imgPosition1;
        Luban.with(this)
                .load(file)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后上传压缩后的图片文件
                        OkGo.<UpLoadImgBean>post("https://api.shop.example/wapapi/upload/uploadImage").
                                tag(activity)
                                .params("file", file)
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {}.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        // On success the new URL is appended: the list starts as
                                        // [new] and the old URLs are inserted at indexes 0 to n-1
                                        // ahead of it, so [a, b] plus c yields [a, b, c]. A
                                        // negative code changes nothing, so the selected image
                                        // stays without an uploaded URL.
                                        if (response.body().getCode() >= 0) {
                                            List<String> mImgList = new ArrayList<>();
                                            mImgList.add(response.body().getData().getSrc());
                                            upImgList = mImgList;
                                            if (!mDataBean.getCustomform().getChannel().get(field).getUpImageList().isEmpty()){
                                                for (int i=0;i<mDataBean.getCustomform().getChannel().get(field).getUpImageList().size();i++){
                                                    upImgList.add(i,mDataBean.getCustomform().getChannel().get(field).getUpImageList().get(i));
                                                }
                                            }
                                            mDataBean.getCustomform().getChannel().get(field).setUpImageList(upImgList);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        List<ImageItem> selList = mDataBean.getCustomform().getChannel().get(field).getSelImageList();
                        // Searches from the end and removes only the last selected entry with this
                        // path, so a path picked twice loses just one copy.
                        for (int i = selList.size() - 1; i >= 0; i--) {
                            if (selPath.equals(selList.get(i).path)) {
                                selList.remove(i);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showToast("图片处理失败");
                    }
                }).launch();    //启动压缩

    }

    //图片选择回调
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only two outcomes are handled: picked items for REQUEST_CODE_SELECT and preview results
        // for REQUEST_CODE_PREVIEW; anything else is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null) {
                    for (ImageItem mImageItem : imageList) {
                        // New picks are appended to the item's selected list and shown at once,
                        // then each one is uploaded, so a picked image appears before its URL
                        // exists.
                        mDataBean.getCustomform().getChannel().get(imgPosition1).getSelImageList().add(mImageItem);
                    }
                    KLog.e("position4:  "+imgPosition1);
                    mAdapter.notifyDataSetChanged();

                    // The result extra is read a second time and each path is passed to
                    // uploadImage, which takes the current imgPosition1 as its target item.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                    for (ImageItem localPath : images){
                        uploadImage(localPath.path);
                    }
                }

            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (imageList != null) {
                    // A preview result replaces the item's selected list outright with the
                    // returned list; the uploaded URLs are left as they were.
                    mDataBean.getCustomform().getChannel().get(imgPosition1).getSelImageList().clear();
                    mDataBean.getCustomform().getChannel().get(imgPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
