/*
 * Custom view that draws a step row entirely in onDraw; it has no child views. setTexts sets how
 * many steps there are, onMeasure gives a fixed height of one dot, a gap and one text line, and
 * onDraw splits the width into equal columns. Sizes are turned from dp and sp into pixels once, in
 * the constructor, through the current display metrics.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;

/**
 * 审核流程进度：一排圆点由直线连接，每个圆点下方显示对应步骤文字
 */
public class AuditView extends View {
    /**
     * Starts empty, so the view draws nothing until setTexts is called; it is never null.
     */
    private String[] mTexts = new String[0];
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and text gap are in pixels, worked out from 4dp and 8dp; at density 2 they are 8px
     * and 16px.
     */
    private final float mDotRadius;
    private final float mTextGap;

    public AuditView(Context context) {
        this(context, null);
    }

    public AuditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDotRadius = dp(4);
        mTextGap = dp(8);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.ec_gray_cdcdcd));
        mLinePaint.setStrokeWidth(dp(1));
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.ec_text_red_c20114));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.ec_text_666666));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The step names, from the first step to the last.
     */
    public void setTexts(String[] texts) {
        // A null array is turned into an empty one so onDraw can read length without a check; the
        // given array is kept, not copied, so changing it later changes what is drawn on the next
        // redraw.
        mTexts = texts == null ? new String[0] : texts;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Desired height is the top padding, the dot diameter, the gap, the text line height from
        // descent minus ascent, and the bottom padding, rounded up; at density 2 with a 32px line
        // and no padding that gives 16 + 16 + 32 = 64px.
        int wanted = (int) Math.ceil(getPaddingTop() + mDotRadius * 2 + mTextGap + (fm.descent - fm.ascent) + getPaddingBottom());
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width always takes the spec size, whatever the spec mode, while the height respects
        // an exact or at-most limit through resolveSize.
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTexts.length;
        if (count == 0) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each step owns an equal column, and its dot and text are centred in it.
        float column = contentWidth / count;
        // With 300px of content and 3 steps each column is 100px, so the dots sit at x = 50, 150
        // and 250 measured from the left padding.
        float dotY = getPaddingTop() + mDotRadius;
        float firstX = getPaddingLeft() + column / 2f;
        float lastX = firstX + column * (count - 1);
        // A single step has no partner to join, so only one dot and its text are drawn.
        if (count > 1) {
            canvas.drawLine(firstX, dotY, lastX, dotY, mLinePaint);
        }
        // Ascent is negative, so subtracting it moves the baseline down by the text's height above
        // the baseline, which places the top of the text one gap below the bottom of the dot.
        float textBaseline = dotY + mDotRadius + mTextGap - mTextPaint.getFontMetrics().ascent;
        for (int i = 0; i < count; i++) {
            float x = firstX + column * i;
            canvas.drawCircle(x, dotY, mDotRadius, mDotPaint);
            // A null entry is drawn as empty text but keeps its dot and column.
            String text = mTexts[i] == null ? "" : mTexts[i];
            canvas.drawText(text, x, textBaseline, mTextPaint);
        }
    }

    private float dp(float value) {
        // Converts dp to pixels with the current screen density; for example 4dp is 12px at
        // density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
