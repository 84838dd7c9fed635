/*
 * Reserves room for the dividers in getItemOffsets and paints lines into that room in onDraw. Both
 * decide per adapter position with the same two helpers, so a cell's offsets and its drawn lines
 * always agree. The arithmetic takes positions as filling the grid row by row, each cell one span
 * wide.
 */
package com.qualeza.latte.ec.config;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hairline dividers for a grid of spanCount columns: a line under every cell that has a row below
 * it and a line right of every cell that is not in the last column.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(Context context, int spanCount) {
        // A spanCount of 0 or less is treated as 1, which also keeps the modulo and division below
        // from dividing by zero.
        this.mSpanCount = Math.max(1, spanCount);
        // Half the screen density in pixels, rounded, never below 1: density 3.0 gives 2, density
        // 2.0 gives 1, and 1.0 gives round(0.5) = 1.
        this.mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density / 2));
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position and gets no divider room.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final int count = state.getItemCount();
        // Only the right and bottom edges get room, and the last column and last row get none, so
        // the grid has no outer border.
        outRect.set(0, 0, isLastColumn(position) ? 0 : mDividerSize, isLastRow(position, count) ? 0 : mDividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int count = state.getItemCount();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the child's margins, so the lines sit past the margins, in the
            // room the offsets reserved.
            final int left = child.getLeft() - params.leftMargin;
            final int top = child.getTop() - params.topMargin;
            final int right = child.getRight() + params.rightMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            if (!isLastRow(position, count)) {
                // Outside the last column the bottom line runs on by one divider width to fill the
                // corner where it meets the vertical line.
                c.drawRect(left, bottom, right + (isLastColumn(position) ? 0 : mDividerSize), bottom + mDividerSize, mPaint);
            }
            if (!isLastColumn(position)) {
                c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
            }
        }
    }

    private boolean isLastColumn(int position) {
        // With spanCount 3, positions 2, 5 and 8 are last in their row.
        return (position + 1) % mSpanCount == 0;
    }

    private boolean isLastRow(int position, int count) {
        // Row count rounded up: 7 items in 3 columns make (7 + 2) / 3 = 3 rows, so only position 6
        // is in the last row, and positions 4 and 5 still get a bottom line.
        final int rows = (count + mSpanCount - 1) / mSpanCount;
        return position / mSpanCount == rows - 1;
    }
}
