/*
 * Hosts one WebView in a Fragment. create stores the URL in the arguments, onCreate reads it back,
 * and onCreateView builds the WebView through the IWebViewInitializer hooks, adds the JavaScript
 * bridge when one is configured and loads the URL. The WebViewClient keeps same-origin navigation
 * inside the view and hands every other link to other apps. The WebView follows the fragment's
 * resume and pause and is destroyed along with the fragment's view.
 */
package com.qualeza.latte.delegates.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.web.chromeclient.WebChromeClientImpl;
import com.qualeza.latte.delegates.web.event.EventManager;
import com.qualeza.latte.delegates.web.route.RouteKeys;
import com.qualeza.latte.util.log.LatteLogger;

/**
 * 显示一个网页的 Fragment：create(url) 创建，页面内与 url 同源的链接在本页打开，
 * 其他链接交给系统；配置了 JAVASCRIPT_INTERFACE 时网页可以调起登记的 Event
 */
public class WebDelegateImpl extends Fragment implements IWebViewInitializer {

    private WebView mWebView = null;
    private String mUrl = null;

    public static WebDelegateImpl create(String url) {
        final Bundle args = new Bundle();
        // Arguments survive recreation of the fragment, so the URL is restored without any extra
        // state saving.
        args.putString(RouteKeys.URL.name(), url);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments mUrl stays null; then no page loads, and every non-null link goes
            // to the system.
            mUrl = args.getString(RouteKeys.URL.name());
        }
    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh WebView each time the view is created, so a fragment that returns from the back
        // stack loads the page again.
        mWebView = initWebView(new WebView(requireContext()));
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
        // Reading the configuration throws if Latte was not configured, so configure must have run
        // before this page is shown; a null or empty name skips the bridge.
        final String name = Latte.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE);
        if (name != null && !name.isEmpty()) {
            mWebView.addJavascriptInterface(new WebInterface(), name);
        }
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
        return mWebView;
    }

    @Override
    public WebView initWebView(WebView webView) {
        // Subclasses can override this hook, or the two client hooks, to change how the view is
        // set up.
        return new WebViewInitializer().createWebView(webView);
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; null URLs are left to it
                // as well.
                if (url == null || isSameOrigin(url)) {
                    return false;
                }
                // 外站网页、tel:、应用链接等交给系统处理
                try {
                    // For example, a page on another host, a tel: link or a custom scheme opens in
                    // whatever app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    // A link that no app can open is logged and dropped; returning true still
                    // keeps the WebView from loading it.
                    LatteLogger.e("WebDelegateImpl", e.getMessage());
                }
                return true;
            }
        };
    }

    private boolean isSameOrigin(String url) {
        if (mUrl == null) {
            return false;
        }
        final Uri base = Uri.parse(mUrl);
        final Uri target = Uri.parse(url);
        // Scheme and host are compared without regard to case, and the ports must be equal.
        // Example: for an https base, a link that differs only in the case of the host stays in
        // the view, while an http link to the same host leaves it. A base without a scheme or host
        // always gives false.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClientImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Restarts the processing that onPause stopped.
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            // Pauses the page's extra processing, such as JavaScript timers, while the fragment is
            // not in front.
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Child views are removed before destroy, and the field is set to null so that
            // onResume and onPause skip the destroyed view.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    /**
     * JS 调用 event('{"action":"名字",...}')，按 action 找到 Event 执行并返回结果
     */
    private static final class WebInterface {

        /**
         * Called on a WebView background thread, not the main thread, so the Event runs on that
         * thread as well.
         */
        @JavascriptInterface
        public String event(String params) {
            // Only action is read here, to pick the Event; the raw string is passed on unchanged,
            // and a null parse result leaves action null.
            final JSONObject object = JSON.parseObject(params);
            final String action = object == null ? null : object.getString("action");
            return EventManager.getInstance().createEvent(action).execute(params);
        }
    }
}
