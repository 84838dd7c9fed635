/*
 * An image view that reports touch down and touch end to one registered listener before handling
 * each event normally; it does not consume or change any event.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 会报告按下/松开的 ImageView（轮播图在手指按住时可据此暂停）
 */
public class TouchAppImageView extends AppCompatImageView {
    private TouchListener mTouchListener;

    public interface TouchListener {
        /**
         * true when a finger goes down on the image, false when it lifts or the touch is cancelled.
         */
        void onTouchStateChanged(boolean touching);
    }

    public TouchAppImageView(Context context) {
        super(context);
    }

    public TouchAppImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAppImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchListener(TouchListener listener) {
        mTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no listener set, every event passes straight through.
        if (mTouchListener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mTouchListener.onTouchStateChanged(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mTouchListener.onTouchStateChanged(false);
            }
        }
        // The return value comes from the superclass, so click handling is unchanged.
        return super.dispatchTouchEvent(event);
    }
}
