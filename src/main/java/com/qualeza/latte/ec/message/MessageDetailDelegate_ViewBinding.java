/*
 * Butter Knife binding for MessageDetailDelegate. The constructor looks up each annotated view in
 * the source view and assigns it to the activity's fields. It also wires the back icon's click to
 * onBackClick through a debouncing listener. unbind undoes this by nulling the fields and removing
 * the click listener, and it may be called only once.
 */
package com.qualeza.latte.ec.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MessageDetailDelegate_ViewBinding implements Unbinder {
    private MessageDetailDelegate target;

    private View viewIconBack;

    @UiThread
    public MessageDetailDelegate_ViewBinding(MessageDetailDelegate target) {
        // Searches the window's decor view, so every id in the activity's content can be found. A
        // required view that is missing makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailDelegate_ViewBinding(final MessageDetailDelegate target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // One lookup serves both the field and the click binding. The view is kept in viewIconBack
        // so that unbind can detach the listener later.
        View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailDelegate target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;
        target.mWebView = null;

        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
    }
}
