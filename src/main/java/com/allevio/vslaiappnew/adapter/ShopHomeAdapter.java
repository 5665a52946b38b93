/*
 * Binds a shop home page as one multi-type list: a banner, category entries, section titles,
 * single ad images and goods cards. Link items pass their CommonLinkBean and the stored Activity
 * to CommonLinkHelper, while goods cards open goods detail with the goods id. The constructor maps
 * each type to a layout, and the two title types share one layout, so both only set tvContent.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.HomeDataBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页
 */

public class ShopHomeAdapter extends BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder> {

    /**
     * Held for the adapter's life and passed to CommonLinkHelper whenever a link item is clicked.
     */
    private Activity mActivity;

    public ShopHomeAdapter(@Nullable List<BaseMultiBean> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_BANNER, R.layout.common_banner);
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_CLASSIFY, R.layout.item_lv_home_classify);
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_GOODS_NEW, R.layout.item_lv_shop_home_text);
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_GOODS_NEW_LIST, R.layout.item_lv_shop_home_new);
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_IMG, R.layout.item_lv_shop_home_img);
        // GOODS and GOODS_NEW share one text layout; the first shows the link's text and the
        // second a fixed title.
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_GOODS, R.layout.item_lv_shop_home_text);
        addItemType(Constants.MultiTypeCommon.SHOP_HOME_GOODS_LIST, R.layout.item_lv_shop_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseMultiBean item) {
        // A type without a case below falls to default and binds nothing.
        switch (item.getItemType()) {
            case Constants.MultiTypeCommon.SHOP_HOME_CLASSIFY://分类入口
                HttpImageView httpImageView = helper.getView(R.id.ivClassifyImg);
                // Each category item carries one link bean: its image and text fill the entry, and
                // a click passes that same bean to the helper.
                httpImageView.loadSquareImage(item.getCommonLinkBean().getImage());
                helper.setText(R.id.tvClassifyContent, item.getCommonLinkBean().getText());
                helper.setOnClickListener(R.id.llClassifyContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getCommonLinkBean());
                    }
                });
                break;
            case Constants.MultiTypeCommon.SHOP_HOME_BANNER:
                Banner banner = helper.getView(R.id.banner);

                // URLs are collected in list order so that banner position i matches entry i of
                // the link list used in the click handler.
                List<String> images = new ArrayList<>();
                // For example, three links yield three image URLs in the same order.
                for (HomeDataBean.DataBean.CommonLinkBean commonLinkBean : item.getCommonLinkBeanList()) {
                    images.add(commonLinkBean.getImage());
                }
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
                //设置点击事件

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The clicked position indexes the item's link list as read at click time,
                        // so it only lines up with the shown images while that list keeps the
                        // order it had at bind time.
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getCommonLinkBeanList().get(position));
                    }
                });
                break;
            // A single ad image: the view named tvShopHomeNew is an image view, and a tap on its
            // container follows the link.
            case Constants.MultiTypeCommon.SHOP_HOME_GOODS_NEW_LIST://单张广告图
                HttpImageView newHttpImageView = helper.getView(R.id.tvShopHomeNew);
                newHttpImageView.loadSquareImage(item.getCommonLinkBean().getImage());
                helper.setOnClickListener(R.id.llGoodsContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getCommonLinkBean());
                    }
                });
                break;
            case Constants.MultiTypeCommon.SHOP_HOME_GOODS_NEW://固定标题：商品新品
                // This title is fixed text and takes nothing from the item.
                helper.setText(R.id.tvContent, "商品新品");
                break;
            case Constants.MultiTypeCommon.SHOP_HOME_IMG://图片
                HttpImageView image = helper.getView(R.id.ivShopHomeImg);
                image.loadSquareImage(item.getCommonLinkBean().getImage());
                // Here the click listener sits on the image itself rather than on a container.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CommonLinkHelper.goToActivityByLink(mActivity, item.getCommonLinkBean());
                    }
                });
                break;
            case Constants.MultiTypeCommon.SHOP_HOME_GOODS://一级标题
                // Section titles take their text from the link bean.
                helper.setText(R.id.tvContent, item.getCommonLinkBean().getText());
                break;
            case Constants.MultiTypeCommon.SHOP_HOME_GOODS_LIST://二级列表：商品信息
                HttpImageView ivLogo = helper.getView(R.id.ivLogo);
                ivLogo.loadSquareImage(item.getGoodsListBean().getLogo());
                helper.setText(R.id.tvGoodsName, item.getGoodsListBean().getGoods_name());
                // Price gets a full-width "￥" prefix, and sales get a suffix, e.g. 15 shows
                // "15人付款".
                helper.setText(R.id.tvPrice, "￥" + item.getGoodsListBean().getPrice());
                helper.setText(R.id.tvSale, item.getGoodsListBean().getSale_num() + "人付款");
                helper.setOnClickListener(R.id.llGoodsContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The goods id goes under key "id", the same key ShopAdapter uses to open
                        // goods detail.
                        bundle.putString("id", item.getGoodsListBean().getGoods_id());
                        gotoActivity(GoodsDetailAct.class, bundle);//跳转商品详情
                    }
                });
                break;
            default:
                break;
        }

    }
}
