/*
 * Tab page that shows a web link taken from its arguments. newInstance stores link and type in the
 * Bundle; onBindView reads the link back and either shows the empty layout or prepares the
 * WebView, installs a client and loads the link; onDestroyView tears the WebView down. The client
 * keeps http and https navigation inside the WebView and hands other schemes to the system.
 */
package com.qualeza.latte.ec.main.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.util.EmptyUtils;

/**
 * 活动中心里非召回活动的页签：把页签的链接显示成网页；
 * 链接不是 http(s) 地址时显示空页面
 */
public class HomeIndexChildFragment extends BaseFragment {

    private WebView mWebView;

    /**
     * @param link 页签的 content_id，即要显示的网页地址
     * @param type 页签类型，-1 表示不区分
     */
    public static HomeIndexChildFragment newInstance(String link, int type) {
        final Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putInt("type", type);
        final HomeIndexChildFragment fragment = new HomeIndexChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frag_home_index_child;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        final String link = getArguments() == null ? null : getArguments().getString("link");
        mWebView = rootView.findViewById(R.id.webView);
        final View layoutEmpty = rootView.findViewById(R.id.layoutEmpty);
        final AppCompatTextView tvText = rootView.findViewById(R.id.tvText);
        // The prefix test is case-sensitive and needs a scheme: a link with no scheme, or one
        // starting "HTTPS:", gets the empty page.
        if (EmptyUtils.isEmpty(link) || !(link.startsWith("http:") || link.startsWith("https:"))) {
            mWebView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            tvText.setText("暂无内容");
            return;
        }
        layoutEmpty.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        new WebViewInitializer().createWebView(mWebView);
        // Set after createWebView, so this client replaces any client the initializer installed.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                // 非 http(s) 的链接（tel:、应用协议等）交给系统打开
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        // If no app handles the scheme, startActivity throws, and returning false
                        // hands the URL back to the WebView.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                }
                // Loading here and returning true keeps http(s) navigation inside this WebView
                // instead of leaving it.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(link);
    }

    @Override
    public void onDestroyView() {
        // Null if onBindView never ran; the WebView is stopped and removed from its parent before
        // destroy, and the field is cleared so a second call does nothing.
        if (mWebView != null) {
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
