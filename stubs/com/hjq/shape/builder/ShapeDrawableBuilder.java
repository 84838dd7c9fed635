/*
 * Stand-in for ShapeView (com.github.getActivity:ShapeView), which no registry here serves.
 * Builds a view's GradientDrawable background from a solid colour or a three-colour gradient, a
 * corner radius and a stroke. The start values come from the layout attributes shape_solidColor,
 * shape_solidGradientStartColor/CenterColor/EndColor, shape_radius, shape_strokeColor and
 * shape_strokeWidth when the app's resources declare them.
 */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class ShapeDrawableBuilder {

    /**
     * Only these seven attributes are read, unlike ShapeView, which also reads others such as the
     * shape type, per-state colours and the gradient orientation.
     */
    private static final String[] ATTR_NAMES = {
            "shape_solidColor", "shape_solidGradientStartColor", "shape_solidGradientCenterColor",
            "shape_solidGradientEndColor", "shape_radius", "shape_strokeColor", "shape_strokeWidth"};

    private final View mView;
    private boolean mHasAttrs;
    private int mSolidColor = Color.TRANSPARENT;
    private int[] mGradientColors;
    private float mRadius;
    private int mStrokeColor = Color.TRANSPARENT;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        if (attrs != null) {
            readAttributes(view.getContext(), attrs);
        }
    }

    /** Whether the layout gave any shape attribute, so the view starts with a built background. */
    public boolean hasShapeAttributes() {
        return mHasAttrs;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int centerColor, int endColor) {
        mGradientColors = new int[]{startColor, centerColor, endColor};
        return this;
    }

    /** Builds the background, sets it on the view and returns it. */
    public Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (mGradientColors != null) {
            // The orientation is always left-to-right here, because no orientation attribute is
            // read.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(mGradientColors);
        } else {
            drawable.setColor(mSolidColor);
        }
        drawable.setCornerRadius(mRadius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        mView.setBackground(drawable);
        return drawable;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        String pkg = context.getPackageName();
        int[] ids = new int[ATTR_NAMES.length];
        for (int i = 0; i < ATTR_NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTR_NAMES[i], "attr", pkg);
        }
        // obtainStyledAttributes 要求 id 升序
        int[] sorted = Arrays.stream(ids).filter(id -> id != 0).sorted().toArray();
        if (sorted.length == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            Integer[] gradient = new Integer[3];
            for (int i = 0; i < ATTR_NAMES.length; i++) {
                int index = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
                if (index < 0 || !a.hasValue(index)) {
                    continue;
                }
                mHasAttrs = true;
                switch (i) {
                    case 0:
                        mSolidColor = a.getColor(index, mSolidColor);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        gradient[i - 1] = a.getColor(index, Color.TRANSPARENT);
                        break;
                    case 4:
                        mRadius = a.getDimension(index, 0);
                        break;
                    case 5:
                        mStrokeColor = a.getColor(index, mStrokeColor);
                        break;
                    default:
                        mStrokeWidth = a.getDimensionPixelSize(index, 0);
                        break;
                }
            }
            // 未给出中间色时只用起止两色
            int[] colors = Arrays.stream(gradient).filter(c -> c != null).mapToInt(Integer::intValue).toArray();
            if (colors.length >= 2) {
                mGradientColors = colors;
            }
        } finally {
            a.recycle();
        }
    }
}
