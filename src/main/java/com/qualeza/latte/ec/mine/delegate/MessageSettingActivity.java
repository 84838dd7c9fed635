/*
 * Shows the push notification settings screen and keeps its voice switch in step with the server
 * and with the system notification permission. On bind it fetches the stored voice status and
 * applies it with mIgnoreVoiceChange set, so the listener does not react. User toggles post the
 * new status, but turning voice on without notification permission is undone and the system
 * settings are opened. onResume turns the switch off and reports it when permission has been
 * revoked in the meantime.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.NotificationUtils;
import com.joanzapata.iconify.widget.IconTextView;

import retrofit2.Call;

/**
 * Registered with ARouter under this path, so other screens can open it by path alone.
 */
@Route(path = "/mine/mine/message/setting")
public class MessageSettingActivity extends BaseActivity {
    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.tvRight)
    AppCompatTextView mTvRight;
    @BindView(R2.id.iconRight)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.switchNotify)
    SwitchCompat mSwitchNotify;
    @BindView(R2.id.switchVoice)
    SwitchCompat mSwitchVoice;
    /**
     * Set only while getMesaageSetting applies the server value, so that programmatic change is
     * not treated as a user toggle.
     */
    private boolean mIgnoreVoiceChange;

    @Override
    public int setLayout() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        getMesaageSetting();
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("消息推送设置");

        mSwitchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        mSwitchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIgnoreVoiceChange) {
                    return;
                }

                // Voice can only be enabled while app notifications are allowed; otherwise the
                // toggle is refused.
                if (isChecked && !NotificationUtils.isNotificationsEnabled(mContext)) {
                    showMessage("请先开启应用通知中的通知权限");
                    // This setChecked re-enters the listener with isChecked false, which takes the
                    // else branch and posts status 2.
                    mSwitchVoice.setChecked(false);

                    // The system notification settings open 2000 ms later, after the message has
                    // been shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationUtils.showNotificationsSetting(mContext);
                        }
                    }, 2000);
                } else {
                    onMesaageSetting(isChecked);
                }

            }
        });
    }

    @OnClick(R2.id.layoutMessageSetting)
    void onMessageSettingClick() {
        NotificationUtils.showNotificationsSetting(mContext);
    }

    @OnClick(R2.id.iconBack)
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Posts the voice status as a raw body with type voice_status, where true becomes status 1 and
     * false becomes status 2. The call joins the inherited mCalls list.
     */
    private void onMesaageSetting(boolean b) {
        Call call = RestClient.builder()
                .url("v1/push/set-user-push-status")
                .loader(mContext)
                .params("type", "voice_status")
                .params("status", b ? 1 : 2)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        showMessage("设置成功");
                    }
                }).raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    private void getMesaageSetting() {
        Call call = RestClient.builder()
                .url("v1/push/get-user-push-status")
                .loader(mContext)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Takes data.voice_status, and only 1 turns the switch on. A missing key
                        // reads as 0 through getIntValue, which leaves the switch off.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject jso = jsonObject.getJSONObject("data");
                        int voiceStatus = jso.getIntValue("voice_status");
                        // The switch listener is suppressed here, so loading a state neither runs
                        // the permission check nor posts the setting back.
                        mIgnoreVoiceChange = true;
                        mSwitchVoice.setChecked(voiceStatus == 1);
                        mIgnoreVoiceChange = false;
                    }
                }).raw()
                .build()
                .postRaw();
        mCalls.add(call);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enable = NotificationUtils.isNotificationsEnabled(mContext);
        boolean checked = mSwitchVoice.isChecked();
        // Compares the two booleans through their strings, which is true exactly when permission
        // and switch differ.
        if (!String.valueOf(enable).equals(String.valueOf(checked))) {
            // Only revoked permission with the switch on is acted on: the server is told status 2
            // and the switch is cleared. Permission on with the switch off changes nothing.
            if (!enable) {
                onMesaageSetting(enable);
                mSwitchVoice.setChecked(false);
            }
        }

    }
}
