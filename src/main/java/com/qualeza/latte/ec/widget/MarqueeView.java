/*
 * A ViewFlipper that shows a notice as single-line TextViews, one child per slice of the text that
 * fits the width, flipping upward every three seconds when there is more than one slice. Because
 * slicing needs the width, a call made before layout stores the text and a layout listener replays
 * startWithText once the view has a width. Each call rebuilds all children from scratch, so only
 * the most recent text is ever shown.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动的文字公告：startWithText 把长文字按宽度切成多行，逐行向上翻动
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Both times are in milliseconds: each line stays for 3 seconds and slides in or out over half
     * a second.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private String mPendingText;
    /**
     * Runs on every layout while registered; it replays the stored text once a non-zero width
     * exists, and that replay clears the text and removes this listener.
     */
    private final OnLayoutChangeListener mLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (v.getWidth() > 0 && mPendingText != null) {
                startWithText(mPendingText);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The incoming line starts one full view height below and slides up to rest, while the
        // outgoing line slides from rest to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the text; a text wider than this view is split into lines that flip in turn.
     */
    public void startWithText(final String text) {
        if (getWidth() == 0) {
            // Not laid out yet: the width is needed to split the text, so it waits for the first
            // layout. Only the latest text is kept.
            if (mPendingText == null) {
                // A null pending text means the listener is not yet registered, so repeated early
                // calls add it only once.
                addOnLayoutChangeListener(mLayoutListener);
            }
            mPendingText = text;
            return;
        }
        // Once a real width exists, any waiting text is dropped and the listener removed, so a
        // later layout cannot overwrite the text passed here.
        if (mPendingText != null) {
            mPendingText = null;
            removeOnLayoutChangeListener(mLayoutListener);
        }
        // Flipping is stopped and old lines removed first, so an empty text leaves the view blank
        // and still.
        stopFlipping();
        removeAllViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The probe is never added; it only supplies a paint with the same 13sp size the real
        // lines use, so the measured slices fit them.
        TextView probe = createTextView("");
        List<String> lines = splitText(text, probe, width);
        for (String line : lines) {
            addView(createTextView(line));
        }
        // One line stays still; flipping starts only when there are at least two.
        if (lines.size() > 1) {
            startFlipping();
        }
    }

    private List<String> splitText(String text, TextView textView, int width) {
        List<String> lines = new ArrayList<>();
        // Newlines become spaces because each line is drawn on a single line and would hide text
        // after a break.
        String rest = text.replace('\n', ' ');
        while (rest.length() > 0) {
            // breakText counts how many characters from the front fit in the width; if each
            // character is 13px wide and the width is 100px, it returns 7, so a 20-character text
            // becomes slices of 7, 7 and 6. A width of 0 or less keeps the whole text as one line.
            int count = width > 0 ? textView.getPaint().breakText(rest, true, width, null) : rest.length();
            // At least one character per line, so a very narrow view still moves forward.
            count = Math.max(1, count);
            lines.add(rest.substring(0, count));
            rest = rest.substring(count);
        }
        return lines;
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        // Single line with start gravity, so a slice that is a little too wide is cut at the end
        // rather than wrapped.
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.ec_text_333333));
        textView.setText(text);
        return textView;
    }
}
