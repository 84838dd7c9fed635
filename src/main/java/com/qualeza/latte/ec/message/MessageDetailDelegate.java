/*
 * Shows one message in a WebView. Callers build the Intent with newInstance, which packs id,
 * title, time and content into a nested Bundle. onBindView unpacks that Bundle, requests the
 * message detail by id, and loads an HTML page built from the three strings. The detail response
 * body is never read: on success it only posts a MessageEvent named "message_num_refresh" with
 * value 1 on the default EventBus.
 */
package com.qualeza.latte.ec.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.joanzapata.iconify.widget.IconTextView;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailDelegate extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.webView)
    WebView mWebView;
    String title = "";
    String content = "";
    private String time = "";
    private int id;

    /**
     * These keys must match the ones read in onBindView. The activity reads only this nested
     * "bundle" extra, not top-level extras.
     */
    public static Intent newInstance(Context context, int id, String title, String time, String content) {
        Intent intent = new Intent(context, MessageDetailDelegate.class);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("time", time);
        args.putString("content", content);
        args.putInt("id", id);
        intent.putExtra("bundle", args);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_message_detail;
    }

    @Override
    protected void onBindView(@Nullable Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("消息详情");
        // Assumes the activity was started through newInstance. Without the "bundle" extra,
        // getBundleExtra returns null and the reads below throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        id = bundle.getInt("id");
        time = bundle.getString("time");
        content = bundle.getString("content");
        getMessageDetail();
        // The bound view is replaced by the one WebViewInitializer returns, so the page loads into
        // that configured instance.
        mWebView = new WebViewInitializer().createWebView(mWebView);
        getHtmlData(title, time, content);
        mWebView.loadDataWithBaseURL(null, getHtmlData(title, time, content), "text/html", "utf-8", null);
    }

    /**
     * Title and time are HTML-escaped and centered above the body, so a title of "A&B" is emitted
     * as "A&amp;B". Content is inserted as-is, and the style rule limits images to the page width.
     */
    private String getHtmlData(String title, String time, String content) {
        String head = "<p style='font-weight:bold;font-size:20px;text-align:center;margin-top:30px'>" + encodeText(title) + "</p>";
        head = head + "<p style='font-color:#666666;font-size:20px;text-align:center;margin-top:20px'>" + encodeText(time) + "</p>";
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + head + content + "</body></html>";
    }

    private static String encodeText(String text) {
        // A null input stays null, and string concatenation then prints it as "null".
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }


    private void getMessageDetail() {
        RestClient.builder()
                .url("v1/message/detail")
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        EventBus.getDefault().post(new MessageEvent<Integer>("message_num_refresh", 1));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
    }

}
