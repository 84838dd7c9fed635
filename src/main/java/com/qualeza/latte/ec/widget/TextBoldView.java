/*
 * Text view whose text is always drawn fake-bold: each constructor turns on setFakeBoldText on its
 * paint after super runs.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Fake bold thickens the glyph strokes when drawing, so any typeface looks bold without a bold
 * font file.
 */
public class TextBoldView extends AppCompatTextView {
    public TextBoldView(Context context) {
        super(context);
        TextPaint textPaint1 = getPaint();
        textPaint1.setFakeBoldText(true);
    }

    public TextBoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextPaint textPaint1 = getPaint();
        textPaint1.setFakeBoldText(true);
    }

    public TextBoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint textPaint1 = getPaint();
        textPaint1.setFakeBoldText(true);
    }
}
