/*
 * Runs the screen for setting a six-digit payment password. It shows the stored phone number with
 * its middle four digits hidden, sends an SMS code, and then posts the phone, code and password to
 * the server. The field `phone` starts as the stored number, and the phone field's watcher keeps
 * it in step with what the user types. checkForm and sendCode map an untouched masked value back
 * to originPhone, so requests carry the real number. A successful send starts a 60-second
 * countdown that onTimer shows on the send button, and onDestroy stops it. A successful save posts
 * PAY_PWD_SUCCESS on EventBus and closes the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.RxBusAction;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.UserKeyUtils;
import com.qualeza.latte.util.timer.BaseTimerTask;
import com.qualeza.latte.util.timer.ITimerListener;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/pages/center/payPass/payPass")
public class UserSetPasswordPayDelegate extends BaseActivity implements ITimerListener {
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    @BindView(R2.id.edtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R2.id.edtSend)
    AppCompatEditText mEdtSend;
    @BindView(R2.id.tvSend)
    AppCompatTextView mTvSend;
    @BindView(R2.id.edtPassword)
    AppCompatEditText mEdtPassword;
    @BindView(R2.id.edtNickName)
    AppCompatEditText mEdtNickname;
    @BindView(R2.id.btnSure)
    AppCompatButton mBtnSure;
    @BindView(R2.id.tv1)
    AppCompatTextView mTv1;
    @BindView(R2.id.iconPassword)
    IconTextView mIconPassword;

    /**
     * Non-null only while a countdown runs. onTimer and onDestroy check it before cancelling, so
     * the timer is never cancelled twice.
     */
    private Timer mTimer = null;
    /**
     * Seconds left before a new code can be requested. initTimer resets it to 60 and each tick
     * lowers it by one.
     */
    private int mCount = 60;
    private boolean isShowPassword = false;

    /**
     * originPhone is the stored number, phone is the value sent in requests, and maskNumber is the
     * hidden-digit text that was displayed. When phone equals maskNumber, the user left the field
     * as shown.
     */
    private String originPhone = "";
    private String phone = "";
    private String maskNumber = "";

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }
    @OnClick(R2.id.tvSend)
    public void onSendClick() {
        sendCode();
    }

    @OnClick(R2.id.btnSure)
    public void onSureClick() {
        // resetPassword runs only when every check in checkForm passes.
        if (checkForm()) {
            resetPassword();
        }
    }


    @Override
    public int setLayout() {
        return R.layout.delegate_set_pay_pwd;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("设置支付密码");
        mTv1.setText("设置支付密码");

        // Only the first stored profile is used. With no profile all three phone strings stay
        // empty, so the user must type a valid number.
        List<UserProfile> userProfiles = DatabaseManager.getInstance().getDao().loadAll();
        if (userProfiles.size() > 0) {
            UserProfile user = userProfiles.get(0);
            originPhone = user.getPhone();
            phone = originPhone;

            try {
                // Show the stored number with the middle four digits hidden
                if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
                    // Keeps the first three and the last characters from index 7 on. For example,
                    // "12345678901" becomes "123****8901".
                    maskNumber = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                    mEdtPhone.setText(maskNumber);
                    mEdtPhone.setSelection(maskNumber.length());
                }
            }
            catch (Exception e) {
                // If masking fails, the full number is shown instead. Because maskNumber is set to
                // the same text, the later equality checks still map it back to originPhone.
                e.printStackTrace();
                maskNumber = phone;
                mEdtPhone.setText(phone);
                mEdtPhone.setSelection(phone.length());
            }

        }


        // The watcher is registered after the prefill, so setting the masked text does not
        // overwrite phone. Text of length zero is ignored, so clearing the field leaves phone at
        // its last non-empty value.
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    phone = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private boolean checkForm() {


        final String password = mEdtPassword.getText().toString();
        final String code = mEdtSend.getText().toString();

        boolean isPass = true;

        // A value containing '*' does not match Patterns.PHONE, so a masked value reaches the else
        // branch.
        if (Patterns.PHONE.matcher(phone).matches()) {

        }
        else {
            // An unchanged masked number stands for the stored one
            if (maskNumber.equals(phone)) {
                phone = originPhone;
            }
            else {
                // The checks do not return early, so every failing check shows its own message.
                isPass = false;
                showMessage("手机号码错误");
            }

        }

        // An empty password also fails the length check below, so two messages appear for it.
        if (password.isEmpty()) {
            isPass = false;
            showMessage("请填写密码");
        }
        if (password.length() != 6) {
            isPass = false;
            showMessage("请输入6位数密码");
        }
        if (code.isEmpty()) {
            isPass = false;
            showMessage("请填写验证码");
        }

        return isPass;
    }

    private void resetPassword() {
        // Sends phone, code and password as a raw POST body while the loader is shown. The call is
        // kept in mCalls, the list held by BaseActivity.
        final Call call = RestClient.builder()
                .url("v1/setting/pay-password")
                .loader(_mActivity)
                .params("phone", phone)
                .params("code", mEdtSend.getText().toString())
                .params("pwd", mEdtPassword.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("设置支付密码成功");
                        // Other screens subscribed to the default EventBus learn from this event
                        // that a payment password now exists.
                        EventBus.getDefault().post(new MessageEvent<>(RxBusAction.PAY_PWD_SUCCESS, true));
                        finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void sendCode() {

        // Uses the same phone rule as checkForm, and the masked text is swapped for originPhone
        // before sending.
        if (Patterns.PHONE.matcher(phone).matches()) {
            sendSuccessCode();
        }
        else {
            if (maskNumber.equals(phone)) {
                phone = originPhone;
                sendSuccessCode();
            }
            else {
                showMessage("手机号码格式不正确！");
            }
        }
    }

    private void sendSuccessCode() {
        // Requests the SMS code with a GET that carries type 4 and a user_key built from the phone
        // by UserKeyUtils.
        final Call call = RestClient.builder()
                .url("v1/member/sms")
                .loader(_mActivity)
                .params("phone", phone)
                .params("type", 4)
                .params("api_version", "1.0")
                .params("user_key", UserKeyUtils.getUserKey(phone))
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils.show("发送成功");
                        // The countdown starts only after the server accepts the request, not on
                        // every tap.
                        initTimer();
                    }
                })
                .error(new GlobleError())
                .build()
                .get();
        mCalls.add(call);
    }

    private void initTimer() {
        mCount = 60;
        // The task starts with no delay and repeats every 1000 ms. Ticks show 60 down to 0, and
        // the tick that drops mCount to -1 stops the timer, 61 ticks in all.
        mTimer = new Timer();
        final BaseTimerTask task = new BaseTimerTask(this);
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Timer ticks run on the timer's own thread, so the button is updated on the UI thread.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mTvSend becomes null once the bindings are cleared, and a late tick then does
                // nothing.
                if (mTvSend != null) {
                    // The send button stays unclickable for the whole countdown and is made
                    // clickable again only when the timer stops.
                    mTvSend.setClickable(false);

                    mTvSend.setText(MessageFormat.format("重新发送{0}s", mCount));
                    mCount--;
                    if (mCount < 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                            mTvSend.setText("发送验证码");
                            mTvSend.setClickable(true);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R2.id.iconPassword)
    public void onPassworidClick() {
        if (isShowPassword) {
            mIconPassword.setText("{icon-645}");
            isShowPassword = false;
            // text | password: hide the characters
            mEdtPassword.setInputType(129);
        }
        else {
            mIconPassword.setText("{icon-646}");
            isShowPassword = true;
            // Plain text input with no password variation, so the typed digits become visible.
            mEdtPassword.setInputType(0x00000001);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks so they no longer post updates after the screen is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();

    }
}
