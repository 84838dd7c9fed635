/*
 * Drives the change-password screen. Each of the three fields gets a clear icon, a show/hide
 * toggle and a text watcher that re-checks whether the submit view is enabled. changeSureStatus
 * and changePassword share textOf and isPwdLengthValid, so the button state and the submit checks
 * use the same trimmed text and the same length bounds from integer resources. changePassword also
 * rejects a new password equal to the old one, then posts old_pwd and pwd and closes the screen on
 * success. onBindView needs the view fields to be assigned before it runs.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

/**
 * 修改登录密码：输入原密码、新密码和确认密码，三者都有效且两次新密码一致时才能提交
 * 视图和点击由预生成的 UserChangePassordDelegate_ViewBinding 绑定
 */
@Route(path = "/mine/mine/safe/change/pwd")
public class UserChangePassordDelegate extends BaseActivity {

    /**
     * Package-private, so code elsewhere in this package can assign them.
     */
    View mLayoutToolbar;
    AppCompatTextView mTvName;
    AppCompatEditText mEdtOldPwd;
    AppCompatEditText mTvNewPwd;
    AppCompatEditText mEdtConfirmPwd;
    LinearLayoutCompat mLayoutOld;
    IconTextView mIconBack;
    AppCompatTextView mTvRight;
    Toolbar mToolbar;
    IconTextView mIconClearPwdOld;
    IconTextView mIconPwdOld;
    IconTextView mIconClearPwdNew;
    IconTextView mIconPwdNew;
    IconTextView mIconClearPwdConfirm;
    IconTextView mIconPwdConfirm;
    SingleButtonView mTvSure;
    IconTextView mIconRight;

    /**
     * Package-private click target; goes back through onBackPressed rather than calling finish
     * directly.
     */
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Checks stop at the first failure, so only one message shows at a time: old password empty,
     * new length out of range, mismatch, then same as the old one.
     */
    void changePassword() {
        final String oldPwd = textOf(mEdtOldPwd);
        final String newPwd = textOf(mTvNewPwd);
        final String confirmPwd = textOf(mEdtConfirmPwd);
        if (TextUtils.isEmpty(oldPwd)) {
            showMessage("请输入原密码");
            return;
        }
        if (!isPwdLengthValid(newPwd)) {
            // Built from the same integer resources as isPwdLengthValid, so the hint always
            // matches the bounds that are enforced.
            showMessage("请输入" + getResources().getInteger(R.integer.ec_pwd_least_number) + "-"
                    + getResources().getInteger(R.integer.ec_pwd_most_number) + "位新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showMessage("两次输入的新密码不一致");
            return;
        }
        // changeSureStatus does not check this, so the button can be enabled while this step still
        // rejects the submit.
        if (newPwd.equals(oldPwd)) {
            showMessage("新密码不能与原密码相同");
            return;
        }
        final Call call = RestClient.builder()
                .url("v1/setting/edit-password")
                .loader(_mActivity)
                .params("old_pwd", oldPwd)
                .params("pwd", newPwd)
                .success(response -> {
                    showMessage("修改密码成功");
                    finish();
                })
                .error(new GlobleError())
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_change_password;
    }

    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvName.setText("修改密码");
        mTvRight.setVisibility(View.GONE);
        mIconRight.setVisibility(View.GONE);
        // Stays disabled until changeSureStatus finds all three fields valid.
        mTvSure.setStatus(false);
        initPasswordField(mEdtOldPwd, mIconClearPwdOld, mIconPwdOld);
        initPasswordField(mTvNewPwd, mIconClearPwdNew, mIconPwdNew);
        initPasswordField(mEdtConfirmPwd, mIconClearPwdConfirm, mIconPwdConfirm);
    }

    /**
     * 清除按钮和显示/隐藏按钮只在有内容时出现；每次输入后重新判断提交按钮
     */
    private void initPasswordField(final AppCompatEditText editText, final IconTextView clearIcon, final IconTextView eyeIcon) {
        clearIcon.setVisibility(View.GONE);
        eyeIcon.setVisibility(View.GONE);
        // Starts masked; the tag set to false below must agree with this starting state.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, matching the trim in textOf.
                final boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                clearIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
                eyeIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
                changeSureStatus();
            }
        });
        // Clearing fires the watcher, which hides both icons and re-checks the button.
        clearIcon.setOnClickListener(v -> editText.setText(""));
        // tag 记录当前是否显示明文
        eyeIcon.setTag(false);
        eyeIcon.setText("{icon-7a3}");
        // Reads the tag to choose the other mode, swaps the transformation method and the icon
        // text, then moves the cursor to the end so it stays after the text once the display mode
        // changes.
        eyeIcon.setOnClickListener(v -> {
            final boolean isShowPassword = (boolean) eyeIcon.getTag();
            if (isShowPassword) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeIcon.setText("{icon-7a3}");
            } else {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeIcon.setText("{icon-7a2}");
            }
            final String text = textOf(editText);
            if (!TextUtils.isEmpty(text)) {
                // Uses the trimmed length; this is never longer than the raw text, so the position
                // is always in range.
                editText.setSelection(text.length());
            }
            eyeIcon.setTag(!isShowPassword);
        });
    }

    /**
     * Example: a non-empty old password plus new and confirm values that are equal and within the
     * bounds enables the button; any edit that makes confirm differ disables it again.
     */
    private void changeSureStatus() {
        final String newPwd = textOf(mTvNewPwd);
        mTvSure.setStatus(!TextUtils.isEmpty(textOf(mEdtOldPwd))
                && isPwdLengthValid(newPwd)
                && newPwd.equals(textOf(mEdtConfirmPwd)));
    }

    private boolean isPwdLengthValid(String pwd) {
        // Both bounds are inclusive and are read from resources on every call.
        return !TextUtils.isEmpty(pwd)
                && pwd.length() >= getResources().getInteger(R.integer.ec_pwd_least_number)
                && pwd.length() <= getResources().getInteger(R.integer.ec_pwd_most_number);
    }

    private static String textOf(AppCompatEditText editText) {
        // A null Editable gives an empty string, so callers never see null.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
