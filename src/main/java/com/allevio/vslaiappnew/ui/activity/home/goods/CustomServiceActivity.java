/*
 * Shows the page given in the "url" extra in an AgentWeb view inside llWeb, and hands
 * payment-scheme and tel: links to outside apps. A page's file input opens a system chooser; the
 * WebView's pending callback is kept in uploadMessage on Lollipop and later or in mUploadMessage
 * before that, and onActivityResult answers it once and clears it. After each page load two
 * scripts hide parts of the page, and pause, resume and destroy are passed on to the web view.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;

/**
 *
 * 进入客服界面
 */
public class CustomServiceActivity extends BaseActivity {
    @Bind(R.id.llWeb)
    LinearLayout llWeb;
    private AgentWeb mAgentWeb;
    /**
     * 跳转链接
     */
    private String serviceUrl;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_custom_service};
    }

    @Override
    protected void initializeAdvance() {
        // serviceUrl must be set before initView, whose builder chain ends with go(serviceUrl) and
        // starts loading at once.
        if (getIntent().hasExtra("url")){
            serviceUrl=getIntent().getStringExtra("url");
        }
        initView();
    }

    private void initView() {
        // The web view is added to llWeb filling its full width and height, with the library's
        // default progress indicator.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    // This and the other two openFileChooser overloads keep the single-file
                    // callback and open a chooser limited to images, answered in onActivityResult
                    // under FILECHOOSER_RESULTCODE.
                    @Override
                    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    // For Lollipop 5.0+ Devices
                    @Override
                    @TargetApi(21)
                    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
                        // A chooser still pending is answered with null first, because the WebView
                        // waits for each callback to be called before it can open another.
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(null);
                            uploadMessage = null;
                        }

                        uploadMessage = filePathCallback;

                        // createIntent builds the chooser from the accept types of the page's file
                        // input.
                        Intent intent = fileChooserParams.createIntent();
                        try {
                            startActivityForResult(intent, REQUEST_SELECT_FILE);
                        } catch (ActivityNotFoundException e) {
                            uploadMessage = null;
                            Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                        mUploadMessage = uploadMsg;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
                    }

                    @Override
                    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                        mUploadMessage = uploadMsg;
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
                    }

                    @Override
                    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                    }

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                        return super.onConsoleMessage(consoleMessage);
                    }

                }).setWebViewClient(new WebViewClient() {

                    // Returning true keeps the WebView from loading the URL itself; payment-scheme
                    // and tel: links go to whatever app handles them through ACTION_VIEW, and
                    // every other URL gets the library's default handling.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                        System.out.println("url="+s);

                        if(s.startsWith("weixin://wap/pay?")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(s));
                            startActivity(intent);
                            return true;
                        } else if (s.startsWith("tel:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                            startActivity(intent);
                            return true;
                        }

                        return super.shouldOverrideUrlLoading(webView, s);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs after every finished page, including pages reached by following
                        // links.
                        super.onPageFinished(view, url);
                        // 隐藏页面中的引导栏和顶部关注栏
                        view.loadUrl("javascript:var back = document.querySelector('div[ng-show=\"pages[0].params.guide==1\"]');" +
                                "back.style.height='0px';\n" +
                                "var guide = document.querySelector('div[class=\"fe-guide\"]');\n" +
                                "guide.parentElement.removeChild(guide);");
                        // Sent as a separate loadUrl, so this script still runs if the first one
                        // stops because its element is absent.
                        view.loadUrl("javascript:var follow_topbar = document.querySelector('body > div.follow_topbar');\n" +
                                "var back = document.querySelector('body > div:nth-child(3)');" +
                                "back.style.height='0px';\n" +
                                "follow_topbar.parentElement.removeChild(follow_topbar);\n");


                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        // Returning null lets the WebView fetch every resource normally.
                        return null;
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)// 打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(serviceUrl);
    }

    /**
     * The two chooser flows are tracked apart: mUploadMessage with FILECHOOSER_RESULTCODE for the
     * single-file overloads, and uploadMessage with REQUEST_SELECT_FILE for onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // From Lollipop on only REQUEST_SELECT_FILE is answered, and parseResult turns a cancel or
        // missing data into null, meaning no file. On older devices the single-file callback gets
        // the picked Uri, or null when cancelled, and any other request code shows an upload
        // failure toast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                // Each callback is cleared after use so it is called only once.
                uploadMessage = null;
            }
        }
        else if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        // mAgentWeb stays null until initView runs, hence the checks; each lifecycle call reaches
        // the web view before the activity's own.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    public void takeCameraPhoto()
    {}
}
