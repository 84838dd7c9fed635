/*
 * Send-code button with a 60 second lockout. Callers enable it when input is valid, handle sends
 * through the send listener, and call startCountDown after a send. The timer shows the remaining
 * seconds, then switches to the resend text and either hands control to the time-end listener or
 * re-enables the button itself. mCounting ties these steps together: while it is set, clicks are
 * ignored and enableClick cannot enable the button.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ui.R;

/**
 * 获取验证码按钮：startCountDown() 后倒计时 60 秒，期间不可点击，结束时回调 OnTimeEndListener
 */
public class VerifyCodeTextView extends AppCompatTextView {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    private static final String TEXT_SEND = "获取验证码";
    private static final String TEXT_RESEND = "重新获取";

    private CountDownTimer mTimer;
    private boolean mCounting;
    private OnTimeEndListener mTimeEndListener;
    private OnClickListener mSendClickListener;

    public interface OnTimeEndListener {
        /**
         * The countdown is over; the button stays disabled until the listener enables it.
         */
        void onTimeEnd(VerifyCodeTextView view);
    }

    public VerifyCodeTextView(Context context) {
        this(context, null);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text from the layout is kept; only an empty text gets the default.
        if (TextUtils.isEmpty(getText())) {
            setText(TEXT_SEND);
        }
        // Disabled until a valid phone number is typed.
        enableClick(false);
        // This guard wraps the send listener. A later setOnClickListener call would replace it, so
        // senders register through setOnSendClickListener instead.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCounting && isEnabled() && mSendClickListener != null) {
                    mSendClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnSendClickListener(OnClickListener listener) {
        mSendClickListener = listener;
    }

    public void setOnTimeEndListener(OnTimeEndListener listener) {
        mTimeEndListener = listener;
    }

    /**
     * Enables or disables the button. While counting down it stays disabled whatever is passed.
     */
    public void enableClick(boolean enable) {
        boolean enabled = enable && !mCounting;
        setEnabled(enabled);
        setClickable(enabled);
        // Red text when enabled, grey when not.
        setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.ec_text_red_c20114 : R.color.ec_color_text_b8babf));
    }

    public void startCountDown() {
        // A second call restarts the full 60 seconds instead of running two timers.
        cancelTimer();
        mCounting = true;
        enableClick(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59400 ms left shows 60s and 400 ms left shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                finishCountDown();
            }
        };
        mTimer.start();
    }

    private void finishCountDown() {
        // Cleared before the listener runs so the listener's enableClick(true) is not blocked.
        mCounting = false;
        setText(TEXT_RESEND);
        if (mTimeEndListener != null) {
            mTimeEndListener.onTimeEnd(this);
        } else {
            enableClick(true);
        }
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A timer left running would keep this view and its screen alive.
        if (mCounting) {
            cancelTimer();
            mCounting = false;
            setText(TEXT_RESEND);
        }
        super.onDetachedFromWindow();
    }
}
