/*
 * Search panel that pairs a keyword box with a FilterWidget time filter and reports both together.
 * Confirming in the time filter hides the keyboard and the panel. It then passes the trimmed
 * keywords and the time strings to the listener, with nulls turned into empty strings. The
 * keyboard's search key triggers the filter's confirm step. Reset clears the keywords and tells
 * the listener, and tapping below the panel only hides it. setData puts a saved search back into
 * both parts.
 */
package com.qualeza.latte.ui.widget.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.qualeza.latte.ui.R;

import java.util.Date;

/**
 * 关键字搜索 + 时间筛选（FilterWidget）面板；确定时把关键字和时间条件一起回调
 */
public class SearchWithTimeFillterWidget extends FrameLayout {
    private AppCompatEditText mEdtKeywords;
    private FilterWidget mFilterWidget;
    private OnSearchListener mListener;

    public interface OnSearchListener {
        /**
         * timeType is empty for a custom range; startTime and endTime are "yyyy-MM-dd" or empty.
         */
        void onSure(String keywords, String timeType, String timeTypeTitle, String startTime, String endTime);

        void onReset();
    }

    public SearchWithTimeFillterWidget(Context context) {
        super(context);
        init(context);
    }

    public SearchWithTimeFillterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchWithTimeFillterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching and added afterwards, so the layout root keeps params
        // generated for this frame.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_time_filter_widget, this, false);
        mEdtKeywords = view.findViewById(R.id.edtFilterKeywords);
        mFilterWidget = view.findViewById(R.id.filterTimeWidget);
        addView(view);

        mFilterWidget.setOnFiltterSureClickLisenter(new FilterWidget.OnFiltterSureClickLisenter() {
            @Override
            public void onSureClick(String timeType, String timeTypeTitle, String startDay, String endDay, Date mStartDate, Date mEndDate) {
                hideKeyboard();
                setVisibility(GONE);
                if (mListener != null) {
                    // Every string goes through nonNull, so the listener never receives null.
                    mListener.onSure(getKeywords(), nonNull(timeType), nonNull(timeTypeTitle), nonNull(startDay), nonNull(endDay));
                }
            }

            @Override
            public void onResetClick() {
                // Only the keyword box is cleared here.
                mEdtKeywords.setText("");
                if (mListener != null) {
                    mListener.onReset();
                }
            }

            @Override
            public void onBottomClick() {
                // The shaded area under the panel closes it without applying anything.
                hideKeyboard();
                setVisibility(GONE);
            }
        });

        // The keyboard's search key confirms with whatever time filter is chosen at that moment.
        mEdtKeywords.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A single-line box, so the keyboard offers its action key rather than a line break.
        mEdtKeywords.setSingleLine(true);
        mEdtKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mFilterWidget.onSurePre();
                    // Returning true consumes the search action; any other action falls through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    public void setListener(OnSearchListener listener) {
        mListener = listener;
    }

    public void setHintText(String hint) {
        mEdtKeywords.setHint(hint);
    }

    /**
     * Shows or hides the whole panel, the time filter included (its confirm button hides it).
     */
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
        // The filter's own visibility is set too, so showing the panel again brings the filter
        // back after its confirm hid it.
        mFilterWidget.setVisibility(visibility);
        if (visibility != VISIBLE) {
            // Hiding the panel also drops the keyboard, so it does not stay open over an invisible
            // box.
            hideKeyboard();
        }
    }

    /**
     * Puts the given search back on screen; a non-empty timeType selects that preset, otherwise
     * the custom start and end days are shown.
     */
    public void setData(String keywords, String startTime, String endTime, String timeType, String timeTypeTitle) {
        mEdtKeywords.setText(nonNull(keywords));
        // Puts the cursor after the restored keywords.
        mEdtKeywords.setSelection(mEdtKeywords.length());
        // Cleared first so no earlier preset or custom range stays selected beside the restored
        // one.
        mFilterWidget.reSetView();
        if (TextUtils.isEmpty(timeType)) {
            mFilterWidget.setData("", "", nonNull(startTime), nonNull(endTime));
        } else {
            mFilterWidget.setData(timeType, nonNull(timeTypeTitle), "", "");
        }
    }

    private String getKeywords() {
        // Trimmed, so "  tea " is sent as "tea" and an all-blank entry becomes empty.
        return mEdtKeywords.getText() == null ? "" : mEdtKeywords.getText().toString().trim();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEdtKeywords.getWindowToken(), 0);
        }
        // Without clearFocus the box would keep focus after the keyboard closes.
        mEdtKeywords.clearFocus();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
