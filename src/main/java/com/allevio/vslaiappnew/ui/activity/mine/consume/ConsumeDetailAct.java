/*
 * Shows one consumption card and its usage records. The card id is read from the launching intent
 * and sent to two endpoints: one returns the card's details, the other returns the first page of
 * records. initializeAdvance runs initView before initData, because both requests send cardId. The
 * detail response fills the text and image views. The record response fills the inherited
 * dataList, which ConsumeRecordAdapter shows in rvRefresh; when that list comes back empty,
 * rvRefresh is hidden and tvNull is shown.
 */
package com.allevio.vslaiappnew.ui.activity.mine.consume;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ConsumeRecordAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.ConsumeDetailBean;
import com.allevio.vslaiappnew.bean.ConsumerCardRecordBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ConsumeDetailAct extends BaseActivity {
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvTicketName)
    TextView tvTicketName;
    @Bind(R.id.tvCafNum)
    TextView tvCafNum;
    @Bind(R.id.tvExp)
    TextView tvExp;
    @Bind(R.id.tvShop)
    TextView tvShop;
    @Bind(R.id.tvMobile)
    TextView tvMobile;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvNull)
    TextView tvNull;
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.imgGoods)
    HttpImageView imgGoods;
    @Bind(R.id.imgQRCode)
    HttpImageView imgQRCode;
    @Bind(R.id.rlWechatCard)
    RelativeLayout rlWechatCard;

    /**
     * This stays null when the intent carries no "cardId" extra, and it is sent as-is as card_id
     * in both requests.
     */
    private String cardId;

    @Override
    protected int[] getLayoutResource() {
        // The array holds a single entry, the layout this screen inflates.
        return new int[]{R.layout.act_consume_detail};
    }

    @Override
    protected void initializeAdvance() {
        // The order matters: initView must set cardId before initData starts the requests that
        // read it.
        setBackBtn();
        setTitle("消费卡详情");
        initView();
        initData();
    }

    private void initView() {
        // The hasExtra check leaves cardId untouched (null) rather than assigning from an absent
        // extra.
        if(getIntent().hasExtra("cardId")){
            cardId = getIntent().getStringExtra("cardId");
        }
    }

    private void initData() {
        // The adapter wraps the shared dataList, so a later clear or addAll only shows after
        // notifyDataSetChanged.
        mAdapter = new ConsumeRecordAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a divider one unit thick, drawn in the Line colour.
        rvRefresh.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.Line).size(1).build());
        rvRefresh.setAdapter(mAdapter);

        // The two requests are independent, and their responses may arrive in either order; each
        // callback updates only its own views.
        getConsumeDetail();
        getRecord(1,"onRefresh");
    }

    private void getConsumeDetail() {
        // The request is tagged with the activity, which groups it under that tag. DialogCallback
        // is given the bean's Type so that the response body is parsed into a ConsumeDetailBean.
        OkGo.<ConsumeDetailBean>post("https://www.shop.example/wapapi/member/consumerCardDetail")
                .tag(activity)
                .params("card_id", cardId)
                .execute(new DialogCallback<ConsumeDetailBean>(activity, new TypeToken<ConsumeDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ConsumeDetailBean> response) {
                        // Every view below is filled from this nested data object.
                        ConsumeDetailBean.DataBean data = response.body().getData();

                        imgGoods.loadSquareImage(data.getGoods_picture());
                        imgQRCode.loadSquareImage(data.getCard_codeImg());

                        tvGoodsName.setText(data.getGoods_name());
                        tvTicketName.setText(data.getCard_title());
                        tvCode.setText(data.getCard_code());
                        // type 1 is counted in days, any other type in uses
                        if (data.getType() == 1) {
                            // For example, with surplus 3 and count 10, type 1 shows "核销数
                            // 剩余3天，总数10天。"; any other type shows the same text with 次 in place of
                            // 天.
                            tvCafNum.setText("核销数 " + "剩余" + data.getSurplus_num() + "天，总数" + data.getCount_num() + "天。");
                        } else {
                            tvCafNum.setText("核销数 " + "剩余" + data.getSurplus_num() + "次，总数" + data.getCount_num() + "次。");
                        }
                        // The invalid time is placed between fixed text, producing "有效期<time>前有效".
                        tvExp.setText("有效期" + data.getInvalid_time() + "前有效");
                        // The store name goes in parentheses after the shop name, so "A" and "B"
                        // give "A(B)".
                        tvShop.setText(data.getShop_name() + "(" + data.getStore_name() + ")");
                        tvMobile.setText(data.getStore_tel());
                        tvAddress.setText(data.getAddress());
                    }
                });
    }

    /**
     * A type of "onRefresh" replaces dataList; any other value appends to it and marks load-more
     * as complete. This class only calls it with page 1 and "onRefresh".
     */
    private void getRecord(int pageIndex, final String type) {
        OkGo.<ConsumerCardRecordBean>post("https://www.shop.example/wapapi/member/consumerCardRecord")
                .tag(activity)
                .params("page_index", pageIndex)
                .params("card_id", cardId)
                .execute(new DialogCallback<ConsumerCardRecordBean>(activity, new TypeToken<ConsumerCardRecordBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<ConsumerCardRecordBean> response) {

                        // When the code is negative, nothing changes: the list and the empty-state
                        // views keep their current state.
                        if (response.body().getCode() >= 0) {
                            if (type.equals("onRefresh")) {
                                dataList.clear();
                                dataList.addAll(response.body().getData().getData());
                                // An empty first page swaps the list for tvNull. Nothing in this
                                // class switches them back.
                                if(dataList.size() == 0){
                                    rvRefresh.setVisibility(View.GONE);
                                    tvNull.setVisibility(View.VISIBLE);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // This is the append path, which adds the next page after the
                                // existing rows.
                                dataList.addAll(response.body().getData().getData());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }
}
