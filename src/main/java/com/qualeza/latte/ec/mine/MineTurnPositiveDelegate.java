/*
 * Shows a member progress page in the Latte delegate framework. setLayout names the layout to
 * inflate, and MineTurnPositiveDelegate_ViewBinding fills the @BindView fields and wires the back
 * icon. onBindView then sets the toolbar title and passes the toolbar layout to
 * setStatusBarHeight. A tap on the back icon pops this delegate.
 */
package com.qualeza.latte.ec.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.LatteDelegate;
import com.joanzapata.iconify.widget.IconTextView;

public class MineTurnPositiveDelegate extends LatteDelegate {
    /**
     * These fields are package-private because the binding class in this package assigns them
     * directly. The annotations use R2 ids because annotation values must be compile-time
     * constants.
     */
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ivTop)
    AppCompatImageView mIvTop;
    @BindView(R2.id.layoutBackground)
    RelativeLayout mLayoutBackground;
    @BindView(R2.id.ivAvatar)
    AppCompatImageView mIvAvatar;
    @BindView(R2.id.tvNickName)
    AppCompatTextView mTvNickName;
    @BindView(R2.id.tvMemberLevel)
    AppCompatTextView mTvMemberLevel;
    @BindView(R2.id.tvLimitTime)
    AppCompatTextView mTvLimitTime;
    @BindView(R2.id.tvMemberIntro)
    AppCompatTextView mTvMemberIntro;
    @BindView(R2.id.tvMoneyTitle)
    AppCompatTextView mTvMoneyTitle;
    @BindView(R2.id.tvMoney)
    AppCompatTextView mTvMoney;
    @BindView(R2.id.tvMax)
    AppCompatTextView mTvMax;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.tvGoNew)
    AppCompatTextView mTvGoNew;
    @BindView(R2.id.tvw)
    AppCompatTextView mTvw;
    @BindView(R2.id.layoutInvite)
    LinearLayoutCompat mLayoutInvite;
    @BindView(R2.id.layoutBuy)
    LinearLayoutCompat mLayoutBuy;
    @BindView(R2.id.layoutMoreTurn)
    LinearLayoutCompat mLayoutMoreTurn;

    /**
     * Takes no arguments and sets no Bundle, so every instance starts out the same.
     */
    public static MineTurnPositiveDelegate newInstance() {
        return new MineTurnPositiveDelegate();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mine_turn_positive;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Depends on binding having run before onBindView; otherwise mTvTitle and mLayoutToolbar
        // would still be null here.
        mTvTitle.setText("我的转正进度");

        setStatusBarHeight(mLayoutToolbar);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        // pop removes this delegate from the top of the support delegate's stack, which shows the
        // previous screen again.
        getSupportDelegate().pop();
    }
}
