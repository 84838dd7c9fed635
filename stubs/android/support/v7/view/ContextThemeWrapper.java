/*
 * Stand-in for the support library's ContextThemeWrapper (com.android.support:appcompat-v7),
 * which jiaozivideoplayer 7.1.0's JZUtils unwraps contexts with; Maven has no jetifier to rewrite
 * that. Nothing in the app creates one.
 */
package android.support.v7.view;

public class ContextThemeWrapper extends androidx.appcompat.view.ContextThemeWrapper {

    /**
     * Only the no-argument constructor exists here; the support library's class also takes a
     * context and a theme resource or Theme.
     */
    public ContextThemeWrapper() {
        super();
    }
}
