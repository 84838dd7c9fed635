/*
 * Replaces a run of text with the same characters drawn at the span's own size and color, lifted
 * so their top meets the line's top. Width is measured with the span's paint. The font metrics are
 * left unchanged, so line height comes from the surrounding text.
 */
package com.qualeza.latte.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 顶部对齐的文字（如价格前的"¥"），用指定字号和颜色绘制
 */
public class TopSpan extends ReplacementSpan {
    private final int mTextSize;
    private final int mTextColor;

    /**
     * @param textSize  px
     * @param textColor 颜色值（不是资源 id）
     */
    public TopSpan(int textSize, int textColor) {
        this.mTextSize = textSize;
        this.mTextColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Measured at the span's size so the width matches what draw paints, rounded up to whole
        // px.
        Paint p = spanPaint(paint);
        return (int) Math.ceil(p.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = spanPaint(paint);
        // The glyph's ascent is put on the line's top, so the small sign lines up with the top of
        // the larger digits that follow it.
        Paint.FontMetrics metrics = p.getFontMetrics();
        // For example, top 0 and ascent -28 give a baseline of 28.
        float baseline = top - metrics.ascent;
        // Never below the line's own baseline, for lines no taller than the span text.
        canvas.drawText(text, start, end, x, Math.min(baseline, y), p);
    }

    private Paint spanPaint(Paint paint) {
        // A copy, so the size and color never leak into the paint the layout passes in.
        Paint p = new Paint(paint);
        p.setTextSize(mTextSize);
        p.setColor(mTextColor);
        return p;
    }
}
