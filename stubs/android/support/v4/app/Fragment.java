/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment), which
 * ARouter 1.5.2 tests a route's new instance against; Maven has no jetifier to rewrite that.
 * The app's fragments are androidx ones, so nothing is an instance of this class.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle mArguments;

    public void setArguments(Bundle args) {
        // The stored arguments are never read back here, unlike the support Fragment, which
        // returns them from getArguments.
        mArguments = args;
    }
}
