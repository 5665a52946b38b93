/*
 * Shows one gift voucher and the stores where it applies, and lets the user claim it.
 * initializeAdvance sets up the title bar, reads the voucher id from the launching intent, then
 * attaches the store adapter and fires two independent POST requests: one fills the shop and gift
 * views, the other fills the inherited dataList behind the store list. Tapping the receive button
 * sends a third request with the same voucher id and shows the server message as a toast. The
 * detail and store callbacks act only on a response code of zero or above.
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GiftStoreAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.GiftVoucherReceivedDetailBean;
import com.allevio.vslaiappnew.bean.StoreBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.HashMap;

public class GiftVoucherReceiveAct extends BaseActivity {

    @Bind(R.id.imgShopLogo)
    HttpImageView imgShopLogo;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.imgGift)
    HttpImageView imgGift;
    @Bind(R.id.tvGiftName)
    TextView tvGiftName;
    @Bind(R.id.rvStore)
    RecyclerView rvStore;
    /**
     * Used as the voucher id when the intent carries no giftVoucherId extra; initView must run
     * before the requests so that an extra can override it.
     */
    private String giftVoucherId = "5";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_gift_voncher_receive};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("礼品券领取");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("giftVoucherId")) {
            giftVoucherId = getIntent().getStringExtra("giftVoucherId");
        }
    }

    private void initData() {
        // mAdapter and dataList are inherited; the adapter wraps the same list that getStoreList
        // mutates, so the list callbacks only need notifyDataSetChanged instead of handing over
        // new data.
        mAdapter = new GiftStoreAdapter(dataList);
        rvStore.setLayoutManager(new LinearLayoutManager(this));
        rvStore.setAdapter(mAdapter);
        getGiftVoucherDetail();
        // The list is requested as page 1 in replace mode, so any earlier rows are cleared before
        // the first page is shown.
        getStoreList(1,"onRefresh");
    }

    /**
     * 获取礼品券详情
     */
    private void getGiftVoucherDetail() {
        PostRequest<GiftVoucherReceivedDetailBean> getGiftDetailRequest = OkGo.<GiftVoucherReceivedDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherDetail")
                .tag(activity)
                .params("gift_voucher_id", giftVoucherId);
        getGiftDetailRequest.execute(new DialogCallback<GiftVoucherReceivedDetailBean>(false, activity,
                new TypeToken<GiftVoucherReceivedDetailBean>() {
                }.getType()) {

            @Override
            public void onSuccess(Response<GiftVoucherReceivedDetailBean> response) {
                // A negative code is ignored without any message, leaving the header views as the
                // layout defines them.
                if (response.body().getCode() >= 0) {
                    GiftVoucherReceivedDetailBean.DataBean dataBean = response.body().getData();
                    imgShopLogo.loadSquareImage(dataBean.getShop_logo());
                    imgGift.loadSquareImage(dataBean.getPic_cover_mid());
                    tvShopName.setText(dataBean.getShop_name());
                    // Start and end are each formatted with millis2YYMMDD and joined by a hyphen
                    // into one range.
                    tvTime.setText(TimeUtils.millis2YYMMDD(dataBean.getStart_time()) + "-" +
                            TimeUtils.millis2YYMMDD(dataBean.getEnd_time()));
                    tvGiftName.setText(dataBean.getGiftvoucher_name());
                }
            }
        });
    }

    /**
     * 获取可用门店列表，type 为 "onRefresh" 时替换列表，否则追加
     */
    private void getStoreList(int currentPage, final String type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page_index", String.valueOf(currentPage));
        PostRequest<StoreBean> getStoreListRequest = OkGo.<StoreBean>post("https://www.shop.example/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherStore")
                .tag(activity)
                .params(hashMap);
        getStoreListRequest.execute(new DialogCallback<StoreBean>(false, activity, new TypeToken<StoreBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<StoreBean> response) {
                if (response.body().getCode() >= 0) {
                    // In replace mode the list is cleared and refilled, and the empty view is set
                    // only when that page has no stores; in any other mode the page is appended
                    // and the adapter's load-more state is marked complete, e.g. a later page with
                    // three stores adds three rows after the existing ones.
                    if (type.equals("onRefresh")) {
                        dataList.clear();
                        dataList.addAll(response.body().getData().getStore_list());
                        mAdapter.notifyDataSetChanged();
                        if (dataList.isEmpty()) {
                            mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                        }
                    } else {
                        dataList.addAll(response.body().getData().getStore_list());
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                    }
                }
            }
        });
    }

    /**
     * 领取礼品券
     */
    private void giftVoucherReceived() {
        PostRequest<BaseBean> giftVoucherReceivedRequest = OkGo.<BaseBean>post("https://www.shop.example/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherReceive")
                .tag(activity)
                .params("gift_voucher_id", giftVoucherId)
                .params("get_type", "2");
        giftVoucherReceivedRequest.execute(new DialogCallback<BaseBean>(false, activity, new TypeToken<BaseBean>() {
        }.getType()) {

            @Override
            public void onSuccess(Response<BaseBean> response) {
                // The message is shown whatever the code, so a successful claim and a refusal both
                // reach the user only through this toast; nothing on screen changes.
                ToastUtil.showToast(response.body().getMessage());
            }
        });
    }

    @OnClick({R.id.tvReceive})
    public void onClick(View view) {
        // Only tvReceive is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tvReceive:
                giftVoucherReceived();
                break;
        }
    }
}
