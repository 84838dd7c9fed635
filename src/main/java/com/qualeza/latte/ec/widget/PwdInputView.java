/*
 * Shows a six-digit numeric password entry as six rounded cells, with a filled dot drawn in a cell
 * for each digit typed while the digits stay hidden. The constructor fixes the input type, a
 * six-character limit, no cursor and no background. onMeasure makes the default height equal one
 * cell. onDraw lays out the cells from the current size and text length. onSelectionChanged keeps
 * the caret at the end of the text.
 */
package com.qualeza.latte.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zenvotix.latte.ec.R;

/**
 * 6 位支付密码输入框：画 6 个方格，每输入一位显示一个圆点
 */
public class PwdInputView extends AppCompatEditText {
    /**
     * Sets both the number of cells drawn and the maximum text length kept by the LengthFilter, so
     * changing it changes both.
     */
    private static final int PWD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Pixels per dp, read once; the 1dp stroke, the 8dp gap and the 4dp corner radius are all
     * multiples of it.
     */
    private final float mDensity;

    public PwdInputView(Context context) {
        this(context, null);
    }

    public PwdInputView(Context context, AttributeSet attrs) {
        // Passing the appcompat editTextStyle attribute keeps the default EditText styling when
        // the view is inflated from XML.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public PwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mDensity);
        mBorderPaint.setColor(ContextCompat.getColor(context, R.color.ec_gray_cdcdcd));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.ec_text_333333));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter keeps length() within the cell count, so onDraw never has more digits than
        // cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // With no background, the only visuals are what onDraw paints.
        setBackground(null);
    }

    /**
     * A null watcher is ignored: nothing is added and nothing is removed.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watcher != null) {
            super.addTextChangedListener(watcher);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the parent fixes the height exactly, the height measured by the superclass is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Square cells by default: the height follows the cell width.
            int width = getMeasuredWidth();
            float gap = 8 * mDensity;
            // Example: a width of 300px at density 2 gives a gap of 16 and a cell of (300 - 80) /
            // 6 = 36.
            int cell = (int) ((width - gap * (PWD_LENGTH - 1)) / PWD_LENGTH);
            // Math.max keeps a negative cell size, which occurs when the width is smaller than
            // five gaps, from reaching resolveSize.
            int height = resolveSize(Math.max(cell, 0), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn, only the cells and a dot per digit.
        float gap = 8 * mDensity;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The cell side is the smaller of the padded height and the per-cell width share, so the
        // squares fit in both directions.
        float cell = Math.min(height, (width - gap * (PWD_LENGTH - 1)) / PWD_LENGTH);
        if (cell <= 0) {
            return;
        }
        float total = cell * PWD_LENGTH + gap * (PWD_LENGTH - 1);
        // When there is more space than the cells need, the row is centred horizontally and the
        // cells are centred vertically.
        float startX = getPaddingLeft() + (width - total) / 2f;
        float top = getPaddingTop() + (height - cell) / 2f;
        // Insetting the rect by half the stroke width keeps the border line inside the cell, so it
        // is not clipped at the view edges.
        float half = mBorderPaint.getStrokeWidth() / 2f;
        int typed = length();
        for (int i = 0; i < PWD_LENGTH; i++) {
            float left = startX + i * (cell + gap);
            mRect.set(left + half, top + half, left + cell - half, top + cell - half);
            canvas.drawRoundRect(mRect, 4 * mDensity, 4 * mDensity, mBorderPaint);
            if (i < typed) {
                // The dot radius is one eighth of the cell, e.g. 4.5px for a 36px cell.
                canvas.drawCircle(left + cell / 2f, top + cell / 2f, cell / 8f, mDotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The cursor always stays at the end, so digits are only added or removed there.
        if (getText() != null && (selStart != length() || selEnd != length())) {
            // setSelection calls this method again, but then both ends equal length(), so the
            // check ends the recursion.
            setSelection(length());
        }
    }
}
