/*
 * Shows the app's version notes on a screen with a back button, a fixed title and a vertical list.
 * The list rows come from SettingVersionDataConvert and are rendered by SettingVersionAdapter.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.mine.adapter.SettingVersionAdapter;
import com.qualeza.latte.ec.mine.convert.SettingVersionDataConvert;
import com.joanzapata.iconify.widget.IconTextView;

public class SettingVersionDelegate extends BaseActivity {

    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Callers start this screen with the returned intent, as SettingsDelegate does from its
     * version row.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, SettingVersionDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_setting_version;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Passes the toolbar layout to the base class's status bar height helper before the title
        // is set.
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("版本说明");

        LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The list is built once here from convert(). Nothing in this class refreshes it, so the
        // notes stay fixed for the life of the screen.
        SettingVersionDataConvert convert=new SettingVersionDataConvert();
        SettingVersionAdapter adapter=new SettingVersionAdapter(convert.convert());
        mRecyclerView.setAdapter(adapter);
    }
}
