/*
 * Binds the points-shop home list, where each BaseMultiBean's item type picks the row kind:
 * banner, classify entry, recommend image, three-image row, time-limit entry, select title and
 * list, title with more, and goods card. The constructor maps each type key to a layout, and
 * convert switches on the same key to fill that layout from the bean getter that belongs to it.
 * Taps on classify, time-limit and goods rows open activities through gotoActivity, and the goods
 * card passes its goods id along. A select-list tap opens ShopHomeAct only for shop links.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.BaseMultiBean;
import com.allevio.vslaiappnew.bean.HomeDataBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.timelimit.TimeLimitAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsClassifyAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsShopDetailAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.utils.AppUtils;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城首页adapter
 */
@SuppressWarnings("unchecked")
public class PointShopAdapter extends BaseMultiItemQuickAdapter<BaseMultiBean, BaseViewHolder> {
    private Activity mActivity;

    /**
     * The Activity passed in is kept in mActivity. Each addItemType pairs a
     * Constants.MultiTypeCommon key with its layout. The switch in convert has to use the same
     * keys: a type registered here with no case there gets its layout inflated but nothing bound.
     */
    public PointShopAdapter(List<BaseMultiBean> data, Activity activity) {
        super(data);
        mActivity = activity;
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_BANNER, R.layout.common_banner);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_CLASSIFY, R.layout.item_lv_home_classify);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_RECOMMEND, R.layout.item_lv_home_recommend);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_RECOMMEND_LSIT, R.layout.item_lv_home_activity);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_TIME_LIMIT, R.layout.item_lv_home_time_limit);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_SELECT, R.layout.item_lv_decoration_title);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_SELECT_LIST, R.layout.item_lv_home_select_list);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_TITLE_MORE_COMMON, R.layout.item_lv_top_more);
        addItemType(Constants.MultiTypeCommon.POINT_SHOP_GOODS_LIST, R.layout.item_lv_point_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseMultiBean item) {
        // Each case reads only the getter that its row type fills on the bean, for example
        // getCommonLinkBeanList for the banner or getGoodsListBean for goods cards, so a bean has
        // to carry the data that matches its item type.
        switch (item.getItemType()) {
            case Constants.MultiTypeCommon.POINT_SHOP_BANNER:
                Banner banner = helper.getView(R.id.banner);
                List<String> images = new ArrayList<>();
                // Only the image URL of each link bean goes to the banner, in list order. The list
                // is rebuilt on every bind, so a rebound banner always shows the bean's current
                // links.
                for (HomeDataBean.DataBean.CommonLinkBean linkBean : item.getCommonLinkBeanList()) {
                    images.add(linkBean.getImage());
                }
                // Style, loader, images, animation, autoplay, a 2000 ms page delay and a centred
                // indicator are all set before start(), which begins display and paging with these
                // settings.
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.isAutoPlay(true);
                banner.setDelayTime(2000);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
                break;
            // The classify row shows the link bean's image and text. Tapping the container opens
            // PointsClassifyAct with no extras.
            case Constants.MultiTypeCommon.POINT_SHOP_CLASSIFY:
                HttpImageView ivClassifyImg = helper.getView(R.id.ivClassifyImg);
                ivClassifyImg.loadSquareImage(item.getCommonLinkBean().getImage());
                helper.setText(R.id.tvClassifyContent, item.getCommonLinkBean().getText());
                helper.setOnClickListener(R.id.llClassifyContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        gotoActivity(PointsClassifyAct.class);
                    }
                });
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_RECOMMEND:
                HttpImageView ivRecommendImg = helper.getView(R.id.ivRecommendImg);
                ivRecommendImg.loadSquareImage(item.getCommonLinkBean().getImage());
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_RECOMMEND_LSIT:
                // The three images take the first three entries of getShowWindowBeans, each cast
                // to CommonLinkBean. The list must therefore hold at least three such entries.
                HttpImageView img1 = helper.getView(R.id.img1);
                HttpImageView img2 = helper.getView(R.id.img2);
                HttpImageView img3 = helper.getView(R.id.img3);
                img1.loadSquareImage(((HomeDataBean.DataBean.CommonLinkBean) item.getShowWindowBeans().get(0)).getImage());
                img2.loadSquareImage(((HomeDataBean.DataBean.CommonLinkBean) item.getShowWindowBeans().get(1)).getImage());
                img3.loadSquareImage(((HomeDataBean.DataBean.CommonLinkBean) item.getShowWindowBeans().get(2)).getImage());
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_TIME_LIMIT:
                // The whole time-limit block is one tap target that opens TimeLimitAct.
                View llTimeLimit = helper.getView(R.id.llTimeLimit);
                llTimeLimit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoActivity(TimeLimitAct.class);
                    }
                });

                break;
            case Constants.MultiTypeCommon.POINT_SHOP_SELECT:
                helper.setText(R.id.tvSelectContent, item.getShopBean().getTitle());
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_SELECT_LIST:
                HttpImageView ivOptimizationImg = helper.getView(R.id.ivOptimizationImg);
                ivOptimizationImg.loadRectImage(item.getListBean().getLogo());
                // Only the link type "shop" navigates. It opens ShopHomeAct with the bean's name
                // under the "id" key, and any other link type ignores the tap.
                helper.setOnClickListener(R.id.ivOptimizationImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = item.getListBean().getLink_type();
                        if (type.equals("shop")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getListBean().getName());
                            AppUtils.getInstance(mContext).gotoActivity(ShopHomeAct.class, bundle);
                        }
                    }
                });
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_TITLE_MORE_COMMON:
                helper.setText(R.id.tvTitle, item.getValue());
                break;
            case Constants.MultiTypeCommon.POINT_SHOP_GOODS_LIST:
                HttpImageView ivLogo = helper.getView(R.id.ivLogo);
                ivLogo.loadSquareImage(item.getGoodsListBean().getLogo());
                helper.setText(R.id.tvGoodsName, item.getGoodsListBean().getGoods_name());
                // Cash and points are shown together, for example price 9.9 and exchange points
                // 100 give "￥9.9+100积分".
                helper.setText(R.id.tvPrice, "￥" + item.getGoodsListBean().getPrice() + "+" + item.getGoodsListBean().getExchange_point() + "积分");
                helper.setOnClickListener(R.id.llGoodsContainer, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // PointsShopDetailAct receives the goods id under the key "goodId".
                        bundle.putString("goodId", item.getGoodsListBean().getGoods_id());
                        gotoActivity(PointsShopDetailAct.class, bundle);
                    }
                });
                break;
        }
    }
}
