/*
 * Feeds every intent the activity receives to the shared WeChat API, so the SDK can call this
 * activity's onReq or onResp, which subclasses implement. The activity closes itself when the
 * intent has a "finish" extra equal to "finish". Any exception during creation is swallowed, while
 * one on a new intent propagates.
 */
package com.qualeza.latte.wechat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvotix.latte.R;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class BaseWXActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place when the window is built.
        setTheme(R.style.NoTranslucent);
        super.onCreate(savedInstanceState);
        // If the singleton was built without a configured activity, getWXAPI returns null; the
        // resulting exception is swallowed here.
        try {
            LatteWeChat.getInstance().getWXAPI().handleIntent(getIntent(), this);

            if ("finish".equals(getIntent().getStringExtra("finish"))) {
                finish();
            }
        } catch (Exception e) {
            //忽略错误
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重要!!!
        setIntent(intent);
        LatteWeChat.getInstance().getWXAPI().handleIntent(getIntent(), this);
        if ("finish".equals(intent.getStringExtra("finish"))) {
            finish();
        }
    }

}
