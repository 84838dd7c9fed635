/*
 * Shows a titled page in a WebView. The title and url come from a "bundle" extra built by
 * newInstance, or from plain extras when that bundle is missing. Links with http or https schemes
 * open inside the same WebView, and other schemes go to the system as ACTION_VIEW intents.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.joanzapata.iconify.widget.IconTextView;

@Route(path = "/activity/webview")
public class WebUrlDelegate extends BaseActivity {

    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.webView)
    WebView mWebView;

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    private String title;
    private String url;

    /**
     * Nests title and url inside a Bundle stored under "bundle", which onBindView checks for
     * first.
     */
    public static Intent newInstance(Context context, String title, String url) {
        final Intent intent = new Intent(context, WebUrlDelegate.class);
        final Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_message_detail;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);

        // The route /activity/webview (a pushed link) passes title and url as plain extras.
        final Bundle bundle = getIntent().hasExtra("bundle") ? getIntent().getBundleExtra("bundle") : getIntent().getExtras();
        // Both values are read from whichever bundle was chosen, and a missing key gives null.
        title = bundle.getString("title");
        url = bundle.getString("url");
        mTvTitle.setText(title);

        WebViewInitializer initializer = new WebViewInitializer();
        // createWebView returns the configured view, which replaces the bound field for every
        // later call.
        mWebView = initializer.createWebView(mWebView);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView handle a null url itself.
                if (url == null) return false;
                try {
                    // For other schemes, such as tel: or mailto:, startActivity throws when no app
                    // handles the intent. The catch below then returns false.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // http and https links load in this same WebView, and returning true stops the
                    // default handling.
                    view.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    //intent 解析错误
                    return false;
                }
            }
        });
    }
}
