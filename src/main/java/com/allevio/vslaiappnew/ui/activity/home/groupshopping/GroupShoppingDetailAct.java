/*
 * Shows one group-buy record. It reads the record id from the launching intent and posts it to the
 * detail endpoint. On success it fills the goods header, picks one of three layouts from the
 * record's status, and fills a five-column grid of group members. dataBean is set only by that
 * response and is shared with onClick, which uses it either to build an invite share link or to
 * open the viewer's own order. The activity registers itself as the share listener, but its four
 * callbacks are empty.
 */
package com.allevio.vslaiappnew.ui.activity.home.groupshopping;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GroupMateAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.GroupShoppingDetailBean;
import com.allevio.vslaiappnew.ui.activity.mine.order.OrderDetailAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class GroupShoppingDetailAct extends BaseActivity implements UMShareListener {

    @Bind(R.id.imgGoods)
    HttpImageView imgGoods;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    @Bind(R.id.tvSuccess)
    TextView tvSuccess;
    @Bind(R.id.tvRemainNum)
    TextView tvRemainNum;
    @Bind(R.id.tvInvite)
    TextView tvInvite;
    @Bind(R.id.tvGroupMate)
    TextView tvGroupMate;
    @Bind(R.id.rvGroupMate)
    RecyclerView rvGroupMate;
    @Bind(R.id.llTimeLimit)
    LinearLayout llTimeLimit;
    @Bind(R.id.llGroupShoppingInfo)
    LinearLayout llGroupShoppingInfo;
    @Bind(R.id.llGroupShoppingEnd)
    LinearLayout llGroupShoppingEnd;
    @Bind(R.id.countdownView)
    CountdownView countdownView;
    /**
     * Stays null when the launching intent has no "recordId" extra.
     */
    private String recordId;
    /**
     * Null until the detail request returns a non-negative code.
     */
    private GroupShoppingDetailBean.DataBean dataBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_group_shopping_detail};
    }

    /**
     * initView must run before initData, because the request fired at the end of initData sends
     * recordId.
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("拼团详情");
        initView();
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("recordId")) {
            recordId = getIntent().getStringExtra("recordId");
        }
    }

    private void initData() {
        mAdapter = new GroupMateAdapter(dataList);
        // Five cells per row, so a group of five members fills exactly one row.
        rvGroupMate.setLayoutManager(new GridLayoutManager(this, 5)); // 默认滚动方向为vertical
        rvGroupMate.setAdapter(mAdapter);
        getGroupShoppingDetail();
    }

    /**
     * 获取拼团详情
     */
    private void getGroupShoppingDetail() {
        OkGo.<GroupShoppingDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/getGroupMemberListForWap").tag(activity)
                .params("record_id", recordId)
                .execute(new DialogCallback<GroupShoppingDetailBean>(activity, new TypeToken<GroupShoppingDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GroupShoppingDetailBean> response) {
                        // A negative code leaves the screen as laid out and the member grid empty.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            //商品
                            imgGoods.loadRoundImage(dataBean.getGoods().getPic_cover(), 10);
                            mDataManager.setValueToView(tvGoodsName, dataBean.getGoods().getGoods_name());
                            mDataManager.setValueToView(tvPrice, dataBean.getGoods().getGroup_price());
                            // setFlags replaces every paint flag with the strike-through flag,
                            // which also drops antialiasing. The next line turns antialiasing back
                            // on.
                            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿同时也对文字进行设定
                            mDataManager.setValueToView(tvMarketPrice, "￥" + dataBean.getGoods().getPrice());
                            //拼团信息
                            if (dataBean.getStatus() == 0) {
                                llGroupShoppingInfo.setVisibility(View.VISIBLE);
                                llTimeLimit.setVisibility(View.VISIBLE);
                                tvInvite.setVisibility(View.VISIBLE);
                                tvSuccess.setVisibility(View.GONE);
                                // finish_time is multiplied by 1000, so it is treated as seconds
                                // while the current time is in milliseconds. For example,
                                // finish_time 5,000 with a current time of 4,900,000 ms gives
                                // 100,000 ms, a 100-second countdown.
                                long remainMillis = dataBean.getFinish_time() * 1000L - TimeUtils.getNowTimeMills();
                                countdownView.start(remainMillis); // 开始
                            } else if (dataBean.getStatus() == 1) {
                                llGroupShoppingInfo.setVisibility(View.VISIBLE);
                                llTimeLimit.setVisibility(View.GONE);
                                tvInvite.setVisibility(View.GONE);
                                tvSuccess.setVisibility(View.VISIBLE);
                                tvRemainNum.setVisibility(View.GONE);
                                tvGroupMate.setText("成功拼团好友");
                            } else {   //拼团失败拼团结束
                                llGroupShoppingEnd.setVisibility(View.VISIBLE);
                            }
                            // The count shown is group_num minus now_num. With group_num 5 and
                            // now_num 3, the text asks for 2 more friends.
                            tvRemainNum.setText("再邀请 " + (dataBean.getGroup_num() - dataBean.getNow_num()) + " 位朋友下单即可开团成功");
                            //拼团好友
                            if (dataBean.getBuyer_list().size() >= dataBean.getGroup_num()) {
                                dataList.addAll(dataBean.getBuyer_list());
                            } else {
                                dataList.addAll(dataBean.getBuyer_list());
                                for (int i = 0; i < (dataBean.getGroup_num() - dataBean.getBuyer_list().size()); i++) {
                                    dataList.add(new GroupShoppingDetailBean.DataBean.BuyerListBean());
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Both branches read dataBean, so they assume the detail request has already succeeded.
     */
    @OnClick({R.id.tvInvite, R.id.tvCheckOrderDetail})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvInvite:
                //邀请好友，分享
                UMWeb web = new UMWeb("http://www.shop.example/wap/assemble/detail/" + recordId);
                web.setTitle(dataBean.getGoods().getGoods_name());//标题
                web.setThumb(new UMImage(this, dataBean.getGoods().getPic_cover()));  //缩略图
                web.setDescription("快来帮我拼团吧");//描述
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setListenerList(this, this)
                        .open();
                break;
            case R.id.tvCheckOrderDetail:
                // The viewer's own order id is passed to OrderDetailAct as a string under the key
                // "id".
                bundle.putString("id", dataBean.getSelf_order_id() + "");
                gotoActivity(OrderDetailAct.class, bundle);
                break;
        }
    }

    // -------------------分享回调------------------------------------------------

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Like onStart, this callback and the two below are empty, so a finished, failed or cancelled
     * share leaves the screen unchanged.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
