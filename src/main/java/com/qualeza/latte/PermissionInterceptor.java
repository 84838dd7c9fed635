/*
 * Shows a dialog explaining why permissions are needed before the permission request starts. The
 * request is passed to PermissionFragment only from the positive button, with a copy of the
 * permission list and this interceptor.
 */
package com.qualeza.latte;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionInterceptor implements OnPermissionInterceptor {

    Context context;
    String text;

    public PermissionInterceptor(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        // Built on the stored context, not the activity argument.
        new AlertDialog.Builder(context)
                .setTitle("权限说明")
                .setMessage(text)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No other button or dismiss listener is set, so closing the dialog
                        // another way never launches the request.
                        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PermissionInterceptor.this, callback);
                    }
                })
                .show();
    }
}
