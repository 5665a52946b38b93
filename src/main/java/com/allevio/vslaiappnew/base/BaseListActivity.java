/*
 * Base screen for paged lists. onCreate sets the window background, puts the first layout from
 * getLayoutResource on screen, makes the status bar translucent with dark icons, registers the
 * activity with the application, finds the shared header and list views, shows the refresh spinner
 * and finally calls the subclass's initializeAdvance. Paging runs through initSwipeRefreshLayout:
 * a pull resets mPageIdex to 1, and each load-more request advances it until it passes totalPage.
 * A subclass must assign mAdapter before calling initSwipeRefreshLayout. The setContentView
 * overrides place a subclass layout inside rootLayout and look up the shared views again.
 * onDestroy cancels this activity's OkGo requests and its EventBus registration.
 */
package com.allevio.vslaiappnew.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.allevio.vslaiappnew.MyApplication;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.AppUtils;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * T is the item type of dataList. A subclass supplies the layouts and any setup that runs after
 * the base setup.
 */
public abstract class BaseListActivity<T extends BaseBean> extends AppCompatActivity {
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView rvRefresh;
    protected LinearLayout llSearch;
    /**
     * Raw-typed list for loaded rows. This class only creates it.
     */
    protected ArrayList<T> dataList = new ArrayList();
    public ImageView back_baseAct;
    protected BaseQuickAdapter mAdapter;


    protected DataManager mDataManager;
    /**
     * One-based page counter. A pull-to-refresh sets it back to 1, and each load-more request adds
     * 1 before it is checked against totalPage.
     */
    protected int mPageIdex = 1;
    /**
     * Defaults to 1. Unless setTotalPage raises it, the first load-more request takes mPageIdex
     * from 1 to 2, and 2 > 1 ends paging at once.
     */
    protected int totalPage = 1;

    protected Context context;
    protected Activity activity;

    private LinearLayout rootLayout;
    private RelativeLayout barColor_baseAct;
    private TextView title_baseAct;
    private TextView tvSetting;
    private ImageView ivSeetingImg;
    protected AppUtils mAppUtils;
    private MyApplication mApplication;

    /**
     * onCreate uses only element 0.
     */
    protected abstract int[] getLayoutResource();

    /**
     * Runs last in onCreate, after the views are found and mDataManager and mAppUtils are created.
     */
    protected abstract void initializeAdvance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable window_background = getResources().getDrawable(R.drawable.bg_color);
        getWindow().setBackgroundDrawable(window_background);
        // This calls super directly to skip this class's setContentView override, which can only
        // add a view into rootLayout once this base layout is on screen.
        super.setContentView(getLayoutResource()[0]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // OR-ing keeps the window's existing flags and adds the translucent-status flag.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            // This replaces all system UI visibility flags with just the light-status-bar flag,
            // which gives dark status icons.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//设置状态栏黑色字体
            );
            // These AppUtils helpers, named for those systems, request the same light mode.
            AppUtils.MIUISetStatusBarLightMode(getWindow(), true);
            AppUtils.FlymeSetStatusBarLightMode(getWindow(), true);
        }

        // Binding happens before initView so that both ButterKnife fields and the base fields are
        // ready when initializeAdvance runs.
        ButterKnife.bind(this);
        // NOSENSOR keeps the orientation from following the device sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // The application must be set before addActivity, which calls into it.
        if (mApplication == null) {
            mApplication = (MyApplication) getApplication();
        }
        // context and activity must be set before addActivity, which passes activity. initView
        // must run before initData, which uses mSwipeRefreshLayout.
        context = this;
        activity = this;
        addActivity();
        initView();
        initData();
        initializeAdvance();

    }

    /**
     * Registers this activity with the application. removeActivity and removeAllActivity are the
     * counterparts, and subclasses call them.
     */
    public void addActivity() {
        mApplication.addActivity(activity);
    }

    public void removeActivity() {
        mApplication.removeActivity(activity);
    }

    public void removeAllActivity() {
        mApplication.removeAllActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no callback arrives after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        EventBus eventBus = EventBus.getDefault();
        // The check is needed because a subclass may never have registered with the default
        // EventBus.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Looks up the shared views by id. Any id missing from the current layout leaves its field
     * null, which is why most setters check for null. setContentView(View) runs this again so it
     * also finds views in a subclass layout that was added later.
     */
    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        rvRefresh = (RecyclerView) findViewById(R.id.rvCommonRefresh);
        barColor_baseAct = (RelativeLayout) findViewById(R.id.barColor_baseAct);
        back_baseAct = (ImageView) findViewById(R.id.back_baseAct);
        title_baseAct = (TextView) findViewById(R.id.title_baseAct);
        tvSetting = (TextView) findViewById(R.id.tvSetting);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        ivSeetingImg = (ImageView) findViewById(R.id.ivSeetingImg);
    }

    private void initData() {
        // The spinner setup is skipped when the layout has no refresh layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.colorAccent, R.color.colorPrimary);
            // Posting waits until the view is attached, so the spinner shows as soon as the screen
            // opens. It stays visible until hideRefresh.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }

        mDataManager = DataManager.getInstance(this);
        mAppUtils = AppUtils.getInstance(this);

    }

    /**
     * The subclass passes the page count from its response. This bounds load-more requests.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * This has no null check, so it needs a layout that contains mSwipeRefreshLayout.
     */
    public void hideRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Marks the current load-more as finished so the adapter can request the next page.
     */
    public void hideLoadMore() {
        mAdapter.loadMoreComplete();
    }

    /**
     * onRefresh always receives 1. onLoading receives the next page number, never more than
     * totalPage.
     */
    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoading(int index);
    }

    /**
     * mAdapter must already be set, because its load-more listener is registered without a null
     * check. The pull listener is attached only if the refresh layout exists.
     */
    public void initSwipeRefreshLayout(final OnRefreshListener onRefreshListener) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageIdex = 1;
                    onRefreshListener.onRefresh(mPageIdex);
                }
            });
        }


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the check. With totalPage 2, the request after page
                // 2 makes it 3. Since 3 > 2, loadMoreEnd is called and onLoading is skipped. The
                // counter stays past the end until a pull resets it.
                mPageIdex++;
                if (mPageIdex > totalPage) {
                    mAdapter.loadMoreEnd(true);
                    return;
                }
                onRefreshListener.onLoading(mPageIdex);
            }
        }, rvRefresh);
    }

    /**
     * Shows llSearch when true and removes it from the layout (GONE) when false. Nothing happens
     * if the layout lacks it.
     */
    protected void isSearch(boolean isShow) {
        if (llSearch != null) {
            if (isShow) {
                llSearch.setVisibility(View.VISIBLE);
            } else {
                llSearch.setVisibility(View.GONE);
            }
        }
    }

    public interface OnImgSearchClickListener {
        void onClick();
    }

    /**
     * Same show/hide toggle, applied to ivSeetingImg.
     */
    protected void isImgSearch(boolean isShow) {
        if (ivSeetingImg != null) {
            if (isShow) {
                ivSeetingImg.setVisibility(View.VISIBLE);
            } else {
                ivSeetingImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This attaches to ivSeetingImg, the search image that isImgSearch shows or hides.
     */
    public void setImgSearchOnClickListener(final OnImgSearchClickListener onImgSearchClickListener) {
        ivSeetingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImgSearchClickListener.onClick();
            }
        });
    }

    /**
     * This is an overload for a String argument, so it sets the custom title_baseAct text, not the
     * window title that Activity.setTitle(CharSequence) sets.
     */
    protected void setTitle(String str) {
        if (title_baseAct != null) {
            title_baseAct.setText(str);
        }
    }

    protected void setTitle_color(int color) {
        if (title_baseAct != null) {
            title_baseAct.setTextColor(color);
        }
    }


    protected void setSetting(String str) {
        if (tvSetting != null) {
            tvSetting.setText(str);
        }
    }

    public interface OnSettingClickListener {
        void onClick();
    }

    /**
     * tvSetting must exist in the layout, since there is no null check.
     */
    public void setSettingOnClickListener(final OnSettingClickListener onSettingClickListener) {
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingClickListener.onClick();
            }
        });
    }

    /**
     * Makes the back view visible and finishes the activity on click, with the default transition.
     */
    protected void setBackBtn() {
        if (back_baseAct != null) {
            back_baseAct.setVisibility(View.VISIBLE);
            back_baseAct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Same as setBackBtn, but it plays the right_nor/right_nor_out animation when closing.
     */
    protected void setAnimationBackBtn() {
        if (back_baseAct != null) {
            back_baseAct.setVisibility(View.VISIBLE);
            back_baseAct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.right_nor, R.anim.right_nor_out);
                }
            });
        }
    }

    /**
     * id is a drawable resource. It is loaded through this class's getResources, with its
     * font-scale reset.
     */
    protected void setBar_color(int id) {
        if (barColor_baseAct != null) {
            barColor_baseAct.setBackground(getResources().getDrawable(id));
        }
    }

    protected void setBackBtn_color(@DrawableRes int id) {
        if (back_baseAct != null) {
            back_baseAct.setImageResource(id);
        }
    }

    /**
     * This has no null check, unlike the other back-button setters.
     */
    protected void isShowBackBen(boolean isShow) {
        if (isShow) {
            back_baseAct.setVisibility(View.VISIBLE);
        } else {
            back_baseAct.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, then hands the view to the View overload, which adds it into
        // rootLayout.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(final View view) {
        // 初次初始基本布局
        rootLayout = (LinearLayout) this.findViewById(R.id.rootLayout);
        // If the current layout has no rootLayout, the view is dropped and nothing changes.
        if (rootLayout == null) {
            return;
        }
        // The child fills rootLayout. Running initView again picks up ids that only the child
        // layout defines.
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
    }

    /**
     * In milliseconds. Both gotoActivity overloads share it, together with lastClickTime.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击的判断时间间隔
    private long lastClickTime = 0l;

    public void gotoActivity(Class<?> cls) {
        // 防止重复点击
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
        lastClickTime = System.currentTimeMillis();

        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    /**
     * Same double-tap guard as gotoActivity(Class). This overload adds the bundle only when it is
     * non-null and plays no transition animation.
     */
    public void gotoActivity(Class<?> cls, Bundle bundle) {
        // 防止重复点击
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
        lastClickTime = System.currentTimeMillis();

        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public String getValueFromView(@NonNull View view) {
        // Returns the trimmed text for any TextView, including an EditText. It returns null for
        // any other view.
        if (view instanceof EditText) {
            return ((EditText) view).getText().toString().trim();
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        } else {
            return null;
        }
    }

    public void setValueToView(@NonNull View view, @NonNull String value) {
        // These overloads default the hint to R.string.common_no_data and isShow to true.
        setValueToView(view, value, context.getResources().getString(R.string.common_no_data), true);
    }

    public void setValueToView(@NonNull View view, @NonNull String value, boolean isShow) {
        setValueToView(view, value, context.getResources().getString(R.string.common_no_data), isShow);
    }

    public void setValueToView(@NonNull View view, @NonNull String value, @NonNull String hintValue) {
        setValueToView(view, value, hintValue, true);
    }

    /**
     * An EditText is handled only by the EditText block, so a blank value becomes its hint. isShow
     * only matters for a blank value; a non-blank value leaves visibility unchanged.
     */
    public void setValueToView(@NonNull View view, @NonNull String value, @NonNull String hintValue, boolean isShow) {
        // For a plain TextView, a blank value (as judged by StringUtil.isBlank) writes hintValue
        // as the actual text, not as a hint.
        if (view instanceof TextView && !(view instanceof EditText)) {
            if (StringUtil.isBlank(value)) {
                ((TextView) view).setText(hintValue);
                setViewVisibility(view, isShow);
            } else {
                if (StringUtil.isBlank(value)) {
                    ((TextView) view).setText(hintValue);
                    setViewVisibility(view, isShow);
                } else {
                    ((TextView) view).setText(value);
                }
            }
        }

        if (view instanceof EditText) {
            if (StringUtil.isBlank(value)) {
                ((EditText) view).setHint(hintValue);
                setViewVisibility(view, isShow);
            } else {
                ((EditText) view).setText(value);
            }
        }
    }

    /**
     * GONE, not INVISIBLE, so a hidden view also takes up no space.
     */
    public void setViewVisibility(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setTextDrawableLeft(TextView tv, @DrawableRes int iconId) {
        Drawable icon = context.getResources().getDrawable(iconId);
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set here to
        // the drawable's minimum size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(icon, null, null, null);
    }

    public void setTextDrawableRight(TextView tv, @DrawableRes int iconId) {
        Drawable icon = context.getResources().getDrawable(iconId);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        // Same as setTextDrawableLeft, but the icon goes on the right.
        tv.setCompoundDrawables(null, null, icon, null);
    }

}
