/*
 * Creates or edits a delivery address. Intent extras set id, type and isFromOrder, and when type
 * is "update" the stored address is loaded into the form along with its province, city and
 * district ids. Tapping tvArea fetches the region tree, flattens it into three index-aligned lists
 * and opens a three-column picker that writes the chosen ids and names back. Tapping tvSave
 * validates the form, posts it with the default flag, and on success posts a sticky refresh event
 * (with the new id when opened from an order) and closes.
 */
package com.allevio.vslaiappnew.ui.activity.mine.setting.address;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AddressDetailBean;
import com.allevio.vslaiappnew.bean.CityListBean;
import com.allevio.vslaiappnew.bean.Province_city_JsonBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 新增收货地址
 */

public class AddAddressAct extends BaseActivity {

    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.isDefault)
    CheckBox isDefault;
    @Bind(R.id.tvSave)
    TextView tvSave;
    private TimePickerView mPvTime;
    /**
     * Sent as is_default, holding "1" or "0". It is set by the checkbox listener and by the loaded
     * address.
     */
    private String IsDefault = "0";
    /**
     * Empty means a new address. When not blank it is sent as "id" with the save request.
     */
    private String id = "";
    /**
     * Only the value "update" triggers loading an existing address.
     */
    private String type;

    /**
     * The three lists are aligned by index: options2Items.get(i) holds the cities of province i,
     * and options3Items.get(i).get(j) holds the districts of city j. The picker indexes all three
     * with the same positions.
     */
    private ArrayList<CityListBean.dataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityListBean.dataBean.cityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>>> options3Items = new ArrayList<>();

    /**
     * These hold region ids, not display names, and they are what the save request sends. They
     * stay null until either the detail load or the picker sets them.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * When true, a successful save reports the new address id back through the order event instead
     * of a plain list refresh.
     */
    private boolean isFromOrder;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_add_address};
    }

    @Override
    protected void initializeAdvance() {
        // initView must run before initData, because initData reads the type that initView sets
        // from the intent.
        setTitle("新增收货地址");
        setBackBtn();

        initView();
        initData();
    }


    private void initView() {
        // If an extra is missing, its field keeps its default: empty id, null type and false
        // isFromOrder.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        if (getIntent().hasExtra("isFromOrder")) {
            isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        }

    }

    private void initData() {
        if (type.equals("update")) {
            //地址详情
            OkGo.<AddressDetailBean>post("https://www.shop.example/wapapi/member/receiverAddressDetail")
                    .tag(activity)
                    .params("id", id)
                    .execute(new DialogCallback<AddressDetailBean>(activity, new TypeToken<AddressDetailBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<AddressDetailBean> response) {
                            // A code of zero or more counts as success here, the same rule the
                            // save and region callbacks use.
                            if (response.body().getCode() >= 0) {
                                AddressDetailBean.DataBean data = response.body().getData();

                                mDataManager.setValueToView(etName, data.getConsigner());
                                mDataManager.setValueToView(etMobile, data.getMobile());
                                // The area box shows the three names joined with no separator. The
                                // matching ids are stored below, so saving without reopening the
                                // picker still sends them.
                                mDataManager.setValueToView(tvArea, data.getProvince_name() + data.getCity_name() + data.getDistrict_name());
                                mDataManager.setValueToView(etAddress, data.getAddress());

                                mProvince = data.getProvince();
                                mCity = data.getCity();
                                mArea = data.getDistrict();
                                // IsDefault is assigned directly so the saved value matches the
                                // server even if the checkbox listener has not yet fired.
                                IsDefault = data.getIs_default();

                                if (data.getIs_default().equals("1")) {
                                    isDefault.setChecked(true);
                                } else {
                                    isDefault.setChecked(false);
                                }
                            }

                        }
                    });
        }

        //默认地址
        isDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps IsDefault in step with the checkbox, so toggling it before saving changes
                // the value sent as is_default.
                if (isChecked) {
                    IsDefault = "1";
                } else {
                    IsDefault = "0";
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields from the layout. They are null until this runs.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tvArea, R.id.tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvArea:
                // The soft keyboard is hidden first so it does not cover the picker that opens
                // after the region list loads.
                mDataManager.toggleOffInputSoft(activity);
                getCityList();
                break;
            case R.id.tvSave:
                // Checks run in order and stop at the first failure with a toast. For example, an
                // empty name is reported even if the mobile number is also wrong. The area check
                // looks only at tvArea's text, not at the stored ids.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                    ToastUtil.showToast("请输入收货人姓名");
                    return;
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etMobile))) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etMobile))) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(tvArea))) {
                    ToastUtil.showToast("请选择所在地");
                    return;
                } else if (StringUtil.isBlank(mDataManager.getValueFromView(etAddress))) {
                    ToastUtil.showToast("请输入详细地址");
                    return;
                }


                Map<String, String> map = new HashMap<>();
                // Without an id the request carries no "id" key.
                if (!StringUtil.isBlank(id)) {
                    map.put("id", id);
                }
                map.put("consigner", mDataManager.getValueFromView(etName));
                map.put("mobile", mDataManager.getValueFromView(etMobile));
                map.put("province", mProvince);
                map.put("city", mCity);
                map.put("district", mArea);
                map.put("address", mDataManager.getValueFromView(etAddress));
                map.put("is_default", IsDefault);

                OkGo.<AddressDetailBean>post("https://www.shop.example/wapapi/member/saveReceiverAddress")
                        .tag(activity)
                        .params(map)
                        .execute(new DialogCallback<AddressDetailBean>(activity, new TypeToken<AddressDetailBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<AddressDetailBean> response) {
                                // The server message is shown whatever the code, so failures also
                                // show their reason.
                                ToastUtil.showToast(response.body().getMessage());
                                AddressDetailBean.DataBean data = response.body().getData();
                                if (response.body().getCode() >= 0) {
                                    if (isFromOrder) {
                                        //订单页传递id,直接赋值
                                        EventRefrsh eventRefrsh = new EventRefrsh<>(EventTags.REFRESH_ADDRESS_LIST_FROM_ORDER);
                                        // The new address id is passed as a one-element string
                                        // array, so the order screen can select it directly.
                                        eventRefrsh.setValue(new String[]{String.valueOf(data.getId())});

                                        // Posted as sticky so a subscriber that registers after
                                        // this activity closes still receives it.
                                        EventBus.getDefault().postSticky(eventRefrsh);

                                    } else {
                                        EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_ADDRESS_LIST));
                                    }

                                    // The activity closes only on success. On failure the form
                                    // stays open for correction.
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<AddressDetailBean> response) {
                                super.onError(response);
                                // The body can be null on an error response, so the message is
                                // shown only when one exists.
                                if (response.body() != null) {
                                    ToastUtil.showToast(response.body().getMessage());
                                }

                            }
                        });

                break;
        }
    }

    /**
     * 获取城市列表
     */
    private void getCityList() {

        // The region list is requested again on every area tap rather than cached.
        OkGo.<CityListBean>post("https://www.shop.example/wapapi/goods/areaInfo")
                .tag(activity)
                .execute(new DialogCallback<CityListBean>(activity, new TypeToken<CityListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CityListBean> response) {

                        if (response.body().getCode() >= 0) {
                            // Clearing before adding means repeated taps replace the provinces
                            // instead of appending duplicates.
                            options1Items.clear();
                            options1Items.addAll(response.body().getData());

                            // The lists are rebuilt and the picker is shown inside a runnable on
                            // the UI thread, because the picker is a view.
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


    /**
     * Rebuilds the city and district columns from options1Items. For example, a province with two
     * cities, where the first has three districts and the second has none, gives options2Items
     * entry [c1, c2] and options3Items entry [[d1, d2, d3], [empty]].
     */
    private void initJsonData() {
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {

            ArrayList<CityListBean.dataBean.cityListBean> cityList1 = new ArrayList<>();
            ArrayList<ArrayList<CityListBean.dataBean.cityListBean.districtListBean>> districtList1 = new ArrayList<>();

            for (int j = 0; j < options1Items.get(i).getCity_list().size(); j++) {
                // Only the id and name of each city are copied into the new bean.
                CityListBean.dataBean.cityListBean cityListBean = new CityListBean.dataBean.cityListBean();
                cityListBean.setCity_id(options1Items.get(i).getCity_list().get(j).getCity_id());
                cityListBean.setCity_name(options1Items.get(i).getCity_list().get(j).getCity_name());
                cityList1.add(cityListBean);

                ArrayList<CityListBean.dataBean.cityListBean.districtListBean> districtList = new ArrayList<>();
                // A city with a null or empty district list gets one empty placeholder, so the
                // third column always has an entry at index 0 for the picker to return.
                if (options1Items.get(i).getCity_list().get(j).getDistrict_list() == null || options1Items.get(i).getCity_list().get(j).getDistrict_list().size() == 0) {
                    districtList.add(new CityListBean.dataBean.cityListBean.districtListBean());
                } else {
                    for (int k = 0; k < options1Items.get(i).getCity_list().get(j).getDistrict_list().size(); k++) {
                        CityListBean.dataBean.cityListBean.districtListBean districtListBean = new CityListBean.dataBean.cityListBean.districtListBean();
                        districtListBean.setDistrict_id(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(k).getDistrict_id());
                        districtListBean.setDistrict_name(options1Items.get(i).getCity_list().get(j).getDistrict_list().get(k).getDistrict_name());

                        districtList.add(districtListBean);
                    }

                }
                districtList1.add(districtList);
            }
            options2Items.add(cityList1);
            options3Items.add(districtList1);
        }
    }

    /**
     * Parses a JSON array string into beans one element at a time with Gson. If any step throws,
     * the error is printed and the elements parsed so far are returned.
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
     * Builds a three-level picker over the aligned lists. Selecting an entry stores the three ids
     * and shows the joined names in tvArea.
     */
    private void ShowPickerView() {// 弹出城市选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();

                // The same three indices select the province, the city within it and the district
                // within that city, which the list alignment guarantees.
                mProvince = options1Items.get(options1).getProvince_id();
                mCity = options2Items.get(options1).get(options2).getCity_id();
                mArea = options3Items.get(options1).get(options2).get(options3).getDistrict_id();


                // Setting this text is what lets the area check in the save validation pass.
                tvArea.setText(tx);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The three lists are linked so the second and third columns follow the selection in the
        // column before them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

}
