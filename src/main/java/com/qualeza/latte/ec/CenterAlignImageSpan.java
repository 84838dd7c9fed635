/*
 * Image span that draws its drawable vertically centred on the text and reserves extra width after
 * it.
 */
package com.qualeza.latte.ec;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 功能描述：图片居中
 */
public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas,CharSequence text,
                     int start,int end,float x,int top,int baseline,int bottom,
                     Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        //将图片与文字垂直居中对齐
        int transy = (baseline + fontMetricsInt.descent + baseline + fontMetricsInt
                .ascent)/2 - b.getBounds().bottom/2;
        canvas.save();
        canvas.translate(x,transy);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint,CharSequence text,int start,int end,
                       Paint.FontMetricsInt fm) {
        // Adds 24 pixels of spacing to the default width.
        return super.getSize(paint,text,start,end,fm)+24;
    }
}
