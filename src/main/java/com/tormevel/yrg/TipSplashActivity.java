/*
 * First-run consent screen. It renders a fixed HTML notice with two agreement links in a TextView
 * and sends link taps to WebLinkMethod, which opens them in-app. Agree stores the "tip_argee" flag
 * and runs the same video-cache and push setup as SplashActivity's consented path. It then opens
 * MainActivity and closes. Decline finishes the app and exits the process. Back is swallowed, so
 * leaving the screen needs one of the two buttons or a "disable_tip" message event.
 */
package com.tormevel.yrg;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.widget.AppCompatTextView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.storage.LattePreference;
import com.tormevel.yrg.push.getui.GeTuiIntentService;
import com.tormevel.yrg.push.getui.GeTuiPushService;
import com.igexin.sdk.PushManager;

public class TipSplashActivity extends BaseActivity {


    /**
     * Holds the HTML notice. getSystemTip assigns it before initView reads it, so initView must
     * not run first.
     */
    private String content;
    /**
     * Always true, so the agree button always stores true for the consent flag.
     */
    private boolean isAgreeTip = true;


    @Override
    protected void onBindView(Bundle bundle) {
        // Portrait is locked on every API level except exactly 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        getSystemTip();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Another screen can close this one by posting a MessageEvent with this action.
        if (event.getAction().equals("disable_tip")) {
            finish();
        }
    }

    private void getSystemTip() {
        // A fixed HTML string: one bold notice paragraph, two paragraphs each holding a single
        // link to an agreement page, and a trailing empty paragraph.
        content = "<p><span style=\"font-size: 8pt;\"><strong>【特别提示】请仔细阅读《海金鼠用户注册协议》和《海金鼠隐私条例》（尤其是加粗划线的内容）并确定了解我们对您个人信息的处理规则。阅读过程中，如您有任何疑问，可联系我们的客服咨询，如您不同意协议中的任何条款，您应立即停止访问海金鼠。 阅读协议的过程中，如果您不同意相关协议或其中任何条款约定，您应立即停止使用海金鼠。</strong></span></p><p><span style=\"color: #3361c4;\"><strong><a style=\"color: #3361c4;\" href=\"https://api.mall.example/h5/index.html#/rulesDetail?id=41\" target=\"_blank\" rel=\"noopener\">《海金鼠用户注册协议》</a></strong></span></p><p><span style=\"color: #3361c4;\"><strong><a style=\"color: #3361c4;\" href=\"https://api.mall.example/h5/index.html#/rulesDetail?id=42\" target=\"_blank\" rel=\"noopener\">《海金鼠隐私条例》</a></strong></span></p><p>&nbsp;</p>";
        initView();
    }

    private void initView() {
        AppCompatTextView textView = findViewById(R.id.tip_content);
        if (EmptyUtils.isNotEmpty(content)) {
            // Html.fromHtml turns each anchor into a URLSpan, which is what WebLinkMethod looks
            // for under a touch.
            textView.setText(Html.fromHtml(content));
            //给TextView设置Html语法格式文字
            //给TextView设置可点击的属性
            textView.setMovementMethod(WebLinkMethod.getInstance(mContext));
        }
        // The order matters: the flag is saved first, then initSdk starts MainActivity, then this
        // screen finishes.
        findViewById(R.id.tip_agree).setOnClickListener(v -> {
            LattePreference.setAppFlag("tip_argee", isAgreeTip);
            initSdk();
            finish();
        });
        findViewById(R.id.tip_disable).setOnClickListener(v -> {
            // Declining finishes the app's activities through ExampleApp and then ends the
            // process, so nothing from this launch keeps running.
            ExampleApp.finish();
            System.exit(0);
        });
    }

    private void initSdk() {
        // Mirrors the consented branch of SplashActivity, so both first and later launches reach
        // MainActivity with the cache proxy and push service in place.
        HttpProxyCacheServer proxy = new HttpProxyCacheServer(this);
        Latte.getConfigurator().withVideoCache(proxy);
        PushManager.getInstance().initialize(this, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        startActivity(new Intent(TipSplashActivity.this, MainActivity.class));
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public int setLayout() {
        return R.layout.tip_double_dialog_layout;
    }
}
