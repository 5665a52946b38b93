/*
 * Turns a link tapped on a home or decoration page into a screen change. Each goToActivityByLink
 * overload switches on the link type, and for type "page" on the link string, then opens an
 * activity through DataManager.gotoActivity, usually with a Bundle of extras. Some targets open
 * only after an OkGo POST returns a non-negative code. Distribution pages first read the cached
 * "isdistributor" value and, unless it is "2", ask the server for the application status. The
 * decoration overload also gates many pages behind goToLogin and checkApplicationOpen; the latter
 * reads the static config that setPlatFormConfigBean stores, so that setter must run before those
 * pages can open.
 */
package com.allevio.vslaiappnew.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.bean.AllSecTimeBean;
import com.allevio.vslaiappnew.bean.BonusIndexBean;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.bean.DistributorApplyShowBean;
import com.allevio.vslaiappnew.bean.HomeDataBean;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.bargain.BargainListAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsListAct;
import com.allevio.vslaiappnew.ui.activity.home.groupshopping.GroupShoppingListAct;
import com.allevio.vslaiappnew.ui.activity.home.timelimit.TimeLimitAct;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.GoodsCollectAct;
import com.allevio.vslaiappnew.ui.activity.mine.ShopCollectAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.IntegralAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.MineAssetsAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.WithdrawalAccountAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceWithdrawalAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponsAct;
import com.allevio.vslaiappnew.ui.activity.mine.channel.ChannelCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.consume.ConsumeListAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.BecomeDistributorAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.CommissionWithdrawalAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionCommissionAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.MineClientAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.MineTeamAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.PromoteCodeAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.order.DistributionOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherListAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.MineOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsClassifyAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsClassifyGoodsAct;
import com.allevio.vslaiappnew.ui.activity.mine.points.PointsShopAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusMoneyAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusOrderAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopEnteringAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;

/**
 * All members are static, so the one stored config is shared by every caller and screen, and no
 * instance is ever needed.
 */
public class CommonLinkHelper {

    /**
     * Platform config last passed to setPlatFormConfigBean; it stays null until that call.
     * checkApplicationOpen treats null as every add-on being closed, and reads a flag value of 0
     * in getAddons() as a closed add-on.
     */
    private static PlatFormConfigBean.DataBean platFormConfigBean;

    /**
     * Stores the reference as given and replaces any earlier one; passing null makes every later
     * add-on check fail with a toast.
     */
    public static void setPlatFormConfigBean(PlatFormConfigBean.DataBean dataBean) {
        platFormConfigBean = dataBean;
    }

    /**
     * 根据首页链接跳转
     *
     * @param activity
     * @param commLinkBean
     */
    public static void goToActivityByLink(final Activity activity, HomeDataBean.DataBean.CommonLinkBean commLinkBean) {
        // Home-link overload: it makes no login check and no add-on check, unlike the decoration
        // overload below, so every target here opens for any user. mDataManager is final so the
        // anonymous callbacks can still use it when a request returns later.
        final DataManager mDataManager = DataManager.getInstance(activity);
        // One Bundle per call; only the branch taken fills it, and branches that open a screen
        // without extras leave it empty and unused.
        Bundle bundle = new Bundle();

        // The link type decides how getLink() is read: as an id for goods and shop, as a category
        // id for category, or as a page key under "page". A null link type makes this String
        // switch throw NullPointerException; an unknown type matches no case and nothing opens.
        switch (commLinkBean.getLink_type()) {
            case "goods":
                // GoodsDetailAct receives the link itself under "id"; for example, a link of
                // "1024" opens the goods whose id is "1024".
                bundle.putString("id", commLinkBean.getLink());
                mDataManager.gotoActivity(GoodsDetailAct.class, bundle);
                break;
            case "category":
                // The goods list reads the link under "category_id", not under "id" as goods and
                // shop do.
                bundle.putString("category_id", commLinkBean.getLink());
                mDataManager.gotoActivity(GoodsListAct.class, bundle);
                break;
            case "shop":
                // Shops use the same "id" key as goods, so only the target class tells the two
                // link types apart.
                bundle.putString("id", commLinkBean.getLink());
                mDataManager.gotoActivity(ShopHomeAct.class,bundle);
                break;
            case "order_list":
                // MineOrderAct gets the int 0 under "page", while MainActivity gets a String under
                // the same key below, so each receiver must read the type it expects.
                bundle.putInt("page", 0);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case "page":
                // Here the link string is a page key rather than an id. The keys matched differ
                // from the decoration overload's, for example "member_centre" here versus "member"
                // there, and "cart" versus "shopping_cart".
                switch (commLinkBean.getLink()) {
                    //首页
                    case "mall_index":
                        // MainActivity is reopened with a String "page" value that picks its
                        // section; this method uses "home", "mine", "cart" and "shop".
                        bundle.putString("page", "home");
                        mDataManager.gotoActivity(MainActivity.class, bundle);
                        break;
                    //会员中心
                    case "member_centre":
                        bundle.putString("page","mine");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //限时抢购
                    case "seckill_centre":
                        ((PostRequest)OkGo.<AllSecTimeBean>post("https://www.mall.example/wapapi/addons/execute/addons/seckill/controller/seckill/action/getAllSecTime").tag(activity))
                                .execute(new DialogCallback<AllSecTimeBean>(false, activity,new TypeToken<AllSecTimeBean>(){}.getType()) {
                                    // The seckill times are fetched first, and TimeLimitAct opens
                                    // only from this callback, so nothing changes on screen until
                                    // the POST returns. The anonymous TypeToken subclass keeps the
                                    // full generic type, so DialogCallback can parse the body into
                                    // AllSecTimeBean.
                                    @Override
                                    public void onSuccess(Response<AllSecTimeBean> response) {
                                        // A code of 0 or above counts as success; a negative code
                                        // leaves the user on the current screen with no message
                                        // from this method.
                                        if(response.body().getCode()>=0){
                                            Bundle bundle= new Bundle();
                                            // The whole response body goes to TimeLimitAct under
                                            // "AllSecTimeBean", so the times arrive already
                                            // loaded; putSerializable requires AllSecTimeBean to
                                            // implement Serializable.
                                            bundle.putSerializable("AllSecTimeBean",response.body());
                                            mDataManager.gotoActivity(TimeLimitAct.class,bundle);
                                        }
                                    }
                                });
                        break;
                    //领券中心
                    case "coupon_centre":
                        // The coupon centre opens with no extras and no login check in this
                        // overload.
                        mDataManager.gotoActivity(CounponCenterAct.class);
                        break;
                    //购物车
                    case "cart":
                        // The cart is a section of MainActivity, chosen by the String "cart", not
                        // a separate activity.
                        bundle.putString("page","cart");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //店铺街首页
                    case "shop_list":
                        // The shop street is likewise the "shop" section of MainActivity.
                        bundle.putString("page","shop");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //分销中心
                    case "distribution_centre":
                        // A cached "isdistributor" value of "2" skips the server round trip and
                        // opens the distribution centre at once. Any other value, including a
                        // stale one, falls back to asking the server for the current status.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(DistributionAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            // Only a non-negative code is acted on; on a failing
                                            // code no screen opens and no message is shown.
                                            if(response.body().getCode()>=0){
                                                // Status values 0 to 3 each pick an outcome; any
                                                // other value matches no case and the tap does
                                                // nothing visible. Case 2 opens the same target as
                                                // the cached fast path, so a stale cache costs only
                                                // one extra request.
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            // The status data bean is passed whole under "bean",
                                                            // so BecomeDistributorAct receives the same data
                                                            // returned here without another request.
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        // Status 1 shows a dialog whose positive button has
                                                        // no listener, so tapping it just dismisses the
                                                        // dialog and leaves the user where they were.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 leads to the same DistributionAct
                                                        // as the cached "2" branch above.
                                                        mDataManager.gotoActivity(DistributionAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        // Status 3 opens the same form as status 0 but
                                                        // without the condition check, again passing the
                                                        // data bean under "bean".
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //我的积分
                    case "my_point":
                        // The personal pages in this overload open without any login check, unlike
                        // their counterparts in the decoration overload.
                        mDataManager.gotoActivity(IntegralAct.class);
                        break;
                    //我的优惠券
                    case "my_coupon":
                        mDataManager.gotoActivity(CounponsAct.class);
                        break;
                    //我的余额
                    case "my_balance":
                        mDataManager.gotoActivity(BalanceAct.class);
                        break;
                    //我的订单
                    case "order_list":
                        // Same handling as the top-level "order_list" link type, reached here when
                        // the type is "page" and the link is "order_list".
                        bundle.putInt("page", 0);
                        mDataManager.gotoActivity(MineOrderAct.class, bundle);
                        break;
                }
                break;
        }
    }

    /**
     * 根据装修链接跳转
     *
     * @param commLinkBean
     */
    public static void goToActivityByLink(final Activity activity, DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean commLinkBean) {
        // Decoration-link overload with the same dispatch shape as the home one, but most personal
        // and add-on pages first call goToLogin and then checkApplicationOpen, returning early
        // when either fails. That order means a logged-out user is sent to login before any add-on
        // toast appears.
        final DataManager mDataManager = DataManager.getInstance(activity);
        Bundle bundle = new Bundle();
        // Category, shop and goods links open for any user; only the "order_list" link type and
        // some page keys are guarded.
        switch (commLinkBean.getLink_type()) {
            case "category"://分类
                bundle.putString("category_id", commLinkBean.getLink());
                mDataManager.gotoActivity(GoodsListAct.class, bundle);
                break;
            case "shop"://店铺
                bundle.putString("id", commLinkBean.getLink());
                mDataManager.gotoActivity(ShopHomeAct.class, bundle);
                break;
            case "goods"://商品
                bundle.putString("id", commLinkBean.getLink());
                mDataManager.gotoActivity(GoodsDetailAct.class, bundle);
                break;
            case "order_list"://我的订单
                // 判断是否登录过
                if (!goToLogin(mDataManager,activity)){
                    return;
                }
                // Once login is confirmed the order list gets the int 0 under "page", as in the
                // home overload.
                bundle.putInt("page", 0);
                mDataManager.gotoActivity(MineOrderAct.class, bundle);
                break;
            case "page":
                // Page keys are matched exactly, including case and spacing; an unmatched key
                // falls out of both switches with no screen and no message.
                switch (commLinkBean.getLink()) {
                    //首页
                    case "mall_index":
                        bundle.putString("page", "home");
                        mDataManager.gotoActivity(MainActivity.class, bundle);
                        break;
                    //分类
                    case "category":
                        // The "category" page key picks MainActivity's "classify" section, unlike
                        // the "category" link type, which opens GoodsListAct with a category id.
                        bundle.putString("page", "classify");
                        mDataManager.gotoActivity(MainActivity.class, bundle);
                        break;
                    //会员中心
                    case "member":
                        // The guard runs before the bundle is filled, so a logged-out user only
                        // gets LoginActivity from this branch and MainActivity is not opened.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        bundle.putString("page","mine");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //限时抢购
                    case "spike_list":
                        // Seckill needs its add-on flag but no login; with no stored config or a
                        // seckill flag of 0, a toast is shown and no request is sent.
                        if (!checkApplicationOpen("秒杀")){
                            return;
                        }
                        ((PostRequest) OkGo.<AllSecTimeBean>post("https://www.mall.example/wapapi/addons/execute/addons/seckill/controller/seckill/action/getAllSecTime").tag(activity))
                                .execute(new DialogCallback<AllSecTimeBean>(true, activity, new TypeToken<AllSecTimeBean>() {
                                }.getType()) {
                                    // This DialogCallback is built with true as its first
                                    // argument, where the home overload passes false for the same
                                    // request.
                                    @Override
                                    public void onSuccess(Response<AllSecTimeBean> response) {
                                        // Same success rule as the home overload: a non-negative
                                        // code opens TimeLimitAct with the whole body, otherwise
                                        // nothing happens.
                                        if (response.body().getCode() >= 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("AllSecTimeBean", response.body());
                                            mDataManager.gotoActivity(TimeLimitAct.class, bundle);
                                        }
                                    }
                                });
                        break;
                    //领券中心
                    case "coupon_centre":
                        mDataManager.gotoActivity(CounponCenterAct.class);
                        break;
                    //购物车
                    case "shopping_cart":
                        // The shopping cart needs login; after it, MainActivity opens with the
                        // String "cart" under "page".
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        bundle.putString("page", "cart");
                        mDataManager.gotoActivity(MainActivity.class, bundle);
                        break;
                    //购物车
                    case "shop_home":
                        bundle.putString("page","cart");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //店铺街首页
                    case "shop_street":
                        // The shop street opens with no login and no add-on check, as in the home
                        // overload.
                        bundle.putString("page","shop");
                        mDataManager.gotoActivity(MainActivity.class,bundle);
                        break;
                    //分销中心
                    case "distribution_center":
                        // Distribution pages run three gates in order: login, the distribution
                        // add-on flag, then the distributor status from cache or server. Failing
                        // either of the first two returns before any request is sent.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // Same fast path as the home overload: only the cached string "2" skips
                        // the status request.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(DistributionAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            // Apart from the target, this status handling matches
                                            // the home overload's distribution block: 0 with
                                            // condition "-1" and 3 open BecomeDistributorAct with
                                            // the data bean, 1 shows the pending dialog, 2 opens
                                            // DistributionAct.
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        mDataManager.gotoActivity(DistributionAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //分销订单
                    case "distribution_order":
                        // Distribution orders use the same three gates as the distribution centre,
                        // differing only in the final target.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // Here a cached "2" opens DistributionOrderAct; the cached branch and the
                        // server's status 2 below must name the same target, so a change to one
                        // has to be made to the other as well.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(DistributionOrderAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                // Users who are not yet distributors are still
                                                // routed to BecomeDistributorAct or the pending
                                                // dialog, never to the order list.
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 mirrors the cached branch above
                                                        // and opens the order list.
                                                        mDataManager.gotoActivity(DistributionOrderAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //分销商佣金
                    case "distribution_commission":
                        // The commission page follows the same login, add-on and status sequence
                        // as the other distribution pages.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // A cached "2" opens DistributionCommissionAct directly; otherwise the
                        // status request below decides.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(DistributionCommissionAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Status 2 from the server opens the commission
                                                        // page, matching the cached branch.
                                                        mDataManager.gotoActivity(DistributionCommissionAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //分销佣金提现
                    case "commission_withdraw":
                        // Commission withdrawal is guarded exactly like the other distribution
                        // pages before any request goes out.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // A cached "2" opens CommissionWithdrawalAct; note that this is a
                        // different class from DistributionCommissionAct, used by the previous
                        // key.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(CommissionWithdrawalAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 opens the withdrawal page, keeping
                                                        // both paths in step.
                                                        mDataManager.gotoActivity(CommissionWithdrawalAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //团队
                    case "distribution_team":
                        // The team page uses the same gates; only MineTeamAct differs from the
                        // distribution centre flow.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // A cached "2" opens MineTeamAct without contacting the server.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(MineTeamAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 leads to the same MineTeamAct as
                                                        // the cached branch.
                                                        mDataManager.gotoActivity(MineTeamAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //客户
                    case "distribution_customer":
                        // The customer page reuses the distribution gates, with MineClientAct as
                        // the target.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // A cached "2" opens MineClientAct at once; any other cached value
                        // triggers the status request.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(MineClientAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 opens MineClientAct, mirroring the
                                                        // cached path above.
                                                        mDataManager.gotoActivity(MineClientAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //推广码
                    case "distribution_promotion_code":
                        // The promotion code page is the last distribution key and goes through
                        // the same three gates.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分销")){
                            return;
                        }
                        // A cached "2" opens PromoteCodeAct directly.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            mDataManager.gotoActivity(PromoteCodeAct.class);
                        }else{
                            ((PostRequest)OkGo.<DistributorApplyShowBean>post("https://www.mall.example/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show").tag(activity))
                                    .execute(new DialogCallback<DistributorApplyShowBean>(activity,new TypeToken<DistributorApplyShowBean>(){}.getType()) {
                                        @Override
                                        public void onSuccess(Response<DistributorApplyShowBean> response) {
                                            if(response.body().getCode()>=0){
                                                switch (response.body().getData().getIsdistributor()){
                                                    case 0://未申请
                                                        //满足成为条件
                                                        if(response.body().getData().getCondition().getDistributor_condition().equals("-1")){
                                                            Bundle bundle= new Bundle();
                                                            bundle.putSerializable("bean",response.body().getData());
                                                            mDataManager.gotoActivity(BecomeDistributorAct.class,bundle);
                                                        }
                                                        break;
                                                    case 1://待审核
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        builder.setTitle("温馨提示");
                                                        builder.setMessage("待审核,请耐心等候");
                                                        builder.setPositiveButton("确定", null);
                                                        builder.setNegativeButton("", null);
                                                        builder.create();
                                                        builder.show();
                                                        break;
                                                    case 2://已审核
                                                        // Server status 2 opens PromoteCodeAct, the same
                                                        // target as the cached branch.
                                                        mDataManager.gotoActivity(PromoteCodeAct.class);
                                                        break;
                                                    case 3://拒绝
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putSerializable("bean",response.body().getData());
                                                        mDataManager.gotoActivity(BecomeDistributorAct.class,bundle1);
                                                        break;
                                                }

                                            }
                                        }
                                    });
                        }
                        break;
                    //我的分红
                    case "dividend_center":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // checkApplicationOpen("分红") passes when at least one of the global, area
                        // and team bonus flags in the stored config is non-zero.
                        if (!checkApplicationOpen("分红")){
                            return;
                        }
                        // Dividend pages need a cached distributor status of "2". Unlike the
                        // distribution pages, no status request is made, and any other value only
                        // shows a toast.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            //判断是否开启
                            ((PostRequest) OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config").tag(activity))
                                    .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {}.getType()) {
                                        // The check below uses the config in this fresh response,
                                        // not the stored platFormConfigBean, and the response is
                                        // not written back to the stored field.
                                        @Override
                                        public void onSuccess(Response<PlatFormConfigBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                PlatFormConfigBean.DataBean.AddonsBean bean = response.body().getData().getAddons();
                                                // The page is blocked only when all three bonus
                                                // flags are 0; for example, areabonus 0, globalbonus
                                                // 0 and teambonus 1 passes and ShareOutBonusAct
                                                // opens.
                                                if (bean.getAreabonus() == 0 && bean.getGlobalbonus() == 0 && bean.getTeambonus() == 0){
                                                    ToastUtil.showToast("至少需要开启一个分红应用");
                                                }else{
                                                    mDataManager.gotoActivity(ShareOutBonusAct.class);
                                                }
                                            } else {
                                                // Unlike the seckill and distribution callbacks, a
                                                // negative code here shows the server's own message
                                                // as a toast.
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        }else{
                            ToastUtil.showToast("请先成为分销商");
                        }
                        break;
                    //我的分红-奖金
                    case "dividend_bonus":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分红")){
                            return;
                        }
                        // Same gates as the dividend centre: login, the stored bonus flags, a
                        // cached "2", then the fresh config.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            //判断是否开启
                            ((PostRequest) OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config").tag(activity))
                                    .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {}.getType()) {
                                        @Override
                                        public void onSuccess(Response<PlatFormConfigBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                PlatFormConfigBean.DataBean.AddonsBean bean = response.body().getData().getAddons();
                                                if (bean.getAreabonus() == 0 && bean.getGlobalbonus() == 0 && bean.getTeambonus() == 0){
                                                    ToastUtil.showToast("至少需要开启一个分红应用");
                                                }else{
                                                    ((PostRequest)OkGo.<BonusIndexBean>post("https://www.mall.example/wapapi/Member/bonusIndex").tag(activity))
                                                            .execute(new DialogCallback<BonusIndexBean>(activity,new TypeToken<BonusIndexBean>() {}.getType()) {
                                                                // A second request, made only after the config check
                                                                // passes, fetches the member's bonus roles that
                                                                // ShareOutBonusMoneyAct is given.
                                                                @Override
                                                                public void onSuccess(Response<BonusIndexBean> response) {
                                                                    // A negative code from this request opens nothing
                                                                    // and shows no message, unlike the config step
                                                                    // before it.
                                                                    if(response.body().getCode()>=0){
                                                                        // The three role values are read as strings and
                                                                        // passed on unchanged; this method does not
                                                                        // interpret them.
                                                                        String is_global_agent = response.body().getData().getIs_global_agent();
                                                                        String is_area_agent = response.body().getData().getIs_area_agent();
                                                                        String is_team_agent = response.body().getData().getIs_team_agent();
                                                                        // These go into the method's outer bundle, which is
                                                                        // still empty on this branch because nothing earlier
                                                                        // in this case puts into it. They are stored under
                                                                        // "isGlobal", "isArea" and "isTeam".
                                                                        bundle.putString("isGlobal",is_global_agent);
                                                                        bundle.putString("isArea",is_area_agent);
                                                                        bundle.putString("isTeam",is_team_agent);
                                                                        mDataManager.gotoActivity(ShareOutBonusMoneyAct.class,bundle);
                                                                    }
                                                                }
                                                            });
                                                }
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        }else{
                            ToastUtil.showToast("请先成为分销商");
                        }
                        break;
                    //我的分红-奖金明细
                    case "dividend_detail":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("分红")){
                            return;
                        }
                        // The bonus detail page repeats the dividend centre's gates and config
                        // check, differing only in its target.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            //判断是否开启
                            ((PostRequest) OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config").tag(activity))
                                    .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {}.getType()) {
                                        @Override
                                        public void onSuccess(Response<PlatFormConfigBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                PlatFormConfigBean.DataBean.AddonsBean bean = response.body().getData().getAddons();
                                                if (bean.getAreabonus() == 0 && bean.getGlobalbonus() == 0 && bean.getTeambonus() == 0){
                                                    ToastUtil.showToast("至少需要开启一个分红应用");
                                                }else{
                                                    // The detail page opens with no extras once at least
                                                    // one bonus flag in the fresh config is on.
                                                    mDataManager.gotoActivity(ShareOutBonusDetailAct.class);
                                                }
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        }else{
                            ToastUtil.showToast("请先成为分销商");
                        }
                        break;
                    //我的分红-分红订单
                    case "dividend_order":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // This case goes from the login check straight to the cached distributor
                        // status, with no checkApplicationOpen call; the bonus flags are checked
                        // only in the config response below.
                        if(mDataManager.readTempData("isdistributor").equals("2")){
                            //判断是否开启
                            ((PostRequest) OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config").tag(activity))
                                    .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {}.getType()) {
                                        @Override
                                        public void onSuccess(Response<PlatFormConfigBean> response) {
                                            if (response.body().getCode() >= 0) {
                                                PlatFormConfigBean.DataBean.AddonsBean bean = response.body().getData().getAddons();
                                                if (bean.getAreabonus() == 0 && bean.getGlobalbonus() == 0 && bean.getTeambonus() == 0){
                                                    ToastUtil.showToast("至少需要开启一个分红应用");
                                                }else{
                                                    // With at least one bonus flag on,
                                                    // ShareOutBonusOrderAct opens with no extras.
                                                    mDataManager.gotoActivity(ShareOutBonusOrderAct.class);
                                                }
                                            } else {
                                                ToastUtil.showToast(response.body().getMessage());
                                            }
                                        }
                                    });
                        }else{
                            ToastUtil.showToast("请先成为分销商");
                        }
                        break;
                    //小微商圈中心
                    case "micro_business_center":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // The channel flag gates this centre; when the flag is 0 the toast uses
                        // the "中心应用未开启" ending.
                        if (!checkApplicationOpen("微商")){
                            return;
                        }
                        // No server call is needed here; passing both guards opens
                        // ChannelCenterAct directly.
                        mDataManager.gotoActivity(ChannelCenterAct.class);
                        break;
                    //小微店铺中心
                    case "micro_shop_center":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // The micro shop centre is gated by its own microshop flag, with the same
                        // toast ending as the channel centre.
                        if (!checkApplicationOpen("微店")){
                            return;
                        }
                        mDataManager.gotoActivity(MicroShopAct.class);
                        break;
                    //积分首页
                    case "points_home":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // Points pages are gated by the integral flag, and a closed flag shows the
                        // "商城应用未开启" ending.
                        if (!checkApplicationOpen("积分")){
                            return;
                        }
                        // After both guards pass, the points home opens directly with no extras.
                        mDataManager.gotoActivity(PointsShopAct.class);
                        break;
                    //积分商品分类
                    case "points_ category":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("积分")){
                            return;
                        }
                        mDataManager.gotoActivity(PointsClassifyAct.class);
                        break;
                    //积分商品列表
                    case "points_goods_list":
                        // The points goods list uses the same two guards as the points home.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        if (!checkApplicationOpen("积分")){
                            return;
                        }
                        mDataManager.gotoActivity(PointsClassifyGoodsAct.class);
                        break;
                    //商家入驻
                    case "merchants_settled":
                        // 判断是否登录过
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(ShopEnteringAct.class);
                        break;
                    //商品列表
                    case "goods_list":
                        // The plain goods list opens without login and without a "category_id",
                        // unlike the "category" link type.
                        mDataManager.gotoActivity(GoodsListAct.class);
                        break;
                    //我的订单
                    case "order_list":
                        // 判断是否登录过
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // Same int 0 under "page" as the "order_list" link type, reached here
                        // through the page key instead.
                        bundle.putInt("page", 0);
                        mDataManager.gotoActivity(MineOrderAct.class, bundle);
                        break;
                    //我的资产
                    case "assets":
                        // The asset pages from here down need login only, with no add-on check.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(MineAssetsAct.class);
                        break;
                    //我的余额
                    case "balance":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(BalanceAct.class);
                        break;
                    //申请提现
                    case "balance_withdraw":
                        // Withdrawal needs login first, like the rest of the asset pages.
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(BalanceWithdrawalAct.class);
                        break;
                    //收支明细
                    case "balance_details":
                        if (!goToLogin(mDataManager,activity)){
                            return;

                        }
                        mDataManager.gotoActivity(BalanceDetailAct.class);
                        break;
                    //我的积分
                    case "integral":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // This overload guards the points record with login, whereas the home
                        // overload's "my_point" opens it for anyone.
                        mDataManager.gotoActivity(IntegralAct.class);
                        break;
                    //优惠券
                    case "coupon_list":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // Coupons need login here, while the home overload's "my_coupon" has no
                        // guard.
                        mDataManager.gotoActivity(CounponsAct.class);
                        break;
                    //我的礼品卷
                    case "voucher_list":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(GiftVoucherListAct.class);
                        break;
                    //我的消费卡
                    case "consumer_card_list":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(ConsumeListAct.class);
                        break;
                    //我的账户
                    case "bank_account":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // WithdrawalAccountAct gets the String "assets" under "type" as its only
                        // extra.
                        bundle.putString("type", "assets");
                        mDataManager.gotoActivity(WithdrawalAccountAct.class, bundle);
                        break;
                    //我的店铺收藏
                    case "shop_collection":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // Shop and goods favourites need login but no add-on.
                        mDataManager.gotoActivity(ShopCollectAct.class);
                        break;
                    //我的商品收藏
                    case "goods_collection":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        mDataManager.gotoActivity(GoodsCollectAct.class);
                        break;
                    //收货地址
                    case "address_list":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // The address list opens after login with no extras.
                        mDataManager.gotoActivity(AddressListAct.class);
                        break;
                    //个人设置
                    case "accoun_setting":
                        if (!goToLogin(mDataManager,activity)){
                            return;
                        }
                        // Account settings are guarded by login like the other personal pages.
                        mDataManager.gotoActivity(SettingAct.class);
                        break;
                    //砍价
                    case "bargain_list":
                        // Bargain and group-buying pages need their add-on flag but not login.
                        if (!checkApplicationOpen("砍价")){
                            return;
                        }
                        mDataManager.gotoActivity(BargainListAct.class);
                        break;
                    //拼团
                    case "group_list":
                        if (!checkApplicationOpen("拼团")){
                            return;
                        }
                        // With the group-buying flag on, the list opens directly with no extras.
                        mDataManager.gotoActivity(GroupShoppingListAct.class);
                        break;

                }
                break;
        }
    }

    //判断登录
    private static boolean goToLogin(DataManager mDataManager,Activity activity ){
        // Reads the cached "is_login" flag. When it is false, this method starts LoginActivity
        // itself, so callers only need to return on false.
        if (mDataManager.readBooleanTempData("is_login")){
            return true;
        }else{
            mDataManager.gotoActivity(LoginActivity.class);
            return false;
        }
    }

    /**
     * Returns whether the named add-on is open in the stored config, showing a toast when it is
     * not. The name must match one of the eight labels in the switch below; any other name is not
     * checked and returns true, as long as a config is stored.
     */
    private static boolean checkApplicationOpen(String applicationName){
        // With no config stored, every name counts as closed, even a name the switch below would
        // not check.
        if (platFormConfigBean == null){
            ToastUtil.showToast(applicationName+"应用未开启");
            return false;
        }
        // Each closed add-on shows a toast made of its name plus a suffix that differs by case,
        // such as "应用未开启" or "系统应用未开启".
        switch (applicationName){
            case "秒杀":
                // Seckill, bargain and group buying each check a single flag, where 0 means
                // closed.
                if (platFormConfigBean.getAddons().getSeckill() == 0) {
                    ToastUtil.showToast(applicationName+"应用未开启");
                    return false;
                }
                break;
            case "砍价":
                if (platFormConfigBean.getAddons().getBargain() == 0) {
                    ToastUtil.showToast(applicationName+"应用未开启");
                    return false;
                }
                break;
            case "拼团":
                if (platFormConfigBean.getAddons().getGroupshopping() == 0) {
                    ToastUtil.showToast(applicationName+"应用未开启");
                    return false;
                }
                break;
            case "积分":
                if (platFormConfigBean.getAddons().getIntegral() == 0) {
                    // The points check adds "商城" to the toast.
                    ToastUtil.showToast(applicationName+"商城应用未开启");
                    return false;
                }
                break;
            case "分销":
                if (platFormConfigBean.getAddons().getDistribution() == 0) {
                    // Distribution is closed only when its own distribution flag is 0.
                    ToastUtil.showToast(applicationName+"系统应用未开启");
                    return false;
                }
                break;
            case "分红":
                // Dividends count as open if any of the three bonus flags is non-zero; for
                // example, flags 0, 0 and 2 pass, and only 0, 0 and 0 fail.
                if (platFormConfigBean.getAddons().getGlobalbonus() == 0
                        && platFormConfigBean.getAddons().getAreabonus() == 0
                        && platFormConfigBean.getAddons().getTeambonus() == 0) {
                    ToastUtil.showToast(applicationName+"系统应用未开启");
                    return false;
                }
                break;
            case "微商":
                // The channel and micro shop checks share the "中心应用未开启" toast ending.
                if (platFormConfigBean.getAddons().getChannel() == 0) {
                    ToastUtil.showToast(applicationName+"中心应用未开启");
                    return false;
                }
                break;
            case "微店":
                if (platFormConfigBean.getAddons().getMicroshop() == 0) {
                    ToastUtil.showToast(applicationName+"中心应用未开启");
                    return false;
                }
                break;
        }
        // Reached either for an open add-on or for a name with no case in the switch.
        return true;
    }

}
