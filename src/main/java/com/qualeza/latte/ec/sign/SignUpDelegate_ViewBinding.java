/*
 * Binds SignUpDelegate's annotated fields and click methods to views found by id, and undoes this
 * on unbind. The constructor fills every view field from the source view. For the back icon, the
 * send control and the submit text, it also keeps the view and installs a debouncing listener that
 * forwards to onBackClick, onSendClick or onSureClick. unbind nulls every field and detaches the
 * three listeners. It can run only once, because a second call finds target null and throws.
 */
package com.qualeza.latte.ec.sign;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.widget.VerifyCodeTextView;
import com.joanzapata.iconify.widget.IconTextView;

public class SignUpDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat unbind is detected.
     */
    private SignUpDelegate target;

    /**
     * These are the views that got click listeners, kept so unbind can remove those listeners.
     */
    private View mIconBackView;
    private View mTvSendView;
    private View mLoginSureView;

    public SignUpDelegate_ViewBinding(SignUpDelegate target) {
        // Activity form: uses the window's decor view as the lookup root, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpDelegate_ViewBinding(final SignUpDelegate target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type, naming the field in the
        // message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
        View view;
        // Finding and casting are separate steps so the same view can be both stored in the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
        target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
        mIconBackView = view;
        // Filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mLoginEdPhone = Utils.findRequiredViewAsType(source, R.id.login_ed_phone, "field 'mLoginEdPhone'", AppCompatEditText.class);
        target.mIconClearPhone = Utils.findRequiredViewAsType(source, R.id.iconClearPhone, "field 'mIconClearPhone'", IconTextView.class);
        target.mLoginPhoneLly = Utils.findRequiredViewAsType(source, R.id.login_phone_lly, "field 'mLoginPhoneLly'", LinearLayoutCompat.class);
        target.mLoginEdCode = Utils.findRequiredViewAsType(source, R.id.login_ed_code, "field 'mLoginEdCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tvSend, "field 'mTvSend' and method 'onSendClick'");
        target.mTvSend = Utils.castView(view, R.id.tvSend, "field 'mTvSend'", VerifyCodeTextView.class);
        mTvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, and onSendClick hands it to checkCode.
                target.onSendClick(p0);
            }
        });
        target.mLoginPwdLly = Utils.findRequiredViewAsType(source, R.id.login_pwd_lly, "field 'mLoginPwdLly'", LinearLayoutCompat.class);
        target.mLoginEdPwd = Utils.findRequiredViewAsType(source, R.id.login_ed_pwd, "field 'mLoginEdPwd'", AppCompatEditText.class);
        target.mIconClearPwd = Utils.findRequiredViewAsType(source, R.id.iconClearPwd, "field 'mIconClearPwd'", IconTextView.class);
        target.mIconPwd = Utils.findRequiredViewAsType(source, R.id.iconPwd, "field 'mIconPwd'", IconTextView.class);
        target.mLoginSetPwdLly = Utils.findRequiredViewAsType(source, R.id.login_set_pwd_lly, "field 'mLoginSetPwdLly'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.login_sure_lly, "field 'mLoginSureLly' and method 'onSureClick'");
        target.mLoginSureLly = Utils.castView(view, R.id.login_sure_lly, "field 'mLoginSureLly'", AppCompatTextView.class);
        mLoginSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSureClick();
            }
        });
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", AppCompatTextView.class);
        target.authorShowlly = Utils.findRequiredViewAsType(source, R.id.login_author_lly, "field 'authorShowlly'", LinearLayoutCompat.class);
        target.mIconSelect = Utils.findRequiredViewAsType(source, R.id.iconSelect, "field 'mIconSelect'", IconTextView.class);
    }

    @Override
    public void unbind() {
        SignUpDelegate target = this.target;
        // A second unbind fails here instead of nulling fields on an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these nulls, the delegate's null check on mTvSend in onTimer is what stops late
        // ticks from touching a view.
        target.mTvTitle = null;
        target.mIconBack = null;
        target.mLayoutToolbar = null;
        target.mLoginEdPhone = null;
        target.mIconClearPhone = null;
        target.mLoginPhoneLly = null;
        target.mLoginEdCode = null;
        target.mTvSend = null;
        target.mLoginPwdLly = null;
        target.mLoginEdPwd = null;
        target.mIconClearPwd = null;
        target.mIconPwd = null;
        target.mLoginSetPwdLly = null;
        target.mLoginSureLly = null;
        target.mTv1 = null;
        target.authorShowlly = null;
        target.mIconSelect = null;

        // Removing the listeners drops the anonymous classes that still refer to the target.
        mIconBackView.setOnClickListener(null);
        mIconBackView = null;
        mTvSendView.setOnClickListener(null);
        mTvSendView = null;
        mLoginSureView.setOnClickListener(null);
        mLoginSureView = null;
    }
}
