/*
 * Stand-in for BubbleLayout (com.daasuu:BubbleLayout), which no registry here serves.
 * A FrameLayout drawn as a speech bubble: a rounded rectangle in the bubble colour with an optional
 * stroke and a triangular arrow on one side, and padding so the children stay inside the body.
 * It reads bl_arrowDirection (left 0, right 1, top 2, bottom 3, and their centred forms 4 to 7),
 * bl_arrowWidth, bl_arrowHeight, bl_arrowPosition, bl_cornersRadius, bl_bubbleColor,
 * bl_strokeWidth and bl_strokeColor from the layout when the app's resources declare them.
 */
package com.daasuu.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import java.util.Arrays;

public class BubbleLayout extends FrameLayout {

    private static final String[] ATTR_NAMES = {"bl_arrowDirection", "bl_arrowWidth", "bl_arrowHeight",
            "bl_arrowPosition", "bl_cornersRadius", "bl_bubbleColor", "bl_strokeWidth", "bl_strokeColor"};

    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;
    private static final int BOTTOM = 3;

    private int mArrowDirection = LEFT;
    private boolean mArrowCentered;
    private float mArrowWidth;
    private float mArrowHeight;
    private float mArrowPosition;
    private float mCornersRadius;
    private int mBubbleColor = Color.WHITE;
    private float mStrokeWidth;
    private int mStrokeColor = Color.GRAY;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArrowWidth = dp(8);
        mArrowHeight = dp(8);
        mArrowPosition = dp(12);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
        mFillPaint.setStyle(Paint.Style.FILL);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
        applyPadding();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTR_NAMES.length];
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", context.getPackageName());
        }
        // obtainStyledAttributes 要求 id 升序
        int[] sorted = Arrays.stream(ids).filter(id -> id != 0).sorted().toArray();
        if (sorted.length == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < ATTR_NAMES.length; i++) {
                int index = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
                if (index < 0 || !a.hasValue(index)) {
                    continue;
                }
                switch (i) {
                    case 0:
                        int direction = a.getInt(index, LEFT);
                        mArrowDirection = direction % 4;
                        mArrowCentered = direction >= 4;
                        break;
                    case 1:
                        mArrowWidth = a.getDimension(index, mArrowWidth);
                        break;
                    case 2:
                        mArrowHeight = a.getDimension(index, mArrowHeight);
                        break;
                    case 3:
                        mArrowPosition = a.getDimension(index, mArrowPosition);
                        break;
                    case 4:
                        mCornersRadius = a.getDimension(index, 0);
                        break;
                    case 5:
                        mBubbleColor = a.getColor(index, mBubbleColor);
                        break;
                    case 6:
                        mStrokeWidth = a.getDimension(index, 0);
                        break;
                    default:
                        mStrokeColor = a.getColor(index, mStrokeColor);
                        break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** Adds the arrow and the stroke to the padding, so children sit in the bubble's body. */
    private void applyPadding() {
        int stroke = (int) mStrokeWidth;
        int arrow = (int) mArrowHeight;
        setPadding(getPaddingLeft() + stroke + (mArrowDirection == LEFT ? arrow : 0),
                getPaddingTop() + stroke + (mArrowDirection == TOP ? arrow : 0),
                getPaddingRight() + stroke + (mArrowDirection == RIGHT ? arrow : 0),
                getPaddingBottom() + stroke + (mArrowDirection == BOTTOM ? arrow : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2f;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        switch (mArrowDirection) {
            case LEFT:
                mRect.left += mArrowHeight;
                break;
            case RIGHT:
                mRect.right -= mArrowHeight;
                break;
            case TOP:
                mRect.top += mArrowHeight;
                break;
            default:
                mRect.bottom -= mArrowHeight;
                break;
        }
        mPath.reset();
        mPath.addRoundRect(mRect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        addArrow();
        mFillPaint.setColor(mBubbleColor);
        canvas.drawPath(mPath, mFillPaint);
        if (mStrokeWidth > 0) {
            mStrokePaint.setColor(mStrokeColor);
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            canvas.drawPath(mPath, mStrokePaint);
        }
        super.onDraw(canvas);
    }

    private void addArrow() {
        boolean vertical = mArrowDirection == LEFT || mArrowDirection == RIGHT;
        float length = vertical ? mRect.height() : mRect.width();
        // 箭头位置：居中，或从起始边量起
        float start = mArrowCentered ? (length - mArrowWidth) / 2f : mArrowPosition;
        start = Math.max(0, Math.min(start, length - mArrowWidth));
        Path arrow = new Path();
        switch (mArrowDirection) {
            case LEFT:
                arrow.moveTo(mRect.left, mRect.top + start);
                arrow.lineTo(mRect.left - mArrowHeight, mRect.top + start + mArrowWidth / 2f);
                arrow.lineTo(mRect.left, mRect.top + start + mArrowWidth);
                break;
            case RIGHT:
                arrow.moveTo(mRect.right, mRect.top + start);
                arrow.lineTo(mRect.right + mArrowHeight, mRect.top + start + mArrowWidth / 2f);
                arrow.lineTo(mRect.right, mRect.top + start + mArrowWidth);
                break;
            case TOP:
                arrow.moveTo(mRect.left + start, mRect.top);
                arrow.lineTo(mRect.left + start + mArrowWidth / 2f, mRect.top - mArrowHeight);
                arrow.lineTo(mRect.left + start + mArrowWidth, mRect.top);
                break;
            default:
                arrow.moveTo(mRect.left + start, mRect.bottom);
                arrow.lineTo(mRect.left + start + mArrowWidth / 2f, mRect.bottom + mArrowHeight);
                arrow.lineTo(mRect.left + start + mArrowWidth, mRect.bottom);
                break;
        }
        arrow.close();
        mPath.op(arrow, Path.Op.UNION);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
