/*
 * A ReplacementSpan: the text layout asks getSize for the width of the covered characters, then
 * calls draw with the line's baseline y, and draw paints the box and the text itself in place of
 * the normal glyphs. Both methods work on a copy of the line's paint from getTextPaint, so the
 * span's font size and colour never leak into the rest of the line.
 */
package com.qualeza.latte.ec.config.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws the covered text as a tag: a rounded box with a light fill (bgColor at bgAlpha of 255)
 * and a stroke, the text centred in it. fontSize, margin and radius are pixels.
 */
public class KefuSpan extends ReplacementSpan {
    private final int fontSize;
    private final int margin;      //文字左右留白
    private final int radius;      //圆角
    private final int textColor;
    private final int strokeColor;
    private final int bgAlpha;
    private final int bgColor;

    public KefuSpan(int fontSize, int margin, int radius, int textColor, int strokeColor, int bgAlpha, int bgColor) {
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.bgAlpha = bgAlpha;
        this.bgColor = bgColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The tag keeps one margin of space after it as well.
        return (int) getTextPaint(paint).measureText(text, start, end) + margin * 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        final TextPaint textPaint = getTextPaint(paint);
        final float textWidth = textPaint.measureText(text, start, end);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Height of the span's own font, used both to size the box and to centre the text in it.
        final float textHeight = metrics.descent - metrics.ascent;
        // The box is centred on the line's text, one text height tall plus a little padding.
        final float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
        final float pad = margin / 2f;
        // The box is textWidth + 2 × margin wide and textHeight + margin tall, so margin 8 with a
        // 30-pixel-high font gives a box 38 pixels tall.
        final RectF rect = new RectF(x, centerY - textHeight / 2 - pad, x + textWidth + margin * 2, centerY + textHeight / 2 + pad);

        final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL);
        // bgAlpha replaces bgColor's own alpha, so only its red, green and blue are used, and
        // bgAlpha 255 gives an opaque fill.
        boxPaint.setColor(Color.argb(bgAlpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
        canvas.drawRoundRect(rect, radius, radius, boxPaint);
        // The outline is stroked after the fill on the same rectangle, so the 1-pixel stroke stays
        // on top.
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1);
        boxPaint.setColor(strokeColor);
        canvas.drawRoundRect(rect, radius, radius, boxPaint);

        textPaint.setColor(textColor);
        // The text starts one margin in from the box edge, and its baseline is centerY minus half
        // of the span font's ascent + descent, which puts the glyph middle on centerY.
        canvas.drawText(text, start, end, x + margin, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private TextPaint getTextPaint(Paint src) {
        final TextPaint textPaint = new TextPaint(src);
        // A fontSize of 0 or less keeps the line's own text size.
        if (fontSize > 0) {
            textPaint.setTextSize(fontSize);
        }
        return textPaint;
    }
}
