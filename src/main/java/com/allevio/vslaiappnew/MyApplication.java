/*
 * Application class that prepares the whole process at launch and keeps app-wide state. onCreate
 * stores the application context for the static getContext and creates the activity list. It then
 * initialises the LitePal database, runs initView (VM policy, xUtils, font scaling, WeChat sharing
 * keys, Umeng push registration and handlers), runs initOkGo (the global HTTP client), and finally
 * starts the Umeng common SDK. Activities must register themselves through addActivity so that
 * removeActivity and removeAllActivity can finish them. Tapping a push notification is routed by
 * app status and by the message's "extra" JSON, either into LoadingActivity with a bundle or to
 * the SDK's default launch.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.socks.library.KLog;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.guide.LoadingActivity;
import com.allevio.vslaiappnew.utils.AppSatusUtil;
import com.allevio.vslaiappnew.utils.LoggingInterceptor;
import com.allevio.vslaiappnew.utils.MD5Util;
import com.allevio.vslaiappnew.utils.MallServerInterceptor;
import com.allevio.vslaiappnew.utils.TimeUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.xutils.x;

public class MyApplication extends MultiDexApplication {

    /**
     * Set once in onCreate; getContext returns null until then, for example while
     * attachBaseContext is still running.
     */
    private static Context context;

    /**
     * Activities registered through addActivity, each instance held at most once; it is read by
     * removeActivity and removeAllActivity.
     */
    private List<Activity> mActivityList;

    @Override
    public void onCreate() {
        super.onCreate();
        // 分包
        MultiDex.install(getContext());
        context = getApplicationContext();
        // Created in onCreate, which Android runs before any activity starts, so the list exists
        // before the first addActivity call.
        mActivityList = new ArrayList<>();
        LitePal.initialize(this);
        initView();
        initOkGo();


        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        //打开统计SDK调试模式
        UMConfigure.setLogEnabled(true);

    }

    /**
     * Duplicate calls are ignored because of the contains check, so registering the same activity
     * twice still leaves one entry.
     */
    public void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * Only a tracked activity is finished; passing one that was never added does nothing, and it
     * keeps running.
     */
    public void removeActivity(Activity activity) {
        if (mActivityList.contains(activity)) {
            mActivityList.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity in list order; finishing does not take entries out of
     * mActivityList.
     */
    public void removeAllActivity() {
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }


    private void initView() {
        // 使用不做任何检测的 VmPolicy，允许 file:// Uri
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // 初始化控件注释框架
        x.Ext.init(this);
        // 字体缩放与屏幕密度保持一致
        Resources res = getApplicationContext().getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Making scaledDensity equal to density makes sp units size the same as dp, so the user's
        // system font-size setting no longer enlarges text. For example, at density 3.0 with font
        // scale 1.3, scaledDensity would be 3.9 and 14sp would be 54.6px; after this line it is
        // 42px.
        displayMetrics.scaledDensity = displayMetrics.density;

        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // Initialises the share API with this context after the WeChat keys above are registered.
        UMShareAPI.get(this);

        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration runs asynchronously; the device token only becomes available through
        // onSuccess.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功，保存 deviceToken
                DataManager.getInstance(MyApplication.this.getApplicationContext()).saveTempData("deviceToken", deviceToken);
                KLog.e("deviceToken", deviceToken);
            }


            @Override
            public void onFailure(String s, String s1) {
                // Only the first error string is logged and nothing is saved, so "deviceToken"
                // stays unset in the temp data after a failure.
                KLog.e("deviceToken", s);
            }
        });


        // The override returns the default notification, so messages are displayed exactly as the
        // SDK would build them.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);


        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                // Only status 3 leads to any action below; for statuses 1 and 2 the tap does
                // nothing.
                int st = AppSatusUtil.getAppSatus(context, context.getPackageName());

                JSONObject obj = msg.getRaw();//定义自己的参数的json
                String parameterName = null;
                String type = null;
                String parameter = null;
                // Each getString throws when its key is missing, so the fields are filled in order
                // and stop at the first missing key. For example, extra {"type":"centerHome"}
                // leaves type = "centerHome" and parameterName = parameter = null. A missing
                // "extra" object leaves all three null.
                try {
                    JSONObject extra = obj.getJSONObject("extra");
                    type = extra.getString("type");
                    parameterName = extra.getString("parameterName");
                    parameter = extra.getString("parameter");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (st) {

                    case 1:

                        break;
                    case 2:

                        break;
                    case 3: {
                        // Any message that carries a parameterName opens LoadingActivity, whatever
                        // its type.
                        if (parameterName != null) {
                            Intent it = new Intent(context, LoadingActivity.class);
                            // The context here is not an Activity, so Android requires NEW_TASK to
                            // start one from it.
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type);
                            bundle.putString("parameterName", parameterName);
                            bundle.putString("parameter", parameter);
                            // The three strings travel together in one Bundle under the key
                            // "UmengNotificationBundle"; any of them may be null.
                            it.putExtra("UmengNotificationBundle", bundle);
                            context.startActivity(it);
                        } else {
                            // With no parameterName, "goodsIndex" falls back to the SDK's default
                            // launch. The five types centerHome, balanceDetailsLog,
                            // distributionCenter, commissionApply and receiveCoupons open
                            // LoadingActivity with a null parameterName. Any other type, including
                            // a null type, does nothing.
                            if ("goodsIndex".equals(type)) {
                                if (parameterName == null) {
                                    super.launchApp(context, msg);
                                }
                            } else if ("centerHome".equals(type)) {
                                if (parameterName == null) {
                                    Intent it = new Intent(context, LoadingActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("parameterName", parameterName);
                                    bundle.putString("parameter", parameter);
                                    it.putExtra("UmengNotificationBundle", bundle);
                                    context.startActivity(it);
                                }
                            } else if ("balanceDetailsLog".equals(type)) {
                                if (parameterName == null) {
                                    Intent it = new Intent(context, LoadingActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("parameterName", parameterName);
                                    bundle.putString("parameter", parameter);
                                    it.putExtra("UmengNotificationBundle", bundle);
                                    context.startActivity(it);
                                }
                            } else if ("distributionCenter".equals(type)) {
                                if (parameterName == null) {
                                    Intent it = new Intent(context, LoadingActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("parameterName", parameterName);
                                    bundle.putString("parameter", parameter);
                                    it.putExtra("UmengNotificationBundle", bundle);
                                    context.startActivity(it);
                                }
                            } else if ("commissionApply".equals(type)) {
                                if (parameterName == null) {
                                    Intent it = new Intent(context, LoadingActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("parameterName", parameterName);
                                    bundle.putString("parameter", parameter);
                                    it.putExtra("UmengNotificationBundle", bundle);
                                    context.startActivity(it);
                                }
                            } else if ("receiveCoupons".equals(type)) {
                                if (parameterName == null) {
                                    Intent it = new Intent(context, LoadingActivity.class);
                                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", type);
                                    bundle.putString("parameterName", parameterName);
                                    bundle.putString("parameter", parameter);
                                    it.putExtra("UmengNotificationBundle", bundle);
                                    context.startActivity(it);
                                }
                            }
                        }

                    }
                }


            }
        };
        // From here on, taps on Umeng notifications are handled by the switch above instead of the
        // SDK default.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);


    }

    /**
     * 访问网络的工具类初始化
     */
    private void initOkGo() {
        //全局公共头
        HttpHeaders headers = new HttpHeaders();
        MD5Util.md5Hex("Android" + TimeUtils.getNowTimeMills());
        // This fixed "sign" header is sent with every OkGo request through addCommonHeaders below.
        headers.put("sign", "YOUR_SIGN");
        //全局公共参数
        HttpParams params = new HttpParams();
        params.put("commonParamsKey1", "commonParamsValue1");
        params.put("commonParamsKey2", "这里支持中文参数");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so LoggingInterceptor
        // sees each request before MallServerInterceptor and sees the response after it.
        builder.addInterceptor(new LoggingInterceptor());//拦截器
        builder.addInterceptor(new MallServerInterceptor());
        //超时时间设置，60秒
        builder.readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        //cookie持久化，不会被每次启动清理掉,数据库方式持久化
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        //缓存按照自己需求设置
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .addCommonHeaders(headers)
                .setRetryCount(3);
    }


    /*
     * 开启分包支持
     */

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in the
        // secondary dex files loadable before any initialisation uses them.
        MultiDex.install(this);
    }

    /**
     * 在其他地方获取全局对象
     */
    public static Context getContext() {
        // Returns the application context stored in onCreate, or null if it is called earlier.
        return context;
    }

}
