/*
 * Shows an agreement document in a WebView and lets the user accept it. The launch Intent carries
 * an id that becomes store_id. onBindView always fetches the agreement text through getData, and
 * it fetches the store's acceptance state through getInfo unless store_id is -1. The response to
 * getData fills id and type, which saveAccept posts when the agree button is tapped while
 * is_labor_agreement is 0. The request callbacks share is_labor_agreement, and it decides the
 * button's colour and labels.
 */
package com.qualeza.latte.ec.main.delegate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebViewInitializer;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

public class AuthActivity extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.framLayout)
    WebView mWebView;
    @BindView(R2.id.tvText)
    AppCompatTextView mTvText;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.btnAgree)
    AppCompatTextView mBtnAgree;

    /**
     * Read from the "id" extra. A value of -1 hides the agree button and skips the store-info
     * request; any other value is sent as store_id to v1/member/store-info.
     */
    private int store_id;
    /**
     * 0 means not yet accepted. It is set from the store-info response, and it becomes 1 after a
     * successful accept, which stops onAgreeClick from posting again.
     */
    private int is_labor_agreement;
    /**
     * Agreement id and type come from the v1/agreement response, and saveAccept posts both of
     * them.
     */
    private int id;
    private String type = "";

    /**
     * Builds the launch Intent. The id extra becomes store_id in onBindView, which reads 0 when
     * the extra is absent.
     */
    public static Intent newInstance(Context context, int id) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btnAgree)
    void onAgreeClick() {
        // Posts only while the agreement is unaccepted, so taps after acceptance, or after store
        // info reports it accepted, do nothing.
        if (is_labor_agreement == 0) {
            saveAccept();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        store_id = getIntent().getIntExtra("id", 0);
        // With -1 there is no store to query, so is_labor_agreement keeps its default 0 and the
        // button is removed from the layout.
        if (store_id == -1) {
            mBtnAgree.setVisibility(View.GONE);
            mTvText.setText("签订本劳务协议后，将自动生成电子合同");
        } else {
            getInfo();
        }
        // The agreement content is fetched in both branches.
        getData();

        // 创建WebView并设置初始化
        mWebView = new WebViewInitializer().createWebView(mWebView);

    }

    /**
     * Posts id and type as a raw body while showing a loader. On success it marks the agreement
     * accepted locally and switches the button to its accepted colour and label. The Call is added
     * to mCalls like the other requests here.
     */
    private void saveAccept() {
        Call call = RestClient.builder()
                .url("v1/agreement/accept")
                .params("id", id)
                .params("type", type)
                .loader(mContext)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Setting the flag first makes any later tap on the agree button skip the
                        // post.
                        is_labor_agreement = 1;
                        mBtnAgree.setBackgroundColor(Color.parseColor("#FFCC99"));
                        mBtnAgree.setText("已签订劳务协议");
                        mTvText.setText("签订本劳务协议后，将自动生成电子合同");
                    }
                })
                .raw().error(new GlobleError())
                .build().postRaw();
        mCalls.add(call);
    }

    /**
     * Reads data.is_labor_agreement from the response. fastjson's getIntValue gives 0 for a
     * missing key, so a response without the key shows the not-accepted red button.
     */
    private void getInfo() {
        RestClient.builder()
                .url("v1/member/store-info")
                .params("store_id", store_id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject json = JSON.parseObject(response);
                        final JSONObject data = json.getJSONObject("data");
                        is_labor_agreement = data.getIntValue("is_labor_agreement");
                        if (is_labor_agreement == 0) {
                            mBtnAgree.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
                            mBtnAgree.setText("我同意");
                            mTvText.setText("签订本劳务协议后，将自动生成电子合同");
                        } else {
                            mBtnAgree.setBackgroundColor(Color.parseColor("#FFD5E1F5"));
                            mBtnAgree.setText("已签订劳务协议");
                            mTvText.setText("已签订本劳务协议，请及时履行相关业务，并享受本合同约定的相关权益");
                        }
                    }
                }).error(new GlobleError())
                .build().get();
    }

    /**
     * Loads the agreement title and HTML content, keeps id and type for saveAccept, and renders
     * the content with the configured API_HOST as base URL. Relative links and images inside the
     * content therefore resolve against that host.
     */
    private void getData() {
        Call call = RestClient.builder()
                .url("v1/agreement")
                .loader(mContext)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject json = JSON.parseObject(response);
                        final JSONObject data = json.getJSONObject("data");
                        String title = data.getString("title");
                        String content = data.getString("content");
                        id = data.getIntValue("id");
                        type = data.getString("type");
                        mTvTitle.setText(title);
                        // 使用 loadDataWithBaseURL 加载 HTML 数据
                        mWebView.loadDataWithBaseURL((String) Latte.getConfiguration(ConfigKeys.API_HOST), getHtmlData(title, "", content), "text/html", "utf-8", null);
                    }
                })
                .error(new GlobleError())
                .build().get();
        mCalls.add(call);
    }

    /**
     * Wraps the body HTML in a page with a device-width, non-zoomable viewport. Images are capped
     * at the view's width, and every margin, padding and border is reset to zero.
     */
    private String getHtmlData(String title, String time, String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "<style>*,body,html,div,p,img{border:0;margin:0;padding:0;} </style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
