/*
 * An EditText that shows a clear icon on its right only while it is enabled, focused and
 * non-empty, and clears its text when that icon is tapped. The text, focus and enabled hooks all
 * funnel into updateClearIcon, which decides visibility, and setClearIconVisible swaps only the
 * right compound drawable. onTouchEvent reads the drawable that is currently shown, so taps land
 * on the icon only while it is visible.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class EditWithClearWidget extends AppCompatEditText {
    /**
     * Holds the icon even while it is hidden, since the hidden state is made by removing it from
     * the compound drawables.
     */
    private Drawable mClearDrawable;

    public EditWithClearWidget(Context context) {
        this(context, null);
    }

    public EditWithClearWidget(Context context, AttributeSet attrs) {
        // Passing the platform editTextStyle attribute instead of 0 keeps the normal EditText look
        // and behaviour.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public EditWithClearWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableRight from the layout is used as the icon; otherwise the default one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ec_icon_edit_clear);
        }
        if (mClearDrawable != null) {
            // Sets a 16dp square, rounded to the nearest pixel: at density 3 this is 48.5, which
            // becomes 48px; setCompoundDrawables, used below, needs these bounds to be set.
            int size = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // Starts hidden, which also removes a drawableRight taken from the layout until the field
        // gets focus and text.
        setClearIconVisible(false);
    }

    /**
     * Shows or hides the clear icon at the right; the other compound drawables are kept.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        // Compared by reference so the drawables are only reset when visibility really changes,
        // not on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    private void updateClearIcon() {
        // Called from the TextView constructor too, before mClearDrawable is set.
        if (mClearDrawable == null) {
            return;
        }
        // Shows the icon only when all three hold; for example, a focused field that becomes
        // disabled hides it at once through setEnabled.
        setClearIconVisible(isEnabled() && hasFocus() && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // Only the release of a touch is checked, and only while the icon is shown; with the icon
        // hidden the right drawable is null and every touch goes to the normal handling.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The icon's touch area is its width plus the right padding.
            int iconLeft = getWidth() - getPaddingRight() - right.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // Clearing the text calls onTextChanged, which hides the icon again because the
                // length is now 0.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
