/*
 * Runs the shop-opening page: it loads the member's shop center data, shows the member's avatar
 * and greeting, and lists the offered goods in a horizontal strip. Once that list arrives the
 * first goods' detail is requested automatically, and tapping an item requests that item's detail
 * instead. Each successful detail response replaces mDataBean, restarts the image banner and
 * refreshes the title and prices. The spec row and the open-shop button both open a spec popup
 * built from mDataBean's SKUs, and a buy-now choice there passes the chosen SKU and quantity to
 * mDataManager.gotoActivity for ConfirmOwnerOrderAct.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.BecomeOwnerHorizonAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.MicroShopBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成为开店人
 */

public class BecomeOwnerAct extends BaseActivity {

    @Bind(R.id.rvGoods)
    RecyclerView rvGoods;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.llSpec)
    LinearLayout llSpec;
    @Bind(R.id.rlContainer)
    RelativeLayout rlContainer;
    @Bind(R.id.imgHead)
    HttpImageView imgHead;
    @Bind(R.id.tvMember)
    TextView tvMember;
    @Bind(R.id.tvGoodTitle)
    TextView tvGoodTitle;
    @Bind(R.id.tvGoodPrice)
    TextView tvGoodPrice;
    @Bind(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    private BecomeOwnerHorizonAdapter mHorizonAdapter;
    /**
     * Backing list shared with mHorizonAdapter; getGoods clears and refills it in place so the
     * adapter's reference stays valid and notifyDataSetChanged suffices.
     */
    private List<MicroShopBean.DataBean.MicroshopSetBean.GoodsInfoBean> listGoodsInfo = new ArrayList<>();
    /**
     * Most recent goods detail; null until the first detail request succeeds, and showSpec does
     * nothing while it is null.
     */
    private GoodsDetailBean.DataBean mDataBean=null;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_owner};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的店铺");
        // initView must run first: it creates mHorizonAdapter, which the getGoods callback
        // notifies.
        initView();
        initData();
    }

    private void initData() {
        getGoods();
    }

    private void initView() {
        mHorizonAdapter = new BecomeOwnerHorizonAdapter(listGoodsInfo);
        mHorizonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check only guards an empty list; position is used as given, e.g. a tap
                // on row 2 requests the goods id of listGoodsInfo.get(2). The child-click and
                // item-click handlers do the same, so tapping a child view or the row loads that
                // goods.
                if (listGoodsInfo.size() > 0) {
                    getGoodsDetail(listGoodsInfo.get(position).getGoods_id() + "");
                }
            }
        });
        mHorizonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listGoodsInfo.size() > 0) {
                    getGoodsDetail(listGoodsInfo.get(position).getGoods_id() + "");
                }
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(mHorizonAdapter);
    }


    /**
     * 获取开店商品信息
     */
    private void getGoods() {
        PostRequest<MicroShopBean> microShopBeanPostRequest = OkGo.<MicroShopBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopCenter")
                .tag(activity);
        microShopBeanPostRequest.execute(new DialogCallback<MicroShopBean>(activity,
                new TypeToken<MicroShopBean>() {
                }.getType()) {

            @Override
            public void onSuccess(Response<MicroShopBean> response) {
                // On a non-negative code the header, list and first detail are filled; on any
                // other code only the server message is toasted and the previous list stays.
                if (response.body().getCode() >= 0) {
                    MicroShopBean.DataBean dataBean = response.body().getData();
                    imgHead.loadHeaderImage(dataBean.getUser_headimg());
                    tvMember.setText("亲爱的" + dataBean.getMember_name());

                    listGoodsInfo.clear();
                    listGoodsInfo.addAll(response.body().getData().getMicroshop_set().getGoods_info());
                    mHorizonAdapter.notifyDataSetChanged();

                    // When the goods list is non-empty the first entry's detail is loaded so the
                    // page shows a product without a tap; an empty list leaves mDataBean
                    // unchanged.
                    if (dataBean.getMicroshop_set().getGoods_info().size() > 0)
                        getGoodsDetail(dataBean.getMicroshop_set().getGoods_info().get(0).getGoods_id() + "");
                } else
                    ToastUtil.showToast(response.body().getMessage());
            }

        });
    }

    /**
     * 获取开店商品详情
     */
    private void getGoodsDetail(String goodsId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        PostRequest<GoodsDetailBean> goodsDetailRequest = OkGo.<GoodsDetailBean>post("https://www.shop.example/wapapi/goods/goodsDetail")
                .tag(activity)
                .params(hashMap);
        goodsDetailRequest.execute(new DialogCallback<GoodsDetailBean>(activity, new TypeToken<GoodsDetailBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<GoodsDetailBean> response) {
                if(response.body().getCode()>=0){
                    mDataBean=response.body().getData();
                    // mDataBean is replaced here, so the spec popup opened afterwards uses this
                    // goods' SKU list.
                    getBanner(mDataBean.getGoods_detail().getGoods_images());

                    tvGoodTitle.setText(mDataBean.getGoods_detail().getGoods_name());
                    // Prices are shown as a ¥ prefix followed by the value's string form, e.g. a
                    // min price of 99.00 becomes ¥99.00.
                    tvGoodPrice.setText("¥"+mDataBean.getGoods_detail().getMin_price());
                    // setFlags replaces the paint's whole flag set with strike-through only, which
                    // drops anti-aliasing; the next line turns it back on.
                    tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvMarketPrice.getPaint().setAntiAlias(true);// 抗锯齿
                    tvMarketPrice.setText("¥"+mDataBean.getGoods_detail().getMin_market_price());
                }
            }
        });
    }

    /**
     * 获取轮播图
     */
    private void getBanner(List<String> listImage) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(listImage);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //启动轮播
        banner.start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundleData = new Bundle();
            }
        });
    }

    /**
     * Opens the spec popup anchored to rlContainer with the current goods' SKUs; it returns early
     * before any detail has loaded, so taps before then have no effect.
     */
    private void showSpec(){
        if (mDataBean == null) {
            return;
        }
        PopupWindowManager.getInstance(activity).showBecomeOwnerSpec(rlContainer, activity, mDataBean.getGoods_detail().getSku(),
                new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String[] strings) {
                        // The popup reports its choice as an array: index 0 is the action, index 1
                        // the SKU id and index 2 the quantity; only the "buyNow" action leads
                        // anywhere here.
                        Map<String, String> params = new HashMap<>();
                        params.put("sku_id", strings[1]);
                        params.put("num", strings[2]);

                        switch (strings[0]) {
                            case "buyNow":
                                Bundle bundle = new Bundle();
                                bundle.putString("sku_id", strings[1]);
                                bundle.putString("num", strings[2]);
                                // order_tag is fixed to buy_now for every order started from this
                                // screen.
                                bundle.putString("order_tag", "buy_now");
                                mDataManager.gotoActivity(ConfirmOwnerOrderAct.class, bundle);
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.llOpenShop, R.id.llSpec})
    public void onClick(View view) {
        // Both cases open the same spec popup, so opening a shop goes through choosing a SKU and
        // quantity first.
        switch (view.getId()) {
            case R.id.llSpec://规格信息
                showSpec();
                break;
            case R.id.llOpenShop://开店
                showSpec();
                break;
        }
    }
}
