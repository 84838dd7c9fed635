/*
 * Stand-in for the support library's ViewCompat (com.android.support:support-compat), which
 * android-iconify 2.2.2 calls for spinning icons; Maven has no jetifier to rewrite that.
 * Delegates to androidx.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    protected ViewCompat() {
    }

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
