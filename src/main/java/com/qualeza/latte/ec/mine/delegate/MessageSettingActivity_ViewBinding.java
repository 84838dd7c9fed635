/*
 * Attaches a MessageSettingActivity to its views. The constructor resolves each required view by
 * id from a source view into the target's fields. It wires the back icon to onBackClick and the
 * message setting row to onMessageSettingClick. unbind clears those fields and both listeners and
 * throws if called a second time.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    private MessageSettingActivity target;

    private View viewIconBack;

    private View viewLayoutMessageSetting;

    /**
     * Uses the activity window's decor view as the search root, so the layout must already be set
     * on the window.
     */
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        // The back icon serves as both a field and a click target. It is looked up once as a View
        // and then cast, and the View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        viewIconBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
        target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        // Both switches are bound only as fields; their change listeners are set by the activity,
        // not here.
        target.mSwitchNotify = Utils.findRequiredViewAsType(source, R.id.switchNotify, "field 'mSwitchNotify'", SwitchCompat.class);
        target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switchVoice, "field 'mSwitchVoice'", SwitchCompat.class);
        // The message setting row has no field on the activity; it is found only to carry the
        // click listener.
        view = Utils.findRequiredView(source, R.id.layoutMessageSetting, "method 'onMessageSettingClick'");
        viewLayoutMessageSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageSettingClick();
            }
        });
    }

    @Override
    public void unbind() {
        MessageSettingActivity target = this.target;
        // target doubles as the bound flag: once it is nulled, any further unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mIconBack = null;
        target.mTvRight = null;
        target.mIconRight = null;
        target.mLayoutToolbar = null;
        target.mSwitchNotify = null;
        target.mSwitchVoice = null;

        // Detaching the listeners, whose anonymous classes capture target, stops the views from
        // keeping the activity reachable.
        viewIconBack.setOnClickListener(null);
        viewIconBack = null;
        viewLayoutMessageSetting.setOnClickListener(null);
        viewLayoutMessageSetting = null;
    }
}
