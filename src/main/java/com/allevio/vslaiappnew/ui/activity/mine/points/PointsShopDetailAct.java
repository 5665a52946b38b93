/*
 * Shows one points shop product: it reads a goods id from the launching intent, builds two tabbed
 * fragments for that id, and requests the goods detail from the server. A successful reply fills
 * the banner, name, combined cash-plus-points price, struck-through market price, freight and
 * sales views, and it is cached in mDataBean. Tapping the spec row or the exchange view opens a
 * spec chooser built from that cached detail; confirming a SKU starts the order confirmation
 * screen with the SKU id and a count. Until the reply arrives, those taps do nothing.
 */
package com.allevio.vslaiappnew.ui.activity.mine.points;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.PointsGoodsDetailBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.views.VslViewPager;
import com.allevio.vslaiappnew.views.popup.ponits.PointsChooseSpecPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsShopDetailAct extends BaseActivity {

    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.llSpec)
    LinearLayout mLlSpec;
    @Bind(R.id.llContainer)
    LinearLayout mLlContainer;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvFreight)
    TextView tvFreight;
    @Bind(R.id.tvSales)
    TextView tvSales;
    @Bind(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;
    private SHARE_MEDIA[] displaylist = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    /**
     * Stays null when the intent carries no "goodId" extra; that null is then passed to both
     * fragments and sent as the goods_id request parameter.
     */
    private String goodId;
    /**
     * Null until getGoodsDetail succeeds; onClick relies on this null to skip the spec popup
     * before the data has loaded.
     */
    private PointsGoodsDetailBean.DataBean mDataBean;
    /**
     * Tab titles and fragments are parallel lists, so tabNames[i] labels fragmentList[i]; adding
     * to one without the other misaligns the tabs.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_points_shop_detail
        };
    }

    @Override
    protected void initializeAdvance() {

        setBackBtn();
        setTitle("商品详情");

        initView();
        initData();
    }


    private void initView() {
        if (getIntent().hasExtra("goodId")) {
            goodId = getIntent().getStringExtra("goodId");
        }
    }

    private void initData() {

        tabNames.add("详情");
        tabNames.add("属性");
        // Each fragment receives the goods id at creation, so both tabs load content for the same
        // product shown in the header.
        fragmentList.add(new PointsDetailFragment().newInstance(goodId));
        fragmentList.add(new PointAttributeDetailFragment().newInstance(goodId));
        // The adapter gets both lists in the same order, so the first page shows the details
        // fragment and the second the attributes fragment.
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        //预加载所有Fragment
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

        // The header request is sent only after the pager is set up, and it runs on its own, apart
        // from whatever the fragments load.
        getGoodsDetail();
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodId);

        // The TypeToken tells DialogCallback which type to parse the reply body into; tagging with
        // the activity groups the request under that tag.
        OkGo.<PointsGoodsDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/integral/controller/integral/action/goodsdetail")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<PointsGoodsDetailBean>(activity, new TypeToken<PointsGoodsDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PointsGoodsDetailBean> response) {
                        // A non-negative code counts as success; any negative code leaves every
                        // view unchanged and mDataBean null, so spec taps keep being ignored.
                        if (response.body().getCode() >= 0) {
                            mDataBean = response.body().getData();
                            PointsGoodsDetailBean.DataBean.GoodsDetailBean goods_detail = mDataBean.getGoods_detail();
                            getBanner(goods_detail.getGoods_images());
                            mDataManager.setValueToView(tvGoodsName, goods_detail.getGoods_name());
                            // For example, a min_price of "10.00" and a point_exchange of 200
                            // display as "￥10.00+200积分".
                            mDataManager.setValueToView(tvPrice, "￥" + goods_detail.getMin_price() + "+" + goods_detail.getPoint_exchange()+"积分");
                            // setFlags replaces the paint's whole flag set, which clears
                            // anti-aliasing, so the next line has to turn it back on.
                            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //显示删除线
                            tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿,让删除线更平滑
                            mDataManager.setValueToView(tvMarketPrice, "￥" + goods_detail.getMin_market_price());
                            mDataManager.setValueToView(tvFreight, goods_detail.getShipping_fee());
                            mDataManager.setValueToView(tvSales, String.valueOf(goods_detail.getSales()));
                        }
                    }
                });
    }


    /**
     * 设置轮播图
     */
    private void getBanner(List<String> list) {

        // The banner calls below only store settings; none takes effect until start() runs at the
        // end.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
            }
        });
    }


    /**
     * Exchange and the spec row share one path: both open the same spec chooser, and tvHome just
     * closes this screen.
     */
    @OnClick({R.id.llSpec, R.id.tvHome, R.id.tvExchange})
    public void onClick(View view) {
        // The bundle is created before the popup opens and filled only when the user confirms, so
        // the confirm callback captures it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvExchange:
            case R.id.llSpec:
                // The guard prevents building the popup from a null mDataBean when the detail
                // request has not succeeded yet.
                if (mDataBean == null) {
                    break;
                }
                new XPopup.Builder(this).enableDrag(false)
                        .asCustom(new PointsChooseSpecPopup(this, mDataBean.getGoods_detail())
                                .setConfirmListener(new PointsChooseSpecPopup.OnChooseSpecConfirmListener() {
                                    @Override
                                    public void onConfirm(PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.ListBean bean) {
                                        // Both values go into the bundle as strings; "num" takes
                                        // the chosen SKU's stock_num field.
                                        bundle.putString("skuId", bean.getId() + "");
                                        bundle.putString("num", bean.getStock_num() + "");
                                        mDataManager.gotoActivity(PointsConfirmOrderAct.class, bundle);
                                    }
                                }))
                        .show();
                break;
            case R.id.tvHome:
                finish();
                break;
        }
    }
}
