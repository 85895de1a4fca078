// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws the slices of a pie with a
// centre hole and text; a tap on a slice selects it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    /**
     * Stored only: drags never rotate the pie in this stub, unlike the library.
     */
    private boolean rotationEnabled = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = 0xFF000000;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = 0xFFFFFFFF;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private int entryLabelColor = 0xFFFFFFFF;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float angle) { rotationAngle = ((angle % 360f) + 360f) % 360f; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    private float[] sweeps() {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> values = set.getValues();
        float sum = mData.getYValueSum();
        float[] sweeps = new float[values.size()];
        for (int i = 0; i < sweeps.length; i++) sweeps[i] = sum == 0 ? 0 : Math.abs(values.get(i).getValue()) / sum * 360f;
        return sweeps;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) return;
        float size = Math.min(getWidth() - extraOffsets[0] - extraOffsets[2], getHeight() - extraOffsets[1] - extraOffsets[3]);
        float radius = size / 2f * 0.8f;
        float cx = extraOffsets[0] + (getWidth() - extraOffsets[0] - extraOffsets[2]) / 2f;
        float cy = extraOffsets[1] + (getHeight() - extraOffsets[1] - extraOffsets[3]) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] sweeps = sweeps();
        float sum = mData.getYValueSum();
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(1);
        float angle = rotationAngle;
        Highlight[] highlighted = mIndicesToHighlight;
        for (int i = 0; i < sweeps.length; i++) {
            PieEntry entry = set.getValues().get(i);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            RectF slice = circle;
            // Only the first highlight is shifted out in this stub; the library shifts every
            // highlighted slice.
            if (highlighted != null && (int) highlighted[0].getX() == i) {
                float shift = set.getSelectionShift() * density;
                slice = new RectF(circle.left - shift, circle.top - shift, circle.right + shift, circle.bottom + shift);
            }
            // Slice space is taken here as degrees, halved, off each slice's sweep; the library
            // reads it in dp and leaves that gap between slices.
            canvas.drawArc(slice, angle, Math.max(0f, sweeps[i] - set.getSliceSpace() / 2f), true, mPaint);
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            float labelRadius = radius * 0.75f;
            float lx = cx + (float) Math.cos(mid) * labelRadius;
            float ly = cy + (float) Math.sin(mid) * labelRadius;
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && sum != 0 ? entry.getValue() / sum * 100f : entry.getValue();
                mPaint.setTextSize(set.getValueTextSize() * density);
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(formatter.getPieLabel(value, entry), lx, ly, mPaint);
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), lx, ly + mPaint.getTextSize() * 1.2f, mPaint);
            }
            angle += sweeps[i];
        }
        if (drawHole) {
            mPaint.setColor((transparentCircleAlpha << 24) | (transparentCircleColor & 0x00FFFFFF));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, mPaint);
            mPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, mPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            mPaint.setColor(centerTextColor);
            mPaint.setTextSize(centerTextSize * density);
            // The centre text is drawn as one line here; the library lays it out over several
            // lines inside the hole.
            canvas.drawText(centerText.toString(), cx, cy + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null || circle.isEmpty()) return null;
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = (((angle - rotationAngle) % 360f) + 360f) % 360f;
        float[] sweeps = sweeps();
        for (int i = 0; i < sweeps.length; i++) {
            if (angle < sweeps[i]) return new Highlight(i, mData.getDataSet().getValues().get(i).getY(), 0);
            angle -= sweeps[i];
        }
        return null;
    }

    @Override
    protected com.github.mikephil.charting.data.Entry entryFor(Highlight h) {
        PieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) h.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getValues().get(index);
    }
}
