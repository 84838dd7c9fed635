/*
 * Base permission callback: subclasses supply the granted branch, and the shared denied branch
 * shows a toast. On permanent denial it also opens the permission settings page from the top
 * activity.
 */
package com.qualeza.latte.ui;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.qualeza.latte.util.ActivityManager;

import java.util.List;

/**
 * 权限申请回调：子类实现 onGranted；被拒绝时默认提示，
 * 被永久拒绝时再打开系统的权限设置页
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        if (never) {
            ToastUtils.show("权限被永久拒绝，请在设置中手动授予");
            final Activity activity = ActivityManager.getInstance().getTopActivity();
            // With no top activity, only the toast appears.
            if (activity != null) {
                XXPermissions.startPermissionActivity(activity);
            }
        } else {
            ToastUtils.show("获取权限失败");
        }
    }
}
