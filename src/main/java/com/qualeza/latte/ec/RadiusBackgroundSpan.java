/*
 * Replaces a run of text with a rounded rectangle in bgColor and draws the same characters over it
 * in textColor. getSize reports the text width plus a margin on each side so the line reserves
 * room. Both getSize and draw measure with a paint from getCustomTextPaint, so the two widths
 * agree. The constructor's fontSize is multiplied by screen density before use, because isSp stays
 * true.
 */
package com.qualeza.latte.ec;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 自定义Span，用于绘制圆角背景矩形
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    private int bgColor;                        //背景色
    private int textColor;                      //文字颜色
	private int fontSize = -1;
	private boolean isSp = true;
    private int padding;                        //文字四周填充的像素大小
	private int margin;                        //文字四周填充的像素大小
    private int radius;                         //圆角大小
	public RadiusBackgroundSpan(int fontSize,int margin, int radius, int textColor, int bgColor) {
		this.fontSize = fontSize;
		this.margin = margin;
		this.radius = radius;
		this.textColor = textColor;
		this.bgColor = bgColor;
	}

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Example: text 40 px wide with margin 10 reserves 40 + 20 = 60 px.
        return (int) getCustomTextPaint(paint).measureText(text, start, end) + margin*2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = getCustomTextPaint(paint);
        int textWidth = (int) textPaint.measureText(text, start, end);      //文本宽度
		RectF rectF = new RectF();
		rectF.top = top;
		// With margin 10 the bottom is unchanged (bottom - 10 + 10).
		rectF.bottom = bottom - margin + 10;
		rectF.left = (int) (x+margin);
		// The box starts at x + margin and is textWidth + margin wide, so with 40 px text and
		// margin 10 it runs from x+10 to x+60, ending at the edge of the reserved width.
		rectF.right = rectF.left+textWidth+margin;
		//画笔设置背景颜色
		paint.setColor(bgColor);
		canvas.drawRoundRect(rectF, radius, radius, paint);

		//画笔设置文字颜色
		textPaint.setColor(textColor);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // left is margin plus half of (box width - textWidth), which is margin + margin/2; with
        // margin 10 the text starts at x+15, centered in the box.
        int left = margin+(int)((rectF.right-rectF.left-textWidth)/2);
        //文字垂直居中于top与bottom之间
        int offset = (int) ((fontMetrics.ascent + y + y + fontMetrics.descent) / 2 - (top + bottom) / 2);
        canvas.drawText(text, start, end, (float) (x+left), y - offset, textPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // The span works on a copy, so the new text size does not carry over to the paint used for
        // the surrounding text.
        TextPaint textPaint = new TextPaint(srcPaint);
        if (fontSize!=-1){
			float textSize = isSp?fontSize*textPaint.density:fontSize;
			textPaint.setTextSize(textSize);
		}
        return textPaint;
    }
}
