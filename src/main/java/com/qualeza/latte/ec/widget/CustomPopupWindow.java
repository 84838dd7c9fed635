/*
 * A focusable PopupWindow built through its Builder, which requires a content view and can ask a
 * listener to set up that view's children. The constructor runs that listener at once, before any
 * show call. show then walks the content view's context up to its Activity and anchors the popup
 * at the bottom of that activity's decor view, or does nothing when no live activity is found.
 */
package com.qualeza.latte.ec.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 从底部弹出的 PopupWindow：builder().contentView(v).isMatchParentWidth(true).customListener(l).build().show()
 */
public class CustomPopupWindow extends PopupWindow {
    /**
     * Kept for show(), which needs the content view's context to find the window to attach to.
     */
    private final View mContentView;

    /**
     * Gets the content view once, before the popup first shows, to wire up its children.
     */
    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    private CustomPopupWindow(Builder builder) {
        // The last argument makes the popup focusable so it gets key events; the height always
        // wraps the content, and only the width follows the builder's flag.
        super(builder.contentView,
                builder.isMatchParentWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContentView = builder.contentView;
        // A background is needed for touches outside and the back key to close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the background above, a touch outside the popup closes it.
        setOutsideTouchable(true);
        // The listener runs once, inside the constructor, so any lookups it does on the content
        // view happen before the first show.
        if (builder.listener != null) {
            builder.listener.initPopupView(mContentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shows the popup at the bottom of the window that the content view's activity holds.
     */
    public void show() {
        // Returns quietly when the context leads to no activity or the activity is finishing,
        // since a popup needs a live window token to attach to.
        Activity activity = findActivity(mContentView.getContext());
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View parent = activity.getWindow().getDecorView();
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until an
        // Activity shows up; an application context ends in a base context that is no wrapper, so
        // the loop stops and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private View contentView;
        /**
         * Defaults to false, which gives a width that wraps the content.
         */
        private boolean isMatchParentWidth;
        private CustomPopupWindowListener listener;

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder isMatchParentWidth(boolean matchParentWidth) {
            this.isMatchParentWidth = matchParentWidth;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWindow build() {
            // The content view is the one required setting; the listener and the width flag may be
            // left unset.
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
