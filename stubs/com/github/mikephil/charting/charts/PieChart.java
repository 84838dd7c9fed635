/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
 * A View that draws the slices of its PieData over maxAngle degrees, with a hole and a
 * transparent circle in the middle, the centre text, the values (as percents when
 * usePercentValues) and entry labels on the slices, and the legend and description when enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Only draws: unlike MPAndroidChart's PieChart, which by default rotates when dragged and
 * highlights a slice when tapped, this View handles no touch and runs no animation.
 */
public class PieChart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    private PieData mData;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private float mCenterTextRadiusPercent = 100f;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mMaxAngle = 360f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /** Recomputes after the data changed; drawing reads the data each time, so it redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    /** The width of the centre text, as a percent of the hole's diameter. */
    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    /** The hole's radius, as a percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setMaxAngle(float maxAngle) {
        mMaxAngle = Math.max(90f, Math.min(360f, maxAngle));
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float legendHeight = mLegend.isEnabled() && mData != null ? dp(20) : 0;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = mData != null ? mData.getDataSet() : null;
        List<PieEntry> entries = set != null ? set.getEntries() : null;
        float sum = set != null ? set.getYValueSum() : 0;
        if (entries != null && sum > 0) {
            drawSlices(canvas, set, entries, sum, cx, cy, radius);
        }
        drawHole(canvas, cx, cy, radius);
        drawCenterText(canvas, cx, cy, radius);
        if (entries != null && sum > 0) {
            drawValues(canvas, set, entries, sum, cx, cy, radius);
        }
        if (set != null && mLegend.isEnabled()) {
            drawLegend(canvas, set, entries);
        }
        if (mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.getText())) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(8));
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5),
                    getHeight() - getPaddingBottom() - dp(5), mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, List<PieEntry> entries, float sum,
                            float cx, float cy, float radius) {
        // 扇区间隔按弧长换算成角度
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / sum * mMaxAngle;
            float drawSweep = entries.size() > 1 ? Math.max(0, sweep - spaceAngle) : sweep;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle + (sweep - drawSweep) / 2f, drawSweep, true, mSlicePaint);
            angle += sweep;
        }
    }

    private void drawHole(Canvas canvas, float cx, float cy, float radius) {
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            mHolePaint.setColor(mTransparentCircleColor);
            mHolePaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mHolePaint);
        }
        if (mHoleRadiusPercent > 0) {
            mHolePaint.setColor(Color.WHITE);
            mHolePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        if (TextUtils.isEmpty(mCenterText) || mHoleRadiusPercent <= 0) {
            return;
        }
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp(12));
        float maxWidth = 2f * radius * mHoleRadiusPercent / 100f * mCenterTextRadiusPercent / 100f;
        CharSequence text = TextUtils.ellipsize(mCenterText, new android.text.TextPaint(mTextPaint),
                maxWidth, TextUtils.TruncateAt.END);
        canvas.drawText(text.toString(), cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
    }

    private void drawValues(Canvas canvas, PieDataSet set, List<PieEntry> entries, float sum,
                            float cx, float cy, float radius) {
        boolean drawValues = set.getValueTextSize() > 0;
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        // 文字画在圆环中间
        float textRadius = mHoleRadiusPercent > 0
                ? radius - (radius - radius * mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / sum * mMaxAngle;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            if (drawValues) {
                mTextPaint.setColor(set.getValueTextColor(i));
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                float value = mUsePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
                String text = String.format(Locale.getDefault(), "%.1f", value) + (mUsePercentValues ? " %" : "");
                canvas.drawText(text, x, y, mTextPaint);
                y += mTextPaint.getTextSize();
            }
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mTextPaint.setColor(Color.WHITE);
                mTextPaint.setTextSize(dp(10));
                canvas.drawText(entry.getLabel(), x, y, mTextPaint);
            }
            angle += sweep;
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<PieEntry> entries) {
        if (entries == null) {
            return;
        }
        float size = dp(8);
        float x = getPaddingLeft() + dp(5);
        float bottom = getHeight() - getPaddingBottom() - dp(6);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp(10));
        for (int i = 0; i < entries.size(); i++) {
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, bottom - size, x + size, bottom, mSlicePaint);
            x += size + dp(4);
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            mTextPaint.setColor(Color.BLACK);
            canvas.drawText(label, x, bottom, mTextPaint);
            x += mTextPaint.measureText(label) + dp(10);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
