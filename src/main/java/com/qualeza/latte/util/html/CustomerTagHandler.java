/*
 * Turns the color and size attributes of font tags into spans on the text that HtmlParser is
 * building. An opening tag pushes a mark that holds the current text length and the parsed
 * attributes. The matching closing tag pops the newest mark, so nested tags pair inner first, and
 * the spans cover exactly the text appended between the two tags. Every font tag, opening or
 * closing, is reported as handled, so the system's own font handling never sees it.
 */
package com.qualeza.latte.util.html;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 处理 &lt;font color="#ff0000" size="14"&gt;：color 为文字颜色，size 为字号（dp）。
 * 取不到的属性忽略。
 */
public class CustomerTagHandler implements HtmlParser.TagHandler {

    private static final String TAG_FONT = "font";

    private final Context mContext;
    /**
     * Marks of the font tags that are still open; the top one is the innermost.
     */
    private final Deque<FontMark> mMarks = new ArrayDeque<>();

    public CustomerTagHandler(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        if (!TAG_FONT.equalsIgnoreCase(tag)) {
            return false;
        }
        // HtmlParser passes null attributes for closing tags, so attributes are read only on
        // opening.
        if (opening) {
            mMarks.push(new FontMark(output.length(),
                    parseColor(attributes.getValue("color")), parseSize(attributes.getValue("size"))));
        } else if (!mMarks.isEmpty()) {
            final FontMark mark = mMarks.pop();
            final int end = output.length();
            // An element that adds no text gets no span, because the range would be empty.
            if (end > mark.start) {
                if (mark.color != null) {
                    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the
                    // span.
                    output.setSpan(new ForegroundColorSpan(mark.color), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (mark.sizePx > 0) {
                    output.setSpan(new AbsoluteSizeSpan(mark.sizePx), mark.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return true;
    }

    /**
     * Returns null for an absent, blank or unparseable value, so no color span is set;
     * Color.parseColor accepts forms such as "#ff0000" and "#80ff0000".
     */
    private static Integer parseColor(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private int parseSize(String value) {
        if (value == null) {
            return 0;
        }
        // Keeps only digits and dots, so "14dp" and "14px" both become "14" and are read as dp; a
        // minus sign is dropped, so "-5" reads as 5.
        final String number = value.trim().replaceAll("[^0-9.]", "");
        if (number.isEmpty()) {
            return 0;
        }
        try {
            final float size = Float.parseFloat(number);
            // Converts dp to pixels with the screen density and rounds: "14" at density 2.0 gives
            // 28.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                    mContext.getResources().getDisplayMetrics()));
        } catch (NumberFormatException e) {
            // Several dots, as in "1.2.3", do not parse and give 0, which means no size span.
            return 0;
        }
    }

    private static final class FontMark {
        final int start;
        final Integer color;
        final int sizePx;

        FontMark(int start, Integer color, int sizePx) {
            this.start = start;
            this.color = color;
            this.sizePx = sizePx;
        }
    }
}
