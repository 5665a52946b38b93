/*
 * Base for screens sharing a title bar. onCreate installs the layout from getLayoutResource()[0]
 * and makes the status bar translucent with dark icons. It then binds ButterKnife, locks
 * orientation and registers with the application's activity list. Next it looks up the shared
 * header views and utilities, then calls the subclass's initializeAdvance. A later setContentView
 * nests content inside the base layout's rootLayout and repeats the header lookup. Most header
 * helpers skip views the layout lacks. Navigation through gotoActivity is throttled to one start
 * per 500 ms. onDestroy cancels OkGo requests tagged with this activity and unregisters it from
 * EventBus.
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
 * Describe:通用Activity的基类，初始化一些用得到的工具类，以及公共属性等等
 * <p>
 */

public abstract class BaseActivity<T extends BaseBean> extends AppCompatActivity {

    /**
     * Milliseconds; both gotoActivity overloads share it and share lastClickTime.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;  // 快速点击的间隔

    private MyApplication mApplication;
    /**
     * Stays null until setContentView(View) finds the base layout's container.
     */
    private LinearLayout rootLayout;   // 根布局（用于添加子view）

    protected DataManager mDataManager;
    protected AppUtils mAppUtils;
    protected RecyclerView rvRefresh;  // 公共的recycleview
    protected LinearLayout llSearch; // 搜索框

    protected BaseQuickAdapter mAdapter;   // 公共的适配器

    /**
     * Offered for subclasses; nothing in this class fills it.
     */
    protected ArrayList<T> dataList = new ArrayList<>();  // 公共的数据集合
    protected Context context;        // 上下文
    protected Activity activity;

    private RelativeLayout barColor_baseAct; //状态栏
    public ImageView back_baseAct;  // 头部返回按钮
    private TextView title_baseAct;  // 头部标题
    private TextView tvSetting; // 头部设置字体按钮
    private ImageView ivSeetingImg; // 头部设置图片按钮

    private long lastClickTime = 0;  // 最近一次点击的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the overridden getResources, so any font-scale reset happens before the
        // first layout.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_color);
        getWindow().setBackgroundDrawable(drawable);
        // Calls the superclass directly so the base layout becomes the window content; the
        // override below would look for rootLayout, find none yet and show nothing.
        super.setContentView(getLayoutResource()[0]);
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | lp.flags);
            getWindow().getDecorView().setSystemUiVisibility(0x00002000);//设置状态栏黑色字体
            AppUtils.MIUISetStatusBarLightMode(getWindow(), true);//xiaomi
            AppUtils.FlymeSetStatusBarLightMode(getWindow(), true);//meizu
        }


        // Bound after the base layout is set so annotated views can be found in it.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        // Must be set before addActivity, which calls into it.
        if (mApplication == null)
            mApplication = (MyApplication) getApplication();

        context = this;
        activity = this;
        // Relies on activity having been assigned just above.
        addActivity();

        // Order matters: header views are found and DataManager and AppUtils created before
        // initializeAdvance, so subclasses can use all of them there.
        initView();
        initData();
        initializeAdvance();
    }




    // 添加activity
    public void addActivity() {
        mApplication.addActivity(activity);
    }

    // 移除activity
    public void removeActivity() {
        mApplication.removeActivity(activity);
    }

    // 移除所有activity
    public void removeAllActivity() {
        mApplication.removeAllActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus eventBus = EventBus.getDefault();
        // Guarded because a subclass may never have registered with EventBus.
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
    }

    //禁止手机字体大小影响
    @Override
    public Resources getResources() {
        // Any system font scale other than 1.0 is reset to defaults on the shared Resources, e.g.
        // a scale of 1.3 is drawn at 1.0.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    private void initView(){
        // Ids absent from the current layout give null here, which the helpers below check; this
        // runs again after setContentView adds content.
        rvRefresh = (RecyclerView) findViewById(R.id.rvCommonRefresh);
        barColor_baseAct = (RelativeLayout)findViewById(R.id.barColor_baseAct);
        back_baseAct = (ImageView) findViewById(R.id.back_baseAct);
        title_baseAct = (TextView) findViewById(R.id.title_baseAct);
        tvSetting = (TextView) findViewById(R.id.tvSetting);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        ivSeetingImg = (ImageView) findViewById(R.id.ivSeetingImg);

    }

    private void initData(){
        mDataManager = DataManager.getInstance(this);
        mAppUtils = AppUtils.getInstance(this);
    }

    /**
     * 是否显示搜索框
     */
    protected void isSearch(boolean isShow){
        // Without llSearch in the layout the call does nothing.
        if (llSearch != null){
            if(isShow){
                llSearch.setVisibility(View.VISIBLE);
            }else {
                llSearch.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 是否显示搜索按钮
     */
    protected void isImgSearch(boolean isShow){
        if (ivSeetingImg != null){
            if(isShow){
                ivSeetingImg.setVisibility(View.VISIBLE);
            }else {
                ivSeetingImg.setVisibility(View.GONE);
            }
        }

    }

    public interface OnImgSearchClickListener {
          void onClick();
    }

    /**
     * 搜索监听事件
     */
    public void setImgSearchOnClickListener(final OnImgSearchClickListener onImgSearchClickListener){
        // Requires the layout to contain ivSeetingImg; there is no null check.
        ivSeetingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImgSearchClickListener.onClick();
            }
        });
    }


    /**
     * 设置标题
     */
    protected void setTitle(String title){
        if (title_baseAct!=null)
            title_baseAct.setText(title);

    }

    /**
     * 设置标题字体颜色
     */
    protected void setTitle_color(int colorId){
        // Takes a color value, passed straight to setTextColor, not a resource id.
        if (title_baseAct!=null)
            title_baseAct.setTextColor(colorId);
    }

    /**
     * 设置头部设置字体按钮
     */
    protected void setSetting(String title){
        if (tvSetting != null){
            tvSetting.setText(title);
        }
    }

    public interface OnSettingClickListener {
         void onClick();
    }

    /**
     * 设置头部设置字体按钮监听事件
     */
    public void setSettingOnClickListener(final OnSettingClickListener onSettingClickListener){
        // Like setImgSearchOnClickListener, this needs tvSetting to be present in the layout.
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingClickListener.onClick();
            }
        });
    }


    /**
     * 设置头部返回按钮
     */
    protected void setBackBtn(){
        if (back_baseAct!=null) {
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
     * 设置头部返回按钮
     */
    protected void setAnimationBackBtn(){

        if (back_baseAct!=null) {
            back_baseAct.setVisibility(View.VISIBLE);
            back_baseAct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    // Applied after finish so the closing screen uses the right_nor pair instead
                    // of the default transition; setBackBtn keeps the default.
                    overridePendingTransition(R.anim.right_nor, R.anim.right_nor_out);
                }
            });
        }
    }

    /**
     * 设置statusBar颜色
     */
    protected void setBar_color(int colorId){
        // Takes a drawable or color resource id, resolved through getDrawable, unlike
        // setTitle_color.
        if (barColor_baseAct!=null)
            barColor_baseAct.setBackground(getResources().getDrawable(colorId));
    }

    /**
     * 设置返回按钮的颜色
     */
    protected void setBackBtn_color(@DrawableRes int type) {
        if (back_baseAct !=null)
            back_baseAct.setImageResource(type);
    }

    protected void isShowBackBen(boolean isShow){
        if(isShow){
            // No null check here, so the layout must contain back_baseAct.
            back_baseAct.setVisibility(View.VISIBLE);
        }else {
            back_baseAct.setVisibility(View.GONE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent; the View overload then adds it to rootLayout with
        // MATCH_PARENT in both directions.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // If the base layout has no rootLayout, the passed view is dropped without error.
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        if (rootLayout == null)
            return;
        rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Looks the header and list views up again so ids in the newly added content are found.
        initView();
    }

    /**
     * 跳转到Activity的方法（自带0.5秒限制时间）
     */
    public void gotoActivity(Class<?> tarActivity) {
        // E.g. a previous start at t=1000 ms and a call at 1300 gives 300 < 500, so it is ignored;
        // a call at 1600 proceeds.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        startActivity(new Intent(this,tarActivity));
        // Only this overload slides the new screen in; the Bundle overload uses the default
        // transition.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * 携带数据，跳转到Activity的方法（自带0.5秒限制时间）
     */
    public void gotoActivity(Class<?> tarActivity, Bundle bundle) {
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent = new Intent(this, tarActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 得到view的值
     */

    public String getValueFromView (@NonNull View view) {
        // Returns trimmed text for EditText and any other TextView, and null for any other view.
        if (view instanceof EditText) {
            return ((EditText)view).getText().toString().trim();
        }

        if (view instanceof TextView) {
            return ((TextView)view).getText().toString().trim();
        }

        return null;
    }

    /**
     * 给View设置值
     */

    public void setValueToView (@NonNull View view, @NonNull String value) {
        // Falls back to the common_no_data string and visible.
        setValueToView(view, value, context.getResources().getString(R.string.common_no_data), true);
    }

    /**
     * 给View设置值
     */

    public void setValueToView (@NonNull View view, @NonNull String value, boolean isShow) {

        setValueToView(view, value, context.getResources().getString(R.string.common_no_data), isShow);
    }

    /**
     * 当没有value的时候显示emptyStr
     */

    public void setValueToView (@NonNull View view, @NonNull String value, @NonNull String emptyStr) {

        setValueToView(view, value, emptyStr, true);
    }

    /**
     * 当没有value的时候显示emptyStr
     */

    public void setValueToView (@NonNull View view, @NonNull String value, @NonNull String emptyStr, boolean isShow) {

        // A blank value shows emptyStr and applies isShow; a non-blank value is set without
        // touching visibility. An EditText is handled only by the EditText block below.
        if (view instanceof TextView && !(view instanceof EditText)) {
            // A blank value shows emptyStr and applies isShow, e.g. "" with isShow false sets the
            // text yet hides the view.
            if (StringUtil.isBlank(value)) {
                ((TextView)view).setText(emptyStr);
                setViewVisibility(view, isShow);
            } else {
                if (!StringUtil.isBlank(value))
                    ((TextView)view).setText(value);
                else {
                    ((TextView)view).setText(emptyStr);
                    setViewVisibility(view, isShow);
                }
            }

        }


        if (view instanceof EditText) {
            if (StringUtil.isBlank(value)) {
                ((EditText)view).setHint(emptyStr);
                setViewVisibility(view, isShow);
            } else
                ((EditText)view).setText(value);
        }

    }


    /**
     * 设置View的可见性
     */
    public void setViewVisibility (View view, boolean isShow) {
        // GONE, not INVISIBLE, so a hidden view takes no layout space.
        if (isShow)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * TextView图片放在文字左边
     */
    public void setTextDrawableLeft(TextView textView, @DrawableRes int resource){
        Drawable drawable = context.getResources().getDrawable(resource);
        // setCompoundDrawables draws nothing without bounds, so they are taken from the drawable's
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * TextView图片放在文字右边
     */
    public void setTextDrawableRight(TextView textView, @DrawableRes int resource){
        Drawable drawable = context.getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 加载layout
     *
     * @return 第一项：layout id
     */
    protected abstract int[] getLayoutResource();

    /**
     * 实现个性化的操作
     */
    protected abstract void initializeAdvance();

}
