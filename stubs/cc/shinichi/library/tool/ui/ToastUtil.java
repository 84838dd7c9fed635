/*
 * Stand-in for BigImageViewPager (cc.shinichi.library), which no registry here serves.
 * Shows short toasts on the main thread.
 */
package cc.shinichi.library.tool.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    private ToastUtil() {
    }

    public void _short(Context context, String text) {
        final Context appContext = context.getApplicationContext();
        mHandler.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }
}
