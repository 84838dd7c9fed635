/*
 * Chrome client whose JavaScript alert handling defers to the platform default, so alerts behave
 * as in a plain WebChromeClient.
 */
package com.qualeza.latte.delegates.web.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeClientImpl extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
