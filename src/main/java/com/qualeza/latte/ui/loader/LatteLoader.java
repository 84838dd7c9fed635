/*
 * Keeps one process-wide list of spinner dialogs. showLoading resolves the context to its
 * Activity, builds a borderless, non-cancelable dialog holding a ProgressBar, records it and shows
 * it. stopLoading dismisses every recorded dialog and empties the list, so one stop closes all
 * earlier shows, whichever activity they belong to.
 */
package com.qualeza.latte.ui.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * 加载框：showLoading(context) 弹出一个转圈的对话框，stopLoading() 关掉所有已弹出的
 */
public final class LatteLoader {

    /**
     * The dialogs shown since the last stopLoading; entries leave the list only through
     * stopLoading.
     */
    private final ArrayList<Dialog> LOADERS = new ArrayList<>();

    private LatteLoader() {
    }

    /**
     * INSTANCE is created once, the first time newInstace runs.
     */
    private static final class Holder {
        private static final LatteLoader INSTANCE = new LatteLoader();
    }

    /**
     * 全局唯一，show 与 stop 可以各自取用
     */
    public static LatteLoader newInstace() {
        return Holder.INSTANCE;
    }

    public void showLoading(Context context) {
        final Activity activity = findActivity(context);
        // 只能挂在仍存活的 Activity 上
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Neither back nor an outside touch cancels it, so only stopLoading closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim of 0 leaves the screen behind unshaded, so only the spinner shows.
            window.setDimAmount(0f);
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    public void stopLoading() {
        for (Dialog dialog : LOADERS) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // 所在的 Activity 已经销毁，窗口已不在
                }
            }
        }
        LOADERS.clear();
    }

    private static Activity findActivity(Context context) {
        Context current = context;
        // Unwraps ContextWrapper layers: a ContextThemeWrapper around an Activity yields the
        // Activity, while the application context runs out of wrappers and gives null.
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
