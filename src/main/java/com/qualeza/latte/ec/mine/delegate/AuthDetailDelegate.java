/*
 * Opens a screen that shows a title and loads a web address, both passed in through the launching
 * Intent. newInstance nests the two strings in a Bundle under "bundle", and onBindView unpacks
 * them. It uses the same layout and view ids as the inline-HTML detail screen. Here, though, the
 * content string is loaded as a URL rather than rendered as markup. The back icon closes the
 * screen.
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

public class AuthDetailDelegate extends BaseActivity {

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
     * Set from the Intent in onBindView; title also fills the toolbar text.
     */
    String title = "";
    String content = "";
    private String time = "";

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    /**
     * The "bundle", "title" and "content" keys must match those read in onBindView.
     */
    public static Intent newInstance(Context context, String title, String content) {
        Intent intent = new Intent(context, AuthDetailDelegate.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int setLayout() {
        // Shares its layout with AuthDetailCotentDelegate, so both bind the same view ids.
        return R.layout.delegate_message_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // The activity must be started with this nested Bundle; a null Bundle makes the next line
        // throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        content = bundle.getString("content");
        mTvTitle.setText(title);
        // Later calls use the WebView the initializer returns, not necessarily the one bound from
        // the layout.
        mWebView = new WebViewInitializer().createWebView(mWebView);
        getHtmlData(title, time, content);
        // content is passed straight to loadUrl, so it must be a full address such as an https
        // link, not an HTML fragment.
        mWebView.loadUrl(content);
    }

    private String getHtmlData(String title, String time, String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"+bodyHTML+"</body></html>";
    }
}
