/*
 * Shows a full-screen notice with a translucent status bar, whose text comes from the injected
 * content field. Its only exit is the commit button, which routes to "/mine/sign" and then closes
 * this screen.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;

import qiu.niorgai.StatusBarCompat;

@Route(path = "/mine/sign/oher/pop")
public class LoginOtherActivity extends BaseActivity {
    // Filled from the "content" intent extra by LoginOtherActivity$$ARouter$$Autowired
    String content;

    @Override
    public int setLayout() {
        return R.layout.dialog_login_other;
    }

    @Override
    protected void onBindView(Bundle bundle) {
        StatusBarCompat.translucentStatusBar(this, true);
        AppCompatTextView tvText = findViewById(R.id.tvText);
        // Reads content, so the ARouter injection has to run before onBindView, or the text will
        // be empty.
        tvText.setText(content);
        findViewById(R.id.tvCommit).setOnClickListener(v -> {
            ARouter.getInstance().build("/mine/sign").navigation();
            // Back does nothing here, so finish is the only way this screen leaves the stack; it
            // runs after the navigation call.
            finish();
        });
    }

    // Back is disabled; the user has to confirm via tvCommit
    @Override
    public void onBackPressed() {

    }
}
