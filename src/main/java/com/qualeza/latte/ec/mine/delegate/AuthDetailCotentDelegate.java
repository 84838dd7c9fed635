/*
 * Displays a title and an HTML fragment passed in through the launching Intent. newInstance packs
 * both strings into a nested Bundle under "bundle". onBindView unpacks them, sets the toolbar
 * title and prepares the WebView. It then wraps the fragment in a full page with a mobile viewport
 * and loads it as inline data. On destroy, the WebView cache is cleared.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.joanzapata.iconify.widget.IconTextView;

public class AuthDetailCotentDelegate extends BaseActivity {

    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.webView)
    WebView mWebView;

    /**
     * Filled from the Intent in onBindView; the empty defaults are replaced there.
     */
    String title = "";
    String content = "";
    private String time = "";

    /**
     * Both strings go into one nested Bundle, so callers must use this method or the same "bundle"
     * key layout.
     */
    public static Intent newInstance(Context context, String title, String content) {
        Intent intent = new Intent(context, AuthDetailCotentDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_message_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // getBundleExtra returns null if the activity was started without the nested Bundle, and
        // the next line then throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        content = bundle.getString("content");
        mTvTitle.setText(title);
        // The field is replaced by whatever the initializer returns, so later calls, including
        // onDestroy, act on that instance.
        mWebView = new WebViewInitializer().createWebView(mWebView);
        // A null base URL means relative links or image paths in the fragment have no base to
        // resolve against.
        mWebView.loadDataWithBaseURL(null, getHtmlData("", "", content), "text/html",  "UTF-8", null);
    }

    /**
     * The body is inserted as is into a fixed head whose style caps images at 100% width so wide
     * images scale down to the screen.
     */
    private String getHtmlData(String title, String time, String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"+bodyHTML+"</body></html>";
    }

    @Override
    public void onDestroy() {
        // Clears the WebView cache, including disk files, while the view is still valid, before
        // the superclass tears the activity down.
        mWebView.clearCache(true);
        super.onDestroy();

    }
}
