/*
 * Shows a store-upgrade screen with a horizontal list of membership levels, a horizontal list of
 * shop goods, and a detail area for one good with an image carousel, title and prices. Loading is
 * chained: initializeAdvance builds the adapters, getLevel posts for the levels, its success
 * starts getGoods, and that success loads the first good's detail through getGoodsDetail. Tapping
 * a good reloads the detail for that good, replacing mDataBean and the carousel images. Both
 * tappable areas open a spec popup built from mDataBean's SKUs. A buy-now choice there opens the
 * order confirmation screen with the chosen SKU and quantity.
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
import com.allevio.vslaiappnew.adapter.UpgradeLevelAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.LevelCenterBean;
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
 * 升级等级中心
 */
public class UpgradeLevelAct extends BaseActivity {
    @Bind(R.id.rvLevel)
    RecyclerView rvLevel;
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
    //开店商品
    private List<MicroShopBean.DataBean.MicroshopSetBean.GoodsInfoBean> listGoodsInfo = new ArrayList<>();
    /**
     * Backing list shared with mUpgradeLevelAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same list object.
     */
    private List<LevelCenterBean.DataBean> listLevel = new ArrayList<>();
    private BecomeOwnerHorizonAdapter mHorizonAdapter;
    private UpgradeLevelAdapter mUpgradeLevelAdapter;
    /**
     * Holds the most recently loaded goods detail. It stays null until the first detail request
     * succeeds, and showSpec does nothing while it is null.
     */
    private GoodsDetailBean.DataBean mDataBean = null;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_become_owner};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        setTitle("我的店铺");
        // initView must run before initData, because the network callbacks call
        // notifyDataSetChanged on the adapters created there.
        initView();
        initData();
    }

    private void initData() {
        getLevel();
    }

    private void initView() {
        mHorizonAdapter = new BecomeOwnerHorizonAdapter(listGoodsInfo);
        mUpgradeLevelAdapter = new UpgradeLevelAdapter(listLevel);

        //绑定子View
        mHorizonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips taps while the list is empty; otherwise the tapped position indexes the
                // same list the adapter shows, and its goods id is turned into text for the
                // request.
                if (listGoodsInfo.size() > 0) {
                    getGoodsDetail("" + listGoodsInfo.get(position).getGoods_id());
                }
            }
        });

        mHorizonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listGoodsInfo.size() > 0) {
                    getGoodsDetail("" + listGoodsInfo.get(position).getGoods_id());
                }
            }
        });

        mUpgradeLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves exactly one level selected. With three levels and position 1 tapped, the
                // flags become false, true, false; the whole list is then redrawn.
                for (int i = 0; i < listLevel.size(); i++) {
                    if (i == position) {
                        listLevel.get(i).setSelected(true);
                    } else {
                        listLevel.get(i).setSelected(false);
                    }
                }
                mUpgradeLevelAdapter.notifyDataSetChanged();
            }
        });
        //商品列表
        rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both lists scroll horizontally in normal, non-reversed order.
        rvGoods.setAdapter(mHorizonAdapter);

        //等级列表
        rvLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLevel.setAdapter(mUpgradeLevelAdapter);
    }

    /**
     * 等级列表
     */
    private void getLevel() {
        ((PostRequest) OkGo.post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopLevelCenter")
                .tag(activity))
                .execute(new DialogCallback<LevelCenterBean>(activity, new TypeToken<LevelCenterBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LevelCenterBean> response) {
                        // Any non-negative code counts as success. A negative code leaves the
                        // level list unchanged, shows no message and never requests the goods.
                        if (response.body().getCode() >= 0) {
                            listLevel.clear();
                            listLevel.addAll(response.body().getData());
                            //选中第一个
                            if (listLevel.size() > 0) {
                                // Preselects the first level so a non-empty load always shows one
                                // highlighted level; an empty response leaves nothing selected.
                                listLevel.get(0).setSelected(true);
                            }
                            mUpgradeLevelAdapter.notifyDataSetChanged();
                            // Goods are requested only after the level request succeeds, so a
                            // failed level request also leaves the goods area empty.
                            getGoods();
                        }
                    }
                });
    }


    /**
     * 微店商品列表
     */
    private void getGoods() {
        ((PostRequest) OkGo.post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopCenter")
                .tag(activity))
                .execute(new DialogCallback<MicroShopBean>(activity, new TypeToken<MicroShopBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MicroShopBean> response) {
                        if (response.body().getCode() >= 0) {
                            MicroShopBean.DataBean data = response.body().getData();
                            // The header image and greeting come from the same response; the
                            // greeting puts the member name after a fixed prefix.
                            imgHead.loadHeaderImage(data.getUser_headimg());
                            tvMember.setText("亲爱的" + data.getMember_name());
                            listGoodsInfo.clear();
                            // Replaces the goods list and then shows the first good's detail
                            // automatically. With no goods, the detail area keeps what it showed
                            // before, which is empty on first load.
                            listGoodsInfo.addAll(response.body().getData().getMicroshop_set().getGoods_info());
                            mHorizonAdapter.notifyDataSetChanged();
                            if (data.getMicroshop_set().getGoods_info().size() > 0) {
                                getGoodsDetail("" + data.getMicroshop_set().getGoods_info().get(0).getGoods_id());
                            }
                        } else {
                            // Unlike getLevel and getGoodsDetail, a negative code here shows the
                            // server's message as a toast.
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 商品详情
     */
    private void getGoodsDetail(String goodsId) {
        Map<String, String> params = new HashMap<String, String>();
        // goods_id is sent as a form parameter; callers pass the numeric id converted to text.
        params.put("goods_id", goodsId);
        ((PostRequest) ((PostRequest) OkGo.post("https://www.shop.example/wapapi/goods/goodsDetail")
                .tag(activity)).params(params))
                .execute(new DialogCallback<GoodsDetailBean>(activity, new TypeToken<GoodsDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsDetailBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Each successful response replaces mDataBean, so the spec popup uses
                            // the SKUs of whichever detail response arrived last.
                            mDataBean = response.body().getData();
                            getBanner(mDataBean.getGoods_detail().getGoods_images());
                            tvGoodTitle.setText(mDataBean.getGoods_detail().getGoods_name());
                            tvGoodPrice.setText("¥" + mDataBean.getGoods_detail().getMin_price());
                            // setFlags replaces all paint flags with strike-through alone, so
                            // anti-aliasing is turned back on right after. The market price is
                            // then shown crossed out beside the selling price.
                            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tvMarketPrice.getPaint().setAntiAlias(true);
                            tvMarketPrice.setText("¥" + mDataBean.getGoods_detail().getMin_market_price());
                        }
                    }
                });
    }

    /**
     * 商品轮播
     */
    private void getBanner(List<String> images) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        //设置监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
            }
        });
    }

    private void showSpec() {
        // Returns quietly when no detail has loaded yet, for example on a tap before the first
        // getGoodsDetail response.
        if (mDataBean == null) {
            return;
        }
        // The popup is anchored to rlContainer and offered the current detail's SKU list; its
        // callback reports the user's choice as a string array.
        PopupWindowManager.getInstance(activity).showBecomeOwnerSpec(rlContainer, activity, mDataBean.getGoods_detail().getSku(), new PopupWindowManager.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClick(String[] values) {
                Map<String, String> jsonParams = new HashMap<>();
                // values is read by position: index 0 is the action name, index 1 the SKU id and
                // index 2 the quantity.
                jsonParams.put("sku_id", values[1]);
                jsonParams.put("num", values[2]);

                // Only the "buyNow" action leads anywhere; any other action string falls through
                // the switch with no effect.
                switch (values[0]) {
                    case "buyNow":
                        Bundle bundle = new Bundle();
                        bundle.putString("sku_id", values[1]);
                        bundle.putString("num", values[2]);
                        bundle.putString("order_tag", "buy_now");
                        // The order screen receives the SKU id and quantity as strings, plus an
                        // order_tag of buy_now.
                        mDataManager.gotoActivity(ConfirmOwnerOrderAct.class, bundle);
                        break;
                }
            }
        });
    }


    @OnClick({R.id.llSpec, R.id.llOpenShop})
    public void onClick(View view) {
        // Both ids share one branch, so tapping either area opens the same spec popup.
        switch (view.getId()) {
            case R.id.llOpenShop:
            case R.id.llSpec:
                showSpec();
                break;
        }
    }
}
