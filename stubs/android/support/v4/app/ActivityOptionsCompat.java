/*
 * Stand-in for the support library's ActivityOptionsCompat (com.android.support:support-compat),
 * named by ARouter 1.5.2's Postcard.withOptionsCompat; Maven has no jetifier to rewrite it.
 * The base carries no options.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    protected ActivityOptionsCompat() {
    }

    public Bundle toBundle() {
        return null;
    }
}
