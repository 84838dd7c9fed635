/*
 * Shows text folded to three lines with a coloured "…展开" tail, or in full with a coloured " 收起"
 * tail, and a click switches between the two. setText keeps the caller's text as the source.
 * onMeasure rebuilds the shown text from that source whenever the usable width changes. A click
 * forces the rebuild by clearing the cached width. mInternalSet marks the view's own writes so
 * they neither replace the source nor reset the fold.
 */
package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.qualeza.latte.ui.R;

/**
 * 可展开/收起的文本：超过 3 行时折叠并在末尾显示"展开"，点击切换
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = " 收起";

    /**
     * Source text as the caller last set it; the shown text and its tail are derived from this. It
     * has no initializer, so a value stored by setText during the super constructor is kept.
     */
    private CharSequence mFullText;
    private boolean mExpanded;
    /**
     * True while this view sets its own display text, so setText does not take it as new content.
     */
    private boolean mInternalSet;
    /**
     * Width the shown text was last built for, or -1 to force a rebuild on the next measure. Its
     * initializer runs after the super constructor, so it always starts at -1.
     */
    private int mLastWidth = -1;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLastWidth is -1 before the first measure and after any text change, so a click
                // then does nothing. Text of three lines or fewer never toggles.
                if (isFoldable(mLastWidth)) {
                    mExpanded = !mExpanded;
                    mLastWidth = -1;
                    requestLayout();
                }
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInternalSet) {
            // New content always starts folded.
            mFullText = text == null ? "" : text;
            mExpanded = false;
            mLastWidth = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Rebuilt only for a known positive width that differs from the last one; an UNSPECIFIED
        // width keeps whatever text was shown before.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != mLastWidth) {
            mLastWidth = width;
            CharSequence display = buildDisplayText(width);
            // Skipping an identical text avoids a needless setText and the relayout it asks for.
            if (!TextUtils.equals(display, getText())) {
                mInternalSet = true;
                super.setText(display, BufferType.SPANNABLE);
                mInternalSet = false;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isFoldable(int width) {
        return width > 0 && mFullText != null && makeLayout(mFullText, width).getLineCount() > COLLAPSED_LINES;
    }

    private CharSequence buildDisplayText(int width) {
        CharSequence full = mFullText == null ? "" : mFullText;
        Layout layout = makeLayout(full, width);
        // Short text is shown as it is, with no tail in either state.
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            return full;
        }
        int linkColor = ContextCompat.getColor(getContext(), R.color.ec_color_1890ff);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mExpanded) {
            builder.append(full);
            int start = builder.length();
            builder.append(COLLAPSE);
            builder.setSpan(new ForegroundColorSpan(linkColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
        // Cuts the last visible line short enough for "…展开" to fit after it.
        int lastLine = COLLAPSED_LINES - 1;
        int lineStart = layout.getLineStart(lastLine);
        int end = layout.getLineEnd(lastLine);
        float suffixWidth = getPaint().measureText(ELLIPSIS + EXPAND);
        // Drops characters from the end of the third line until the line plus the tail fits. For
        // example, with width 300 px and a 40 px tail, a 290 px line loses characters until it
        // measures at most 260 px. A trailing line break is always dropped so the tail stays on
        // that line.
        while (end > lineStart && (full.charAt(end - 1) == '\n'
                || getPaint().measureText(full, lineStart, end) + suffixWidth > width)) {
            end--;
        }
        builder.append(full.subSequence(0, end)).append(ELLIPSIS);
        int start = builder.length();
        builder.append(EXPAND);
        builder.setSpan(new ForegroundColorSpan(linkColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Uses the view's own paint, spacing and padding so the line count matches what the view would
     * show.
     */
    private Layout makeLayout(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }
}
