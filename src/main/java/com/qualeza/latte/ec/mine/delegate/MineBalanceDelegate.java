/*
 * Shows the user's balance and links to recharge, withdrawal and the balance and withdrawal
 * history screens. On bind it requests the member info and writes its balance into mTvTotalMoney.
 * It also reads the first stored user profile for a token and a user id. Sign-in and payment
 * success events trigger the same request again after half a second.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import retrofit2.Call;

/**
 * ARouter path for this screen, so it can be opened by path.
 */
@Route(path = "/pages/Earnings/balance/balance")
public class MineBalanceDelegate extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.tvTotalMoney)
    AppCompatTextView mTvTotalMoney;
    @BindView(R2.id.layoutMoneyDetail)
    LinearLayoutCompat mLayoutMoneyDetail;
    @BindView(R2.id.layoutWithdraw)
    AppCompatButton mLayoutWithDraw;
    /**
     * Last balance read from the server; it stays 0.0 until the first response arrives.
     */
    private double mBalance = 0.00;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.btnRecharge)
    AppCompatButton mBtnRecharge;
    private String token="";
    private String uid="";
    @OnClick(R2.id.iconBack)
    void onBackClick() {
        finish();
    }

    @OnClick(R2.id.btnRecharge)
    void onRechargeClick() {
        ARouter.getInstance()
                .build("/pages/Earnings/topUp/topUp")
                .navigation();
    }

    /**
     * Opens the withdraw route with pathType and index both set to 0.
     */
    @OnClick(R2.id.layoutWithdraw)
    public void onWithDrawClick() {
        ARouter.getInstance()
                .build("/pay/mine/withdraw")
                .withInt("pathType", 0)
                .withInt("index", 0)
                .navigation();
    }

    @OnClick(R2.id.layoutMoneyDetail)
    void onMoneyDetailClick() {
        // History screens are opened through the target classes' own newInstance intents.
        startActivity(BalanceListDelegate.newInstance(mContext));
    }

    @OnClick(R2.id.tvWithdrawDetail)
    void onWithdrawDetailClick() {
        startActivity(WithdrawListDelegate.newInstance(mContext));
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_balance;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("余额");
        getUserInfo();
        // Only the first stored profile is read, and uid is its user id turned into a string. With
        // no profile stored, token and uid stay empty.
        List<UserProfile> user = DatabaseManager.getInstance().getDao().loadAll();
        if (user.size()>0){
            token = user.get(0).getAccessToken();
            uid=user.get(0).getUserId()+"";
        }
    }

    @Override
    public boolean useRxBus() {
        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Sign-in and payment success both re-fetch the balance after a 500 ms delay; other
        // actions only reach the superclass handler.
        if (event.getAction().equals("sign_in") || event.getAction().equals("pay_success")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserInfo();
                }
            }, 500);
        }
    }

    /**
     * Plain GET with no loader. Failures go to GlobleError, and the call joins the inherited
     * mCalls list.
     */
    private void getUserInfo() {
        Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject jso = jsonObject.getJSONObject("data");
                        JSONObject userProfile = jso.getJSONObject("member");
                        // Reads data.member.balance, and getDoubleValue gives 0 for a missing key.
                        // String.valueOf shows 12.5 as "12.5" and 10 as "10.0".
                        mBalance = userProfile.getDoubleValue("balance");
                        mTvTotalMoney.setText(String.valueOf(mBalance));
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }
}
