/*
 * Settings screen for the signed-in member. It shows the app version, a masked phone number and
 * the combined size of image and media caches, and routes taps to account pages through ARouter
 * paths. The phone number comes from getMemberInfo, called in onBindView and again on the next
 * onResume after a sign_in or update_phone event sets isRefresh. Cache clearing runs through a
 * confirmation dialog, then an XXPermissions storage request, then
 * AccountManagerActivityPermissionsDispatcher, which calls back deleteFiles or a denial handler. A
 * switch lets the user withdraw agreement consent.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.net.RestClient;
import com.qualeza.latte.net.callback.ISuccess;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.GlideCacheUtil;
import com.qualeza.latte.util.file.FileUtil;
import com.qualeza.latte.util.storage.LattePreference;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;

import java.io.File;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

import retrofit2.Call;

@Route(path = "/mine/new/account/manager")
public class AccountManagerActivity extends BaseActivity {
    /**
     * Most views are bound by raw numeric ids; only mTvTitle and mLayoutToolbar use R2 constants.
     */
    @BindView(3316)
    IconTextView mIconBack;
    @BindView(3360)
    BGABadgeIconTextView mIconRight;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(4434)
    Toolbar mToolbar;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(4776)
    AppCompatTextView mTvRight;
    @BindView(4737)
    AppCompatTextView mTvPhoneNumber;
    @BindView(3673)
    LinearLayoutCompat mLayoutChangePhone;
    @BindView(3674)
    LinearLayoutCompat mLayoutChangePwd;
    @BindView(3803)
    LinearLayoutCompat mLayoutVersion;
    @BindView(4904)
    IconTextView mTvVersion;
    @BindView(3804)
    LinearLayoutCompat mLayoutVersion1;
    @BindView(4462)
    AppCompatTextView mTvAChangePwdTitle;
    @BindView(4527)
    AppCompatTextView mTvChangePhone;
    @BindView(3669)
    LinearLayoutCompat mLayoutCache;
    @BindView(4514)
    AppCompatTextView mTvCacheSize;
    @BindView(4515)
    AppCompatTextView mTvCacheTitle;
    @BindView(3758)
    LinearLayoutCompat mLayoutResetPwd;
    @BindView(4768)
    AppCompatTextView mTvResetPwd;
    @BindView(3711)
    LinearLayoutCompat mLayoutLogout1;
    @BindView(3710)
    LinearLayoutCompat mLayoutLogout;
    @BindView(4369)
    SwitchCompat switchAgreeProtocol;
    @BindView(4660)
    AppCompatTextView mTvMessageSettingTitle;
    @BindView(3715)
    LinearLayoutCompat mLayoutMessageSetting;

    @OnClick(3316)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(3711)
    public void onLayoutLogout1Click() {
        // Opens the account removal flow as a web page through the webview route, passing the page
        // address and a title as extras.
        ARouter.getInstance().build("/page/index/guide/webview/newpeople").withString("api_param", "https://h5.service.example/h5/index.html#/logout").withString("title", "账户注销").navigation();
    }

    @OnClick(3742)
    public void onLayoutPermission1Click() {
        // Opens the system permission settings for this app via XXPermissions, so the user can
        // change grants made earlier.
        XXPermissions.startPermissionActivity(this);
    }

    @OnClick(3715)
    public void onLayoutMessageSettingClick() {
        ARouter.getInstance().build("/mine/mine/message/setting").navigation();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("设置");
        mTvVersion.setText(AppUtil.getAppVersionName(mContext));
        String appPackageName = AppUtil.getAppPackageName(mContext);
        // Media saved by the app sits in folders named after the app under the shared Movies and
        // Pictures directories. deleteFiles builds the same two paths, so both places must change
        // together.
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile() + "/" + AppUtil.getAppName(appPackageName);
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile() + "/" + AppUtil.getAppName(appPackageName);
        // The shown size is Glide's cache plus both folders, summed in bytes before formatting;
        // for example 2,000,000 + 500,000 + 0 gives 2,500,000 for getFormatSize. Any exception
        // leaves the label at its layout text.
        try {
            long glideCacheSize = GlideCacheUtil.getInstance().getCacheSizeLong(this);
            long picturesSize = GlideCacheUtil.getInstance().getFolderSize(new File(picturesPath));
            long moviesSize = GlideCacheUtil.getInstance().getFolderSize(new File(moviesPath));
            glideCacheSize += picturesSize;
            glideCacheSize += moviesSize;
            String cacheSizeTxt = GlideCacheUtil.getInstance().getFormatSize(glideCacheSize);
            mTvCacheSize.setText(cacheSizeTxt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turning the switch on withdraws consent to the user agreement
        switchAgreeProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the switch turning on opens the dialog; turning it off, including the reset
                // from the cancel button, does nothing.
                if (isChecked) {
                    new AlertDialog.Builder(AccountManagerActivity.this).setTitle("温馨提示").setMessage("撤回同意协议将导致一些基本功能不能使用，请确认是否撤回同意？").setPositiveButton("确认撤回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The stored flag is cleared and every activity is closed
                                    // before the splash route opens, so that route starts with
                                    // consent withdrawn and no earlier screen behind it.
                                    LattePreference.setAppFlag("tip_argee", false);
                                    ActivityManager.getInstance().finishAllActivities();
                                    ARouter.getInstance().build("/splash/start1").navigation();
                                }
                            })
                            .setNeutralButton("取消撤回", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Moves the switch back off; the listener then sees false and
                                    // opens no second dialog.
                                    switchAgreeProtocol.setChecked(false);
                                }
                            }).show();
                }

            }
        });
        // Fetches the phone number for the first display; later refreshes come through onResume.
        getMemberInfo();
    }

    @OnClick(3758)
    void onRestPwd() {
        ARouter.getInstance()
                .build("/mine/mine/forget/pwd")
                .navigation();
    }

    @OnClick(3673)
    void onRChangePhone() {
        ARouter.getInstance()
                .build("/mine/mine/safe/change/phone")
                .navigation();
    }

    @OnClick(3674)
    void onRChangePwd() {
        ARouter.getInstance()
                .build("/mine/mine/safe/change/pwd")
                .navigation();
    }

    /**
     * Set by message events and consumed in onResume, so a change made on another screen causes
     * one refetch when this screen is shown again.
     */
    private boolean isRefresh;

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        String action = event.getAction();
        // Only sign-in and phone-change events affect the shown number; the base class handles
        // every event first, and other actions are ignored here.
        if ("sign_in".equals(action) || "update_phone".equals(action)) {
            isRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset after fetching so later resumes without new events make no further requests.
        if (isRefresh) {
            getMemberInfo();
            isRefresh = false;
        }
    }

    private void getMemberInfo() {
        // GET request whose success callback reads data.member.phone from the response.
        Call call = RestClient.builder()
                .url("v1/member/member-infonew")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject data = JSON.parseObject(response);
                        String mobile = data.getJSONObject("data").getJSONObject("member").getString("phone");
                        try {
                            // Mask the middle digits of the phone number
                            if (!TextUtils.isEmpty(mobile)) {
                                // Numbers of seven characters or fewer are never displayed. Longer
                                // ones keep the first three characters and everything from index
                                // 7, so 12345678901 becomes 123****8901.
                                if (mobile.length() > 7) {
                                    mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                                    mTvPhoneNumber.setText(mobile);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).build().get();
        // The call is kept in mCalls, a list held by the base class.
        mCalls.add(call);
    }

    @SuppressLint("CheckResult")
    @OnClick(3669)
    public void onCacheClick() {
        // Confirming asks for storage permission through XXPermissions on the top activity. Only
        // when every requested permission is granted does control pass to the dispatcher, which
        // checks with the platform again before deleting. A denial at the XXPermissions step does
        // nothing.
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.ec_string_setting_delete_info)
                .setPositiveButton(R.string.ec_string_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(), "下载图片到相册，需要您授予本应用存储权限"))
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                                if (all) {
                                                    // The dispatcher deletes at once if the permission
                                                    // is held; otherwise it asks again and the result
                                                    // arrives through onRequestPermissionsResult.
                                                    AccountManagerActivityPermissionsDispatcher.deleteFilesWithPermissionCheck(AccountManagerActivity.this);
                                                }
                                            }

                                            @Override
                                            public void onDenied(@NonNull List<String> permissions, boolean never) {

                                            }
                                        });

                            }
                        }

                )
                .setNegativeButton(R.string.ec_string_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }

                )
                .create().

                show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match its request code and call deleteFiles or a denial
        // message; without it a platform grant would never trigger deletion.
        AccountManagerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Resets the label first, then clears Glide's caches and removes the app-named Movies and
     * Pictures folders, built the same way as in onBindView. Runs only from the dispatcher, once
     * write permission is held.
     */
    void deleteFiles() {
        mTvCacheSize.setText("0Byte");
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
        String appPackageName = AppUtil.getAppPackageName(mContext);
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile() + "/" + AppUtil.getAppName(appPackageName);
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile() + "/" + AppUtil.getAppName(appPackageName);
        FileUtil.delete(new File(moviesPath));
        FileUtil.delete(new File(picturesPath));
    }

    /**
     * Called by the dispatcher when the platform advises explaining the request. The dialog gets a
     * request object whose proceed asks again and whose cancel reports denial.
     */
    void saveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    /**
     * Shown after a refusal when the platform still advises a rationale, and also when the
     * rationale dialog is cancelled.
     */
    void onSavePerinissionDenied() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined));
    }

    /**
     * Shown after a refusal when the platform no longer advises a rationale, which the dispatcher
     * treats as never ask again.
     */
    void onSaveNeverAskAgain() {
        showMessage(getString(R.string.ec_string_permission_write_storage_defined_forever));
    }
}
