/*
 * Applies one fixed set of scroll-bar, cookie and WebSettings options to the WebView passed in and
 * returns that same instance, so a caller can configure a view and use it in one expression.
 */
package com.qualeza.latte.delegates.web;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 的通用设置
 */
public class WebViewInitializer {

    @SuppressLint("SetJavaScriptEnabled")
    public WebView createWebView(WebView webView) {
        // 不能横向滚动
        webView.setHorizontalScrollBarEnabled(false);
        // 不能纵向滚动条
        webView.setVerticalScrollBarEnabled(false);
        // Cookie
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are switched on per WebView, so this has to run for every view; the
        // accept flag set just above applies to the whole process.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // 初始化 WebSettings
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lets a page's viewport width apply and zooms
        // out so the content fits the screen width on first load.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 隐藏缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        // 文件权限
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        // 缓存相关
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Compatibility mode lets some insecure content load on HTTPS pages instead of blocking
        // all of it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        return webView;
    }
}
