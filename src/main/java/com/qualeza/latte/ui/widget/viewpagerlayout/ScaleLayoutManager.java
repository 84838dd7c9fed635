/*
 * Lays items out in one horizontal row, all sized like the first item and one interval apart, with
 * mOffset choosing which point of the row sits at the centre. Every layout or scroll scraps all
 * views, and fill re-adds only those near the screen. fill places each item by its distance from
 * the centre and shrinks it linearly to 0.8 at one interval away. When scrolling goes idle the
 * manager scrolls by the distance to the nearest item, so the carousel comes to rest with one item
 * centred. AutoPlayRecyclerView reads getCurrentPosition to pick the next item.
 */
package com.qualeza.latte.ui.widget.viewpagerlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向轮播布局：当前项居中，两侧的项按距离缩小（最小 0.8），停止滑动时自动对齐到最近的一项
 */
public class ScaleLayoutManager extends RecyclerView.LayoutManager {
    private static final float MIN_SCALE = 0.8f;

    /**
     * Gap between two neighbouring items at full size, in px.
     */
    private final int mItemSpace;
    /**
     * Scroll offset in px; item i is centred when it equals i * interval.
     */
    private int mOffset;
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Position from scrollToPosition that waits for the next layout, which turns it into an
     * offset.
     */
    private int mPendingPosition = RecyclerView.NO_POSITION;
    /**
     * Held only while attached so the idle snap can scroll; null after detaching.
     */
    private RecyclerView mRecyclerView;

    public ScaleLayoutManager(Context context, int itemSpace) {
        this.mItemSpace = itemSpace;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        mRecyclerView = null;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Old sizes and offset belong to the old items, so all are cleared and measured again on
        // the next layout.
        removeAllViews();
        mOffset = 0;
        mItemWidth = 0;
        mItemHeight = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            return;
        }
        // No width yet: the offset and any pending position are kept for a later layout.
        if (getWidth() == 0) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Every item is taken to have the size of the first one.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        mItemWidth = getDecoratedMeasuredWidth(first);
        mItemHeight = getDecoratedMeasuredHeight(first);
        // Scrapped again so fill can take it back from scrap when item 0 is in view.
        detachAndScrapView(first, recycler);

        if (mPendingPosition != RecyclerView.NO_POSITION) {
            // For example, position 2 with interval 640 gives offset 1280.
            mOffset = mPendingPosition * getInterval();
            mPendingPosition = RecyclerView.NO_POSITION;
        }
        // Clamped because the item count may have shrunk since the offset was set.
        mOffset = clampOffset(mOffset);
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // With 5 items and interval 640 the offset stays within 0..2560. At offset 2500, dx 200
        // moves only 60, and returning 60 tells RecyclerView that the end was reached.
        int newOffset = clampOffset(mOffset + dx);
        int consumed = newOffset - mOffset;
        mOffset = newOffset;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        // Views still in scrap after fill are off screen and are recycled here instead of being
        // kept.
        recycleScrap(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Applied in onLayoutChildren; until then getCurrentPosition reports this position.
        mPendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= state.getItemCount() || getInterval() == 0) {
            return;
        }
        // Scrolls by the pixel distance from the current offset. Nothing happens before the first
        // layout, while the interval is 0.
        recyclerView.smoothScrollBy(position * getInterval() - mOffset, 0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Settles on the nearest item once the finger and any fling have stopped.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView != null && getInterval() > 0) {
            // Distance to the nearest centred position. For example, offset 1000 with interval 640
            // rounds to item 2 at offset 1280, so the scroll is by 280.
            int delta = getCurrentPosition() * getInterval() - mOffset;
            if (delta != 0) {
                mRecyclerView.smoothScrollBy(delta, 0);
            }
        }
    }

    /**
     * Adapter position of the item nearest the centre.
     */
    public int getCurrentPosition() {
        if (mPendingPosition != RecyclerView.NO_POSITION) {
            return mPendingPosition;
        }
        int interval = getInterval();
        int count = getItemCount();
        if (interval == 0 || count == 0) {
            return 0;
        }
        // For example, 1000 / 640 is 1.5625, which rounds to item 2; the result is then clamped to
        // a valid position.
        int position = Math.round(mOffset / (float) interval);
        return Math.max(0, Math.min(count - 1, position));
    }

    private int getInterval() {
        // 0 until an item has been measured, and every caller treats that as no layout yet.
        return mItemWidth == 0 ? 0 : mItemWidth + mItemSpace;
    }

    private int clampOffset(int offset) {
        // The maximum puts the last item at the centre; with one item, or with no size yet, it is
        // 0.
        int max = Math.max(0, (getItemCount() - 1) * getInterval());
        return Math.max(0, Math.min(max, offset));
    }

    private void fill(RecyclerView.Recycler recycler) {
        int interval = getInterval();
        if (interval == 0) {
            return;
        }
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerX = getPaddingLeft() + space / 2f;
        // Items are centred vertically, and never placed above the top padding when they are
        // taller than the space.
        int top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - mItemHeight) / 2);
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            float x = i * interval - mOffset;
            // Skips items whose centre is more than half the visible width plus one item width
            // from the middle.
            if (Math.abs(x) > space / 2f + mItemWidth) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Placed at the first item's size, whatever this child measured.
            int left = Math.round(centerX + x - mItemWidth / 2f);
            layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
            // For example, x -360 with interval 640 gives fraction 0.5625 and scale 0.8875; an
            // item one interval or more away gets 0.8.
            float fraction = Math.min(1f, Math.abs(x) / interval);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    private void recycleScrap(RecyclerView.Recycler recycler) {
        // Copied because removing views changes the scrap list while it is being walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
