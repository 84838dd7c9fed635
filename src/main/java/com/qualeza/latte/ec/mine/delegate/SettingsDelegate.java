/*
 * Runs the settings screen. It shows the app version and the combined size of the image cache plus
 * two app-named folders under the shared Movies and Pictures directories, and routes row taps to
 * the version, suggestion and about screens. Clearing the cache goes through a confirm dialog,
 * then an XXPermissions storage request, then SettingsDelegatePermissionsDispatcher, which calls
 * back into deleteFiles or one of the denial handlers. Logging out marks the account signed out,
 * empties the local database table, broadcasts a logout event and closes the screen.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.PermissionInterceptor;
import com.qualeza.latte.app.AccountManager;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseActivity;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.util.ActivityManager;
import com.qualeza.latte.util.AppUtil;
import com.qualeza.latte.util.GlideCacheUtil;
import com.qualeza.latte.util.file.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.joanzapata.iconify.widget.IconTextView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public class SettingsDelegate extends BaseActivity {

    @BindView(R2.id.iconBack)
    IconTextView mIconBack;
    @BindView(R2.id.tvTitle)
    AppCompatTextView mTvTitle;
    @BindView(R2.id.layoutToolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.layoutCache)
    LinearLayoutCompat mLayoutCache;
    @BindView(R2.id.layoutSuggest)
    LinearLayoutCompat mLayoutSuggest;
    @BindView(R2.id.layoutUs)
    LinearLayoutCompat mLayoutUs;
    @BindView(R2.id.layoutVersion)
    LinearLayoutCompat mLayoutVersion;
    @BindView(R2.id.layoutGoodComment)
    LinearLayoutCompat mLayoutGoodComment;
    @BindView(R2.id.btnExit)
    AppCompatTextView mBtnExit;
    @BindView(R2.id.tvText)
    AppCompatTextView mTvText;
    @BindView(R2.id.tvCacheSize)
    AppCompatTextView mTvCacheSize;

    public static Intent newInstance(Context context) {
        return new Intent(context, SettingsDelegate.class);
    }

    @OnClick(R2.id.iconBack)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.layoutVersion)
    public void onVersionClick() {
      startActivity(SettingVersionDelegate.newInstance(mContext));
    }

    /**
     * Nothing is deleted until the user confirms the dialog and storage permission passes two
     * checks: once through XXPermissions and again through the dispatcher's own check.
     */
    @OnClick(R2.id.layoutCache)
    public void onCacheClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setMessage("是否删除所有缓存，包括下载的图片和视频？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The request is tied to the activity on top of ActivityManager's stack.
                        // The interceptor receives the message shown to explain why storage access
                        // is needed.
                        XXPermissions.with(ActivityManager.getInstance().getTopActivity())
                                // 申请单个权限
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor(ActivityManager.getInstance().getTopActivity(),"删除存储卡上的本应用缓存信息，需要您授予本应用存储权限"))
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {

                                        // Only a full grant continues. With the single permission
                                        // requested, all is true exactly when write access was
                                        // granted.
                                        if (all) {
                                            SettingsDelegatePermissionsDispatcher.deleteFilesWithPermissionCheck(SettingsDelegate.this);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so that a request raised by the dispatcher, rather than by
        // XXPermissions, still reaches deleteFiles or a denial handler.
        SettingsDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once storage permission is held. The label is reset first, then the
     * image cache is cleared and the two folders are removed. The folder paths are built the same
     * way as in onBindView, so what is deleted is what was counted.
     */
    void deleteFiles() {
        mTvCacheSize.setText("0Byte");
        GlideCacheUtil.getInstance().clearImageAllCache(mContext);
        // For an app whose name resolves to Demo, this is the public Movies directory followed by
        // /Demo.
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile()
                + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile()
                + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        File moviesFile = new File(moviesPath);
        File picturesFile = new File(picturesPath);
        FileUtil.delete(moviesFile);
        FileUtil.delete(picturesFile);
    }

    /**
     * Called by the dispatcher when the request is refused and the system will no longer show a
     * rationale, which it treats as a permanent refusal.
     */
    void onSaveNeverAskAgain() {
        showMessage("永久拒绝存储权限");
    }

    /**
     * Called when the request is refused but could still be asked again, or when the user cancels
     * the rationale.
     */
    void onSavePerinissionDenied() {
        showMessage("不允许存储内容到sd卡");
    }

    /**
     * Receives a request object whose proceed asks for the permission again and whose cancel leads
     * to onSavePerinissionDenied.
     */
    void saveShowRationale(PermissionRequest request) {
        showRationaleDialog(request);
    }

    @OnClick(R2.id.layoutUs)
    public void onUsClick() {
        startActivity(AbortDelegate.newInstance(mContext));
    }

    @OnClick(R2.id.layoutSuggest)
    public void onSuggestClick() {
        startActivity(SettingSuggestDelegate.newInstance(mContext));
    }

    /**
     * The sign state is cleared and every row of the DAO's table is deleted before the logout
     * event is posted. Any subscriber reacting to the event therefore already sees the signed-out
     * state.
     */
    @OnClick(R2.id.btnExit)
    public void onExitClick() {
        AccountManager.setSignState(false);
        DatabaseManager.getInstance().getDao().deleteAll();
        EventBus.getDefault().post(new MessageEvent<>("logout", "退出登录"));
        finish();
    }

    @Override
    public int setLayout() {
        return R.layout.delegate_settings;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarHeight(mLayoutToolbar);
        mTvTitle.setText("系统设置");
        mTvText.setText(AppUtil.getAppVersionName(mContext));
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsoluteFile()
                + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));
        String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile()
                + "/" + AppUtil.getAppName(AppUtil.getAppPackageName(ActivityManager.getInstance().getTopActivity()));

        // Any exception while measuring the cache or folders is caught and printed, leaving the
        // size label as the layout set it. For example, a 2097152-byte image cache plus 1048576
        // bytes of pictures and 0 of movies sums to 3145728 bytes before formatting.
        try {
            long size = GlideCacheUtil.getInstance().getCacheSizeLong(this)+GlideCacheUtil.getInstance().getFolderSize(new File(picturesPath))+GlideCacheUtil.getInstance().getFolderSize(new File(moviesPath));
            String cacheSize = GlideCacheUtil.getInstance().getFormatSize(size);
            mTvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
