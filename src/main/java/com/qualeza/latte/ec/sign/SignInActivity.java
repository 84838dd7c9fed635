/*
 * Runs the phone-and-password login screen, with an optional WeChat login and a checkbox for
 * agreeing to the service protocols. Text watchers on the phone and password fields set two
 * validity flags, and the consent toggle sets a third. loginBtnChangeStatus reads all three flags
 * to enable or grey out the login button. On bind the screen clears the sign state and the local
 * user table, then fetches the protocol list and turns each protocol name into a clickable span;
 * an empty list counts as consent. Both login paths send device details, and on success they
 * finish at once or after an ID-card tip popup, depending on need_real_name_auth.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.mine.delegate.AuthDetailCotentDelegate;
import com.qualeza.latte.ec.mine.delegate.UserResetPasswordDelegate;
import com.qualeza.latte.ec.shop.pop.IDCardTipPop;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.qualeza.latte.ec.widget.TipPopWindow;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.ui.widget.SingleButtonView;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.DeviceUtils;
import com.qualeza.latte.util.EmptyUtils;
import com.qualeza.latte.util.RegexUtils;
import com.qualeza.latte.util.SPUtils;
import com.qualeza.latte.util.UidUtils;
import com.qualeza.latte.wechat.LatteWeChat;
import com.qualeza.latte.wechat.callbacks.IWeChatSignInCallback;
import com.joanzapata.iconify.widget.IconTextView;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/mine/sign")
public class SignInActivity extends BaseActivity {

    @BindView(R2.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R2.id.mEdtPassword)
    AppCompatEditText mEdtPassword;
    @BindView(R2.id.mIcon_clear_phone)
    IconTextView mIconClearPhone;
    @BindView(R2.id.mIcon_clear_pwd)
    IconTextView mIconClearPwd;
    @BindView(R2.id.mIv_wx)
    AppCompatImageView mIvWx;
    @BindView(R2.id.mTv_wx_text)
    AppCompatTextView mTvWxText;
    @BindView(R2.id.mLayout_wx)
    LinearLayoutCompat mLayoutWx;
    @BindView(R2.id.mIcon_pwd)
    IconTextView mIconPwd;
    @BindView(R2.id.mLogin_sure_lly)
    SingleButtonView mLoginSureLly;
    @BindView(R2.id.mLogin_reg_member_lly)
    AppCompatTextView mLoginSignWithCode;
    @BindView(R2.id.mLogin_upwd)
    AppCompatTextView mLoginUpwd;
    @BindView(R2.id.m_split_phone)
    View mSplitPhone;
    @BindView(R2.id.m_split_pwd)
    View mSplitPwd;
    @BindView(R2.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.mIcon_Back)
    IconTextView mIconBack;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mLayout_wx_title)
    LinearLayoutCompat mLayoutWxTitle;
    @BindView(R2.id.mC_layout_login_protocol)
    LinearLayoutCompat authorShowlly;
    @BindView(R2.id.mIcon_select)
    IconTextView mIconSelect;
    @BindView(R2.id.mTv1)
    AppCompatTextView mTv1;
    @BindView(R2.id.m_sign_logo)
    TextBoldView mSignLogo;
    /**
     * Set by the phone watcher when the trimmed text passes RegexUtils.isMobileSimple; it is one
     * of the three flags that enable the login button.
     */
    private boolean isPhoneEffective;
    /**
     * Set by the password watcher when the trimmed password length lies within the
     * ec_pwd_least_number and ec_pwd_most_number bounds, both inclusive.
     */
    private boolean isPwdEffective;
    /**
     * Passed unchanged to SignHandler.onSignIn on every successful login; it starts as null and
     * nothing in this class assigns it.
     */
    private ISignListener mISignListener = null;
    private boolean isShowPassword = false;

    public SignInActivity() {
    }

    /**
     * Builds an explicit Intent for callers that start this screen directly rather than through
     * its route path.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @OnClick(R2.id.mLogin_upwd)
    public void onResetClick() {
        // Opens the reset-password screen as a separate activity, so this login screen stays
        // underneath it.
        startActivity(new Intent(mContext, UserResetPasswordDelegate.class));
    }

    @OnClick(R2.id.mLogin_reg_member_lly)
    public void onRegisterClick() {
        // Opens the registration screen by route path; initView hides this entry when the register
        // switch in the configuration is not "true".
        ARouter.getInstance().build("/mine/sign-up")
                .navigation();
    }

    @OnClick(R2.id.mIcon_Back)
    public void onBackClick() {
        // Sends the toolbar back icon through the same double-press check as the system back key.
        onBackPressed();
    }


    @OnClick(R2.id.mLogin_sure_lly)
    void onClickSignIn() {

        // checkForm only rejects empty fields. The phone pattern and password length are enforced
        // earlier, because the button stays unclickable until loginBtnChangeStatus sees all three
        // flags set.
        if (checkForm()) {
            // The account and password are posted as a raw body together with app, OS, device,
            // carrier and connection details. connectionType is the text label produced by
            // getNetWorkName.
            Call call = RestClient
                    .builder()
                    .url("v1/member/labour-login")
                    .loader(_mActivity)
                    .params("account", mEdtPhone.getText().toString())
                    .params("password", mEdtPassword.getText().toString())
                    .params("appName", AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity())))
                    .params("appVersion", AppUtil.getAppVersionName(this))
                    .params("systemType", "labour_android")
                    .params("systemVersion", android.os.Build.VERSION.RELEASE)
                    .params("deviceId", UidUtils.getUniquePsuedoID())
                    .params("deviceModel", DeviceUtils.getModel())
                    .params("deviceName", UidUtils.getDeveiceBrand())
                    .params("uiMode", UidUtils.isTabletDevice(mContext))
                    .params("operator", NetworkUtils.getNetworkOperatorName(mContext))
                    .params("connectionType", getNetWorkName(NetworkUtils.getNetWorkType(mContext)))
                    .params("channel", "local")
                    .params("api_version", "1.0")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                // If the response has no data object, the call below throws, the
                                // catch prints the error, and the screen stays open without
                                // signing in.
                                JSONObject resObj = JSON.parseObject(response);
                                JSONObject datasObj = resObj.getJSONObject("data");
                                int mIsOpenAuth = datasObj.getIntValue("need_real_name_auth");
                                // Values 0 and 2 complete the login at once. Any other value, such
                                // as 1, first shows the ID-card tip, and the same completion steps
                                // run only when that popup is dismissed.
                                if (mIsOpenAuth == 0 || mIsOpenAuth == 2) {
                                    // The sign_in event is posted, the typed account is saved to
                                    // SPUtils, and SignHandler receives the raw response. finish()
                                    // comes last, after the fields have been read.
                                    EventBus.getDefault().post(new MessageEvent<>("sign_in", "登录成功"));
                                    SPUtils.getInstance().put("account", mEdtPhone.getText().toString());
                                    SignHandler.onSignIn(response, mISignListener);
                                    finish();
                                } else {
                                    IDCardTipPop pop = new IDCardTipPop(mContext);
                                    pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            EventBus.getDefault().post(new MessageEvent<>("sign_in", "登录成功"));
                                            SPUtils.getInstance().put("account", mEdtPhone.getText().toString());
                                            SignHandler.onSignIn(response, mISignListener);
                                            finish();
                                        }
                                    });
                                    pop.showPopupWindow();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .raw()
                    .error(new GlobleError())
                    .build()
                    .postRaw();
            // The call is kept in the inherited mCalls list, like the other requests this screen
            // makes.
            mCalls.add(call);
        }

    }

    @OnClick(R2.id.mLayout_wx)
    void onClickWeChat() {
        // WeChat login needs consent first. isSelected is also forced to true when the server
        // returns no protocols, so in that case no checkbox is needed.
        if (isSelected) {

            LatteWeChat
                    .getInstance()
                    .onSignSuccess(new IWeChatSignInCallback() {
                        @Override
                        public void onSignInSuccess(final String userInfo) {
                            // On success the value from the WeChat SDK is passed on as the code
                            // for the server-side login.
                            getWxUserInfo(userInfo);
                        }

                        @Override
                        public void onSignFail(String reason) {
                            showMessage("微信登录失败：" + reason);
                        }
                    })
                    .signIn();
        } else {
            showMessage("请阅读并同意协议");
        }
    }

    /**
     * Both checks run, so with both fields empty the user gets both messages. Text is not trimmed
     * here, so spaces alone pass this check.
     */
    private boolean checkForm() {
        final String mPhone = mEdtPhone.getText().toString();
        final String password = mEdtPassword.getText().toString();

        boolean isPass = true;

        if (mPhone.isEmpty()) {
            showMessage("手机号不能为空");
            isPass =false;
        }
        if (password.isEmpty() ) {
            showMessage("请填写密码");
            isPass = false;
        }

        return isPass;
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means no press yet, so the first
     * press always shows the toast.
     */
    private long TOUCH_TIME = 0;

    @Override
    public void onBackPressed() {
        // A second press within WAIT_TIME of the first posts a "finish" event for other
        // subscribers to act on. super is never called, so back never closes this activity
        // directly. For example, presses at t and t+1500 ms post the event; presses at t and
        // t+2500 ms only show the toast again and reset the time.
        if ((System.currentTimeMillis() - TOUCH_TIME) < WAIT_TIME) {
            EventBus.getDefault().post(new MessageEvent<>("finish", "hhhhh"));
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "双击退出" + Latte.getApplicationContext().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Double-press window in milliseconds used by onBackPressed.
     */
    private static final long WAIT_TIME = 2000;

    @Override
    public int setLayout() {
        // The layout this activity inflates; the @BindView fields above are looked up in it.
        return R.layout.delegate_sign_in;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        //设置状态栏高度
        setStatusBarHeight(mLayoutToolbar);
        //清空登录数据
        AccountManager.setSignState(false);
        // Clearing the local database is best effort: a failure is printed and the screen still
        // sets itself up.
        try {
            DatabaseManager.getInstance().getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters: listeners are attached first, then the protocol request starts. The
        // checkbox listener is wired last and calls loginBtnChangeStatus so the button reacts to
        // consent.
        initView();
        getComProtocol();
        mIconSelect.setOnClickListener(v -> {
            // The tap flips isSelected and swaps the icon glyph and colour between the checked and
            // unchecked looks.
            if (!isSelected) {
                isSelected = true;
                mIconSelect.setText("{icon-648}"); //字体设置
                mIconSelect.setTextColor(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
            } else {
                isSelected = false;
                mIconSelect.setText("{icon-647}"); //字体设置
                mIconSelect.setTextColor(ContextCompat.getColor(Latte.getApplicationContext(), R.color.ec_color_text_60646b));
            }
            loginBtnChangeStatus();
        });
    }

    /**
     * Sets up the visible entry points from the configuration, then wires the field watchers,
     * focus listeners, clear buttons and the show-password toggle.
     */
    private void initView() {
        // Only the visibility switches are inside the try. If a configuration value is not a
        // String, the cast throws, the error is printed, and the visibility set in the layout
        // stays. A null value simply hides the view.
        try {
            //是否显示注册页面
            if ("true".equals((String) Latte.getConfiguration(ConfigKeys.APP_REGISTER_SWITCH))) {
                mLoginSignWithCode.setVisibility(View.VISIBLE);
            } else {
                mLoginSignWithCode.setVisibility(View.GONE);
            }

            //是否显示微信登录
            if ("true".equals((String) Latte.getConfiguration(ConfigKeys.APP_WECHAT_SWITCH))) {
                mLayoutWxTitle.setVisibility(View.VISIBLE);
                mLayoutWx.setVisibility(View.VISIBLE);
            } else {
                mLayoutWxTitle.setVisibility(View.GONE);
                mLayoutWx.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides both the clear icon and validity, so "  " hides the
                // icon and makes the phone invalid.
                final String phone = s.toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (null != mIconClearPhone) {
                        mIconClearPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != mIconClearPhone) {
                        mIconClearPhone.setVisibility(View.GONE);
                    }
                }
                if (RegexUtils.isMobileSimple(phone)) {
                    isPhoneEffective = true;
                } else {
                    isPhoneEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        // On focus the clear icon shows only when the field is focused and not empty, so it
        // disappears when focus moves to the other field.
        mEdtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(mEdtPassword.getText().toString())) {
                    if (null != mIconClearPwd) {
                        mIconClearPwd.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != mIconClearPwd) {
                        mIconClearPwd.setVisibility(View.GONE);
                    }
                }
            }
        });
        mEdtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(mEdtPhone.getText().toString())) {
                    if (null != mIconClearPhone) {
                        mIconClearPhone.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != mIconClearPhone) {
                        mIconClearPhone.setVisibility(View.GONE);
                    }

                }
            }
        });

        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Validity is checked on the trimmed password, while the request sends the
                // untrimmed text. The eye icon and the clear icon are shown only while there is
                // something to clear or reveal.
                final String pwd = s.toString().trim();
                if (!TextUtils.isEmpty(pwd)) {
                    mIconClearPwd.setVisibility(View.VISIBLE);
                    mIconPwd.setVisibility(View.VISIBLE);
                } else {
                    mIconClearPwd.setVisibility(View.GONE);
                    mIconPwd.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= getResources().getInteger(R.integer.ec_pwd_least_number) && pwd.length() <= getResources().getInteger(R.integer.ec_pwd_most_number)) {
                    isPwdEffective = true;
                } else {
                    isPwdEffective = false;
                }
                loginBtnChangeStatus();
            }
        });

        // Clearing the text fires the phone watcher, which hides the icon and resets
        // isPhoneEffective.
        mIconClearPhone.setOnClickListener(v -> mEdtPhone.setText(""));
        // The tag holds whether the password is shown in plain text; false is the starting, masked
        // state.
        mIconPwd.setTag(false);
        mIconPwd.setOnClickListener(v -> {
            boolean tag = (boolean) mIconPwd.getTag();
            // If the password is shown, mask it again; if it is masked, reveal it with
            // HideReturnsTransformationMethod. The glyph changes to match.
            if (tag) {
                mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a3}");
            } else {
                mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mIconPwd.setText("{icon-7a2}");
            }
            String pwd = mEdtPassword.getText().toString();
            if(!TextUtils.isEmpty(pwd)){
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of any text already typed.
                mEdtPassword.setSelection(pwd.length());
            }
            // Flip the tag last, so the next tap reverses this one.
            mIconPwd.setTag(!tag);
        });
        mIconClearPwd.setOnClickListener(v -> mEdtPassword.setText(""));


    }

    /**
     * 用微信授权返回的 code 登录
     *
     * @param userInfo
     */
    private void getWxUserInfo(String userInfo) {
        // Same device fields as the password login, but the account is replaced by the WeChat
        // code. Unlike the password path, a parse error here is not caught inside onSuccess.
        Call call = RestClient
                .builder()
                .url("v1/third/labour-wxapp-login")
                .params("code", userInfo)
                .params("appName", AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity())))
                .params("appVersion", AppUtil.getAppVersionName(mContext))
                .params("systemType", "labour_android")
                .params("systemVersion", android.os.Build.VERSION.RELEASE)
                .params("deviceId", UidUtils.getUniquePsuedoID())
                .params("deviceModel", DeviceUtils.getModel())
                .params("deviceName", UidUtils.getDeveiceBrand())
                .params("uiMode", UidUtils.isTabletDevice(mContext))
                .params("operator", NetworkUtils.getNetworkOperatorName(mContext))
                .params("connectionType", getNetWorkName(NetworkUtils.getNetWorkType(mContext)))
                .params("channel", "local")
                .params("api_version", "1.0")
                .loader(mContext)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(final String response) {
                        JSONObject resObj = JSON.parseObject(response);
                        JSONObject datasObj = resObj.getJSONObject("data");
                        int mIsOpenAuth = datasObj.getIntValue("need_real_name_auth");
                        // Same split as the password login: 0 or 2 finishes at once, and anything
                        // else waits for the ID-card popup to be dismissed. The saved account is
                        // whatever is in the phone field at that moment.
                        if (mIsOpenAuth == 0 || mIsOpenAuth == 2) {
                            EventBus.getDefault().post(new MessageEvent<>("sign_in", "登录成功"));
                            SPUtils.getInstance().put("account", mEdtPhone.getText().toString());
                            SignHandler.onSignIn(response, mISignListener);
                            finish();
                        } else {
                            IDCardTipPop pop = new IDCardTipPop(mContext);
                            pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new MessageEvent<>("sign_in", "登录成功"));
                                    SPUtils.getInstance().put("account", mEdtPhone.getText().toString());
                                    SignHandler.onSignIn(response, mISignListener);
                                    finish();
                                }
                            });
                            pop.showPopupWindow();
                        }
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Delegates to GlobleError's own handling without adding anything.
                        super.onError(code, msg);
                    }
                })
                .raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }


    /**
     * Consent flag, shared by the checkbox, the WeChat click and loginBtnChangeStatus;
     * getComProtocol sets it to true when there are no protocols to accept.
     */
    private boolean isSelected = false;


    /**
     * The button is enabled only when all three flags are true; any single false greys it out and
     * makes it unclickable.
     */
    private void loginBtnChangeStatus() {
        if (isPhoneEffective && isPwdEffective && isSelected) {
            mLoginSureLly.setClickable(true);
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_use);
        } else {
            mLoginSureLly.setClickable(false);
            mLoginSureLly.setTextColor(ContextCompat.getColor(mContext, R.color.ec_color_text_b8babf));
            mLoginSureLly.setBackgroundResource(R.drawable.ec_shape_login_sure_unuse);
        }
    }


    /**
     * These fields start with placeholder text. They are overwritten with the values of the last
     * protocol built or clicked, and then read by the click handler.
     */
    private String protocolName = "服务协议";
    private String protocolContent = "内容";
    private String popContent = "弹窗内容";
    /**
     * Copy of is_pop_up from the clicked protocol; 1 shows the tip popup, and any other value
     * opens the detail screen.
     */
    private int statue = 0;
    /**
     * Search cursor that getComProtocol moves through the consent text to find each protocol's
     * opening bracket in turn.
     */
    private int authFirstIndex = 0;

    /**
     * Builds the consent sentence from the protocols returned for the labour_login_page position
     * and makes each name clickable. A missing or empty data array hides the consent row and
     * counts as consent.
     */
    private void getComProtocol() {
        Call call = RestClient.builder()
                .url("v1/protocol/get-protocol")
                .params("position", "labour_login_page")
                .raw()
                .success(response -> {
                    JSONArray datas = JSON.parseObject(response).getJSONArray("data");
                    int dataLength = datas == null ? 0 : datas.size();
                    // First pass builds the text: the fixed prefix, then each non-empty name in
                    // 《》, with 、 between entries. For two entries A and B this gives a 7-character
                    // prefix followed by 《A》、《B》.
                    if (dataLength > 0) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("我已阅读并同意");
                        for (int i = 0; i < dataLength; i++) {
                            JSONObject object = datas.getJSONObject(i);
                            protocolName = object.getString("protocol_name");
                            if (EmptyUtils.isNotEmpty(protocolName)) {
                                buffer.append("《");
                                buffer.append(protocolName);
                                buffer.append("》");
                            }
                            // The separator is added after every entry except the last, even when
                            // a name is empty and nothing was appended for it.
                            if (dataLength > 1 && i != dataLength - 1) {
                                buffer.append("、");
                            }
                        }
                        String str = buffer.toString();
                        //设置文字
                        final SpannableString spannableString = new SpannableString(str);
                        //设置点击事件
                        for (int i = 0; i < dataLength; i++) {
                            JSONObject jsonObject = datas.getJSONObject(i);
                            SignUpAuthClickSpan clickableSpan = new SignUpAuthClickSpan(jsonObject);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FC0D5E"));
                            // The click reads the protocol object held by this span, not the loop
                            // variable, so each link opens its own protocol.
                            clickableSpan.setOnClickListener(v -> {

                                JSONObject object = clickableSpan.getObject();
                                protocolName = object.getString("protocol_name");
                                protocolContent = object.getString("protocol_content");
                                statue = object.getIntValue("is_pop_up");
                                popContent = object.getString("pop_up_content");
                                if (statue == 1) {
                                    TipPopWindow pop = new TipPopWindow(mContext, protocolName, popContent, protocolContent);
                                    pop.showPopupWindow();
                                } else {
                                    startActivity(AuthDetailCotentDelegate.newInstance(mContext, protocolName, protocolContent));
                                }

                            });
                            // The cursor is reset at the start of the loop, so the search always
                            // begins at the start of the text.
                            if (i == 0) {
                                authFirstIndex = 0;
                            }
                            // Entries with no name have no brackets in the text, so they are
                            // skipped and leave the cursor where it is.
                            if (!EmptyUtils.isNotEmpty(jsonObject.getString("protocol_name"))) {
                                continue;
                            }
                            // Worked trace for the A, B text: 《 is found at 7 and 》 at 9, so the
                            // click span covers 7 to 9 ("《A") and the colour span covers 7 to 10
                            // ("《A》"). The cursor then moves to 8, so the next search finds 《 at
                            // 11, giving spans 11 to 13 and 11 to 14.
                            authFirstIndex = str.indexOf("《", authFirstIndex);
                            int lastIndex = str.indexOf("》", authFirstIndex);
                            spannableString.setSpan(clickableSpan, authFirstIndex, lastIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(span, authFirstIndex, str.indexOf("》", authFirstIndex) + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            // Stepping past the bracket just used keeps the next indexOf from
                            // finding it again.
                            authFirstIndex++;
                        }
                        mTv1.setText(spannableString);
                        // LinkMovementMethod is needed for the clickable spans to receive taps.
                        mTv1.setMovementMethod(LinkMovementMethod.getInstance());
                        //设置点击后的颜色为透明
                        mTv1.setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                    } else {
                        // With no protocols to accept, consent is granted automatically. The
                        // button state is not refreshed here; the next field change or checkbox
                        // tap does that.
                        isSelected = true;
                        authorShowlly.setVisibility(View.GONE);
                    }
                })
                .error(new GlobleError() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                    }
                })
                .build()
                .postRaw();

        mCalls.add(call);

    }

    /**
     * Maps the integer from NetworkUtils.getNetWorkType to the label sent as connectionType: -1
     * none, 1 WiFi, 2 2G, 3 3G, 4 4G, 5 unknown. Any other value leaves the label empty.
     */
    private String getNetWorkName(int networkType) {
        String netWorkName = "";
        if (networkType == -1) {
            netWorkName = "NETWORK_NO";
        } else if (networkType == 5) {
            netWorkName = "NETWORK_UNKNOWN";
        } else if (networkType == 2) {
            netWorkName = "NETWORK_2G";
        } else if (networkType == 3) {
            netWorkName = "NETWORK_3G";
        } else if (networkType == 4) {
            netWorkName = "NETWORK_4G";
        } else if (networkType == 1) {
            netWorkName = "NETWORK_WIFI";
        }
        return netWorkName;
    }

}
