/*
 * Renders a page built from decoration blocks: each row's item type picks one of the layouts
 * registered in the constructor, and convert fills that layout from the row's itemData. Most block
 * types fill a nested RecyclerView using DecorationMenuAdapter (for list entries) or
 * DecorationCommonGoodsAdapter (for goods_list entries), and a new child adapter is created on
 * every bind. Taps on banners and on menu or picture cells go through CommonLinkHelper with the
 * stored Activity, while taps on goods open a detail screen with the goods id in a Bundle.
 * Flash-sale rows also start a countdown to the block's end time.
 */
package com.allevio.vslaiappnew.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseMultiItemQuickAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.base.BaseViewHolder;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.SearchGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsShopDetailAct;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each case looks up view ids that exist only in the layout registered for its type. Several types
 * share item_decoration_common_recycle and differ only in how its rvDecorationCommon list is
 * configured.
 */
public class DecorationCommonAdapter extends BaseMultiItemQuickAdapter<DecorationCommonBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Activity passed to CommonLinkHelper for every link-based navigation; it is held for the
     * whole life of the adapter.
     */
    private Activity mActivity;

    /**
     * Registers one layout per block type. SHOP_HEAD, HOME_BLANK and HOME_FOOTER_VIEW have no case
     * in convert, so those rows show their layout with nothing bound from the row.
     */
    public DecorationCommonAdapter(@Nullable List<DecorationCommonBean.DataBeanX.DataBean> data, Activity act) {
        super(data);
        mActivity = act;
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_BANNER, R.layout.common_banner);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_MENU, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_PICTURE, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW_TYPE1, R.layout.item_lv_home_activity);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SECKILL, R.layout.item_lv_home_time_limit);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_TITLE, R.layout.item_lv_decoration_title);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SHOP, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_GOODS, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_POINTS, R.layout.item_decoration_common_recycle);
        addItemType(Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_HEAD, R.layout.item_shop_head);
        addItemType(Constants.MultiTypeCommon.HOME_BLANK, R.layout.item_decoration_blank);
        addItemType(Constants.MultiTypeCommon.HOME_FOOTER_VIEW, R.layout.home_footer_view);
    }

    /**
     * Runs on every bind, including for recycled holders, so each case rebuilds its child adapter
     * and sets its listeners again. The listeners capture this row's item and read its lists only
     * when tapped.
     */
    @Override
    protected void convert(BaseViewHolder holder, DecorationCommonBean.DataBeanX.DataBean item) {

        switch (item.getItemType()) {
            case Constants.MultiTypeCommon.DECORATION_COMMON_BANNER:
                // The image list is built in the same order as itemData's list, so the position
                // the banner reports on a click indexes straight back into that list for the link
                // lookup.
                Banner banner = holder.getView(R.id.banner);
                List list = new ArrayList<>();
                for (DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean bean : item.getItemData().getList()) {
                    list.add(bean.getImage());
                }
                // The banner uses a centred circle indicator, the DepthPage animation and
                // auto-play every 2000 ms. All of these are set before start() is called.
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(list);
                banner.setBannerAnimation(Transformer.DepthPage);
                banner.isAutoPlay(true);
                banner.setDelayTime(2000);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getItemData().getList().get(position));
                    }
                });

                // The banner layout also carries a search field. Tapping it opens SearchGoodsAct
                // with type set to goods, through the inherited mDataManager.
                holder.getView(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "goods");
                        mDataManager.gotoActivity(SearchGoodsAct.class, bundle);
                    }
                });

                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_MENU:
                // The row's own type is passed to its item data before the child adapter is built.
                // DecorationMenuAdapter registers its layouts under these same MENU, PICTURE,
                // PICTUREW and SHOP constants and chooses a layout from each entry's item type.
                item.getItemData().setListType(item.getItemType());//类型
                DecorationMenuAdapter decorationMenuAdapter = new DecorationMenuAdapter(item.getItemData().getList());
                RecyclerView lv = holder.getView(R.id.rvDecorationCommon);
                lv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                // Menu icons are laid out four per row on a white background.
                lv.setLayoutManager(new GridLayoutManager(mContext, 4));
                lv.setAdapter(decorationMenuAdapter);
                // Menu cells use whole-item clicks because DecorationMenuAdapter registers no
                // child click view for the MENU type.
                decorationMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getItemData().getList().get(position));
                    }
                });
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_PICTURE://纵向
                item.getItemData().setListType(item.getItemType());//类型
                DecorationMenuAdapter decorationMenuAdapter1 = new DecorationMenuAdapter(item.getItemData().getList());
                RecyclerView lv1 = holder.getView(R.id.rvDecorationCommon);
                // Single-column grid, so pictures stack one per row.
                lv1.setLayoutManager(new GridLayoutManager(mContext, 1));
                lv1.setAdapter(decorationMenuAdapter1);
                // Child clicks fire only for the image view that DecorationMenuAdapter registers
                // with addOnClickListener. No item click listener is set on these cells.
                decorationMenuAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getItemData().getList().get(position));
                    }
                });
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW:  //栏(三格)
                item.getItemData().setListType(item.getItemType());//类型
                DecorationMenuAdapter decorationMenuAdapter3 = new DecorationMenuAdapter(item.getItemData().getList());
                RecyclerView lv3 = holder.getView(R.id.rvDecorationCommon);
                // The column count comes from the block's row value; for example, a value of 3
                // gives three pictures per row. GridLayoutManager throws on a count below 1.
                lv3.setLayoutManager(new GridLayoutManager(mContext, Integer.valueOf(item.getItemData().getRow())));
                lv3.setAdapter(decorationMenuAdapter3);
                decorationMenuAdapter3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getItemData().getList().get(position));
                    }
                });
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_PICTUREW_TYPE1:
                // Only the first three entries are drawn. With fewer than three, the remaining
                // image views are hidden.
                holder.setVisible(R.id.img1, item.getItemData().getList().size() > 0);
                holder.setVisible(R.id.img2, item.getItemData().getList().size() > 1);
                holder.setVisible(R.id.img3, item.getItemData().getList().size() > 2);
                // Walks the whole list: indexes 0, 1 and 2 each load a square image into their own
                // slot, and any later index matches no case.
                for (int i = 0; i < item.getItemData().getList().size(); i++) {
                    switch (i) {
                        case 0:
                            HttpImageView httpImageView = holder.getView(R.id.img1);
                            httpImageView.loadSquareImage(item.getItemData().getList().get(i).getImage());
                            break;
                        case 1:
                            HttpImageView httpImageView2 = holder.getView(R.id.img2);
                            httpImageView2.loadSquareImage(item.getItemData().getList().get(i).getImage());
                            break;
                        case 2:
                            HttpImageView httpImageView3 = holder.getView(R.id.img3);
                            httpImageView3.loadSquareImage(item.getItemData().getList().get(i).getImage());
                            break;
                    }
                }
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_SECKILL:
                holder.setText(R.id.tvTitle, item.getItemData().getTitle());
                // The start label is seckill_time followed by a fixed text suffix.
                holder.setText(R.id.tvStartTime, item.getItemData().getSeckill_time() + "点场");
                item.getItemData().getBegin_time();
                // end_time is multiplied by 1000, which treats it as seconds, and is then compared
                // with the current time in milliseconds. For example, an end 90 seconds away gives
                // the countdown a duration of 90000 ms.
                long endTime = item.getItemData().getEnd_time() * 1000L;
                long duration = endTime - TimeUtils.getNowTimeMills();

                CountdownView cvCountdownView = holder.getView(R.id.countdownView);
                cvCountdownView.start(duration);

                // The row's type is passed to the item data before DecorationCommonGoodsAdapter is
                // built. That adapter registers layouts only for SECKILL, GOODS and SHOP_POINTS.
                item.getItemData().setGoodsType(item.getItemType());
                DecorationCommonGoodsAdapter decorationCommonGoodsAdapter = new DecorationCommonGoodsAdapter(item.getItemData().getGoods_list());
                RecyclerView lv5 = holder.getView(R.id.rvDecorationCommon);
                // Flash-sale goods scroll horizontally on a single line.
                lv5.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                decorationCommonGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped goods id is converted to a string and placed under both the
                        // id and seckillId keys for GoodsDetailAct.
                        bundle.putString("id", item.getItemData().getGoods_list().get(position).getGoods_id() + "");
                        bundle.putString("seckillId", item.getItemData().getGoods_list().get(position).getGoods_id() + "");
                        gotoActivity(GoodsDetailAct.class, bundle);
                    }
                });
                lv5.setAdapter(decorationCommonGoodsAdapter);
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_TITLE:
                // Title blocks show only their text in tvSelectContent.
                holder.setText(R.id.tvSelectContent, item.getItemData().getText());
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_SHOP: //活动商品
                // Only this case makes title_layout visible. Other types that share the same
                // layout leave title_layout as the layout defines it.
                holder.setVisible(R.id.title_layout, true);
                holder.setText(R.id.tvSelectContent, item.getItemData().getTitle());
                item.getItemData().setListType(item.getItemType());//类型
                DecorationMenuAdapter decorationMenuAdapter7 = new DecorationMenuAdapter(item.getItemData().getList());
                RecyclerView lv7 = holder.getView(R.id.rvDecorationCommon);
                // Shop images are laid out three per row, and taps go through the image child
                // click registered in DecorationMenuAdapter.
                lv7.setLayoutManager(new GridLayoutManager(mContext, 3));
                lv7.setAdapter(decorationMenuAdapter7);
                decorationMenuAdapter7.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CommonLinkHelper.goToActivityByLink(mActivity, item.getItemData().getList().get(position));
                    }
                });
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_SHOP_POINTS://积分商城
                item.getItemData().setGoodsType(item.getItemType());
                DecorationCommonGoodsAdapter decorationCommonGoodsAdapter5 = new DecorationCommonGoodsAdapter(item.getItemData().getGoods_list());
                RecyclerView lv6 = holder.getView(R.id.rvDecorationCommon);
                // The column count comes from showtype; for example, a value of 2 puts two points
                // goods in each row.
                lv6.setLayoutManager(new GridLayoutManager(mContext, Integer.valueOf(item.getItemData().getShowtype())));
                decorationCommonGoodsAdapter5.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle1 = new Bundle();
                        // PointsShopDetailAct receives the tapped goods id as a string under the
                        // goodId key.
                        bundle1.putString("goodId", item.getItemData().getGoods_list().get(position).getGoods_id() + "");
                        gotoActivity(PointsShopDetailAct.class, bundle1);
                    }
                });
                lv6.setAdapter(decorationCommonGoodsAdapter5);
                break;
            case Constants.MultiTypeCommon.DECORATION_COMMON_GOODS://活动商品
                item.getItemData().setGoodsType(item.getItemType());
                DecorationCommonGoodsAdapter decorationCommonGoodsAdapter7 = new DecorationCommonGoodsAdapter(item.getItemData().getGoods_list());
                RecyclerView lv8 = holder.getView(R.id.rvDecorationCommon);
                // Activity goods also take their column count from showtype, and a tap opens
                // GoodsDetailAct with the goods id under id.
                lv8.setLayoutManager(new GridLayoutManager(mContext, Integer.valueOf(item.getItemData().getShowtype())));
                decorationCommonGoodsAdapter7.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", item.getItemData().getGoods_list().get(position).getGoods_id() + "");
                        gotoActivity(GoodsDetailAct.class, bundle1);
                    }
                });
                lv8.setAdapter(decorationCommonGoodsAdapter7);
                break;


        }

    }
}
