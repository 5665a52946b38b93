/*
 * Confirms a channel purchase. It loads a settlement summary for the buy type given by the
 * launching intent, then shows the shop, item count, total, delivery address and item list; on
 * confirm it creates the order and opens the checkout screen. Both the settlement and the
 * order-create requests send the same buy type. Address changes arrive as EventBus events after
 * the address list opens; they update the shown address and the address id inside the loaded
 * dataBean, which is the id the order request sends. The activity registers with EventManager at
 * startup so that eventMessage receives those events on the main thread.
 */
package com.allevio.vslaiappnew.ui.activity.mine.channel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ChannelSettleAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AddressDetailBean;
import com.allevio.vslaiappnew.bean.AddressListBean;
import com.allevio.vslaiappnew.bean.ChannelSettleBean;
import com.allevio.vslaiappnew.bean.ConfirmOrderBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelSettleAct extends BaseActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_channel_settle};
    }

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvAddAddress)
    TextView tvAddAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.llLeaveMessage)
    LinearLayout llLeaveMessage;
    @Bind(R.id.etLeaveMessage)
    EditText etLeaveMessage;

    /**
     * Settlement summary from the last successful load, and null until then; while it is null,
     * confirm does nothing and address events skip writing their id into it.
     */
    private ChannelSettleBean.DataBean dataBean;
    private String buyType;
    /**
     * Id of the last address chosen through an event, kept as a string; the order request reads
     * the id from dataBean, not from this field.
     */
    private String addressId;

    @Override
    protected void initializeAdvance() {
        // Registering first lets address events posted while this screen is open reach
        // eventMessage.
        EventManager.register(this);
        setTitle("确认订单");
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("buyType")) {
            buyType = getIntent().getStringExtra("buyType");
        }
        // Only the pickupgoods and retail buy types show the buyer message row; every other value
        // hides it.
        if (buyType.equals("pickupgoods") || buyType.equals("retail")) {
            llLeaveMessage.setVisibility(View.VISIBLE);
        } else {
            llLeaveMessage.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The adapter is built over dataList, so getChannelSettle refreshes the item list by
        // replacing dataList's contents and notifying the adapter.
        mAdapter = new ChannelSettleAdapter(dataList);
        // Draws a divider of size 1 in the Line colour between rows.
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rvRefresh);

        // The settlement request starts only after the list is wired, so its callback fills an
        // adapter that is already attached.
        getChannelSettle();
    }

    private void getChannelSettle() {
        String url = "https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/channelSettlement";

        PostRequest<ChannelSettleBean>
                request = OkGo.<ChannelSettleBean>post(url).tag(activity);
        // buy_type selects which settlement the server computes; the same value is sent again when
        // the order is created.
        request.params("buy_type", buyType);
        request.execute(new DialogCallback<ChannelSettleBean>(activity,new TypeToken<ChannelSettleBean>(){}.getType()) {
            @Override
            public void onSuccess(Response<ChannelSettleBean> response) {
                // On a negative code nothing is shown and dataBean keeps its previous value, null
                // on the first load, so confirm stays disabled until a load succeeds.
                if (response.body().getCode() >= 0) {
                    dataBean = response.body().getData();
                    mDataManager.setValueToView(tvShopName, dataBean.getShop_name());
                    // Embeds total_quantity between two fixed label parts; e.g. a quantity of 3 is
                    // placed between them as 3.
                    mDataManager.setValueToView(tvNumber, "共计" + dataBean.getTotal_quantity() + "件商品");
                    mDataManager.setValueToView(tvTotalMoney, "¥" + dataBean.getTotal_money());
                    // The total line and the payable line both show the same total_money value.
                    mDataManager.setValueToView(tvMoney, "¥" + dataBean.getTotal_money());
                    mDataManager.setValueToView(tvName, dataBean.getConsigner());
                    mDataManager.setValueToView(tvMobile, dataBean.getMobile());
                    mDataManager.setValueToView(tvAddress, dataBean.getAddress_info());
                    // The address row is shown with the address returned by the settlement, and
                    // tvAddAddress keeps whatever visibility the layout gave it.
                    llAddress.setVisibility(View.VISIBLE);
                    // Clearing before addAll keeps a reload from duplicating items.
                    dataList.clear();
                    dataList.addAll(dataBean.getShop_list());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.llAddress, R.id.tvAddAddress, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddress:
            case R.id.tvAddAddress:
                // Both the row and the add link open the address list with isFromOrder set to
                // true; no result is read here, because the chosen address arrives later through
                // eventMessage.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromOrder", true);
                gotoActivity(AddressListAct.class, bundle);
                break;
            case R.id.tvConfirm:
                // Without a loaded summary there is no address id to send, so the tap is ignored.
                if (dataBean == null) {
                    break;
                }
                String url = "https://www.shop.example/wapapi/addons/execute/addons/channel/controller/channel/action/orderCreate";
                PostRequest<ConfirmOrderBean>
                        request = OkGo.<ConfirmOrderBean>post(url).tag(activity);
                request.params("buy_type", buyType);
                // The address sent is the one stored in dataBean. Flag 6 and 32 events overwrite it.
                request.params("address_id", dataBean.getAddress_id());
                // The buyer message is sent even when its row is hidden, carrying whatever the
                // field holds.
                request.params("buyer_message", mDataManager.getValueFromView(etLeaveMessage));
                request.execute(new DialogCallback<ConfirmOrderBean>(activity,new TypeToken<ConfirmOrderBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<ConfirmOrderBean> response) {
                        if (response.body().getCode() >= 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("out_trade_no",response.body().getData().getOut_trade_no());
                            // out_trade_no and the type confirmOrder are the extras CheckstandAct
                            // receives.
                            bundle.putString("type","confirmOrder");
                            gotoActivity(CheckstandAct.class,bundle);
                            // A sticky event stays stored in EventBus after this activity is gone,
                            // so a subscriber that registers later still receives the
                            // shopping-cart refresh flag.
                            EventBus.getDefault().postSticky(new EventRefrsh<String>(EventTags.REFRESH_CHANNEL_SHOPING_CAR));
                            // Finishing removes this confirmation from the back stack once the
                            // order exists.
                            finish();
                        } else {
                            // Only the order request shows the server's message on failure; the
                            // settlement and address requests stay silent.
                            ToastUtil.showToast(response.body().getMessage());
                        }

                    }
                });
                break;
        }
    }

    /**
     * MAIN thread mode lets the handler change views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh back) {
        switch (back.getFlag()){
            // In this case the event carries only an id, and the address details are fetched from
            // the server.
            case EventTags.REFRESH_ADDRESS_LIST_FROM_ORDER:
                //封装参数，发送post请求
                String url1 = "https://www.shop.example/wapapi/member/receiverAddressDetail";

                PostRequest<AddressDetailBean>
                        request = OkGo.<AddressDetailBean>post(url1).tag(activity);
                // Takes the first entry of the event's values as the address id.
                request.params("id", back.getValue()[0]);
                request.execute(new DialogCallback<AddressDetailBean>(activity,new TypeToken<AddressDetailBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<AddressDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            // This local dataBean shadows the field, hence
                            // ChannelSettleAct.this.dataBean below to reach the summary.
                            AddressDetailBean.DataBean dataBean = response.body().getData();
                            llAddress.setVisibility(View.VISIBLE);
                            tvAddAddress.setVisibility(View.GONE);
                            // The id is turned into a string here and parsed back to an int for
                            // the summary; e.g. id 57 becomes "57", then 57.
                            addressId = String.valueOf(dataBean.getId());
                            // If the summary has not loaded yet, the id is kept only in addressId
                            // and the views, and a later settlement load replaces the shown
                            // address and dataBean with the server's.
                            if (ChannelSettleAct.this.dataBean != null) {
                                ChannelSettleAct.this.dataBean.setAddress_id(Integer.parseInt(addressId));
                            }
                            mDataManager.setValueToView(tvName, dataBean.getConsigner());
                            mDataManager.setValueToView(tvMobile, dataBean.getMobile());
                            // The full address joins province, city, district and street with no
                            // separators.
                            mDataManager.setValueToView(tvAddress, dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name() + dataBean.getAddress());
                        }
                    }
                });
                break;
            //选择收获地址
            case EventTags.REFRESH_SELECT_ADDRESS:
                // This event carries the selected address object itself, so no request is needed.
                AddressListBean.dataBean.addressListBean addressBean = (AddressListBean.dataBean.addressListBean) back.getBean();
                if (addressBean != null) {
                    llAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    // Here the id is already a string and is parsed to an int for the summary; a
                    // non-numeric id makes Integer.parseInt throw NumberFormatException.
                    addressId = addressBean.getId();
                    mDataManager.setValueToView(tvName, addressBean.getConsigner());
                    mDataManager.setValueToView(tvMobile, addressBean.getMobile());
                    mDataManager.setValueToView(tvAddress, addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name() + addressBean.getAddress());
                    if (dataBean != null) {
                        dataBean.setAddress_id(Integer.parseInt(addressId));
                    }
                } else {
                    // A null bean hides the address row and shows the add link, but dataBean keeps
                    // its earlier address id, and confirm still sends it.
                    llAddress.setVisibility(View.GONE);
                    tvAddAddress.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
