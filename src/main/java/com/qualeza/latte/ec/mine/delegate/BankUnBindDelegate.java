/*
 * Unbinds one card, identified by the "id" extra, in two requests. applyUnbind posts card_id to
 * v1/pay/bank-card-unbind and starts the countdown when it succeeds. confirmUnbind posts the same
 * card_id with the typed code to v1/pay/bank-unbind-confirm. On success it posts "bank_unbind"
 * carrying the card id and closes. The bank name and card number extras are only displayed.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 解绑银行卡：先申请解绑（服务端发短信验证码），填验证码后确认解绑，
 * 成功后发 "bank_unbind" 事件并关闭
 */
public class BankUnBindDelegate extends BaseActivity {

    private AppCompatEditText mEdtCode;
    private VerifyCodeTextView mTvSend;
    private SingleButtonView mBtnSure;

    /**
     * Holds the "id" extra after onBindView runs. It is null if the intent had no such extra.
     */
    private String cardId = "";

    /**
     * @param id    银行卡 ID（card_id）
     * @param title 银行名称
     * @param info  卡号
     */
    public static Intent newInstance(Context context, String id, String title, String info) {
        final Intent intent = new Intent(context, BankUnBindDelegate.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("info", info);
        return intent;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_bank_unbind;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is missing. TextUtils.isEmpty treats null as
        // empty, so the send view then stays disabled.
        cardId = getIntent().getStringExtra("id");
        final String bankName = getIntent().getStringExtra("title");
        final String cardNumber = getIntent().getStringExtra("info");

        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("解绑银行卡");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        ((AppCompatTextView) findViewById(R.id.tvBankName)).setText(bankName);
        ((AppCompatTextView) findViewById(R.id.tvCardNumber)).setText(cardNumber);
        mEdtCode = findViewById(R.id.edtCode);
        mTvSend = findViewById(R.id.tvSend);
        mBtnSure = findViewById(R.id.btnSure);

        // Without a card id, no code can be requested.
        mTvSend.enableClick(!TextUtils.isEmpty(cardId));
        mTvSend.setOnSendClickListener(v -> applyUnbind());
        // The confirm button starts disabled, and the watcher enables it once the trimmed code is
        // non-empty.
        mBtnSure.setStatus(false);
        mBtnSure.setOnClickListener(v -> confirmUnbind());
        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A code made only of spaces does not enable the button.
                mBtnSure.setStatus(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    /**
     * 申请解绑，服务端给绑卡手机号发验证码
     */
    private void applyUnbind() {
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-card-unbind")
                .params("card_id", cardId)
                .success(response -> {
                    // The countdown starts only after the server accepts the request.
                    mTvSend.startCountDown();
                    showMessage("验证码已发送");
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void confirmUnbind() {
        // A null Editable counts as an empty code.
        final String code = mEdtCode.getText() == null ? "" : mEdtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-unbind-confirm")
                .params("card_id", cardId)
                .params("code", code)
                .success(response -> {
                    showMessage("解绑成功");
                    // The payload is the card id. BankListDelegate reloads its list on this
                    // action.
                    EventBus.getDefault().post(new MessageEvent<>("bank_unbind", cardId));
                    finish();
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }
}
