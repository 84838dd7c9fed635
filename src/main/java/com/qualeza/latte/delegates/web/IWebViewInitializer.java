package com.qualeza.latte.delegates.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web设置的配置接口
 */

public interface IWebViewInitializer {
    /**
     * 设置基本配置
     */
    WebView initWebView(WebView webView);

    /**
     * 设置WebViewClient
     */
    WebViewClient initWebViewClient();

    /**
     * 设置WebChromeClient
     */
    WebChromeClient initWebChromeClient();
}
