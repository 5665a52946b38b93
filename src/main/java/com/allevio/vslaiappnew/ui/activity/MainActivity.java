/*
 * Hosts the app's five bottom tabs, each a RadioButton that swaps one fragment in a shared
 * container by hiding the others and showing the target. The shop, cart and mine tabs require the
 * "is_login" flag; without it LoginActivity is started and home is shown instead. A new intent's
 * "page" extra picks a tab the same way. Startup registers for EventBus events, loads the platform
 * config into temp data and CommonLinkHelper, and then opens any push notification's target page.
 * A second back press within two seconds closes every activity.
 */
package com.allevio.vslaiappnew.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.bean.PlatFormConfigBean;
import com.allevio.vslaiappnew.event.EventGoto;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.ui.activity.cart.CartFragment;
import com.allevio.vslaiappnew.ui.activity.classify.ClassifyFragment;
import com.allevio.vslaiappnew.ui.activity.home.HomeFragment;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.mine.MineFragment;
import com.allevio.vslaiappnew.ui.activity.shop.ShopFragment;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.allevio.vslaiappnew.utils.DialogCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for every LoginActivity launch made from this screen.
     */
    public static final int CUR_BTN_REQUEST_CODE = 0;
    /**
     * Points at the tab button whose fragment is showing; each init*Fragment method updates it.
     */
    public RadioButton mCurBtn;
    private FragmentManager mFragmentManager;
    /**
     * Holds the most recent transaction; each init*Fragment method begins a new one and commits it
     * before returning.
     */
    private FragmentTransaction mTransaction;
    /**
     * Static copy of the stored token, read in initData so other classes can reach it without a
     * DataManager.
     */
    public static String token;

    private RadioButton mHome_btn, mClassify_btn, mShop_btn, mShoppingCart_btn, mVipCenter_btn;

    private HomeFragment mHomeFragment;
    private ClassifyFragment mClassifyFragment;
    private ShopFragment mShopFragment;
    private CartFragment mCartFragment;
    private MineFragment mMineFragment;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.activity_main
        };
    }


    @Override
    protected void initializeAdvance() {
        // initView must run first because initData sets listeners and checked state on the buttons
        // that initView looks up.
        initView();
        initData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above the window draws its own system bar background, clears translucency
        // and lays content out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消透明状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE//保持布局状态
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏
            window.setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
        // Runs on every API level, after the window flags, and applies the library's translucent
        // status bar with alpha 0.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra or an unknown value leaves the current tab unchanged.
        String msg = intent.getStringExtra("page");
        if (msg != null) {
            if (msg.equals("home")) {
                initHomeFragment();
            } else if (msg.equals("classify")) {
                initClassifyFragment();
            } else if (msg.equals("shop")) {
                initShopFragment();
            } else if (msg.equals("cart")) {
                if (mDataManager.readBooleanTempData("is_login")) {
                    initCartFragment();
                } else {
                    // Retargets the incoming intent itself, so its extras, including "page", are
                    // passed on to LoginActivity.
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, CUR_BTN_REQUEST_CODE);
                    initHomeFragment();
                }
            } else if (msg.equals("mine")) {
                // 判断用户是否登录
                if (mDataManager.readBooleanTempData("is_login")) {
                    initVipFragment();
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, CUR_BTN_REQUEST_CODE);
                    initHomeFragment();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000; a
            // press at 11500 ms is 1500 ms later, so every activity is removed.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                removeAllActivity();
            }
            // Consumes the key so the default back handling does not finish the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        // Pairs with unregister in onDestroy; from here on the @Subscribe methods receive events.
        EventManager.register(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        mHome_btn = (RadioButton) findViewById(R.id.home_btn);
        mClassify_btn = (RadioButton) findViewById(R.id.classify_btn);
        mShop_btn = (RadioButton) findViewById(R.id.shop_btn);
        mShoppingCart_btn = (RadioButton) findViewById(R.id.shoppingCart_btn);
        mVipCenter_btn = (RadioButton) findViewById(R.id.vipCenter_btn);
    }

    private void initData() {
        token = mDataManager.readTempData("token");
        mFragmentManager = getSupportFragmentManager();
        // Must come before initHomeFragment so fragments the FragmentManager recreated are reused
        // instead of being added a second time.
        restoreFragments();
        mHome_btn.setChecked(true);
        initHomeFragment();
        mHome_btn.setOnClickListener(this);
        mClassify_btn.setOnClickListener(this);
        mShop_btn.setOnClickListener(this);
        mShoppingCart_btn.setOnClickListener(this);
        mVipCenter_btn.setOnClickListener(this);
        // The response is parsed into PlatFormConfigBean through the TypeToken, and DialogCallback
        // is given the activity.
        OkGo.<PlatFormConfigBean>post("https://www.mall.example/wapapi/config")
                .tag(activity)
                .execute(new DialogCallback<PlatFormConfigBean>(activity, new TypeToken<PlatFormConfigBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<PlatFormConfigBean> response) {
                        // A code of 0 or more counts as success; a negative code leaves the stored
                        // flags and CommonLinkHelper's config untouched, but push handling below
                        // still runs.
                        if (response.body().getCode() >= 0) {
                            // memberstatus is only written when the appshop switch is 0; otherwise
                            // any earlier stored value stays.
                            if (response.body().getData().getAddons().getAppshop() == 0) {
                                mDataManager.saveTempData("memberstatus", String.valueOf(response.body().getData().getCustomform().getMember_status()));
                            }
                            //当前平台是否开启门店 我的界面需要处理
                            mDataManager.saveTempData("is_store", String.valueOf(response.body().getData().getAddons().getStore()));
                            CommonLinkHelper.setPlatFormConfigBean(response.body().getData());
                        }
                        // A push opens the screen of its type through the app's page links and
                        // their gates, once the config has set the feature switches they check
                        Bundle push = getIntent().getBundleExtra("UmengNotificationBundle");
                        if (push != null) {
                            // String.valueOf turns a missing type into the text "null", so the
                            // equals checks below cannot throw and simply match nothing.
                            String type = String.valueOf(push.getString("type"));
                            DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean link = new DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean();
                            // Example: type "goodsIndex" with parameter "42" gives a goods link of
                            // "42"; type "receiveCoupons" gives a page link of "coupon_list".
                            link.setLink_type(type.equals("goodsIndex") ? "goods" : "page");
                            if (type.equals("goodsIndex")) {
                                link.setLink(push.getString("parameter"));
                            } else if (type.equals("centerHome")) {
                                link.setLink("member");
                            } else if (type.equals("balanceDetailsLog")) {
                                link.setLink("balance_details");
                            } else if (type.equals("distributionCenter")) {
                                link.setLink("distribution_center");
                            } else if (type.equals("commissionApply")) {
                                link.setLink("distribution_commission");
                            } else if (type.equals("receiveCoupons")) {
                                link.setLink("coupon_list");
                            }
                            // Skips an unknown type and a goodsIndex push without a parameter,
                            // since both leave the link null.
                            if (link.getLink() != null) {
                                CommonLinkHelper.goToActivityByLink(activity, link);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh refrsh) {
        switch (refrsh.getFlag()) {

        }
    }

    /**
     * Only the logout flag is handled, and it closes every activity; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventGoto eg) {
        switch (eg.getFlag()) {
            case EventTags.GOTO_out_login:
                removeAllActivity();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Home and classify open directly; the other three tabs check the login flag first.
        switch (v.getId()) {
            case R.id.home_btn:
                initHomeFragment();
                break;
            case R.id.classify_btn:
                initClassifyFragment();
                break;
            case R.id.shop_btn:
                // 判断用户是否登录
                if (mDataManager.readBooleanTempData("is_login")) {
                    initShopFragment();
                } else {
                    // Uses a fresh intent, so LoginActivity gets no extras from this path.
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, CUR_BTN_REQUEST_CODE);
                    // 当用户未登录时，页面回退到首页
                    initHomeFragment();
                }
                break;
            case R.id.shoppingCart_btn:
                // 判断用户是否登录
                if (mDataManager.readBooleanTempData("is_login")) {
                    initCartFragment();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, CUR_BTN_REQUEST_CODE);
                    // 当用户未登录时，页面回退到首页
                    initHomeFragment();
                }
                break;
            case R.id.vipCenter_btn:
                // 判断用户是否登录
                if (mDataManager.readBooleanTempData("is_login")) {
                    initVipFragment();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, CUR_BTN_REQUEST_CODE);
                    // 当用户未登录时，页面回退到首页
                    initHomeFragment();
                }
                break;
        }
    }

    /**
     * Creates the fragment and adds it to FL_container only once and reuses it afterwards. The
     * classify, shop, cart and vip methods follow the same steps.
     */
    public void initHomeFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            mTransaction.add(R.id.FL_container, mHomeFragment);
        }
        // hideFragment also hides the target fragment, so show must come after it in the same
        // transaction for the target to end up visible.
        hideFragment(mTransaction);
        mTransaction.show(mHomeFragment);
        mTransaction.commit();

        mCurBtn = mHome_btn;
        // Checking the button keeps the tab bar matched to the shown fragment, including when home
        // is shown as the fallback after a login redirect.
        mHome_btn.setChecked(true);
    }

    private void initClassifyFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mClassifyFragment == null) {
            mClassifyFragment = new ClassifyFragment();
            mTransaction.add(R.id.FL_container, mClassifyFragment);
        }
        hideFragment(mTransaction);
        mTransaction.show(mClassifyFragment);
        mTransaction.commit();

        mCurBtn = mClassify_btn;
        mClassify_btn.setChecked(true);
    }

    private void initShopFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mShopFragment == null) {
            mShopFragment = new ShopFragment();
            mTransaction.add(R.id.FL_container, mShopFragment);
        }
        hideFragment(mTransaction);
        mTransaction.show(mShopFragment);
        mTransaction.commit();

        mCurBtn = mShop_btn;
        mShop_btn.setChecked(true);
    }

    public void initCartFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mCartFragment == null) {
            mCartFragment = new CartFragment();
            mTransaction.add(R.id.FL_container, mCartFragment);
        }
        hideFragment(mTransaction);
        mTransaction.show(mCartFragment);
        mTransaction.commit();
        mCurBtn = mShoppingCart_btn;
        mShoppingCart_btn.setChecked(true);
    }

    public void initVipFragment() {
        mTransaction = mFragmentManager.beginTransaction();
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
            mTransaction.add(R.id.FL_container, mMineFragment);
        }
        hideFragment(mTransaction);
        mTransaction.show(mMineFragment);
        mTransaction.commit();

        mCurBtn = mVipCenter_btn;
        mVipCenter_btn.setChecked(true);
    }

    /**
     * Picks up fragments the FragmentManager restored after recreation, matched by type; if two
     * share a type, the last one in the list is kept.
     */
    private void restoreFragments() {
        // getFragments can return null on some support library versions when nothing has been
        // added, so the loop is skipped then.
        if (mFragmentManager.getFragments() == null) {
            return;
        }
        for (Fragment f : mFragmentManager.getFragments()) {
            if (f instanceof HomeFragment) mHomeFragment = (HomeFragment) f;
            else if (f instanceof ClassifyFragment) mClassifyFragment = (ClassifyFragment) f;
            else if (f instanceof ShopFragment) mShopFragment = (ShopFragment) f;
            else if (f instanceof CartFragment) mCartFragment = (CartFragment) f;
            else if (f instanceof MineFragment) mMineFragment = (MineFragment) f;
        }
    }

    /**
     * Adds a hide for every fragment created so far, the target included; fragments never created
     * are skipped by the null checks.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mClassifyFragment != null)
            transaction.hide(mClassifyFragment);
        if (null != mShopFragment) {
            transaction.hide(mShopFragment);
        }
        if (null != mCartFragment) {
            transaction.hide(mCartFragment);
        }
        if (null != mMineFragment) {
            transaction.hide(mMineFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed, so subscriber methods are not
        // called on a dead screen.
        EventManager.unregister(this);
    }
}
