/*
 * A ViewGroup that lines up its non-GONE children from left to right, each one shifted left over
 * the one before. onMeasure and onLayout must use the same overlap rule, so the measured width
 * matches where children are placed. Children need margin layout params, which the generate and
 * check methods provide.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 头像叠加容器：子 View 从左到右排列，后一个压住前一个的右侧 1/3
 */
public class PileView extends ViewGroup {
    /**
     * Part of each child's width that the next child covers.
     */
    private static final float OVERLAP = 1f / 3f;

    public PileView(Context context) {
        this(context, null);
    }

    public PileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width starts from the horizontal padding and grows with each visible child below.
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full parent spec with no space marked as used, so
            // children do not shrink as more are added.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The first visible child adds its full width, every later one its width less a third
            // of its own measured width; three 90px children with no margins give 90 + 60 + 60 =
            // 210.
            width += visible == 0 ? childWidth : childWidth - overlap(child);
            // Height is the tallest child including its vertical margins; children are not
            // centred, all are top-aligned.
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            visible++;
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!first) {
                // Steps back by a third of this child's own measured width, the same amount
                // onMeasure subtracted, so the last child ends at the measured width.
                left -= overlap(child);
            }
            int childLeft = left + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin;
            // Children are drawn in index order, so each later child covers the right part of the
            // one before it.
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            // The next child's start is this child's right edge plus its right margin, before the
            // next overlap is taken off.
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
            first = false;
        }
    }

    private int overlap(View child) {
        // The cast truncates: a 100px child overlaps by 33px, not 33.3.
        return (int) (child.getMeasuredWidth() * OVERLAP);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Guarantees the MarginLayoutParams casts in measure and layout cannot fail; other params
        // are converted through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are copied when the given params already have them; plain params keep only width
        // and height, with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
