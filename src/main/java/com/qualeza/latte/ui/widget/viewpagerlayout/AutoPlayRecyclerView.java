/*
 * RecyclerView that moves a ScaleLayoutManager carousel forward one item every three seconds,
 * wrapping from the last item back to the first. Play runs while the view is attached and no
 * finger is down. A touch stops it, and lifting the finger restarts the full delay. After pause()
 * play stays off for the life of the view, because nothing clears mPaused.
 */
package com.qualeza.latte.ui.widget.viewpagerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动轮播的 RecyclerView（配合 ScaleLayoutManager）：每 3 秒滑到下一项，手指按下时暂停，pause() 后不再自动播放
 */
public class AutoPlayRecyclerView extends RecyclerView {
    private static final long INTERVAL_MILLIS = 3000L;

    private boolean mPaused;
    /**
     * True while a task is posted or about to repost; it stops startPlay from starting a second
     * chain.
     */
    private boolean mRunning;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            LayoutManager manager = getLayoutManager();
            Adapter adapter = getAdapter();
            // Any other manager, or fewer than two items, skips the scroll, but the chain keeps
            // rescheduling.
            if (manager instanceof ScaleLayoutManager && adapter != null && adapter.getItemCount() > 1) {
                // For example, with 4 items and item 3 centred, next is 0.
                int next = (((ScaleLayoutManager) manager).getCurrentPosition() + 1) % adapter.getItemCount();
                smoothScrollToPosition(next);
            }
            // stopPlay clears this before removing callbacks, so a run already in progress does
            // not post again.
            if (mRunning) {
                postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stops the automatic play for good; manual swiping still works.
     */
    public void pause() {
        mPaused = true;
        stopPlay();
    }

    private void startPlay() {
        if (mPaused || mRunning) {
            return;
        }
        mRunning = true;
        postDelayed(mPlayTask, INTERVAL_MILLIS);
    }

    private void stopPlay() {
        mRunning = false;
        removeCallbacks(mPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the pending step so the carousel does not move under the
            // finger.
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts when attached and stops when detached, so no callbacks run on a detached view.
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
