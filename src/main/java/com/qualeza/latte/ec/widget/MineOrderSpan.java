/*
 * Draws a span of text as a filled tag with rounded corners, in place of the normal glyphs.
 * getSize reports how much line width the span takes. draw paints the rounded rectangle and then
 * the text on top. Both methods get their paint from getCustomTextPaint, so measuring and drawing
 * use the same text size.
 */
package com.qualeza.latte.ec.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class MineOrderSpan extends ReplacementSpan {
    /**
     * A value of -1 keeps the text size of the host paint. Any other value replaces it in
     * getCustomTextPaint.
     */
    private int fontSize = -1;// 文本字体大小,默认-1
    /**
     * This flag is private and is never reassigned, so fontSize is always read as sp and scaled by
     * density.
     */
    private boolean isSp = true; // fontSize字段是否为sp单位,默认true
    private int bgColor;// 背景色
    private int radius;// 背景圆角
    private int textColor;// 文本颜色
    private int strokeColor;// 环绕颜色
    private int padding;// 内边距
    private int margin;// 外边距

    private int bgAlpha;// 透明度


    /**
     * @param fontSize  字体大小
     * @param margin    外边距
     * @param radius    圆角半径
     * @param textColor 文本颜色
     * @param bgColor   背景颜色
     */

    public MineOrderSpan(int fontSize, int margin, int radius, int textColor, int bgColor) {
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }


    public MineOrderSpan(int fontSize, int margin, int radius, int textColor, int bgColor,int bgAlpha,int strokeColor) {
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.strokeColor = strokeColor;
        this.bgAlpha = bgAlpha;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint measurePaint = getCustomTextPaint(paint);
        float textWidth = measurePaint.measureText(text, start, end);
        // The reserved width is the text width plus one margin on each side. For example, 60 px of
        // text with a margin of 6 reserves 72 px.
        return (int) textWidth + margin * 2;  //整体宽度  添加两侧边框
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint drawPaint = getCustomTextPaint(paint);
        // 测量文本宽度
        int textWidth = (int) drawPaint.measureText(text, start, end);
        // 绘制背景
        RectF rect = new RectF();
        rect.top = top;
        rect.bottom = bottom - margin +10;
        rect.left = (int) (x + margin);
        // The box starts one margin in from x and is as wide as the text plus two margins.
        rect.right = rect.left + textWidth + margin * 2;

        // 绘制矩形，在该矩形中再绘制文字
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 绘制文本
        drawPaint.setColor(textColor);
        Paint.FontMetrics fm = drawPaint.getFontMetrics();

        //计算文字居中时X轴的偏移量
        int offsetX = (int) ((rect.right - rect.left + margin * 2 - textWidth) / 2);
        // 计算文本Y轴的偏移量
        float offsetY = (y + fm.descent + y + fm.ascent) / 2 - (top + bottom) / 2;
        // The box is textWidth + 2·margin wide, so offsetX always works out to 2·margin; with a
        // margin of 5, the text starts 10 px after x. offsetY is the gap between the text's
        // vertical middle (the average of baseline+descent and baseline+ascent) and the middle of
        // top..bottom, so subtracting it from the baseline centres the glyphs on the line.
        canvas.drawText(text, start, end, x + offsetX, y - (int) offsetY, drawPaint);
    }


    /**
     * 生成新的Paint，设置标签的字体大小
     */
    private TextPaint getCustomTextPaint(Paint paint) {
        // Copying the paint leaves the host paint's size unchanged for the rest of the line.
        TextPaint tp = new TextPaint(paint);
        if (fontSize != -1) {
            // With isSp set, fontSize is multiplied by the display density; for example, 12 at
            // density 3 gives 36 px.
            tp.setTextSize(isSp ? fontSize * tp.density : fontSize);
        }
        return tp;
    }
}
