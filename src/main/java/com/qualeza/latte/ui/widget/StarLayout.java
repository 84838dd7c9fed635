/*
 * Row of five star images whose first n are drawn selected. A star's click sets the count to that
 * star's own position unless clicking is turned off. Every change goes through setSelectCount and
 * refresh, so the count and the images stay in step.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualeza.latte.ui.R;

/**
 * 评分星星：5 颗星，点击第 n 颗选中 1..n；setClick(false) 时只展示
 */
public class StarLayout extends LinearLayout {
    private static final int MAX_STARS = 5;

    private final AppCompatImageView[] mStars = new AppCompatImageView[MAX_STARS];
    /**
     * Starts at five, so a fresh layout shows every star selected.
     */
    private int mSelectCount = MAX_STARS;
    private boolean mClickable = true;

    public StarLayout(Context context) {
        this(context, null);
    }

    public StarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 20 dp stars with 6 dp gaps, rounded to px. At density 2 that is 40 px stars 12 px apart,
        // with no gap before the first star.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        int gap = (int) (6 * context.getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < MAX_STARS; i++) {
            // Copied per loop so each listener keeps its own count: the third star selects 3.
            final int count = i + 1;
            AppCompatImageView star = new AppCompatImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = gap;
            }
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on every click, so even a star view that is still clickable cannot
                    // change the count while the row is display only.
                    if (mClickable) {
                        setSelectCount(count);
                    }
                }
            });
            addView(star, params);
            mStars[i] = star;
        }
        refresh();
    }

    /**
     * Number of selected stars, 0 to 5.
     */
    public int getStarCount() {
        return mSelectCount;
    }

    public void setSelectCount(int count) {
        // Clamped to 0..5: 7 gives 5 and -2 gives 0.
        mSelectCount = Math.max(0, Math.min(MAX_STARS, count));
        refresh();
    }

    /**
     * false makes the stars display only.
     */
    public void setClick(boolean clickable) {
        mClickable = clickable;
        for (AppCompatImageView star : mStars) {
            star.setClickable(clickable);
        }
    }

    private void refresh() {
        for (int i = 0; i < MAX_STARS; i++) {
            // Stars whose index is below the count get the selected image, so count 3 selects
            // indexes 0, 1 and 2.
            mStars[i].setImageResource(i < mSelectCount ? R.drawable.ec_icon_star_selected : R.drawable.ec_icon_star_normal);
        }
    }
}
