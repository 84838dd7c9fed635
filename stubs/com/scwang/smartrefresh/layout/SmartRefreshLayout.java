/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), because no registry here
 * serves that library. A pull-to-refresh container: dragging the content down while it cannot
 * scroll up reveals a header; releasing past the header's height (or autoRefresh()) starts a
 * refresh and calls the OnRefreshListener; finishRefresh() closes the header again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    /**
     * autoRefresh() was called; the header opens and the refresh starts once it is open.
     */
    private static final int STATE_STARTING = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_FINISHING = 4;

    /**
     * Share of the finger's travel that moves the content.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * The header's opening and closing time (the library's rebound duration).
     */
    private static final int ANIMATION_DURATION = 300;

    private final int mTouchSlop;
    /**
     * Fixed at 60dp in this stub; the library reads it from the srlHeaderHeight attribute, which
     * defaults to 100dp.
     */
    private final int mHeaderHeight;
    /**
     * Built in here and never replaceable, unlike the library, which takes any RefreshHeader
     * through setRefreshHeader or a header child in the layout.
     */
    private final LinearLayout mHeader;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderText;

    private OnRefreshListener mRefreshListener;
    private int mState = STATE_NONE;
    private int mOffset;
    private ValueAnimator mAnimator;

    private boolean mBeingDragged;
    private int mActivePointerId = -1;
    private float mInitialX;
    private float mInitialY;
    private float mDragStartY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());

        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.HORIZONTAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        int size = mHeaderHeight / 3;
        mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams(size, size));
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeaderText.setTextColor(0xFF666666);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = size / 2;
        mHeader.addView(mHeaderText, textParams);
        addView(mHeader, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        applyOffset(0);
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE && (mState != STATE_PULLING || mBeingDragged)) {
            return false;
        }
        mState = STATE_STARTING;
        updateHeader();
        animateOffsetTo(mHeaderHeight, null);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_STARTING) {
                    startRefresh();
                }
            }
        }, ANIMATION_DURATION);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING || mState == STATE_STARTING) {
            mState = STATE_FINISHING;
            updateHeader();
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    mState = STATE_NONE;
                    updateHeader();
                }
            });
        }
        return this;
    }

    /**
     * Shows the header open and tells the listener.
     */
    private void startRefresh() {
        mState = STATE_REFRESHING;
        updateHeader();
        animateOffsetTo(mHeaderHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    // ---------------------------------------------------------------- offset and header

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                return child;
            }
        }
        return null;
    }

    private void applyOffset(int offset) {
        mOffset = offset;
        mHeader.setTranslationY(offset - mHeaderHeight);
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        updateHeader();
    }

    private void updateHeader() {
        switch (mState) {
            case STATE_REFRESHING:
            case STATE_STARTING:
                mHeaderProgress.setVisibility(View.VISIBLE);
                mHeaderText.setText("正在刷新...");
                break;
            case STATE_FINISHING:
                mHeaderProgress.setVisibility(View.GONE);
                mHeaderText.setText("刷新完成");
                break;
            default:
                mHeaderProgress.setVisibility(View.GONE);
                mHeaderText.setText(mOffset >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                break;
        }
    }

    private void animateOffsetTo(int target, @Nullable final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mOffset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // A refresh under way stays open; anything else comes to rest.
        if (mState != STATE_REFRESHING && mState != STATE_STARTING) {
            mState = STATE_NONE;
        }
        mBeingDragged = false;
        applyOffset(mState == STATE_REFRESHING ? mHeaderHeight : 0);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- pull gesture

    private boolean canPull() {
        return isEnabled() && (mState == STATE_NONE || mState == STATE_PULLING);
    }

    /**
     * Whether the content under (x, y) can still scroll towards its top.
     */
    private boolean canChildScrollUp(float x, float y) {
        View content = getContentView();
        return content != null && canScrollUp(content, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY());
    }

    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = localX - child.getLeft() - child.getTranslationX();
                float childY = localY - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollUp(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull() && !mBeingDragged) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                checkDragStart(ev);
                if (mBeingDragged) {
                    int index = ev.findPointerIndex(mActivePointerId);
                    if (index < 0) {
                        return false;
                    }
                    float dy = (ev.getY(index) - mDragStartY) * DRAG_RATE;
                    // The content follows the finger linearly and stops hard at three header
                    // heights; the library instead damps the pull past the header's height and
                    // caps it by srlHeaderMaxDragRate, 2.5 by default.
                    int offset = (int) Math.max(0, Math.min(dy, mHeaderHeight * 3));
                    if (mAnimator != null) {
                        mAnimator.cancel();
                        mAnimator = null;
                    }
                    mState = STATE_PULLING;
                    applyOffset(offset);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                mActivePointerId = ev.getPointerId(index);
                // Continues from where the content is now.
                mDragStartY = ev.getY(index) - mOffset / DRAG_RATE;
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragged = mBeingDragged;
                mBeingDragged = false;
                mActivePointerId = -1;
                if (wasDragged) {
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return wasDragged;
            default:
                return true;
        }
    }

    private void startTracking(MotionEvent ev) {
        mActivePointerId = ev.getPointerId(0);
        mInitialX = ev.getX();
        mInitialY = ev.getY();
        mBeingDragged = false;
    }

    private void checkDragStart(MotionEvent ev) {
        if (mBeingDragged || mActivePointerId == -1) {
            return;
        }
        int index = ev.findPointerIndex(mActivePointerId);
        if (index < 0) {
            return;
        }
        float x = ev.getX(index);
        float y = ev.getY(index);
        float dy = y - mInitialY;
        float dx = x - mInitialX;
        if (dy > mTouchSlop && dy > Math.abs(dx) && !canChildScrollUp(mInitialX, mInitialY)) {
            mBeingDragged = true;
            mDragStartY = mInitialY + mTouchSlop;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == mActivePointerId) {
            int newIndex = index == 0 ? 1 : 0;
            mActivePointerId = ev.getPointerId(newIndex);
            mDragStartY = ev.getY(newIndex) - mOffset / DRAG_RATE;
            mInitialY = ev.getY(newIndex);
            mInitialX = ev.getX(newIndex);
        }
    }

    /**
     * Past the header's height a release refreshes, otherwise the header closes.
     */
    private void onRelease(boolean up) {
        if (up && mOffset >= mHeaderHeight) {
            startRefresh();
        } else {
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    if (mState == STATE_PULLING) {
                        mState = STATE_NONE;
                    }
                    updateHeader();
                }
            });
        }
    }
}
