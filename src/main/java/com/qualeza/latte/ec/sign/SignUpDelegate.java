/*
 * Runs the account sign-up screen. Three text watchers and a consent toggle each set one flag, and
 * loginBtnChangeStatus makes the submit text clickable only when the phone, code, password and
 * consent flags are all true. A send tap goes through checkCode, which puts a picture-code check
 * in front once there have been more than three successful sends. sendCode then requests the SMS
 * and, on success, starts a Timer whose ticks run onTimer on the UI thread to count mCount down on
 * the send control. getComProtocol runs at bind time and builds the consent line from the server's
 * protocol list, with one clickable, coloured span per named protocol; an empty list accepts
 * consent automatically and hides the row. The Timer is shared state, cancelled on back press and
 * on destroy.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.mine.delegate.AuthDetailCotentDelegate;
import com.qualeza.latte.ec.widget.PictureCodePop;
import com.qualeza.latte.ec.widget.TipPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.RegexUtils;
import com.qualeza.latte.util.UserKeyUtils;
import com.qualeza.latte.util.timer.BaseTimerTask;
import com.qualeza.latte.util.timer.ITimerListener;
import com.hjq.toast.ToastUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * 注册
 */
@Route(path = "/mine/sign-up")
public class SignUpDelegate extends BaseActivity implements ITimerListener {
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;

    @BindView(R2.id.login_ed_phone)
    AppCompatEditText mLoginEdPhone;
    @BindView(R2.id.iconClearPhone)
    IconTextView mIconClearPhone;
    @BindView(R2.id.login_phone_lly)
    LinearLayoutCompat mLoginPhoneLly;

    @BindView(R2.id.login_ed_code)
    AppCompatEditText mLoginEdCode;
    @BindView(R2.id.tvSend)
    VerifyCodeTextView mTvSend;

    @BindView(R2.id.login_pwd_lly)
    LinearLayoutCompat mLoginPwdLly;
    @BindView(R2.id.login_ed_pwd)
    AppCompatEditText mLoginEdPwd;
    @BindView(R2.id.iconClearPwd)
    IconTextView mIconClearPwd;
    @BindView(R2.id.iconPwd)
    IconTextView mIconPwd;

    @BindView(R2.id.login_set_pwd_lly)
    LinearLayoutCompat mLoginSetPwdLly;
    @BindView(R2.id.login_sure_lly)
    AppCompatTextView mLoginSureLly;
    @BindView(R2.id.tv1)
    AppCompatTextView mTv1;
    @BindView(R2.id.login_author_lly)
    LinearLayoutCompat authorShowlly;
    @BindView(R2.id.iconSelect)
    IconTextView mIconSelect;

    /**
     * Created on each successful SMS send and cancelled when mCount drops below zero, on back
     * press or on destroy; null means no countdown is running.
     */
    private Timer mTimer = null;
    /**
     * Seconds left in the resend countdown. initTimer resets it to 60, and each tick shows it
     * before decrementing, so the label runs from 60 down to 0.
     */
    private int mCount = 60;
    private boolean isShowPassword = false;
    /**
     * These validity flags are read together by loginBtnChangeStatus, and each is written only by
     * its matching text watcher.
     */
    private boolean isPhoneEffective;
    private boolean isCodeEffective;
    private boolean isPwdEffective;

    /**
     * These hold the name and body of the last protocol entry read. The span click handler
     * overwrites them, and popContent, from the clicked entry before opening it.
     */
    private String protocolName = "服务协议";
    private String protocolContent = "内容";

    private String popContent = "弹窗内容";
    /**
     * Copy of the clicked entry's is_pop_up value: 1 shows a TipPopWindow, and any other value
     * opens the detail screen.
     */
    private int statue = 0;
    /**
     * Search cursor into the consent text, used to find each 《 in turn while spans are placed.
     */
    private int authFirstIndex = 0;
    /**
     * Consent flag, also required by loginBtnChangeStatus. getComProtocol sets it to true by
     * itself when the server returns no protocols.
     */
    private boolean isSelected = false; //是否同意

    /**
     * Counts successful SMS sends on this screen. Failed requests never reach the success
     * callback, so they are not counted.
     */
    private int codeCount = 0;


    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }


    @OnClick(R2.id.tvSend)
    public void onSendClick(View view) {
        checkCode(view);
    }

    @OnClick(R2.id.login_sure_lly)
    public void onSureClick() {
        // Shows the notice and closes the screen after 1000 ms so the message can be seen first;
        // no request is made here.
        showMessage("提交成功，请耐心等待审核结果。");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    @Override
    public int setLayout() {
        return R.layout.delegate_sign_up;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        // Starts unclickable. Only loginBtnChangeStatus turns it on, after all four flags are
        // true.
        mLoginSureLly.setClickable(false);
        mTvTitle.setText("账号注册");
        mLoginSureLly.setText("提交审核");
        mLoginEdPwd.setHint("请输入密码");
        //监听焦点改变
        initWatch();
        // The protocol list is fetched on every bind, and its result decides whether the consent
        // row stays visible.
        getComProtocol();
        // Flips consent, swaps the icon glyph and colour, then rechecks the submit state so
        // unticking disables submit at once.
        mIconSelect.setOnClickListener(view -> {
            if (!isSelected) {
                isSelected = true;
                mIconSelect.setText("{icon-648}");
                mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            } else {
                isSelected = false;
                mIconSelect.setText("{icon-647}");
                mIconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_gray_cdcdcd));
            }
            loginBtnChangeStatus();
        });
    }

    /**
     * Wires every input listener; it runs once from onBindView, so all validity flags stay false
     * until the first edit.
     */
    private void initWatch() {
        mTvSend.setOnTimeEndListener(new VerifyCodeTextView.OnTimeEndListener() {
            @Override
            public void onTimeEnd(VerifyCodeTextView v) {
                // When the countdown widget finishes, sending is re-enabled only if the field
                // still holds a valid mobile number.
                if (RegexUtils.isMobileSimple(mLoginEdPhone.getText().toString())) {
                    v.enableClick(true);
                }
            }
        });
        mLoginEdPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon appears only while this field is focused and non-empty; losing
                // focus always hides it.
                if (hasFocus && !TextUtils.isEmpty(mLoginEdPwd.getText().toString())) {
                    mIconClearPwd.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPwd.setVisibility(View.GONE);
                }
            }
        });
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
        mLoginEdPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Focus is checked too, so text set while another field has focus does not show
                // this field's clear icon.
                if (!TextUtils.isEmpty(text) && mLoginEdPhone.hasFocus()) {
                    mIconClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPhone.setVisibility(View.GONE);
                }
                if (RegexUtils.isMobileSimple(text)) {
                    //符合电话号码格式
                    if (!mTvSend.isEnabled()) {
                        // isPhoneEffective is set to true only on this branch, where the send
                        // control was disabled. A valid number typed while it is already enabled
                        // leaves the flag unchanged.
                        mTvSend.enableClick(true);
                        isPhoneEffective = true;
                    }
                } else {
                    // Any text that fails the mobile check disables sending and clears the flag,
                    // whatever state the control was in.
                    mTvSend.enableClick(false);
                    isPhoneEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        mLoginEdCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Any non-blank code after trimming counts as valid; its length is not checked
                // further.
                if (!TextUtils.isEmpty(text) && text.length() >= 1) {
                    isCodeEffective = true;
                } else {
                    isCodeEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        mLoginEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    mIconClearPwd.setVisibility(View.VISIBLE);
                    mIconPwd.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPwd.setVisibility(View.GONE);
                    mIconPwd.setVisibility(View.GONE);
                }
                // Both length limits are inclusive resource values and apply to the trimmed text,
                // so leading and trailing spaces do not count.
                if (!TextUtils.isEmpty(text) &&
                        text.length() >= getResources().getInteger(R.integer.ec_pwd_least_number)
                        &&
                        text.length() <= getResources().getInteger(R.integer.ec_pwd_most_number)) {
                    isPwdEffective = true;
                } else {
                    isPwdEffective = false;
                }
                loginBtnChangeStatus();
            }
        });
        // Clearing with setText("") fires the watchers, which reset the matching flag, hide the
        // icons and recheck submit.
        mIconClearPhone.setOnClickListener(v -> mLoginEdPhone.setText(""));
        mIconClearPwd.setOnClickListener(v -> mLoginEdPwd.setText(""));
        // The tag, read as the current shown-or-masked state, starts false so the first tap
        // reveals the password.
        mIconPwd.setTag(false);
        mIconPwd.setOnClickListener(view -> {
            boolean isShowPassword = (boolean) mIconPwd.getTag();
            if (isShowPassword) {
                mLoginEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a3}");
            } else {
                mLoginEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a2}");
            }
            String pwd = mLoginEdPwd.getText().toString();
            if (!TextUtils.isEmpty(pwd)) {
                // Moves the cursor to the end after the transformation change; it is skipped when
                // empty, where there is nothing to select.
                mLoginEdPwd.setSelection(pwd.length());
            }
            mIconPwd.setTag(!isShowPassword);
        });

        // The widget's own send listener is a second route into checkCode, beside the @OnClick
        // binding.
        mTvSend.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignUpDelegate.this.checkCode(view);
            }
        });
    }

    /**
     * Styles and enables submit only when code, phone, password and consent are all valid; any
     * false flag reverts it to the inactive look.
     */
    private void loginBtnChangeStatus() {
        if (isCodeEffective && isPhoneEffective && isPwdEffective && isSelected) {
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_use);
            mLoginSureLly.setClickable(true);
        } else {
            mLoginSureLly.setClickable(false);
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_unuse);
        }
    }

    //发送验证码
    private void sendCode(View view) {
        String phone = mLoginEdPhone.getText().toString();
        // Uses Patterns.PHONE here, a separate check from the RegexUtils test in the watcher. A
        // failure shows a message and sends no request.
        if (Patterns.PHONE.matcher(phone).matches()) {
            // Builds a GET with the phone, type 1, an api_version and a user_key derived from the
            // phone. The loader is given _mActivity.
            Call call = RestClient.builder()
                    .url("v1/member/sms")
                    .loader(_mActivity)
                    .params("phone", phone)
                    .params("type", 1)
                    .params("api_version", "1.0")
                    .params("user_key", UserKeyUtils.getUserKey(phone))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            ToastUtils.show("发送成功");
                            // Only a success starts the countdown and counts the send; errors go
                            // to GlobleError, so neither happens then.
                            initTimer();
                            codeCount++;
                        }
                    })
                    .error(new GlobleError())
                    .build()
                    .get();

            // The call is kept in mCalls with the other requests made by this screen.
            mCalls.add(call);
        } else {
            showMessage("手机号码格式不正确！");
        }
    }

    private void checkCode(View view) {
        // Sends one to four go straight through, with codeCount 0 to 3. From the fifth, codeCount
        // is 4 and the picture-code pop must pass before sendCode runs.
        if (codeCount > 3) {
            PictureCodePop pictureCodePop = new PictureCodePop(mContext, new PictureCodePop.OnViewClickListener() {
                @Override
                public void onCheckPass() {
                    sendCode(view);
                }
            });
            pictureCodePop.showPopupWindow();
        } else {
            sendCode(view);
        }
    }

    private void initTimer() {
        mCount = 60;
        // The first tick runs at once and then every 1000 ms on the Timer's own thread.
        mTimer = new Timer();
        TimerTask mTimerTask = new BaseTimerTask(this);
        //任务  延迟时间   执行间隔时间
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onTimer() {
        // Timer ticks arrive on a background thread, so the view updates are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // unbind in the view binding nulls mTvSend, so a late tick must not touch it.
                if (mTvSend != null) {
                    mTvSend.setClickable(false);
                    mTvSend.setText(MessageFormat.format("重新发送{0}s", mCount));
                    mCount--;
                    // Trace: the tick that shows 0 leaves mCount at -1, so the 61st tick stops the
                    // timer, about 60 s after the send.
                    if (mCount < 0) {
                        // Only a run that still finds the timer restores the label. After back
                        // press or destroy has nulled it, this block is skipped.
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

    //获取协议
    private void getComProtocol() {
        // Raw POST asking for the protocols of the position labour_sign_page.
        final Call call = RestClient.builder()
                .url("v1/protocol/get-protocol")
                .params("position", "labour_sign_page")
                .raw()
                .success(response -> {
                    JSONObject object = JSON.parseObject(response);
                    JSONArray data = object.getJSONArray("data");
                    // A missing data array is treated like an empty one, which leads to the
                    // auto-accept branch.
                    int size = data == null ? 0 : data.size();
                    if (size > 0) {
                        //允许显示协议
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("我已阅读并同意");
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // Each pass overwrites protocolName, so after the loop it holds the
                            // last entry's name.
                            protocolName = jsonObject.getString("protocol_name");
                            if (EmptyUtils.isNotEmpty(protocolName)) {
                                buffer.append("《").append(protocolName).append("》");
                            }
                            // A separator follows every entry except the last, even one whose name
                            // was empty and added no brackets.
                            if (size > 1 && i != size - 1) {
                                buffer.append("、");
                            }
                        }

                        String totalContent = buffer.toString();
                        // Example: names A and B give 我已阅读并同意《A》、《B》, where the prefix is 7 chars,
                        // so 《 sits at 7 and 11 and 》 at 9 and 13.
                        SpannableString spannableString = new SpannableString(totalContent);
                        for (int i = 0; i < size; i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            final SignUpAuthClickSpan clickSpan = new SignUpAuthClickSpan(jsonObject);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FC0D5E"));
                            // Each span keeps its own entry, so the handler reads the fields of
                            // the tapped protocol rather than the last one built.
                            clickSpan.setOnClickListener(view -> {
                                JSONObject protocolObject = clickSpan.getObject();
                                protocolName = protocolObject.getString("protocol_name");
                                protocolContent = protocolObject.getString("protocol_content");
                                statue = protocolObject.getIntValue("is_pop_up");
                                popContent = protocolObject.getString("pop_up_content");
                                if (statue == 1) {
                                    TipPopWindow authorPop = new TipPopWindow(mContext, protocolName, popContent, protocolContent);
                                    authorPop.showPopupWindow();
                                } else {
                                    startActivity(AuthDetailCotentDelegate.newInstance(mContext, protocolName, protocolContent));
                                }
                            });
                            if (i == 0) {
                                // Resets the cursor at the first entry so a repeated response
                                // searches from the start of the new text.
                                authFirstIndex = 0;
                            }
                            // Entries without a name have no bracket in the text, so they get no span.
                            if (!EmptyUtils.isNotEmpty(jsonObject.getString("protocol_name"))) {
                                continue;
                            }
                            // Finds the next 《 at or after the cursor. With the example, this
                            // gives 7 for A and then 11 for B.
                            authFirstIndex = totalContent.indexOf("《", authFirstIndex);
                            // The click span ends before 》, for example [7,9), while the colour
                            // span includes it, [7,10).
                            spannableString.setSpan(clickSpan, authFirstIndex, totalContent.indexOf("》", authFirstIndex), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(colorSpan, authFirstIndex, totalContent.indexOf("》", authFirstIndex) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            // Steps past this 《 so the next search finds the following bracket.
                            authFirstIndex++;
                        }

                        mTv1.setText(spannableString);
                        // LinkMovementMethod lets the clickable spans receive taps, and the
                        // transparent highlight hides the tap background.
                        mTv1.setMovementMethod(LinkMovementMethod.getInstance());
                        mTv1.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    } else {
                        // With no protocols to agree to, consent counts as given and the row is
                        // hidden, so submit depends on the three fields alone.
                        isSelected = true;
                        authorShowlly.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Only defers to GlobleError; the consent row is left as laid out.
                        super.onError(code, msg);
                    }
                })
                .build()
                .postRaw();

        mCalls.add(call);
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before leaving so no tick runs for a closing screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Detaches the focus listeners and stops the timer before the parent teardown.
        mLoginEdPhone.setOnFocusChangeListener(null);
        mLoginEdPwd.setOnFocusChangeListener(null);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
