/*
 * Screen that shows a web page in a fragment below a toolbar. onBindView pads the toolbar for the
 * status bar and sets the title. It then places a WebDelegateImpl in the fragment container,
 * loading a page path appended to the configured API host. Tapping the title closes the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.delegates.web.WebDelegateImpl;

public class AbortDelegate extends BaseActivity {

    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    View mLayoutToolBar;
    @BindView(R2.id.ivImage)
    AppCompatImageView mImageView;

    @OnClick(R2.id.tvTitle)
    void onBackClick() {
        finish();
    }

    /**
     * Callers start the screen with this explicit intent, which carries no extras.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, AbortDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_about;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolBar);
        mTvTitle.setText("关于我们");
        // replace removes any fragment already in the container before adding the web fragment, so
        // the container holds one page at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, WebDelegateImpl.create(Latte.getConfiguration(ConfigKeys.API_HOST) + "simple/aboutUs/index.html")).commit();
    }
}
