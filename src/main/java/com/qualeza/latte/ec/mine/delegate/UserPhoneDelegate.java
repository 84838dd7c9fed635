/*
 * Lets the user change their phone number in two steps: request an SMS code for the new number,
 * then submit the number with that code. Text watchers on the phone and code fields keep the
 * isPhone and isCode flags current. changeStatus turns those flags into the next button's enabled
 * state. The send button goes through checkCode and then sendCodeNew. The next button goes through
 * checkForm and then changePhone. On success, changePhone posts an update_phone EventBus event,
 * writes the number into the first stored UserProfile and closes the screen. Each request's Call
 * is added to mCalls from BaseActivity.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.qualeza.latte.ec.widget.EditWithClearWidget;
import com.qualeza.latte.ec.widget.PictureCodePop;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.qualeza.latte.util.RegexUtils;
import com.qualeza.latte.util.UserKeyUtils;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * des:修改手机号码
 */
@Route(path = "/mine/mine/safe/change/phone")
public class UserPhoneDelegate extends BaseActivity {
    /**
     * These fields are filled in by UserPhoneDelegate_ViewBinding. They stay null outside the
     * interval between binding and unbinding.
     */
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    //手机
    @BindView(R2.id.edtPhone)
    EditWithClearWidget mEdtPhone;
    //获取验证码
    @BindView(R2.id.tvSendCode)
    VerifyCodeTextView mTvSendCode;
    //验证码
    @BindView(R2.id.edtCode)
    AppCompatEditText mEdtCode;
    @BindView(R2.id.tvNext)
    SingleButtonView mTvNext;
    boolean isNew = false;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    private String oldPhone = "";
    /**
     * Read by checkCode. Once it is above 3, an image check must pass before a code is sent.
     */
    private int codeCount = 0;
    /**
     * Incremented in sendCodeNew's success callback, once for each code the server accepts.
     */
    private int codeNewCount = 0;

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    /**
     * Chooses whether the image check runs first. For example, with codeCount 4 a PictureCodePop
     * is shown, and sendCodeNew runs only from onCheckPass. With codeCount 3 the code is sent
     * straight away.
     */
    private void checkCode(View view) {
        if (codeCount > 3) {
            new PictureCodePop(mContext, new PictureCodePop.OnViewClickListener() {
                @Override
                public void onCheckPass() {
                    sendCodeNew(view);
                }
            }).showPopupWindow();

        } else {
            sendCodeNew(view);
        }
    }


    /**
     * Set by the phone field's text watcher. It means only "not empty"; the number's format is
     * checked separately.
     */
    private boolean isPhone;
    /**
     * Set by the code field's text watcher. It is true for any non-empty input.
     */
    private boolean isCode;

    /**
     * Called after every edit to either field. The next button is enabled only when both fields
     * hold text, and full validation still happens in checkForm.
     */
    private void changeStatus() {
        if (isPhone && isCode) {
            mTvNext.setStatus(true);
        } else {
            mTvNext.setStatus(false);
        }
    }

    @OnClick(R2.id.tvNext)
    public void onNextClick() {
        changePhone();
    }

    /**
     * 第二步：更换手机号码
     */

    private void changePhone() {
        // If validation fails, checkForm has already shown a message and no request is sent.
        if (checkForm()) {
            Call call = RestClient.builder()
                    .url("v1/setting/phone-second")
                    .loader(_mActivity)//加载条
                    .params("code", mEdtCode.getText().toString())
                    .params("phone", mEdtPhone.getText().toString())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            showMessage("手机号修改成功");
                            // Subscribers receive the new number under the key "update_phone". The
                            // text is read from the field again, not taken from the response.
                            EventBus.getDefault().post(new MessageEvent<String>("update_phone", mEdtPhone.getText().toString()));
                            // Only the first stored profile is updated. With no stored profiles
                            // the database is left untouched, but the screen still closes.
                            List<UserProfile> list = DatabaseManager.getInstance().getDao().loadAll();
                            if (list.size() > 0) {
                                UserProfile userProfile = list.get(0);
                                userProfile.setPhone(mEdtPhone.getText().toString());
                                DatabaseManager.getInstance().getDao().update(userProfile);
                            }
                            finish();
                        }
                    }).error(new GlobleError())
                    .raw()
                    .build()
                    .postRaw();
            mCalls.add(call);
        }
    }

    /**
     * Checks the phone number first, so at most one message is shown. Patterns.PHONE is a loose
     * match that allows digits, spaces and common separators. The code is only checked for
     * emptiness. For example, phone "abc" shows the format message and returns false before the
     * code is looked at.
     */
    private boolean checkForm() {

        final String code = mEdtCode.getText().toString();
        final String phone = mEdtPhone.getText().toString();
        final boolean mobilePhoneValid = Patterns.PHONE.matcher(phone).matches();
        if (!mobilePhoneValid) {
            showMessage("手机号码格式不正确");
            return false;
        }

        if (code.isEmpty()) {
            showMessage("请输入正确的验证码");
            return false;
        }

        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_user_phone;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("修改手机");
        // When the countdown ends, the send button is re-enabled only if the current text passes
        // RegexUtils.isMobileSimple. Otherwise it stays as it is.
        mTvSendCode.setOnTimeEndListener(new VerifyCodeTextView.OnTimeEndListener() {
            @Override
            public void onTimeEnd(VerifyCodeTextView view) {
                if (RegexUtils.isMobileSimple(mEdtPhone.getText().toString())) {
                    view.enableClick(true);
                }
            }
        });
        // Every send tap goes through checkCode, which may require the image check first.
        mTvSendCode.setOnSendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCode(view);
            }
        });
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher gates the send button with RegexUtils.isMobileSimple. sendCodeNew
                // and checkForm test the same text with Patterns.PHONE, so a number must satisfy
                // both to get through.
                isPhone = !TextUtils.isEmpty(s);
                changeStatus();
                if (RegexUtils.isMobileSimple(s)) {
                    // Non-matching text always disables the send button. Matching text enables it
                    // only when it is currently disabled.
                    if (!mTvSendCode.isEnabled()) {
                        mTvSendCode.enableClick(true);
                    }
                } else {
                    mTvSendCode.enableClick(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCode = !TextUtils.isEmpty(s);
                changeStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Requests an SMS code for the new number with a GET to v1/member/sms. The request sends type
     * 6, api_version "1.0" and a user_key that UserKeyUtils derives from the phone. On success it
     * starts the countdown by casting view to VerifyCodeTextView, so callers must pass that
     * widget.
     */
    private void sendCodeNew(View view) {
        String phone = mEdtPhone.getText().toString();
        boolean mobilePhoneValid = Patterns.PHONE.matcher(phone).matches();
        if (mobilePhoneValid) {
            Call call = RestClient.builder()
                    .url("v1/member/sms")
                    .loader(_mActivity)//加载条
                    .params("phone", phone)
                    .params("type", 6)
                    .params("api_version", "1.0")
                    .params("user_key", UserKeyUtils.getUserKey(phone))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            ((VerifyCodeTextView) view).startCountDown();
                            codeNewCount++;
                            showMessage(getString(R.string.ec_string_send_verify_code));
                        }
                    }).error(new GlobleError())
                    .build()
                    .get();
            mCalls.add(call);
        } else {
            // No request is made for an invalid number; only this message is shown.
            showMessage("手机号码格式不正确！");
        }
    }
}
