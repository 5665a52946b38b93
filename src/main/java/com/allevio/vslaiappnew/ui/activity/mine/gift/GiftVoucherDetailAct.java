/*
 * Shows the details of one gift voucher identified by the record ID passed in the launching
 * intent. On setup it reads that ID, posts it as record_id, and on a non-negative code fills the
 * ticket, gift image, name, validity dates, QR code, description and voucher code from the
 * response. The voucher state drives both the ticket colour and an overlay icon.
 */
package com.allevio.vslaiappnew.ui.activity.mine.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.GiftVoucherDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.TicketView;

public class GiftVoucherDetailAct extends BaseActivity {
    @Bind(R.id.ticketView)
    TicketView ticketView;
    @Bind(R.id.imgGift)
    HttpImageView imgGift;
    @Bind(R.id.imgState)
    HttpImageView imgState;
    @Bind(R.id.tvTicketName)
    TextView tvTicketName;
    @Bind(R.id.tvTicketTime)
    TextView tvTicketTime;
    @Bind(R.id.imgQRCode)
    HttpImageView imgQRCode;
    @Bind(R.id.tvUseTime)
    TextView tvUseTime;
    @Bind(R.id.tvUseDes)
    TextView tvUseDes;
    @Bind(R.id.tvCode)
    TextView tvCode;

    /**
     * Read from the "recordId" extra, which GiftVoucherListFragment supplies as a string; stays
     * null when the extra is missing.
     */
    private String recordId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_gift_voucher_detail};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("礼品券详情");
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("recordId")) {
            recordId = getIntent().getStringExtra("recordId");
        }

    }

    private void initData() {
        getGiftVoucherDetail();
    }

    private void getGiftVoucherDetail() {
        OkGo.<GiftVoucherDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/userGiftvoucherInfo")
                .tag(activity)
                .params("record_id", recordId)
                .execute(new DialogCallback<GiftVoucherDetailBean>(activity, new TypeToken<GiftVoucherDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GiftVoucherDetailBean> response) {
                        // On a negative code nothing on the screen is filled in and the server
                        // message is shown.
                        if (response.body().getCode() >= 0) {
                            GiftVoucherDetailBean.DataBean dataBean = response.body().getData();
                            // State 1 paints the ticket orange; every other state value, including
                            // 2 and 3, paints it gray.
                            ticketView.setBackgroundColor(dataBean.getState() == 1 ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.gray));
                            imgGift.loadSquareImage(dataBean.getPic_cover_mid());
                            tvTicketName.setText(dataBean.getGift_name());
                            // Both date lines show start and end joined by a dash, each converted
                            // by TimeUtils.millis2YYMMDD.
                            tvTicketTime.setText(TimeUtils.millis2YYMMDD(dataBean.getStart_time()) + "-" + TimeUtils.millis2YYMMDD(dataBean.getEnd_time()));
                            imgQRCode.loadSquareImage(dataBean.getGift_voucher_codeImg());
                            tvUseTime.setText(TimeUtils.millis2YYMMDD(dataBean.getStart_time()) + "-" + TimeUtils.millis2YYMMDD(dataBean.getEnd_time()));
                            tvUseDes.setText(dataBean.getDesc());
                            tvCode.setText(dataBean.getGift_voucher_code());

                            // State 1 hides the overlay, 2 shows the used icon and 3 the expired
                            // icon; any other value leaves imgState as it already is.
                            switch (dataBean.getState()) {
                                case 1:
                                    imgState.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    imgState.setVisibility(View.VISIBLE);
                                    imgState.setImageResource(R.mipmap.icon_gift_used);
                                    break;
                                case 3:
                                    imgState.setVisibility(View.VISIBLE);
                                    imgState.setImageResource(R.mipmap.icon_gift_expired);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

}
