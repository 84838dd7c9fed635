package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ui.R;

/**
 * 提交按钮：setStatus(true) 可点击（高亮），false 不可点击（置灰）
 */
public class SingleButtonView extends AppCompatTextView {

    public SingleButtonView(Context context) {
        this(context, null);
    }

    public SingleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SingleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts greyed out until the form it belongs to is complete.
        setStatus(false);
    }

    /**
     * A listener set while the button is greyed out leaves it taking no taps until setStatus(true).
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        final boolean clickable = isClickable();
        super.setOnClickListener(listener);
        setClickable(clickable);
    }

    /**
     * Same look as the sign-in button: white text on the active shape, or grey text on the
     * inactive shape with clicks blocked.
     */
    public void setStatus(boolean enable) {
        setClickable(enable);
        if (enable) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.item_white_txt_FFFFFF));
            setBackgroundResource(R.drawable.ec_shape_login_sure_use);
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.ec_color_text_b8babf));
            setBackgroundResource(R.drawable.ec_shape_login_sure_unuse);
        }
    }
}
