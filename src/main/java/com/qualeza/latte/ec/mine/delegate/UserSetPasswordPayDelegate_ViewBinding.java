/*
 * Finds the views of UserSetPasswordPayDelegate by id and assigns them to its fields. It routes
 * clicks on the back icon, send text, password icon and confirm button to the matching handlers.
 * unbind reverses all of this by clearing each field and detaching each listener. The one-argument
 * constructor uses the window's decor view as the root, so it needs the layout to be set already.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class UserSetPasswordPayDelegate_ViewBinding implements Unbinder {
    private UserSetPasswordPayDelegate target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View iconBackView;
    private View tvSendView;
    private View iconPasswordView;
    private View btnSureView;

    public UserSetPasswordPayDelegate_ViewBinding(UserSetPasswordPayDelegate target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSetPasswordPayDelegate_ViewBinding(final UserSetPasswordPayDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);

        // The same view serves both the field and the click listener, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        iconBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });

        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'mEdtPhone'", AppCompatEditText.class);
        target.mEdtSend = Utils.findRequiredViewAsType(source, R.id.edtSend, "field 'mEdtSend'", AppCompatEditText.class);

        View view2 = Utils.findRequiredView(source, R.id.tvSend, "field 'mTvSend' and method 'onSendClick'");
        target.mTvSend = Utils.castView(view2, R.id.tvSend, "field 'mTvSend'", AppCompatTextView.class);
        tvSendView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'mEdtPassword'", AppCompatEditText.class);
        target.mEdtNickname = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'mEdtNickname'", AppCompatEditText.class);

        View view3 = Utils.findRequiredView(source, R.id.iconPassword, "field 'mIconPassword' and method 'onPassworidClick'");
        target.mIconPassword = Utils.castView(view3, R.id.iconPassword, "field 'mIconPassword'", IconTextView.class);
        iconPasswordView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPassworidClick();
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'onSureClick'");
        target.mBtnSure = Utils.castView(view4, R.id.btnSure, "field 'mBtnSure'", AppCompatButton.class);
        btnSureView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSureClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserSetPasswordPayDelegate target = this.target;
        // A second call to unbind throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTv1 = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mToolbar = null;

        target.mEdtPhone = null;
        target.mEdtSend = null;
        target.mTvSend = null;
        target.mEdtPassword = null;
        target.mEdtNickname = null;
        target.mIconPassword = null;

        target.mBtnSure = null;

        // Detaching the listeners means these views no longer reference the handlers or the
        // activity.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        iconPasswordView.setOnClickListener(null);
        iconPasswordView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
