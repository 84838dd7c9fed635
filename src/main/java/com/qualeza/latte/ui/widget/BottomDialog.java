/*
 * Shows a dialog fragment pinned to the bottom of the screen, set up by chained setters between
 * create() and show(). create() keeps the fragment manager and show() uses it with the tag.
 * onSaveInstanceState writes the layout, dim and cancel-outside values, and onCreate reads them
 * back after the system recreates the fragment. The view listener is not saved, so a recreated
 * instance has none. onCreateView inflates the layout and passes it to the listener, and onStart
 * sizes and places the window.
 */
package com.qualeza.latte.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 底部弹出的 DialogFragment：create(fm).setViewListener().setLayoutRes().setDimAmount().show()
 */
public class BottomDialog extends DialogFragment {
    /**
     * The save and restore steps share these keys, so renaming one on a single side loses that
     * value after recreation.
     */
    private static final String KEY_LAYOUT_RES = "bottom_layout_res";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    /**
     * Set only by create() and never saved, so an instance the system recreates has no manager of
     * its own.
     */
    private FragmentManager mFragmentManager;
    /**
     * Stays 0 until setLayoutRes is called, and it must be set before show(), because onCreateView
     * inflates it directly.
     */
    @LayoutRes
    private int mLayoutRes;
    /**
     * Applied in onStart as the window's dimAmount, where 0 leaves the screen behind undimmed and
     * 1 darkens it fully.
     */
    private float mDimAmount = 0.2f;
    private boolean mIsCancelOutside = true;
    private String mTag = "BottomDialog";
    private ViewListener mViewListener;

    /**
     * Called with the inflated layout each time the dialog's view is created.
     */
    public interface ViewListener {
        void bindView(View v);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title row, and theme 0 keeps the default dialog
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            // There is no fallback here, so a Bundle without the key gives layout id 0.
            mLayoutRes = savedInstanceState.getInt(KEY_LAYOUT_RES);
            // The current field value is the fallback, so a missing key keeps the default of 0.2.
            mDimAmount = savedInstanceState.getFloat(KEY_DIM, mDimAmount);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
            if (mViewListener == null) {
                // Recreated by the system: the listener that binds the layout is gone, so the
                // dialog closes rather than show controls that do nothing.
                dismiss();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The outside-touch setting is applied again each time the view is created, so a restored
        // value takes effect.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mIsCancelOutside);
        }
        // attachToRoot is false because the dialog adds the returned view itself.
        View v = inflater.inflate(mLayoutRes, container, false);
        if (mViewListener != null) {
            // The listener runs on every newly inflated view, so its bindings are set up again
            // each time.
            mViewListener.bindView(v);
        }
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is embedded rather than shown as a dialog, and then
        // there is no window to style.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width at the bottom of the screen; the layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = mDimAmount;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            // The changed attributes only reach the window once they are passed back through
            // setAttributes.
            window.setAttributes(params);
            // Without FLAG_DIM_BEHIND, the dimAmount set above has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_LAYOUT_RES, mLayoutRes);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    public BottomDialog setLayoutRes(@LayoutRes int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    /**
     * The default tag is "BottomDialog", and show() passes it to the fragment manager with the
     * dialog.
     */
    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    /**
     * This works only on an instance made by create(), since that is the only place the fragment
     * manager is set.
     */
    public BottomDialog show() {
        show(mFragmentManager, mTag);
        return this;
    }
}
