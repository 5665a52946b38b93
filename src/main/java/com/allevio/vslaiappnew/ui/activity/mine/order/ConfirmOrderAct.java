/*
 * Runs the order confirmation screen. It reads the purchase context from the launching intent and
 * posts it to the order-info endpoint, which replies with per-shop goods, an address, totals,
 * point options and an optional custom form; the list, footer and delivery controls are then
 * rebuilt from that reply. Picking a coupon, ticking the points box, switching the delivery radio
 * or changing the quantity each updates a shared field (hashMap, is_deduction, shipping_type, num)
 * and calls getOederInfo again, so the server quotes each change. Custom form rows are filled
 * through pickers, a selection screen, a calendar, or image compression plus upload, and the
 * target row is remembered in position or imgPosition. Confirm turns the shops, goods and form
 * into an order-create request and, on success, opens the checkout screen with the returned trade
 * number.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ConfirmOrderAdapter;
import com.allevio.vslaiappnew.adapter.CustomFormAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.AddressDetailBean;
import com.allevio.vslaiappnew.bean.AddressListBean;
import com.allevio.vslaiappnew.bean.CartConfirmOrderBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderSkuListBean;
import com.allevio.vslaiappnew.bean.CustomFromBean;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.OrderCreateBean;
import com.allevio.vslaiappnew.bean.OrderInfoBean;
import com.allevio.vslaiappnew.bean.SaveUserInfoBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SelectInfoAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.ui.activity.shop.StoreListAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.utils.Utils;
import com.allevio.vslaiappnew.views.calendar.MonthTimeActivity;
import com.allevio.vslaiappnew.views.popup.goods.GoodDetailCouponPopup;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 确认订单界面
 */

public class ConfirmOrderAct extends BaseActivity<OrderInfoBean.DataBean.ShopsBean> {

    /**
     * Address row, shown only while an address id is known; tapping it opens the address list in
     * order mode.
     */
    @Bind(R.id.llAddress)
    LinearLayout mLlAddress;
    @Bind(R.id.tvConfirm)
    TextView mTvConfirm;
    /**
     * Renders dataList, the per-shop entries from the latest quote, with footerView appended as
     * the summary footer.
     */
    private ConfirmOrderAdapter mAdapter;
    /**
     * Filled from intent extras. num is later replaced by quantity-change events. card_id_list is
     * a comma-separated list that only the non-buy_now path splits.
     */
    private String sku_id, num, card_id_list;
    /**
     * Comes from the quote's default address or from an address event. A blank value stops confirm
     * with a prompt.
     */
    private String address_id;
    /**
     * "buy_now" picks the single-sku request, "cart" the multi-shop one. getOederInfo dereferences
     * it, so the extra has to be present before the first quote.
     */
    private String order_tag;
    private String seckill_id;//秒杀id
    private String group_id;//拼团id
    private String record_id;//拼团记录id
    private String bargain_id;//砍价id
    private String presell_id;//预售id
    /**
     * "1" while the footer's points checkbox is ticked, otherwise "0". Both the quote and the
     * order-create request send it.
     */
    private String is_deduction = "0";

    /**
     * json holds the last order-create body and confirmOrderJson the last order-info body, both
     * built with Gson.
     */
    private String json;
    private String confirmOrderJson;
    /**
     * The last successful quote. Confirm reads the payable amount from it.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Summary footer with totals, freight, discount and points rows. It stays hidden until a quote
     * succeeds.
     */
    private View footerView;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvMobile)
    TextView tvMobile;

    @Bind(R.id.tvAddAddress)
    TextView tvAddAddress;
    @Bind(R.id.tvHasStoreTip)
    TextView tvHasStoreTip;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.llAddressManage)
    LinearLayout llAddressManage;
    /**
     * "1" matches the rbDeliver button and "2" the rbSelf button, following the radio listener in
     * initView.
     */
    private String shipping_type = "1";
    @Bind(R.id.llDeliveryWay)
    LinearLayout llDeliveryWay;
    @Bind(R.id.tvTotal)
    TextView tvTotal;
    @Bind(R.id.rgDeliverWay)
    RadioGroup rgDeliverWay;
    @Bind(R.id.rbDeliver)
    RadioButton rbDeliver;
    @Bind(R.id.rbSelf)
    RadioButton rbSelf;
    @Bind(R.id.rvCustomForm)
    RecyclerView rvCustomForm;

    /**
     * Custom form rows. They are filled only from the first quote that carries a form, so values
     * the user enters survive later re-quotes.
     */
    private List<CustomFromBean> mCustomFromBeans = new ArrayList<>();
    private CustomFormAdapter customFormAdapter;

    @Override
    protected int[] getLayoutResource() {
        // Hands the base activity the single layout resource it inflates for this screen.
        return new int[]{R.layout.act_confirm_order};
    }

    @Override
    protected void initializeAdvance() {
        // Event registration has to happen before any event-driven picker opens. initView runs
        // before initData because initData checks rbDeliver, and that fires the radio listener and
        // the first quote, which needs the intent extras and the listener already in place.
        EventManager.register(this);
        setBackBtn();
        setTitle("确认订单");
        initView();
        initData();
    }

    /**
     * storeId is the delivery-store choice from the 0x200 picker result. cardStoreId is the 0x100
     * choice, and confirm copies it into every shop.
     */
    private String storeId = "";
    private String cardStoreId = "";

    private void initView() {
        // Each extra is read only if present, so a missing one leaves its field null and the
        // request beans get null for it.
        if (getIntent().hasExtra("sku_id")) {
            sku_id = getIntent().getStringExtra("sku_id");
        }
        if (getIntent().hasExtra("num")) {
            num = getIntent().getStringExtra("num");
        }
        if (getIntent().hasExtra("order_tag")) {
            order_tag = getIntent().getStringExtra("order_tag");
        }
        if (getIntent().hasExtra("card_id_list")) {
            card_id_list = getIntent().getStringExtra("card_id_list");
        }
        if (getIntent().hasExtra("seckill_id")) {
            seckill_id = getIntent().getStringExtra("seckill_id");
        }
        if (getIntent().hasExtra("group_id")) {
            group_id = getIntent().getStringExtra("group_id");
        }
        if (getIntent().hasExtra("record_id")) {
            record_id = getIntent().getStringExtra("record_id");
        }
        if (getIntent().hasExtra("bargain_id")) {
            bargain_id = getIntent().getStringExtra("bargain_id");
        }
        if (getIntent().hasExtra("presell_id")) {
            presell_id = getIntent().getStringExtra("presell_id");
        }

        // Each switch of delivery way stores the new shipping_type and asks for a fresh quote,
        // since freight and the visibility of the store and address rows depend on it.
        rgDeliverWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbDeliver:
                        shipping_type = "1";
                        getOederInfo();
                        break;
                    case R.id.rbSelf:
                        shipping_type = "2";
                        getOederInfo();
                        break;
                }
            }
        });

    }

    //店铺id对应选中的优惠券
    private HashMap<String, GoodsDetailBean.DataBean.couponTypeListBean> hashMap = new HashMap<>();

    /**
     * Builds the custom form, the shop list and the footer, then ticks rbDeliver last, which
     * triggers the first quote through the radio listener.
     */
    private void initData() {
        initCustomForm();
        mAdapter = new ConfirmOrderAdapter(dataList, order_tag);
        // The footer is inflated without a parent and added to the adapter below. Its layout
        // params are read only after addFooterView, and its margins are set to 13dp converted to
        // pixels.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_confirm_order, null);
        footerView.setVisibility(View.GONE);

        CheckBox checkBox = footerView.findViewById(R.id.checkbox);
        // Ticking or clearing the points box flips is_deduction and re-quotes. The server reply
        // then decides the deduction amount shown.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_deduction = "1";
                } else {
                    is_deduction = "0";
                }
                getOederInfo();
            }
        });

        mAdapter.addFooterView(footerView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) footerView.getLayoutParams();
        int dimenVsay = Utils.dip2px(context, 13);
        params.setMargins(dimenVsay, dimenVsay, dimenVsay, dimenVsay);
        footerView.setLayoutParams(params);

        // Vertical scrolling is turned off on this list's layout manager. The custom-form list
        // below is set up the same way.
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRefresh.setAdapter(mAdapter);

        // Child clicks in a shop row open the coupon popup or one of two store pickers for that
        // shop's position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.llCoupons://优惠券
                        List<GoodsDetailBean.DataBean.couponTypeListBean> couponListBeans = new ArrayList<>();
                        // Copies each coupon of the tapped shop into the bean type the popup
                        // takes, keeping its selected flag. Numeric genre and times are turned
                        // into strings.
                        for (int i = 0; i < dataList.get(position).getCoupon_list().size(); i++) {
                            GoodsDetailBean.DataBean.couponTypeListBean listBean = new GoodsDetailBean.DataBean.couponTypeListBean();
                            listBean.setCoupon_id(dataList.get(position).getCoupon_list().get(i).getCoupon_id());
                            listBean.setShop_id(dataList.get(position).getShop_id());
                            listBean.setCoupon_type_id(dataList.get(position).getCoupon_list().get(i).getCoupon_type_id());
                            listBean.setCoupon_name(dataList.get(position).getCoupon_list().get(i).getCoupon_name());
                            listBean.setCoupon_genre(String.valueOf(dataList.get(position).getCoupon_list().get(i).getCoupon_genre()));
                            listBean.setMoney(dataList.get(position).getCoupon_list().get(i).getMoney());
                            listBean.setDiscount(dataList.get(position).getCoupon_list().get(i).getDiscount());
                            listBean.setAt_least(dataList.get(position).getCoupon_list().get(i).getAt_least());
                            listBean.setStart_time(String.valueOf(dataList.get(position).getCoupon_list().get(i).getStart_time()));
                            listBean.setEnd_time(String.valueOf(dataList.get(position).getCoupon_list().get(i).getEnd_time()));
                            listBean.setSelect(dataList.get(position).getCoupon_list().get(i).isSelect());
                            couponListBeans.add(listBean);
                        }
                        // A shop with no coupons only shows a toast, and no popup opens.
                        if (couponListBeans.size() == 0) {
                            ToastUtil.showToast("无优惠券可用");
                            return;
                        }
                        new XPopup.Builder(ConfirmOrderAct.this)
                                .enableDrag(false) //是否启用拖拽效果
                                .asCustom(new GoodDetailCouponPopup(ConfirmOrderAct.this,
                                        couponListBeans, "confirmOrder")
                                        .setOnClickReceivedListener(new GoodDetailCouponPopup.OnClickReceivedListener() {
                                            @Override
                                            public void onReceived(GoodDetailCouponPopup popup, GoodsDetailBean.DataBean.couponTypeListBean bean) {
                                                // The choice is kept in hashMap under the shop id,
                                                // because dataList is rebuilt on each quote. It is
                                                // also written onto the current shop entry so the
                                                // next request sends it.
                                                hashMap.put(bean.getShop_id() + "", bean);
                                                dataList.get(position).setCoupon_id(bean.getCoupon_id() + "");
                                                getOederInfo();
                                            }
                                        }))
                                .show();
                        break;
                    // Store picker for this shop. Its result comes back in onActivityResult under
                    // request code 0x100 and sets cardStoreId plus the shop's card store name.
                    case R.id.llStore://商家门店
                        bundle.putString("shopId", dataList.get(position).getShop_id() + "");
                        bundle.putInt("position", position);
                        startActivityForResult(new Intent(ConfirmOrderAct.this, StoreListAct.class), 0x100, bundle);
                        break;
                    // Same picker under request code 0x200. Its result sets this shop's store_id
                    // and store name, and confirm sends that store_id.
                    case R.id.llDeliveryWay://商家门店
                        bundle.putString("shopId", dataList.get(position).getShop_id() + "");
                        bundle.putInt("position", position);
                        startActivityForResult(new Intent(ConfirmOrderAct.this, StoreListAct.class), 0x200, bundle);
                        break;
                }
            }
        });

        // Checking the radio fires its change listener, which sets shipping_type to "1" and
        // requests the first quote.
        rbDeliver.setChecked(true);

    }

    /**
     * 自定义表单
     */
    private int position;
    /**
     * The three picker columns. options2Items.get(i) and options3Items.get(i) belong to province i
     * in options1Items.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();
    /**
     * Date picker shared by every "date" row. Its listener writes into the row at position.
     */
    private TimePickerView mPvTime;//时间选择器
    /**
     * Set only when the area picker is opened for something other than a custom form row.
     */
    private String provinceId, cityId, areaId;//地址三级

    //图片选择器:
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the image grid. onActivityResult matches it together with ImagePicker's
     * items result code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * imageList holds the images most recently returned by the picker. upImgList is rebuilt from
     * the upload results for a row.
     */
    List<ImageItem> imageList = new ArrayList<>(); //添加的图片集合
    List<String> upImgList = new ArrayList<>();//上传后图片列表
    /**
     * Index of the custom form row whose images are being picked or uploaded. It is set by the
     * image click listener.
     */
    private int imgPosition;//多图位置

    /**
     * Configures the shared ImagePicker instance with 800px crop frames and 1000px output. The
     * selection limit of 5 is overwritten per row before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(5);                        //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }

    /**
     * Sets up the image picker and the date picker before the form adapter, so their callbacks are
     * ready by the time a row is tapped.
     */
    private void initCustomForm() {
        initImagePicker();
        selectTime();
        customFormAdapter = new CustomFormAdapter(mCustomFromBeans);
        rvCustomForm.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Stable ids let the list keep row views matched to items across the notifyDataSetChanged
        // calls made after each edit.
        customFormAdapter.setHasStableIds(true);
        rvCustomForm.setAdapter(customFormAdapter);

        customFormAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row index is stored on the activity, because pickers, SelectInfoAct
                // and calendar events report back later and write into
                // mCustomFromBeans.get(position).
                ConfirmOrderAct.this.position = position;
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.etHint:
                        // radio and checkbox rows open SelectInfoAct, whose answer arrives as a
                        // REFRESH_SELECT_INFO event. area fetches the region list, date opens
                        // mPvTime, and date_range opens the calendar, whose answer is event flag
                        // 17. Other tags do nothing on this tap.
                        switch (mCustomFromBeans.get(position).getTag()) {
                            case "input":

                                break;
                            case "textarea":

                                break;
                            case "select":

                                break;
                            case "radio":
                                bundle.putSerializable("bean", mCustomFromBeans.get(position));
                                bundle.putString("type", "ConfirmOrder");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "checkbox":
                                bundle.putSerializable("bean", mCustomFromBeans.get(position));
                                bundle.putString("type", "ConfirmOrder");
                                gotoActivity(SelectInfoAct.class, bundle);
                                break;
                            case "area":
                                mDataManager.toggleOffInputSoft(activity);
                                getCityList(true);

                                break;
                            case "date":
                                mDataManager.toggleOffInputSoft(activity);
                                mPvTime.show();
                                break;
                            case "date_range":
                                gotoActivity(MonthTimeActivity.class);
                                overridePendingTransition(R.anim.anim_botton_in, 0);
                                break;
                            case "card":

                                break;
                            case "phone":

                                break;
                            case "img":

                                break;
                        }
                        break;
                }
            }
        });

        // inputType carries the row index, and index is the image position in that row, where
        // IMAGE_ITEM_ADD marks the add tile.
        customFormAdapter.setOnImageItemCLickListener(new CustomFormAdapter.onImageItemClickListener() {
            @Override
            public void onItemClickListener(int index, int inputType, String type) {
                imgPosition = inputType;
                switch (type) {
                    case "select":
                        if (index != IMAGE_ITEM_ADD) {
                            // Tapping an existing image opens a pager over the row's uploaded
                            // image list, starting at the tapped index.
                            PictureConfig config = new PictureConfig.Builder()
                                    .setListData((ArrayList) mCustomFromBeans.get(inputType).getUpImageList())
                                    .setPosition(index)
                                    .setDownloadPath("pictureviewer")
                                    .setIsShowNumber(true)
                                    .needDownload(true)
                                    .setPlacrHolder(R.mipmap.default_image_rect)
                                    .build();
                            ImagePagerActivity.startActivity(activity, config);
                        } else {
                            // The picker limit becomes the row's max minus what is already
                            // uploaded. For example, a max of "5" with 2 uploaded allows 3 more.
                            ImagePicker.getInstance().setSelectLimit(StringUtil.stringToInt(mCustomFromBeans.get(inputType).getMax()) - mCustomFromBeans.get(inputType).getUpImageList().size());
                            Intent intent = new Intent(activity, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                        break;
                    case "delete":
                        // Removes the same index from both the selected and the uploaded lists,
                        // which are treated as index-aligned.
                        mCustomFromBeans.get(inputType).getSelImageList().remove(index);
                        mCustomFromBeans.get(inputType).getUpImageList().remove(index);
                        customFormAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 地区选择
     */
    private void getCityList(final boolean isCustomFrom) {
        // Posts for the province, city and district tree. The area picker is only built once the
        // data arrives.
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {
                        // A code of zero or more counts as success here, as in the other requests
                        // in this class.
                        if (response.body().getCode() >= 0) {
                            //选项1
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());
                            // Builds the picker columns and shows the picker on the UI thread.
                            // isCustomFrom decides whether the choice goes into a form row or into
                            // the id fields.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initJsonData();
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
     * Turns the fetched tree into the nested column lists the options picker expects. Both derived
     * lists are cleared first, so a repeat fetch does not duplicate entries.
     */
    private void initJsonData() {//解析数据
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            //遍历省份
            ArrayList<CityListBean.dataBean.cityListBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> districtLists = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getCity_list().size(); j++) {
                CityListBean.dataBean.cityListBean cityListBean = new CityListBean.dataBean.cityListBean();
                cityListBean.setCity_id(options1Items.get(i).getCity_list().get(j).getCity_id());
                cityListBean.setCity_name(options1Items.get(i).getCity_list().get(j).getCity_name());
                cityList.add(cityListBean);
                //遍历该城市的所有地区
                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> districts = new ArrayList<>();
                // A city with a null or empty district list gets one blank district, so the third
                // column has an entry and index i2 = 0 stays valid.
                if (options1Items.get(i).getCity_list().get(j).getDistrict_list() == null || options1Items.get(i).getCity_list().get(j).getDistrict_list().size() == 0) {
                    CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                    districts.add(districtListBean);
                } else {
                    for (int d = 0; d < options1Items.get(i).getCity_list().get(j).getDistrict_list().size(); d++) {
                        CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtListBean.setDistrict_id(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(d).getDistrict_id());
                        districtListBean.setDistrict_name(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(d).getDistrict_name());
                        districts.add(districtListBean);
                    }
                }


                districtLists.add(districts);//该城市对应地区所有数据
            }

            // Entries are added after the lists are cleared, and their index matches position i in
            // options1Items.
            options2Items.add(cityList);
            options3Items.add(districtLists);
        }
    }

    private void ShowPickerView(final boolean isCustomFrom) {// 弹出地区选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(i).getPickerViewText();
                String opt2tx = options2Items.get(i).get(i1).getPickerViewText();
                String opt3tx = options3Items.get(i).get(i1).get(i2).getPickerViewText();


                // For a form row, the display text joins the three names with no separator. The
                // stored value is "names,ids" with parts split by slashes. For example, names A,
                // B, C with ids 1, 2, 3 give text "ABC" and value "A/B/C,1/2/3".
                String str = opt1tx + opt2tx + opt3tx;
                if (isCustomFrom) {
                    mCustomFromBeans.get(position).setText(str);
                    String value = options1Items.get(i).getPickerViewText() + "/" + options2Items.get(i).get(i1).getPickerViewText() + "/" + options3Items.get(i).get(i1).get(i2).getPickerViewText();
                    String ids = options1Items.get(i).getProvince_id() + "/" + options2Items.get(i).get(i1).getCity_id() + "/" + options3Items.get(i).get(i1).get(i2).getDistrict_id();
                    value = value + "," + ids;
                    mCustomFromBeans.get(position).setValue(value);
                    customFormAdapter.notifyDataSetChanged();
                } else {
                    provinceId = options1Items.get(i).getProvince_id();
                    cityId = options2Items.get(i).get(i1).getCity_id();
                    areaId = options3Items.get(i).get(i1).get(i2).getDistrict_id();
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setOutSideCancelable(true).build();
        // The three lists must stay parallel by index, as initJsonData builds them, or the
        // cascading columns would index out of range.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Range runs from 1 January 1900 (Calendar months start at 0) up to the moment the picker is
     * built, which is also its initial date.
     */
    private void selectTime() {
        //控制时间范围
        final Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this lower bound is 1 January 1900. The upper bound
        // is the current moment.
        startDate.set(1900, 0, 1);
        //时间选择器
        mPvTime = new TimePickerView.Builder(ConfirmOrderAct.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The row shows the date as yyyy-MM-dd. Its value is epoch seconds minus 43200.
                // For example, 1,000,000,000,000 ms becomes 1,000,000,000 s and then 999,956,800.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                mCustomFromBeans.get(position).setText(time);
                mCustomFromBeans.get(position).setValue(date.getTime() / 1000 - 43200 + "");
                customFormAdapter.notifyDataSetChanged();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", null, null, null)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .build();
    }

    /**
     * Builds the quote request from the current fields, posts it, and redraws the whole screen
     * from the reply. Every user change that affects price comes through here.
     */
    private void getOederInfo() {
        // buy_now sends one sku entry with the intent's sku, num and seckill and bargain ids. Once
        // a quote exists, it also sends the first shop's chosen coupon.
        if (order_tag.equals("buy_now")) {
            List<ConfirmOrderSkuListBean> orderSkuListBeans = new ArrayList<>();
            ConfirmOrderSkuListBean skuListBean = new ConfirmOrderSkuListBean();
            skuListBean.setSku_id(sku_id);
            skuListBean.setNum(num);
            skuListBean.setSeckill_id(seckill_id);
            skuListBean.setBargain_id(bargain_id);
            if (dataList.size() > 0) {
                skuListBean.setCoupon_id(dataList.get(0).getCoupon_id());
            }
            orderSkuListBeans.add(skuListBean);

            CartConfirmOrderBean cartConfirmOrderBean = new CartConfirmOrderBean();
            cartConfirmOrderBean.setOrder_tag("buy_now");
            cartConfirmOrderBean.setAddress_id(address_id);
            cartConfirmOrderBean.setSku_list(orderSkuListBeans);
            cartConfirmOrderBean.setSku_list(orderSkuListBeans);
            cartConfirmOrderBean.setIs_deduction(is_deduction);
            cartConfirmOrderBean.setGroup_id(group_id);
            cartConfirmOrderBean.setRecord_id(record_id);
            cartConfirmOrderBean.setPresell_id(presell_id);
            cartConfirmOrderBean.setShipping_type(shipping_type);
            confirmOrderJson = new Gson().toJson(cartConfirmOrderBean);
        } else {
            // The cart path splits card_id_list on commas, so "3,7" becomes ["3","7"]. It then
            // sends one sku entry per goods item, carrying its shop's coupon id.
            List<String> cardIdList = new ArrayList<>();
            String cardIds[] = card_id_list.split(",");
            for (String id : cardIds) {
                cardIdList.add(id);
            }

            List<ConfirmOrderSkuListBean> skuListBeans = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < dataList.get(i).getGoods_list().size(); j++) {
                    ConfirmOrderSkuListBean skuListBean = new ConfirmOrderSkuListBean();
                    skuListBean.setSku_id(dataList.get(i).getGoods_list().get(j).getSku_id() + "");
                    skuListBean.setCoupon_id(dataList.get(i).getCoupon_id());
                    skuListBeans.add(skuListBean);
                }
            }
            CartConfirmOrderBean cartConfirmOrderBean = new CartConfirmOrderBean("cart", address_id, cardIdList, skuListBeans);
            cartConfirmOrderBean.setIs_deduction(is_deduction);
            cartConfirmOrderBean.setShipping_type(shipping_type);
            confirmOrderJson = new Gson().toJson(cartConfirmOrderBean);
        }

        // The body is the JSON built above. This call runs on every re-quote, including the first
        // one triggered from initData.
        OkGo.<OrderInfoBean>post("https://www.shop.example/wapapi/goods/orderInfo")
                .tag(activity)
                .upJson(confirmOrderJson)
                .execute(new DialogCallback<OrderInfoBean>(activity, new TypeToken<OrderInfoBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<OrderInfoBean> response) {
                        if (response.body().getCode() >= 0) {
                            mOrderInfoBean = response.body();
                            // dataList is replaced in full, so per-shop choices that must survive
                            // a re-quote are restored from hashMap further down.
                            dataList.clear();
                            dataList.addAll(mOrderInfoBean.getData().getShop());
                            // The form loads only while mCustomFromBeans is empty, so values
                            // already entered are not wiped by later quotes.
                            if (mOrderInfoBean.getData().getCustomform() != null && mCustomFromBeans.size() == 0) {
                                mCustomFromBeans.addAll(mOrderInfoBean.getData().getCustomform());
                                customFormAdapter.notifyDataSetChanged();
                            }

                            OrderInfoBean.DataBean.AddressBean addressBean = mOrderInfoBean.getData().getAddress();
                            // A null address id means no address: the add prompt replaces the
                            // address row, and address_id keeps its earlier value.
                            if (addressBean.getAddress_id() == null) {// 无地址数据
                                mLlAddress.setVisibility(View.GONE);
                                tvAddAddress.setVisibility(View.VISIBLE);
                            } else {
                                mLlAddress.setVisibility(View.VISIBLE);
                                tvAddAddress.setVisibility(View.GONE);
                                // A returned address overwrites any address chosen earlier, and it
                                // becomes the address sent with the order.
                                address_id = addressBean.getAddress_id();

                                mDataManager.setValueToView(tvName, addressBean.getConsigner());
                                mDataManager.setValueToView(tvMobile, addressBean.getMobile());
                                //地址
                                mDataManager.setValueToView(tvAddress, addressBean.getProvince_name() + addressBean.getCity_name() + "" + addressBean.getDistrict_name() + addressBean.getAddress_detail());
                            }

                            //判断是否显示配送方式
                            boolean has_store = mOrderInfoBean.getData().getHas_store().equals("1");
                            // An order counts as virtual only when it has exactly one shop with
                            // exactly one goods item whose goods_type is 0. In that case both the
                            // delivery choice and the address section are hidden.
                            boolean is_virtual = false;
                            if (mOrderInfoBean.getData().getShop().size() == 1 && mOrderInfoBean.getData().getShop().get(0).getGoods_list().size() == 1) {
                                if (mOrderInfoBean.getData().getShop().get(0).getGoods_list().get(0).getGoods_type() == 0) {
                                    llDeliveryWay.setVisibility(View.GONE);
                                    llAddressManage.setVisibility(View.GONE);
                                    is_virtual = true;
                                }
                            }

                            // When stores exist and the order is not virtual, the delivery choice
                            // is shown and the address only for delivery ("1"). If any shop has no
                            // store, the tip shows under self-pickup and the address stays
                            // visible.
                            if (has_store && !is_virtual) {
                                llDeliveryWay.setVisibility(View.VISIBLE);
                                llAddressManage.setVisibility(shipping_type.equals("1") ? View.VISIBLE : View.GONE);
                                mAdapter.setHasStore(shipping_type.equals("2"));
                                for (int i = 0; i < mOrderInfoBean.getData().getShop().size(); i++) {
                                    if (mOrderInfoBean.getData().getShop().get(i).getHas_store().equals("0")) {
                                        tvHasStoreTip.setVisibility(shipping_type.equals("2") ? View.VISIBLE : View.GONE);
                                        llAddressManage.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                }

                            }

                            // Re-applies saved coupon choices to the fresh shop list: each shop
                            // found in hashMap gets its coupon id back. Any coupon in any shop
                            // with that id is marked selected, so the popup shows it ticked.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (hashMap.get(dataList.get(i).getShop_id() + "") != null) {
                                    dataList.get(i).setCoupon_id(hashMap.get(dataList.get(i).getShop_id() + "").getCoupon_id() + "");

                                    for (int k = 0; k < dataList.size(); k++) {
                                        for (int m = 0; m < dataList.get(k).getCoupon_list().size(); m++) {
                                            if (hashMap.get(dataList.get(i).getShop_id() + "").getCoupon_id() == dataList.get(k).getCoupon_list().get(m).getCoupon_id()) {
                                                dataList.get(k).getCoupon_list().get(m).setSelect(true);
                                            }
                                        }
                                    }
                                }
                            }

                            //积分抵扣
                            if (mOrderInfoBean.getData().getIs_point_deduction().equals("1")) {
                                // Shows total and usable points. The money line shows the server's
                                // deduction only while the box is ticked, formatted to two
                                // decimals, so "12.5" shows as "-¥ 12.50"; otherwise it shows
                                // zero.
                                if (mOrderInfoBean.getData().getDeduction_point() != null) {
                                    TextView tvPointUse = footerView.findViewById(R.id.tvPointUse);
                                    tvPointUse.setText("共" + mOrderInfoBean.getData().getDeduction_point().getPoint()
                                            + "积分,可使用" + mOrderInfoBean.getData().getDeduction_point().getTotal_deduction_point() + "个");
                                    if (((CheckBox) footerView.findViewById(R.id.checkbox)).isChecked()) {
                                        TextView tvPointMoney = footerView.findViewById(R.id.tvPointMoney);
                                        String p = new DecimalFormat("0.00").format(Float.valueOf(mOrderInfoBean.getData().getDeduction_point().getTotal_deduction_money()));
                                        tvPointMoney.setText("-¥ " + p);
                                    } else {
                                        TextView tvPointMoney = footerView.findViewById(R.id.tvPointMoney);
                                        tvPointMoney.setText("-¥ 0.00");
                                    }
                                }
                            }

                            footerView.setVisibility(View.VISIBLE);
                            // The points-deduction row follows is_point_deduction. The
                            // earned-points and amount rows swap on is_point, so exactly one of
                            // them is visible.
                            footerView.findViewById(R.id.llPointDeduction).setVisibility(mOrderInfoBean.getData().getIs_point_deduction().equals("1") ? View.VISIBLE : View.GONE);
                            footerView.findViewById(R.id.llPoint).setVisibility(mOrderInfoBean.getData().getIs_point().equals("1") ? View.VISIBLE : View.GONE);
                            footerView.findViewById(R.id.llAmount).setVisibility(mOrderInfoBean.getData().getIs_point().equals("1") ? View.GONE : View.VISIBLE);

                            TextView tvAmount = footerView.findViewById(R.id.tvAmount);
                            // Footer figures use the "0.00" pattern, so 12.5 shows as "¥ 12.50".
                            // The bottom bar total repeats the amount with a full-width yen sign.
                            String a = new DecimalFormat("0.00").format(mOrderInfoBean.getData().getAmount());
                            tvAmount.setText("¥ " + a);

                            TextView tvPoint = footerView.findViewById(R.id.tvPoint);
                            tvPoint.setText(mOrderInfoBean.getData().getTotal_give_point() + "");

                            TextView tvSubtotal = footerView.findViewById(R.id.tvSubtotal);
                            String s = new DecimalFormat("0.00").format(mOrderInfoBean.getData().getGoods_amount());
                            tvSubtotal.setText("¥ " + s);

                            TextView tvFreight = footerView.findViewById(R.id.tvFreight);
                            String f = new DecimalFormat("0.00").format(mOrderInfoBean.getData().getTotal_shipping());
                            tvFreight.setText("¥ " + f);

                            TextView tvDiscount = footerView.findViewById(R.id.tvDiscount);
                            String dis = new DecimalFormat("0.00").format(mOrderInfoBean.getData().getPromotion_amount());
                            tvDiscount.setText("¥ " + dis);

                            // Redraws the shop rows after coupon flags and store settings have
                            // been applied to dataList.
                            mAdapter.notifyDataSetChanged();
                            String total = new DecimalFormat("0.00").format(mOrderInfoBean.getData().getAmount());
                            mDataManager.setValueToView(tvTotal, "￥" + total);
                        } else {
                            // Any non-success quote, including one after a later change, shows the
                            // message and closes the screen.
                            ToastUtil.showToast(response.body().getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<OrderInfoBean> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder, which needs the layout to be
        // set already.
        ButterKnife.bind(this);
    }

    /**
     * Handles events on the main thread, so view updates are done directly. Form-related cases
     * write to the row saved in position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh msg) {
        switch (msg.getFlag()) {
            case EventTags.REFRESH_SELECT_ADDRESS://选择收货地址
                // A selected address fills the address row. A null bean switches back to the add
                // prompt and leaves address_id unchanged.
                AddressListBean.dataBean.addressListBean addressBean = (AddressListBean.dataBean.addressListBean) msg.getBean();
                if (addressBean != null) {
                    mLlAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    address_id = addressBean.getId();

                    mDataManager.setValueToView(tvName, addressBean.getConsigner());
                    mDataManager.setValueToView(tvMobile, addressBean.getMobile());
                    mDataManager.setValueToView(tvAddress, addressBean.getProvince_name() + addressBean.getCity_name() + "" + addressBean.getDistrict_name() + addressBean.getAddress());

                } else {//无地址数据
                    mLlAddress.setVisibility(View.GONE);
                    tvAddAddress.setVisibility(View.VISIBLE);
                }
                break;

            case EventTags.REFRESH_ADDRESS_LIST_FROM_ORDER://按id获取地址详情
                // address_id is set straight from the event and set again from the detail reply.
                // The detail call only refreshes the displayed name, phone and address.
                address_id = msg.getValue()[0];
                OkGo.<AddressDetailBean>post("https://www.shop.example/wapapi/member/receiverAddressDetail")
                        .tag(activity)
                        .params("id", msg.getValue()[0])
                        .execute(new DialogCallback<AddressDetailBean>(activity, new TypeToken<AddressDetailBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<AddressDetailBean> response) {
                                if (response.body().getCode() >= 0) {
                                    AddressDetailBean.DataBean dataBean = response.body().getData();
                                    mLlAddress.setVisibility(View.VISIBLE);
                                    tvAddAddress.setVisibility(View.GONE);
                                    address_id = String.valueOf(dataBean.getId());
                                    mDataManager.setValueToView(tvName, dataBean.getConsigner());
                                    mDataManager.setValueToView(tvMobile, dataBean.getMobile());
                                    mDataManager.setValueToView(tvAddress, dataBean.getProvince_name() + dataBean.getCity_name() + "" + dataBean.getDistrict_name() + dataBean.getAddress());
                                }
                            }
                        });

                break;
            case EventTags.REFRESH_SELECT_INFO://表单选择器
                // The selection screen's answer, value[1], is stored as both the shown text and
                // the submitted value.
                mCustomFromBeans.get(position).setText(msg.getValue()[1]);
                mCustomFromBeans.get(position).setValue(msg.getValue()[1]);
                customFormAdapter.notifyDataSetChanged();
                break;
            // Flag 17 carries a start and an end date in yyyy/MM/dd. The text joins them with " -
            // ", and the value is the two epoch-second times joined by a comma.
            case 17://日历范围选择器
                mCustomFromBeans.get(position).setText(msg.getValue()[0] + " - " + msg.getValue()[1]);
                mCustomFromBeans.get(position).setValue(TimeUtils.parseServerTime(msg.getValue()[0], "yyyy/MM/dd").getTime() / 1000 + "," + TimeUtils.parseServerTime(msg.getValue()[1], "yyyy/MM/dd").getTime() / 1000);
                customFormAdapter.notifyDataSetChanged();
                break;
            case EventTags.REFRESH_CONFIRM_ORDER_NUM://切换商品数量
                // A quantity change only updates num, which is sent in the buy_now request, and
                // then re-quotes.
                num = msg.getValue()[0];
                getOederInfo();
                break;
        }
    }

    /**
     * 全局监听
     *
     * @param view
     */
    @OnClick({R.id.llAddress, R.id.tvConfirm, R.id.tvAddAddress})
    public void onViewClicked(View view) {
        // The address row and the add-address text both open the address list in order mode. Its
        // answer returns through eventMessage.
        switch (view.getId()) {
            case R.id.llAddress:
            case R.id.tvAddAddress:
                //选择地址
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromOrder", true);
                gotoActivity(AddressListAct.class, bundle);
                break;
            case R.id.tvConfirm:
                // Maps order_tag to 0 or 1 so both known tags share the submit path. Any other tag
                // leaves -1, and confirm then does nothing.
                int position = -1;
                switch (order_tag) {
                    case "cart":
                        position = 1;
                        break;
                    case "buy_now":
                        position = 0;
                        break;
                }
                switch (position) {
                    case 0:
                    case 1:
                        //没有收货地址
                        if (StringUtil.isBlank(address_id)) {
                            Toast.makeText(context, "请先选择地址", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //自定义表单
                        List<SaveUserInfoBean.FormDataBean> formDataBeans = new ArrayList<>();
                        if (!mCustomFromBeans.isEmpty()) {
                            for (CustomFromBean bean : mCustomFromBeans) {
                                SaveUserInfoBean.FormDataBean dataBean = new SaveUserInfoBean.FormDataBean();
                                dataBean.setTag(bean.getTag());
                                dataBean.setName(bean.getName());
                                dataBean.setLabel(bean.getLabel());
                                dataBean.setRequired(bean.isRequired());
                                // Image rows submit their uploaded URLs joined by commas, so
                                // ["u1","u2"] becomes "u1,u2". Other rows submit their stored
                                // value as it is.
                                if (bean.getTag().equals("img")) {
                                    String value = "";
                                    for (String s : bean.getUpImageList()) {
                                        if (StringUtil.isBlank(value)) {
                                            value = s;
                                        } else {
                                            value = value + "," + s;
                                        }
                                    }
                                    dataBean.setValue(value);
                                } else {
                                    dataBean.setValue(bean.getValue());
                                }
                                dataBean.setType(bean.getType());
                                formDataBeans.add(dataBean);
                            }
                        }
                        Gson gson = new Gson();
                        // The form data is sent as a JSON string inside the order data, not as a
                        // nested object.
                        String custom_order = gson.toJson(formDataBeans);

                        List<OrderCreateBean.order_dataBean.ShopListBean> shopListBeans = new ArrayList<>();
                        // One shop entry per current dataList item. Each one carries its goods,
                        // message, delivery store, coupon and the full-cut rule id when there is
                        // one.
                        for (OrderInfoBean.DataBean.ShopsBean shopsBean : dataList) {
                            List<OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                            for (OrderInfoBean.DataBean.ShopsBean.GoodsListBean goodsListBean : shopsBean.getGoods_list()) {
                                OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean listBean = new OrderCreateBean.order_dataBean.ShopListBean.GoodsListBean();
                                listBean.setGoods_id(String.valueOf(goodsListBean.getGoods_id()));
                                // The intent's bargain, presell and seckill ids are copied onto
                                // every goods item.
                                listBean.setBargain_id(bargain_id);
                                listBean.setPresell_id(presell_id);
                                listBean.setSeckill_id(seckill_id);
                                listBean.setSku_id(String.valueOf(goodsListBean.getSku_id()));
                                listBean.setPrice(goodsListBean.getPrice());
                                listBean.setNum(String.valueOf(goodsListBean.getNum()));
                                listBean.setDiscount_price(String.valueOf(goodsListBean.getDiscount_price()));
                                goodsListBeans.add(listBean);
                            }
                            OrderCreateBean.order_dataBean.ShopListBean shopListBean = new OrderCreateBean.order_dataBean.ShopListBean();
                            shopListBean.setLeave_message(shopsBean.getLeave_message());
                            shopListBean.setStore_id(shopsBean.getStore_id());
                            shopListBean.setShop_id(String.valueOf(shopsBean.getShop_id()));
                            // The shop amount uses the "#.00" pattern, so 12.5 becomes "12.50".
                            shopListBean.setShop_amount(String.valueOf(new DecimalFormat("#.00").format(shopsBean.getTotal_amount())));
                            // The same card store id goes to every shop, or an empty string when
                            // none was chosen.
                            shopListBean.setCard_store_id(StringUtil.isBlank(cardStoreId) ? "" : cardStoreId);

                            shopListBean.setRule_id(shopsBean.getFull_cut() == null ? "" : shopsBean.getFull_cut().getRule_id() + "");

                            shopListBean.setGoods_list(goodsListBeans);
                            shopListBean.setCoupon_id(shopsBean.getCoupon_id());
                            shopListBeans.add(shopListBean);
                        }

                        // The order amount is taken from the last quote, so it matches what the
                        // footer showed.
                        OrderCreateBean.order_dataBean order_dataBean = new OrderCreateBean.order_dataBean(String.valueOf(mOrderInfoBean.getData().getAmount()), address_id, "5", shopListBeans);
                        order_dataBean.setGroup_id(group_id);
                        order_dataBean.setRecord_id(record_id);
                        order_dataBean.setIs_deduction(is_deduction);
                        order_dataBean.setShipping_type(shipping_type);
                        order_dataBean.setCustom_order(custom_order);

                        OrderCreateBean orderCreateBean = new OrderCreateBean();
                        orderCreateBean.setOrder_data(order_dataBean);

                        json = new Gson().toJson(orderCreateBean);
                        KLog.e("json" + json);
                        OkGo.<ConfirmOrderBean>post("https://www.shop.example/wapapi/Order/orderCreate")
                                .tag(activity)
                                .upJson(json)
                                .execute(new DialogCallback<ConfirmOrderBean>(activity, new TypeToken<ConfirmOrderBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<ConfirmOrderBean> response) {
                                        // On success, opens the checkout screen with the trade
                                        // number, closes this screen, and posts two sticky refresh
                                        // events for other screens to pick up.
                                        if (response.body().getCode() >= 0) {
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("out_trade_no", response.body().getData().getOut_trade_no());
                                            bundle1.putString("type", "confirmOrder");
                                            gotoActivity(CheckstandAct.class, bundle1);
                                            finish();
                                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_GOODS_DETAIL_GOTO_CART));
                                            EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_MINE));
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });

                        break;
                }
                break;
        }
    }


    /**
     * 上传图片
     *
     * @param path
     */
    public void uploadImage(String path) {

        // Compresses the image with Luban, uploads the result, and appends the returned URL to the
        // row at imgPosition as it stood when the upload started. A compression error uploads
        // nothing and drops the image from the row's selected images.
        final File targetFile = new File(path);
        // The row is captured now because imgPosition can change before compression and upload
        // finish.
        final int row = imgPosition;
        Luban.with(this)
                .load(targetFile)                                   //传人要压缩的图片
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        OkGo.<UpLoadImgBean>post("https://www.shop.example/wapapi/upload/uploadImage")
                                .tag(activity)
                                .params("file", file)
                                .execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<UpLoadImgBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            List<String> strings = new ArrayList<>();
                                            strings.add(response.body().getData().getSrc());
                                            // Builds the row's new list as the earlier uploads
                                            // followed by the new URL. For example, ["a","b"] plus
                                            // "c" gives ["a","b","c"]. Several pending uploads
                                            // append in the order their replies arrive.
                                            upImgList = strings;
                                            if (!mCustomFromBeans.get(row).getUpImageList().isEmpty()) {
                                                for (int i = 0; i < mCustomFromBeans.get(row).getUpImageList().size(); i++) {
                                                    upImgList.add(i, mCustomFromBeans.get(row).getUpImageList().get(i));
                                                }
                                            }
                                            mCustomFromBeans.get(row).setUpImageList(upImgList);
                                            customFormAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        List<ImageItem> selImages = mCustomFromBeans.get(row).getSelImageList();
                        // Removes the first selected image whose path matches the file that
                        // failed, then redraws.
                        for (int i = 0; i < selImages.size(); i++) {
                            if (targetFile.getPath().equals(new File(selImages.get(i).path).getPath())) {
                                selImages.remove(i);
                                break;
                            }
                        }
                        customFormAdapter.notifyDataSetChanged();
                    }
                }).launch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card store picker (request 0x100) reports with result code 0x100. Its store id
        // becomes the single cardStoreId and its name is shown on the chosen shop row.
        if (requestCode == 0x100 && resultCode == 0x100) {// 门店信息
            Bundle bundle = data.getBundleExtra("bundle");
            int position = bundle.getInt("position", 0);
            cardStoreId = bundle.getString("storeId");
            dataList.get(position).setCard_store_name(bundle.getString("storeName"));
            mAdapter.notifyItemChanged(position);
        }

        // The delivery store picker (request 0x200) uses the same result code. It writes the store
        // id and name onto the shop, which confirm then sends.
        if (requestCode == 0x200 && resultCode == 0x100) {// 门店信息
            Bundle bundle = data.getBundleExtra("bundle");
            int position = bundle.getInt("position", 0);
            storeId = bundle.getString("storeId");
            dataList.get(position).setStore_name(bundle.getString("storeName"));
            dataList.get(position).setStore_id(storeId);
            mAdapter.notifyDataSetChanged();
        }

        //多图选择器
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // New picks are appended to the selected list of the row at imgPosition, and each
                // one is then uploaded on its own.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null) {
                    for (ImageItem item : imageList) {
                        mCustomFromBeans.get(imgPosition).getSelImageList().add(item);
                    }

                    customFormAdapter.notifyDataSetChanged();

                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    for (ImageItem imageItem : images) {
                        uploadImage(imageItem.path);                  //上传图片
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//查看大图页面，删除了图片
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A preview result replaces the row's selected list with the returned list.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imageList != null) {
                    mCustomFromBeans.get(imgPosition).getSelImageList().clear();
                    mCustomFromBeans.get(imgPosition).setSelImageList(imageList);

                    customFormAdapter.notifyDataSetChanged();
                }
            }
        }

    }


}
