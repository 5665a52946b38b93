/*
 * Shows a goods detail screen: three fragments in a tabbed view pager, above a bottom bar for the
 * shop, cart, favourite, add-to-cart and buy-now actions. initView reads the goods id, seckill id
 * and type from the launching intent, and initData passes them to the fragments, so initView must
 * run first. EventRefrsh events received on the main thread restyle the bottom buttons and set
 * goodsStatus. onViewClicked reads goodsStatus and answers a tap by posting a sticky EventGoto,
 * opening the cart or sending the user to log in. The favourite checkbox sends collect or cancel
 * requests and undoes its own change when the server reports failure.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.ViewPageAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.views.VslViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情页
 */

public class GoodsDetailAct extends BaseActivity {

    @Bind(R.id.commonTabLayout)
    TabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    VslViewPager commonViewPager;
    @Bind(R.id.llContainer)
    LinearLayout mLlContainer;
    @Bind(R.id.tvShop)
    TextView mTvShop;
    @Bind(R.id.tvCart)
    TextView mTvCart;
    @Bind(R.id.cbCollection)
    CheckBox mCbCollection;
    @Bind(R.id.tvAddCart)
    TextView mTvAddCart;
    @Bind(R.id.tvBuyNow)
    TextView mTvBuyNow;
    /**
     * Both lists are filled in initData in matching order and handed together to the pager
     * adapter, so entry i of one belongs to entry i of the other.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Stays null when the intent has no "id" extra, yet it is still passed to all three fragments
     * and sent as goods_id.
     */
    private String id;
    private String shopId;
    /**
     * type and seckillId keep these defaults when the intent lacks the matching extra.
     */
    private String type="goods";
    private String seckillId = "";

    /**商品状态，256 默认，259 抢购，262 拼团，274、276 砍价，278 预约可预定，279 预约已结束*/
    private int goodsStatus = Constants.GoodsDetail.GOODS_NORMAL;
    /**
     * Only read while goodsStatus is the seckill state, where it decides whether a buy-now tap
     * goes through.
     */
    private boolean isSeckillStart = false;
    /** True while code, not the user, changes mCbCollection. */
    private boolean mCollectionSyncing = false;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_goods_detail};
    }

    @Override
    protected void initializeAdvance() {
        setBackBtn();
        initView();
        initData();
    }

    private void initView() {
        EventManager.register(this);
        // Each extra is read only when present, so a missing one keeps the field's default.
        if ((getIntent()).hasExtra("id"))
            id = getIntent().getStringExtra("id");
        if ((getIntent()).hasExtra("seckillId"))
            seckillId = getIntent().getStringExtra("seckillId");
        if ((getIntent()).hasExtra("type"))
            type = getIntent().getStringExtra("type");
    }

    private void initData() {
        tabNames.add("详情");
        tabNames.add("属性");
        tabNames.add("评价");

        // The order of these adds fixes the tab order: details fragment first, then attributes,
        // then comments.
        fragmentList.add(GoodsDetailFragment.newInstance(id,type,seckillId));
        fragmentList.add(GoodsAttributeFragment.newInstance(id));
        fragmentList.add(GoodsCommentFragment.newInstance(id));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));

        // Linked after setAdapter so the tabs take their titles from the adapter's page titles.
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The limit equals the page count (3), so every fragment stays alive while the user
        // switches tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

        // Any state change fires this, but changes made through setCollectionChecked (the
        // rollbacks below and the flag 4 sync) send no request.
        mCbCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this early return, each rollback below would fire another request and
                // could loop.
                if (mCollectionSyncing) {
                    return;
                }
                // When not logged in, the box is set back and no request is sent.
                if (!mDataManager.readBooleanTempData("is_login")) {
                    // isChecked is the new state, so setting !isChecked restores what the box
                    // showed before the tap.
                    setCollectionChecked(!isChecked);
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailAct.this, LoginActivity.class);
                    startActivityForResult(intent, 0);
                    return;
                }
                if (isChecked) {
                    // Example: the user checks the box and collectGoods is posted. If the reply
                    // code is negative, the box is unchecked again through setCollectionChecked,
                    // so no cancel request goes out.
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/collectGoods")
                            .tag(activity)
                            .params("goods_id", id)
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // Only a negative code counts as failure; zero or positive
                                    // keeps the user's change.
                                    if (response.body().getCode() < 0) {
                                        setCollectionChecked(false);
                                    }
                                }
                            });
                } else {
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/cancelCollectGoods")
                            .tag(activity)
                            .params("goods_id", id)
                            .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    // Mirror of the collect case: a failed cancel puts the check
                                    // mark back.
                                    if (response.body().getCode() < 0) {
                                        setCollectionChecked(true);
                                    }
                                }
                            });
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * CompoundButton.setChecked calls the listener synchronously when the state changes, so the
     * flag is already set when the listener runs. Passing the current state fires no callback at
     * all.
     */
    private void setCollectionChecked(boolean checked) {
        mCollectionSyncing = true;
        mCbCollection.setChecked(checked);
        mCollectionSyncing = false;
    }

    /**
     * Each flag is tested with its own if and not in a chain, so one event runs every branch whose
     * tag equals its flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh refrsh) {
        if (refrsh.getFlag() == 4) {
            // Syncs the box from the event's boolean without sending a request.
            setCollectionChecked(refrsh.isBool());
        }
        if (refrsh.getFlag() == EventTags.REFRESH_HIDE_CART) {
            mTvAddCart.setVisibility(View.GONE);
        }
        // With goodsStatus set to seckill and isSeckillStart false, a buy-now tap returns early in
        // onViewClicked.
        if (refrsh.getFlag() == EventTags.REFRESH_TIME_LIMIT_UNSTART) {
            // 抢购未开始
            mTvBuyNow.setBackgroundResource(R.drawable.bg_time_limit_unstart);
            mTvBuyNow.setText("即将开始");
            goodsStatus = Constants.GoodsDetail.GOODS_SECKILL;
            isSeckillStart = false;
        }
        // Same status as the not-started case, but isSeckillStart true lets buy-now post the
        // seckill spec event.
        if (refrsh.getFlag() == EventTags.REFRESH_TIME_LIMIT_STARTED) {
            // 抢购已开始
            mTvBuyNow.setBackgroundResource(R.drawable.bg_buy_now);
            mTvBuyNow.setText("立即抢购");
            goodsStatus = Constants.GoodsDetail.GOODS_SECKILL;
            isSeckillStart = true;
        }
        // Both buttons now show a price: add-to-cart buys the item alone and buy-now starts a
        // group.
        if (refrsh.getFlag() == EventTags.REFRESH_GROUP_SHOPING) {
            // 拼团
            mTvBuyNow.setText("发起拼团");
            goodsStatus = Constants.GoodsDetail.GOODS_GROUP_SHOPPING;
            // getValue() must hold at least two numeric strings, or Float.valueOf throws. Index 0
            // is the single price and index 1 the group price. "0.00" turns 12.5 into "12.50" and
            // 0.5 into "0.50".
            mTvAddCart.setText("¥ " + new DecimalFormat("0.00").format(Float.valueOf(refrsh.getValue()[0])) + "\n单独购买");
            mTvBuyNow.setText("¥ " + new DecimalFormat("0.00").format(Float.valueOf(refrsh.getValue()[1])) + "\n发起拼团");
        }
        // tvAddCart is made unclickable here, and nothing below makes it clickable again.
        if (refrsh.getFlag() == EventTags.REFRESH_BARGAIN_UNSTART) {
            //砍价，底部按钮不可点击
            mTvAddCart.setBackgroundResource(R.drawable.bg_bargain);
            mTvAddCart.setText("我要砍价");
            mTvAddCart.setClickable(false);
            goodsStatus = Constants.GoodsDetail.GOODS_BARGAIN_UNSTART;
        }
        // This sets the same status as the joined case, so an add-to-cart tap in either state
        // posts GOTO_BARGAIN_DETAIL.
        if (refrsh.getFlag() == EventTags.REFRESH_BARGAIN_STARTED) {
            //砍价已开启
            mTvAddCart.setText("我要砍价");
            goodsStatus = Constants.GoodsDetail.GOODS_BARGAIN_JOINED;
        }
        if (refrsh.getFlag() == EventTags.REFRESH_BARGAIN_JOINED) {
            //底部按钮改为邀请砍价
            mTvAddCart.setText("邀请砍价");
            goodsStatus = Constants.GoodsDetail.GOODS_BARGAIN_JOINED;
        }
        // Hides add-to-cart and re-enables buy-now, reversing the disabled state the not-started
        // case sets.
        if (refrsh.getFlag() == EventTags.REFRESH_PRESELL_START) {
            //预约可预定，底部按钮可点击
            goodsStatus = Constants.GoodsDetail.GOODS_PRESELL_START;
            mTvAddCart.setVisibility(View.GONE);
            mTvBuyNow.setText("立即预定");
            mTvBuyNow.setBackgroundResource(R.drawable.bg_buy_now);
            mTvBuyNow.setEnabled(true);
        }
        // buy-now shows the booking label but is disabled, so taps do not reach onViewClicked.
        if (refrsh.getFlag() == EventTags.REFRESH_PRESELL_UNSTART) {
            //如果预约已结束，则展示底部按钮 并不可点击
            goodsStatus = Constants.GoodsDetail.GOODS_PRESELL_UNSTART;
            mTvAddCart.setVisibility(View.GONE);
            mTvBuyNow.setText("立即预定");
            mTvBuyNow.setBackgroundResource(R.drawable.bg_un_enable);
            mTvBuyNow.setEnabled(false);
        }
        // goodsStatus is left as it was; the disabled buy-now and the hidden add-to-cart are what
        // stop purchases.
        if (refrsh.getFlag() == EventTags.REFRESH_GOODS_SOLD_OUT) {
            //商品已售罄，按钮不能点击
            mTvAddCart.setVisibility(View.GONE);
            mTvBuyNow.setTextSize(14);
            mTvBuyNow.setText("商品已售馨");
            mTvBuyNow.setBackgroundResource(R.drawable.bg_un_enable);
            mTvBuyNow.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {
        // getVolue is used as it stands; it carries the shop id for GOTO_SHOP_ID events.
        if (eg.getFlag() == EventTags.GOTO_SHOP_ID) {
            shopId = eg.getVolue();
        }
    }

    @OnClick({R.id.tvShop, R.id.tvCart, R.id.tvAddCart, R.id.tvBuyNow})
    public void onViewClicked(View view) {
        // The bundle is used only by the cart branch, which asks MainActivity to open its "cart"
        // page.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvShop:
                // Posted sticky, so a subscriber that registers after this post still receives the
                // event.
                EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_CUSTOM_SERVICE, 257));
                break;
            case R.id.tvCart:
                bundle.putString("page", "cart");
                gotoActivity(MainActivity.class, bundle);
                break;
            case R.id.tvAddCart:
                // The phone check comes before the login check, so a user with no stored phone
                // sees the bind dialog even when logged out.
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                    return;
                }
                if (mDataManager.readBooleanTempData("is_login")) {
                    // The status checks are separate ifs. A status with no branch here, such as
                    // the presell states or bargain-not-started, makes the tap post nothing.
                    if (goodsStatus == Constants.GoodsDetail.GOODS_NORMAL){
                        //加入购物车
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_NORMAL_ADD_CART));
                    }
                    // A seckill item is added to the cart with the same mode as a normal item.
                    if (goodsStatus == Constants.GoodsDetail.GOODS_SECKILL){
                        //加入购物车
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_NORMAL_ADD_CART));
                    }

                    if (goodsStatus == Constants.GoodsDetail.GOODS_GROUP_SHOPPING){
                        //单独购买
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_GROUP_SHOPPING_SINGLE));
                    }

                    //砍价
                    if (goodsStatus == Constants.GoodsDetail.GOODS_BARGAIN_STARTED) {
                        //我要砍价
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_BARGAIN_DETAIL));
                    }
                    if (goodsStatus == Constants.GoodsDetail.GOODS_BARGAIN_JOINED) {
                        //邀请砍价
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_BARGAIN_DETAIL));
                    }
                } else {
                    // Logged-out users go to the login screen with request code 0, and the tap
                    // does nothing more.
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailAct.this, LoginActivity.class);
                    startActivityForResult(intent, 0);
                    return;
                }
                break;
            case R.id.tvBuyNow:
                if (StringUtil.isBlank(mDataManager.readTempData("user_tel"))) {
                    new BindPhoneDialog(activity).show();
                    return;
                }
                // A seckill that has not started ends the tap here, before the login check, so not
                // even the login screen opens.
                if (goodsStatus == Constants.GoodsDetail.GOODS_SECKILL && !isSeckillStart) {
                    // 抢购未开始
                    return;
                }
                if (mDataManager.readBooleanTempData("is_login")) {
                    if (goodsStatus == Constants.GoodsDetail.GOODS_NORMAL){
                        //立即购买
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW));
                    }
                    if (goodsStatus == Constants.GoodsDetail.GOODS_SECKILL) {
                        //立即抢购
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_SECKILL_STARTED));
                    }
                    if (goodsStatus == Constants.GoodsDetail.GOODS_GROUP_SHOPPING){
                        //我要拼团
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_SELF));
                    }

                    // All three bargain states buy at the normal price mode from this button; the
                    // bargain flow itself is reached through add-to-cart.
                    if (goodsStatus == Constants.GoodsDetail.GOODS_BARGAIN_STARTED ||goodsStatus == Constants.GoodsDetail.GOODS_BARGAIN_JOINED ||goodsStatus == Constants.GoodsDetail.GOODS_BARGAIN_UNSTART) {
                        //立即购买
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW));
                    }

                    //预约商品立即预约
                    if (goodsStatus == Constants.GoodsDetail.GOODS_PRESELL_START) {
                        //立即预约
                        EventBus.getDefault().postSticky(new EventGoto<>(EventTags.GOTO_SHOW_SPEC, Constants.GoodsDetail.GOODS_PRESELL_START));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailAct.this, LoginActivity.class);
                    startActivityForResult(intent, 0);
                    return;
                }
                break;
        }
    }

}
