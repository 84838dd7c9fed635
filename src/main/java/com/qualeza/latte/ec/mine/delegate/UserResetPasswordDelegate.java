/*
 * A password-recovery screen, opened through the router path on the class, that collects a
 * nickname, a phone number, an SMS code and a new password, then posts them to the reset endpoint.
 * Each input's text watcher recomputes one validity flag. After every change, loginBtnChangeStatus
 * combines all four flags to enable or style the confirm button. The send button goes through
 * checkCode, which, after enough successful SMS sends, asks for a picture code before sendCode
 * runs. Both requests are added to the inherited mCalls list, and a successful reset shows a
 * message and finishes the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.widget.PictureCodePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.qualeza.latte.util.RegexUtils;
import com.qualeza.latte.util.UserKeyUtils;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.Timer;

import retrofit2.Call;

@Route(path = "/mine/mine/forget/pwd")
public class UserResetPasswordDelegate extends BaseActivity {

    @BindView(R2.id.login_ed_phone)
    AppCompatEditText mLoginEdPhone;
    @BindView(R2.id.login_ed_code)
    AppCompatEditText mLoginEdCode;
    @BindView(R2.id.login_ed_pwd)
    AppCompatEditText mLoginEdPwd;
    @BindView(R2.id.login_user_name_lly)
    LinearLayoutCompat mLoginUserNameLly;
    @BindView(R2.id.login_phone_lly)
    LinearLayoutCompat mLoginPhoneLly;
    @BindView(R2.id.login_pwd_lly)
    LinearLayoutCompat mLoginPwdLly;
    @BindView(R2.id.login_set_pwd_lly)
    LinearLayoutCompat mLoginSetPwdLly;
    @BindView(R2.id.iconPwd)
    IconTextView mIconPwd;
    @BindView(R2.id.login_sure_lly)
    AppCompatTextView mLoginSureLly;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.iconRight)
    IconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.iconClearNickName)
    IconTextView mIconClearNickName;
    @BindView(R2.id.iconClearPhone)
    IconTextView mIconClearPhone;
    @BindView(R2.id.iconClearPwd)
    IconTextView mIconClearPwd;
    @BindView(R2.id.tvSend)
    VerifyCodeTextView mTvSend;
    @BindView(R2.id.edtNickName)
    AppCompatEditText mEdtNickName;

    /**
     * One validity flag per input. Each is written only by that input's text watcher and read
     * together by loginBtnChangeStatus. All start false, which matches the unclickable confirm
     * button set up in onBindView.
     */
    private boolean isNicknameEffective;
    private boolean isPhoneEffective;
    private boolean isPwdEffective;
    private boolean isCodeEffective;
    private Timer mTimer = null;
    private int mCount = 60;
    private boolean isShowPassword = false;
    /**
     * Counts SMS sends that succeeded on this screen. A failed request does not increment it, and
     * nothing resets it while the screen lives.
     */
    private int codeCount = 0;

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * The clicked view is the VerifyCodeTextView itself. It is passed down so that sendCode's
     * success callback can start its countdown.
     */
    @OnClick(R2.id.tvSend)
    public void onSendClick(View view) {
        checkCode(view);
    }

    @OnClick(R2.id.login_sure_lly)
    public void onSureClick() {
        resetPassword();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_reset_password;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // The button starts unclickable because no validity flag is true until the user types into
        // every field.
        mLoginSureLly.setClickable(false);
        mTvTitle.setText("找回密码");
        mIconRight.setVisibility(View.GONE);
        initWatch();

    }


    private void initWatch() {
        // When a countdown ends, the send button is re-enabled only if the phone field still
        // passes RegexUtils.isMobileSimple. Otherwise it stays disabled until the phone watcher
        // accepts a number.
        mTvSend.setOnTimeEndListener(new VerifyCodeTextView.OnTimeEndListener() {
            @Override
            public void onTimeEnd(VerifyCodeTextView view) {
                String phone = mLoginEdPhone.getText().toString();
                boolean isMobileSimple = RegexUtils.isMobileSimple(phone);
                if (isMobileSimple) {
                    view.enableClick(true);
                }
            }
        });
        //关注焦点
        mEdtNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus shows the clear icon only while the field is focused and non-empty. The
                // text watcher below shows it on any non-empty text, whichever field has focus.
                if (hasFocus && !TextUtils.isEmpty(mEdtNickName.getText().toString())) {
                    mIconClearNickName.setVisibility(View.VISIBLE);
                } else {
                    mIconClearNickName.setVisibility(View.GONE);
                }
            }
        });

        //关注焦点
        mLoginEdPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(mLoginEdPwd.getText().toString())) {
                    mIconClearPwd.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPwd.setVisibility(View.GONE);
                }
            }
        });

        //关注焦点
        mLoginEdPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(mLoginEdPhone.getText().toString())) {
                    mIconClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPhone.setVisibility(View.GONE);
                }
            }
        });
        mEdtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                String nickname = editable.toString().trim();

                // 非空校验
                if (!TextUtils.isEmpty(nickname)) {
                    mIconClearNickName.setVisibility(View.VISIBLE);
                } else {
                    mIconClearNickName.setVisibility(View.GONE);
                }

                // The length test adds nothing beyond the non-empty check on the trimmed text, so
                // a nickname of only spaces counts as empty and stays invalid.
                if (!TextUtils.isEmpty(nickname) && nickname.length() >= 1) {
                    isNicknameEffective = true;
                } else {
                    isNicknameEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        /*输入监听*/
        mLoginEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String phone = s.toString().trim();

                // 非空校验
                if (!TextUtils.isEmpty(phone)) {
                    mIconClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPhone.setVisibility(View.GONE);
                }


                // A number that passes enables the send button and marks the phone valid only when
                // the button is currently disabled. If the button is already enabled, the flag
                // keeps its earlier value. A number that fails always disables sending and clears
                // the flag.
                boolean isMobileSimple = RegexUtils.isMobileSimple(phone);
                if (isMobileSimple) {
                    if (!mTvSend.isEnabled()) {
                        mTvSend.enableClick(true);
                        isPhoneEffective = true;
                    }

                } else {
                    mTvSend.enableClick(false);
                    isPhoneEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        mLoginEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-blank input is accepted, with no length check.
                String code = editable.toString().trim();

                if (!TextUtils.isEmpty(code) && code.length() >= 1) {
                    isCodeEffective = true;
                } else {
                    isCodeEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        //密码的输入监听
        mLoginEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();

                if (!TextUtils.isEmpty(key)) {
                    mIconClearPwd.setVisibility(View.VISIBLE);
                    mIconPwd.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPwd.setVisibility(View.GONE);
                    mIconPwd.setVisibility(View.GONE);
                }

                // Both bounds come from integer resources and are inclusive, and they are checked
                // against the trimmed text. For example, if the resources held 6 and 16, then
                // "abcde" (5) fails, while "abcdef" (6) and a 16-character key pass. The request
                // still sends the untrimmed text.
                if (!TextUtils.isEmpty(key) && key.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) && key.length() <= getResources().getInteger(R.integer.ec_pwd_most_number)) {
                    isPwdEffective = true;
                } else {
                    isPwdEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        mIconClearPhone.setOnClickListener(v -> {
            mLoginEdPhone.setText("");
        });
        mIconClearNickName.setOnClickListener(v -> {
            mEdtNickName.setText("");
        });
        mIconClearPwd.setOnClickListener(v -> {
            mLoginEdPwd.setText("");
        });

        // The tag holds whether the password is currently shown. It starts false, matching the
        // field's masked state, and every toggle reads it and then flips it.
        mIconPwd.setTag(false);
        mIconPwd.setOnClickListener(v -> {
            // The state comes from the view's tag, not from the class field with the same name.
            boolean isShowPassword = (boolean) mIconPwd.getTag();

            if (isShowPassword) {// 当前显示密码，切换为隐藏
                mLoginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a3}");
            } else {// 否则显示密码
                mLoginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a2}");
            }

            String password = mLoginEdPwd.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                mLoginEdPwd.setSelection(password.length());// 切换后将EditText光标置于末尾
            }

            // The tag is flipped only after the transformation and icon are applied, so the next
            // click sees the new state.
            mIconPwd.setTag(!isShowPassword);
        });
    }


    /**
     * Called after every watcher change. The button becomes white-on-active and clickable only
     * when all four flags are true; any false flag restores the grey inactive style and makes it
     * unclickable.
     */
    private void loginBtnChangeStatus() {
        if (isCodeEffective && isPhoneEffective && isNicknameEffective && isPwdEffective) {
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_use);
            mLoginSureLly.setClickable(true);
        } else {
            mLoginSureLly.setClickable(false);
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_unuse);
        }
    }

    private void resetPassword() {

        // Sends all four values as typed, without trimming, as a raw POST body. On success it
        // shows a message and closes the screen; failures go to GlobleError and the screen stays
        // open.
        Call call = RestClient.builder()
                .url("v1/setting/labour-reset-password")
                .loader(_mActivity)
                .params("phone", mLoginEdPhone.getText().toString())
                .params("code", mLoginEdCode.getText().toString())
                .params("pwd", mLoginEdPwd.getText().toString())
                .params("nickname", mEdtNickName.getText().toString())
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("找回密码成功");
                        finish();
                    }
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        // The call is kept in the base class's mCalls list alongside other requests made by this
        // screen.
        mCalls.add(call);

    }

    /**
     * This check uses Android's Patterns.PHONE, while the watchers use RegexUtils.isMobileSimple.
     * A number can therefore enable the send button and still be rejected here with the format
     * message, without any request being sent.
     */
    private void sendCode(View v) {
        String phone = mLoginEdPhone.getText().toString();
        if (!Patterns.PHONE.matcher(phone).matches()) {
            showMessage("手机号码格式不正确！");
        } else {
            // A GET request carrying the phone, the fixed type and version parameters, and a user
            // key that UserKeyUtils derives from the same phone string.
            Call call = RestClient.builder()
                    .url("v1/member/sms")
                    .loader(_mActivity)
                    .params("phone", phone)
                    .params("type", 4)
                    .params("api_version", "1.0")
                    .params("user_key", UserKeyUtils.getUserKey(phone))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            ((VerifyCodeTextView) v).startCountDown();
                            // The count is raised only after a send succeeds, at the same point
                            // where the countdown starts.
                            codeCount++;
                            ToastUtils.show("发送成功");
                        }
                    }).error(new GlobleError())
                    .build().get();
            mCalls.add(call);
        }
    }

    private void checkCode(View view) {
        // codeCount is read before the send. Clicks one to four see 0 through 3 and send directly,
        // while the fifth click sees 4 and first shows PictureCodePop. sendCode runs only from its
        // onCheckPass.
        if (codeCount > 3) {
            /*图像验证码*/
            new PictureCodePop(mContext, new PictureCodePop.OnViewClickListener() {
                @Override
                public void onCheckPass() {
                    sendCode(view);
                }
            }).showPopupWindow();
        } else {
            sendCode(view);
        }
    }
}
