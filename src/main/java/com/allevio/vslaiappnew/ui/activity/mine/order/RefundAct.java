/*
 * Shows one refund request for an order or order item and lets the user act on it according to its
 * status. The activity reads an id and a type from its intent and posts them to the refund detail
 * endpoint. It stores the returned data in mDataBean and mRefundDetailBean, then switches on the
 * refund status to show the editable form, the read-only request, the return address and shipping
 * form, or a result panel. Clicks on tvConfirm switch on that same stored status to pick one of
 * three endpoints. The click and text handlers read the stored detail, so they rely on the detail
 * response having arrived.
 */
package com.allevio.vslaiappnew.ui.activity.mine.order;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.RefundAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.RefundBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.order.PopupDeliveryCompany;
import com.allevio.vslaiappnew.views.popup.order.PopupRefundReason;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 退款页面
 */
public class RefundAct extends BaseActivity<RefundBean.DataBean.RefundDetailBean.GoodsListBean> {

    /**
     * Fields filled by ButterKnife in onCreate. They stay package-visible because the binder
     * assigns them directly, and they are null before binding and after unbind.
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.llSelectReason)
    LinearLayout llSelectReason;
    @Bind(R.id.llRefundType)
    LinearLayout llRefundType;
    @Bind(R.id.llRefundInfo)
    LinearLayout llRefundInfo;
    @Bind(R.id.llAddressInfo)
    LinearLayout llAddressInfo;
    @Bind(R.id.tvRefundWhy)
    TextView tvRefundWhy;
    @Bind(R.id.tvRefundType)
    TextView tvRefundType;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.radioButton1)
    RadioButton radioButton1;
    @Bind(R.id.radioButton2)
    RadioButton radioButton2;
    @Bind(R.id.etRefundPrice)
    EditText etRefundPrice;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.tvContact)
    TextView tvContact;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvDeliveryCompany)
    TextView tvDeliveryCompany;
    @Bind(R.id.etDeliveryNumber)
    EditText etDeliveryNumber;
    @Bind(R.id.llRefundStatus)
    LinearLayout llRefundStatus;
    @Bind(R.id.imgRefundStatus)
    ImageView imgRefundStatus;
    @Bind(R.id.tvRefundStatus)
    TextView tvRefundStatus;
    @Bind(R.id.tvRefundContent)
    TextView tvRefundContent;
    @Bind(R.id.tvRefusedReason)
    TextView tvRefusedReason;
    @Bind(R.id.tvApplyAgain)
    TextView tvApplyAgain;

    //声明变量
    /**
     * 当前需要请求的id
     */
    private String id = "";
    /**
     * 当前需要请求的类型
     */
    private String type = "";
    /**
     * 退款数据
     */
    private RefundBean.DataBean mDataBean;
    /**
     * 退款详情
     */
    private RefundBean.DataBean.RefundDetailBean mRefundDetailBean;
    /**
     * 退款类型
     */
    private String refund_type = "1";
    /**
     * 退款原因
     */
    private String refund_reason = "";
    /**
     * 需要退款的商品id
     */
    private String order_goods_id = "";
    /**
     * 物流公司id
     */
    private String company_id = "";

    /**
     * Supplies the screen's layout as a one-element array, the form the base class asks for.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_refund};
    }

    /**
     * Runs setup in a fixed order: initView must come before initData, because initData starts the
     * detail request, which reads the id and type that initView takes from the intent.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();//设置返回按钮样式
        setTitle("退款");//设置标题
        initView();//初始化控件
        initData();//初始化数据
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each extra is read only if present, so a missing extra leaves the empty default; with an
        // empty type, getRefund sends the id as order_goods_id.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter is built over the inherited dataList, so later code fills the list by adding
        // to dataList and calling notifyDataSetChanged rather than replacing the adapter.
        mAdapter = new RefundAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        //获取退款数据
        getRefund();

        // Keeps refund_type in step with the chosen radio button: radioButton1 gives "1" and
        // radioButton2 gives "2". Any other id leaves the value unchanged, and until the user
        // picks, the field keeps its default of "1".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.radioButton1:
                        refund_type = "1";
                        break;
                    case R.id.radioButton2:
                        refund_type = "2";
                        break;
                }
            }
        });

        // Caps the refund amount while the user types; only afterTextChanged does work, and the
        // other two callbacks are there because TextWatcher requires them.
        etRefundPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both values are compared as numbers via StringUtil.stringToDouble. Example: with
                // a maximum of 50.00, typing 80 gives 80 > 50, so the field is set back to 50.00.
                // That write triggers this callback again, but 50 > 50 is false, so it stops
                // there. Amounts at or below the maximum are left as typed.
                if (StringUtil.stringToDouble(editable.toString().trim()) > StringUtil.stringToDouble(mRefundDetailBean.getRefund_max_money())) {
                    mDataManager.setValueToView(etRefundPrice, mRefundDetailBean.getRefund_max_money());
                }
            }
        });
    }

    /**
     * 获取退款数据
     */
    private void getRefund() {
        //设置参数
        Map<String, String> map = new HashMap<>();
        // Only the exact type "order" sends the id as order_id. Every other value, including the
        // empty default, sends it as order_goods_id, so the same screen opens for a whole order or
        // a single item.
        if (type.equals("order")) {
            map.put("order_id", id);
        } else {
            map.put("order_goods_id", id);
        }
        // The request is tagged with the activity, which lets OkGo cancel requests by that tag.
        // The TypeToken tells DialogCallback to parse the body as a RefundBean.
        OkGo.<RefundBean>post("https://www.mall.example/wapapi/Order/refundDetail")
                .tag(activity)//添加标识
                .params(map)//添加元素
                .execute(new DialogCallback<RefundBean>(activity, new TypeToken<RefundBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<RefundBean> response) {
                        // A code of zero or above counts as success; on a negative code nothing on
                        // the screen changes.
                        if (response.body().getCode() >= 0) {
                            //获取退款数据
                            mDataBean = response.body().getData();
                            //获取退款详情
                            mRefundDetailBean = response.body().getData().getRefund_detail();

                            // The refund status picks which parts of the layout show; the same
                            // status later decides which request tvConfirm sends, so both switches
                            // must stay in step.
                            switch (mRefundDetailBean.getRefund_status()) {
                                // Status "0" is a new application. The hint shows the maximum
                                // amount, the reason picker is shown and the read-only type row is
                                // hidden. When the order status is "1", only the plain refund
                                // option remains, so refund_type stays "1".
                                case "0":
                                    etRefundPrice.setHint("最多退款￥" + mRefundDetailBean.getRefund_max_money());

                                    dataList.addAll(mRefundDetailBean.getGoods_list());
                                    mAdapter.notifyDataSetChanged();

                                    llSelectReason.setVisibility(View.VISIBLE);
                                    llRefundType.setVisibility(View.GONE);

                                    if (mRefundDetailBean.getOrder_status().equals("1")) {
                                        radioButton2.setVisibility(View.GONE);
                                    }
                                    tvConfirm.setText("提交");


                                    scrollView.setVisibility(View.VISIBLE);
                                    break;
                                // Status "1" is a request already submitted. Reason, type and
                                // amount are filled from the detail, the reason and amount fields
                                // are disabled, and the button text becomes a cancel label,
                                // matching the cancel request tvConfirm sends in this status.
                                case "1":
                                    dataList.addAll(mRefundDetailBean.getGoods_list());
                                    mAdapter.notifyDataSetChanged();

                                    llSelectReason.setVisibility(View.GONE);
                                    llRefundType.setVisibility(View.VISIBLE);
                                    // A refund_type of "2" reads as return and refund; any other
                                    // value reads as refund only.
                                    tvRefundType.setText(mRefundDetailBean.getRefund_type().equals("2") ? "退货退款" : "退款");
                                    tvRefundWhy.setText(mRefundDetailBean.getRefund_reason());
                                    etRefundPrice.setText("￥" + mRefundDetailBean.getRefund_max_money());

                                    tvRefundWhy.setEnabled(false);
                                    etRefundPrice.setEnabled(false);
                                    tvConfirm.setText(mRefundDetailBean.getRefund_type().equals("2") ? "取消退货退款" : "取消退款");


                                    scrollView.setVisibility(View.VISIBLE);
                                    break;
                                // Status "2" hides the refund info block and shows the shop's
                                // consignee, phone and address from shop_info, so the user can
                                // enter a delivery company and tracking number and submit them.
                                case "2":
                                    scrollView.setVisibility(View.VISIBLE);

                                    dataList.addAll(mRefundDetailBean.getGoods_list());
                                    mAdapter.notifyDataSetChanged();

                                    llRefundInfo.setVisibility(View.GONE);
                                    llAddressInfo.setVisibility(View.VISIBLE);

                                    tvContact.setText(response.body().getData().getShop_info().getConsigner());
                                    tvMobile.setText(response.body().getData().getShop_info().getMobile());
                                    tvAddress.setText(response.body().getData().getShop_info().getAddress());

                                    tvConfirm.setText("提交");
                                    break;
                                // Status "3" uses the same address view, but the submitted company
                                // and tracking number are shown and locked. The confirm button is
                                // hidden, so nothing can be sent from this status.
                                case "3":
                                    scrollView.setVisibility(View.VISIBLE);

                                    dataList.addAll(mRefundDetailBean.getGoods_list());
                                    mAdapter.notifyDataSetChanged();

                                    llRefundInfo.setVisibility(View.GONE);
                                    llAddressInfo.setVisibility(View.VISIBLE);

                                    tvConfirm.setVisibility(View.GONE);

                                    tvContact.setText(response.body().getData().getShop_info().getConsigner());
                                    tvMobile.setText(response.body().getData().getShop_info().getMobile());
                                    tvAddress.setText(response.body().getData().getShop_info().getAddress());

                                    tvDeliveryCompany.setText(mRefundDetailBean.getRefund_shipping_company_name());
                                    etDeliveryNumber.setText(mRefundDetailBean.getRefund_shipping_code());

                                    tvDeliveryCompany.setEnabled(false);
                                    etDeliveryNumber.setEnabled(false);

                                    break;
                                // Statuses "4", "5" and "-3" hide the whole form and show the
                                // result panel with an icon, a title and a message instead; the
                                // goods list is not filled for them.
                                case "4"://同意退款
                                    scrollView.setVisibility(View.GONE);
                                    llRefundStatus.setVisibility(View.VISIBLE);

                                    imgRefundStatus.setImageResource(R.mipmap.icon_agree_refund);
                                    tvRefundStatus.setText("同意退款");
                                    tvRefundContent.setText("卖家同意您的退款，请耐心等待打款！");
                                    break;
                                case "5"://退款完成
                                    scrollView.setVisibility(View.GONE);
                                    llRefundStatus.setVisibility(View.VISIBLE);

                                    imgRefundStatus.setImageResource(R.mipmap.icon_finished_refund);
                                    tvRefundStatus.setText("退款完成");
                                    tvRefundContent.setText("退款成功，到账可能会有1-3日延迟请留意 账户余额！");
                                    break;
                                // Refused: besides the panel, the seller's reason and the
                                // apply-again button are shown. That button reopens the form while
                                // the stored status stays "-3", which tvConfirm treats like "0".
                                case "-3"://拒绝退款
                                    scrollView.setVisibility(View.GONE);
                                    llRefundStatus.setVisibility(View.VISIBLE);
                                    tvRefusedReason.setVisibility(View.VISIBLE);
                                    tvApplyAgain.setVisibility(View.VISIBLE);

                                    imgRefundStatus.setImageResource(R.mipmap.icon_refused_refund);
                                    tvRefundStatus.setText("拒绝退款");
                                    tvRefundContent.setText("卖家已拒绝您的退款！");
                                    tvRefusedReason.setText("原因：" + mRefundDetailBean.getReason());
                                    break;
                                // Any other status changes no view.
                                default:
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * 绑定控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated fields and the four click targets once the base class's onCreate has
        // returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the four click targets and tells them apart by view id; each target is
     * wired through the binder's debounced listener.
     */
    @OnClick({R.id.tvConfirm, R.id.tvRefundWhy, R.id.tvDeliveryCompany, R.id.tvApplyAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reopens the application form in place of the refused panel. It fills the goods list
            // and restores the maximum-amount hint. When the order status is "1", it also hides
            // the return option and forces refund_type back to "1".
            case R.id.tvApplyAgain://重新申请
                dataList.addAll(mRefundDetailBean.getGoods_list());
                mAdapter.notifyDataSetChanged();
                etRefundPrice.setHint("最多退款￥" + mRefundDetailBean.getRefund_max_money());
                if (mRefundDetailBean.getOrder_status().equals("1")) {
                    radioButton2.setVisibility(View.GONE);
                    refund_type = "1";
                }

                scrollView.setVisibility(View.VISIBLE);
                llRefundStatus.setVisibility(View.GONE);

                break;
            case R.id.tvRefundWhy://退款原因
                // Opens the reason popup without drag-to-dismiss; the chosen text is stored in
                // refund_reason for the submit check and also shown in tvRefundWhy.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(new PopupRefundReason(this)
                                .setOnViewClickListener(new PopupRefundReason.OnViewClickListener() {
                                    @Override
                                    public void OnClick(String refundReason) {
                                        refund_reason = refundReason;
                                        mDataManager.setValueToView(tvRefundWhy, refundReason);
                                    }
                                })
                        )
                        .show();
                break;
            case R.id.tvDeliveryCompany://物流公司
                // Lists the companies from the stored detail response. On confirm, the company's
                // id is turned into a string for company_id, which the status "2" submit requires,
                // and its name is shown.
                new XPopup.Builder(this)
                        .enableDrag(false)
                        .asCustom(new PopupDeliveryCompany(activity, mDataBean.getCompany_list())
                                .setOnConfirmListner(new PopupDeliveryCompany.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(RefundBean.DataBean.CompanyListBean companyListBean) {
                                        company_id = String.valueOf(companyListBean.getCo_id());
                                        tvDeliveryCompany.setText(companyListBean.getCompany_name());
                                    }
                                })
                        )
                        .show();
                break;
            case R.id.tvConfirm:
                //设置参数
                Map<String, String> map = new HashMap<>();
                //每次提交都重新拼接商品id
                order_goods_id = "";
                // Sends one of three requests chosen by the stored refund status; statuses other
                // than "-3", "0", "1" and "2" send nothing.
                switch (mRefundDetailBean.getRefund_status()) {
                    case "-3"://拒绝退款
                    case "0":
                        map.put("order_id", mRefundDetailBean.getOrder_id());
                        // Joins the ids of all listed goods with commas: items 11, 12 and 13 give
                        // "11,12,13", and a single item gives just its id with no comma. The same
                        // loop runs in statuses "1" and "2".
                        for (RefundBean.DataBean.RefundDetailBean.GoodsListBean goodsListBean : mRefundDetailBean.getGoods_list()) {
                            if (StringUtil.isBlank(order_goods_id)) {
                                order_goods_id = goodsListBean.getOrder_goods_id();
                            } else {
                                order_goods_id = order_goods_id + "," + goodsListBean.getOrder_goods_id();
                            }
                        }
                        map.put("order_goods_id", order_goods_id);
                        map.put("refund_type", refund_type);
                        // The amount is sent as the field holds it, already held at or below the
                        // maximum by the text watcher.
                        map.put("refund_require_money", mDataManager.getValueFromView(etRefundPrice));

                        // Checks run in order, reason first and amount second. Each failure shows
                        // a toast and returns from onViewClicked, so the request below is only
                        // sent when both are filled.
                        if (StringUtil.isBlank(refund_reason)) {
                            ToastUtil.showToast("请选择售后原因");
                            return;
                        }
                        if (StringUtil.isBlank(mDataManager.getValueFromView(etRefundPrice))) {
                            ToastUtil.showToast("请输入退款金额");
                            return;
                        }
                        map.put("refund_reason", refund_reason);
                        OkGo.<BaseBean>post("https://www.mall.example/wapapi/order/refundAsk")
                                .tag(activity)//添加标识
                                .params(map)//添加元素
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        // Either way the server's message is shown as a toast. On
                                        // success the screen closes and sticky refresh events for
                                        // the order list and order detail are posted; being
                                        // sticky, they also reach subscribers that register after
                                        // the post. On a negative code the screen stays open.
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());

                                            RefundAct.this.finish();
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_DETAIL));
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    // Status "1" cancels the pending request for the same order and goods ids. No
                    // amount, reason or type is sent, and success refreshes only the order list.
                    case "1":
                        map.put("order_id", mRefundDetailBean.getOrder_id());
                        for (RefundBean.DataBean.RefundDetailBean.GoodsListBean goodsListBean : mRefundDetailBean.getGoods_list()) {
                            if (StringUtil.isBlank(order_goods_id)) {
                                order_goods_id = goodsListBean.getOrder_goods_id();
                            } else {
                                order_goods_id = order_goods_id + "," + goodsListBean.getOrder_goods_id();
                            }
                        }
                        map.put("order_goods_id", order_goods_id);
                        OkGo.<BaseBean>post("https://www.mall.example/wapapi/order/cancelOrderRefund")
                                .tag(activity)//添加标识
                                .params(map)//添加元素
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());

                                            RefundAct.this.finish();
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
                                        } else {
                                            ToastUtil.showToast(response.body().getMessage());
                                        }
                                    }
                                });
                        break;
                    // Status "2" sends the chosen company id and tracking number for the returned
                    // goods. The company must be picked through the popup and the tracking number
                    // must be non-blank, checked in that order, before the request goes out.
                    // Success refreshes only the order list.
                    case "2":
                        map.put("order_id", mRefundDetailBean.getOrder_id());
                        for (RefundBean.DataBean.RefundDetailBean.GoodsListBean goodsListBean : mRefundDetailBean.getGoods_list()) {
                            if (StringUtil.isBlank(order_goods_id)) {
                                order_goods_id = goodsListBean.getOrder_goods_id();
                            } else {
                                order_goods_id = order_goods_id + "," + goodsListBean.getOrder_goods_id();
                            }
                        }
                        map.put("order_goods_id", order_goods_id);
                        if (StringUtil.isBlank(company_id)) {
                            ToastUtil.showToast("请选择物流公司");
                            return;
                        }
                        if (StringUtil.isBlank(etDeliveryNumber.getText().toString())) {
                            ToastUtil.showToast("请输入物流单号");
                            return;
                        }
                        map.put("refund_express_company", company_id);
                        map.put("refund_shipping_no", etDeliveryNumber.getText().toString());
                        OkGo.<BaseBean>post("https://www.mall.example/wapapi/order/orderGoodsRefundExpress")
                                .tag(activity)//添加标识
                                .params(map)//添加元素
                                .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());

                                            RefundAct.this.finish();
                                            EventBus.getDefault().postSticky(new EventRefrsh(EventTags.REFRESH_ORDER_LIST));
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
}
