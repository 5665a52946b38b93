/*
 * Shows one bargain. Ids from the launching intent are posted to the bargain detail endpoint, and
 * a successful reply fills the cover, name, prices, countdown and helper list and is kept in
 * bargainDataBean. Both buttons act only once that reply is stored. Invite opens a share panel for
 * a page built from the reply's ids. Buy now opens a spec chooser priced at the current bargain
 * amount, and confirming it opens ConfirmOrderAct with the chosen sku and the bargain id.
 */
package com.allevio.vslaiappnew.ui.activity.home.bargain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.BargainHelperAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BargainDetailBean;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.popup.goods.ChooseSpecPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wuhenzhizao.sku.bean.Sku;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BargainDetailAct extends BaseActivity implements UMShareListener {
    /**
     * These are package-private rather than private so the view binder in this package can assign
     * them.
     */
    @Bind(R.id.imgGoods)
    HttpImageView imgGoods;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvBargainInfo)
    TextView tvBargainInfo;
    @Bind(R.id.countdownView)
    CountdownView countdownView;
    @Bind(R.id.rvBargainHelp)
    RecyclerView rvBargainHelp;
    /**
     * Read from intent extras in initView; a missing extra stays null and is still passed as a
     * request parameter.
     */
    private String bargainId, goodsId, bargainUId;
    /**
     * Stays null until the detail request succeeds; onClick checks it, and showSpec rewrites the
     * prices inside its sku list.
     */
    private BargainDetailBean.DataBean bargainDataBean;

    /**
     *  申请布局资源
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bargain_detail};
    }

    /**
     * 初始化完成后的一些动作
     */
    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("砍价详情");
        initView();
        // initView must run first, because initData starts the request that sends the ids initView
        // reads.
        initData();
    }

    private void initView() {
        if (getIntent().hasExtra("bargainUId")) {
            bargainUId = getIntent().getStringExtra("bargainUId");
        }
        if (getIntent().hasExtra("bargainId")) {
            bargainId = getIntent().getStringExtra("bargainId");
        }
        if (getIntent().hasExtra("goodsId")) {
            goodsId = getIntent().getStringExtra("goodsId");
        }
    }

    private void initData() {
        // mAdapter and dataList are inherited. The adapter wraps the same list the request appends
        // to, so notifyDataSetChanged after addAll shows the new helpers.
        mAdapter = new BargainHelperAdapter(dataList);
        rvBargainHelp.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.Line)
                .size(1)
                .build());
        rvBargainHelp.setLayoutManager(new LinearLayoutManager(activity));
        rvBargainHelp.setAdapter(mAdapter);
        getBargainDetail();
    }

    private void getBargainDetail() {
        OkGo.<BargainDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/bargain/controller/bargain/action/myActionBargain")
                .tag(activity)
                .params("bargain_id", bargainId)
                .params("goods_id", goodsId)
                .params("bargain_uid", bargainUId)
                .execute(new DialogCallback<BargainDetailBean>(activity, new TypeToken<BargainDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BargainDetailBean> response) {
                        // A code of zero or above counts as success. A negative code changes
                        // nothing, so bargainDataBean stays null and both buttons do nothing.
                        if (response.body().getCode() >= 0) {
                            bargainDataBean = response.body().getData();
                            imgGoods.loadSquareImage(bargainDataBean.getPic_cover());
                            mDataManager.setValueToView(tvGoodsName, bargainDataBean.getGoods_name());
                            mDataManager.setValueToView(tvPrice,bargainDataBean.getStart_money());
                            mDataManager.setValueToView(tvBargainInfo,"现价" +bargainDataBean.getNow_bargain_money() + "元,还能砍" + bargainDataBean.getCan_bargain_money() +"元");
                            // The end time is in seconds, so it is scaled to milliseconds before
                            // subtracting the current time. For example, an end of 1,000,060 s
                            // against a now of 1,000,000,000 ms leaves 60,000 ms, a one-minute
                            // countdown.
                            long timeDiff = bargainDataBean.getEnd_bargain_time() * 1000L - TimeUtils.getNowTimeMills();
                            // 显示时间
                            countdownView.start(timeDiff);
                            // Appends without clearing; getBargainDetail is called only from
                            // initData.
                            dataList.addAll(bargainDataBean.getHelp_bargain_list());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.tvInvite, R.id.tvBuyNow})
    public void onClick(View view) {
        if (bargainDataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvInvite:
                UMImage image = new UMImage(activity, bargainDataBean.getPic_cover());//网络图片
                image.compressStyle = UMImage.CompressStyle.SCALE;
                // The page path is goods id, bargain id and user-bargain id, in that order, all
                // taken from the loaded reply rather than the intent extras.
                UMWeb web = new UMWeb("https://www.shop.example/wap/bargain/detail/" + bargainDataBean.getGoods_id() + "/" + bargainDataBean.getBargain_id() + "/" + bargainDataBean.getBargain_uid());
                web.setTitle(bargainDataBean.getGoods_name());//标题
                web.setThumb(image);  //缩略图
                web.setDescription("快来帮我砍价吧");//描述
                new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                        .open();
                break;
            case R.id.tvBuyNow:
                showSpec();
                break;
        }
    }

    private void showSpec() {
        // The spec popup takes a goods detail object, so the bargain's sku, cover and prices are
        // copied into a fresh one.
        GoodsDetailBean.DataBean.goodsDetailBean detailBean = new GoodsDetailBean.DataBean.goodsDetailBean();

        // Every sku gets the current bargain price, overwriting the objects held by
        // bargainDataBean. A second tap writes the same value, so the prices do not drift.
        for (int i = 0; i < bargainDataBean.getSku().getList().size(); i++) {
            bargainDataBean.getSku().getList().get(i).setPrice(bargainDataBean.getNow_bargain_money());
        }
        detailBean.setSku(bargainDataBean.getSku());
        List<String> goodsImage = new ArrayList<>();
        goodsImage.add(bargainDataBean.getPic_cover());
        detailBean.setGoods_images(goodsImage);
        // The minimum price is the current bargain amount and the market price is the starting
        // amount, so the popup shows both.
        detailBean.setMin_price(bargainDataBean.getNow_bargain_money());
        detailBean.setMin_market_price(bargainDataBean.getStart_money());
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(new ChooseSpecPopup(this, Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW, detailBean)
                        .setConfirmListener(new ChooseSpecPopup.OnChooseSpecConfirmListener() {
                            @Override
                            public void onConfirm(int type, Sku sku) {
                                Bundle bundle = new Bundle();
                                // Only the normal buy-now type is handled; any other confirmation
                                // type does nothing. Values go into the bundle as strings built by
                                // appending an empty string.
                                switch (type) {
                                    case Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW:
                                        bundle.putString("sku_id", sku.getId() + "");
                                        bundle.putString("num", sku.getNum() + "");
                                        bundle.putString("order_tag", "buy_now");
                                        bundle.putString("bargain_id",bargainDataBean.getBargain_id()  + "");
                                        mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
                                        break;
                                }
                            }

                            @Override
                            public void chooseSku(Sku sku) {

                            }
                        }))
                .show();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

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
