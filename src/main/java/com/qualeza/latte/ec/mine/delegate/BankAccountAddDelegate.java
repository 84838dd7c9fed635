/*
 * Binds a bank card in two requests that share the form values. bindCard sends the name, the
 * space-free card number and the phone to v1/pay/bank-card-bind, and starts the countdown when it
 * succeeds. confirmBind then sends the same card number and phone, plus the typed code, to
 * v1/pay/bank-confirm. A single TextWatcher on all four fields keeps the send view and the confirm
 * button in step with isFormFilled. Both requests read the fields at send time, so the values
 * confirmed are whatever the fields hold when confirm is tapped.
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
import com.qualeza.latte.util.RegexUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 绑定银行卡：填持卡人姓名、卡号和预留手机号，获取验证码（服务端发起绑卡并发短信），
 * 填验证码确认绑卡，成功后发 "bank_add" 事件并关闭
 */
public class BankAccountAddDelegate extends BaseActivity {

    private AppCompatEditText mEdtRealName;
    private AppCompatEditText mEdtCardNumber;
    private AppCompatEditText mEdtPhone;
    private AppCompatEditText mEdtCode;
    private VerifyCodeTextView mTvSend;
    private SingleButtonView mBtnSure;

    public static Intent newInstance(Context context) {
        return new Intent(context, BankAccountAddDelegate.class);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_bank_account_add;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(findViewById(R.id.layoutToolbar));
        ((AppCompatTextView) findViewById(R.id.tvTitle)).setText("绑定银行卡");
        findViewById(R.id.iconBack).setOnClickListener(v -> finish());
        mEdtRealName = findViewById(R.id.edtRealName);
        mEdtCardNumber = findViewById(R.id.edtCardNumber);
        mEdtPhone = findViewById(R.id.edtPhone);
        mEdtCode = findViewById(R.id.edtCode);
        mTvSend = findViewById(R.id.tvSend);
        mBtnSure = findViewById(R.id.btnSure);

        mTvSend.setOnSendClickListener(v -> bindCard());
        // 倒计时结束时手机号仍有效才恢复可点
        mTvSend.setOnTimeEndListener(view -> view.enableClick(isFormFilled()));
        // The confirm button starts disabled and is enabled only by the watcher.
        mBtnSure.setStatus(false);
        mBtnSure.setOnClickListener(v -> confirmBind());

        // The same watcher is attached to every field and re-checks the whole form on any change.
        // Confirm needs the filled form plus a non-empty code.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final boolean filled = isFormFilled();
                mTvSend.enableClick(filled);
                mBtnSure.setStatus(filled && !TextUtils.isEmpty(textOf(mEdtCode)));
            }
        };
        mEdtRealName.addTextChangedListener(watcher);
        mEdtCardNumber.addTextChangedListener(watcher);
        mEdtPhone.addTextChangedListener(watcher);
        mEdtCode.addTextChangedListener(watcher);
    }

    private boolean isFormFilled() {
        // Requires a non-empty trimmed name, a non-empty card number after spaces are removed, and
        // a phone accepted by RegexUtils.isMobileSimple.
        return !TextUtils.isEmpty(textOf(mEdtRealName))
                && !TextUtils.isEmpty(cardNumber())
                && RegexUtils.isMobileSimple(textOf(mEdtPhone));
    }

    /**
     * 卡号去掉空格
     */
    private String cardNumber() {
        // textOf trims only the ends, and this also removes inner spaces. For example, "6222 0200
        // 1234" becomes "622202001234". Other whitespace, such as tabs, is kept.
        return textOf(mEdtCardNumber).replace(" ", "");
    }

    /**
     * 提交绑卡信息，服务端给预留手机号发验证码
     */
    private void bindCard() {
        // When the form is incomplete, a message is shown and nothing is sent.
        if (!isFormFilled()) {
            showMessage("请完整填写持卡人、卡号和手机号");
            return;
        }
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-card-bind")
                .params("real_name", textOf(mEdtRealName))
                .params("card_no", cardNumber())
                .params("phone", textOf(mEdtPhone))
                .success(response -> {
                    // The countdown starts only after the server accepts the request, so a failed
                    // call leaves the send view clickable.
                    mTvSend.startCountDown();
                    showMessage("验证码已发送");
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void confirmBind() {
        final String code = textOf(mEdtCode);
        if (TextUtils.isEmpty(code)) {
            showMessage("请输入验证码");
            return;
        }
        final Call call = RestClient.builder()
                .loader(_mActivity)
                .url("v1/pay/bank-confirm")
                .params("card_no", cardNumber())
                .params("phone", textOf(mEdtPhone))
                .params("code", code)
                .success(response -> {
                    showMessage("绑定成功");
                    // The payload is the card number, read from the field again at response time.
                    // BankListDelegate reloads its list on this action.
                    EventBus.getDefault().post(new MessageEvent<>("bank_add", cardNumber()));
                    finish();
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private static String textOf(AppCompatEditText editText) {
        // Returns the trimmed text, or an empty string when the Editable is null.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
