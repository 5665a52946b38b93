// Small replacement for AgentWeb's web view lifecycle (com.just.agentweb), written from the app's calls.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Passes the screen's pause, resume and destroy on to the web view.
 */
public class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
