// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a chart with an x axis and left /
// right y axes, that maps entry values to pixels inside its content area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis is never drawn and never sets the y range in this stub; the library draws it
     * by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    /**
     * These gesture flags are only stored; no touch in this stub drags or zooms, unlike the
     * library.
     */
    private boolean dragEnabled = true;
    private float zoomX = 1f;
    protected float left, top, right, bottom;
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = enabled; scaleYEnabled = enabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }

    /** Multiplies the current x zoom by scaleX (a value of 0 resets it); the window starts at the first x. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Only the x range changes here, and scaleY, x and y are ignored; the library zooms both
        // axes around the point (x, y).
        zoomX = scaleX <= 0f ? 1f : Math.max(1f, zoomX * scaleX);
        invalidate();
    }

    public void fitScreen() {
        zoomX = 1f;
        invalidate();
    }

    /** Computes the content area and the value window shown in it. */
    protected void prepare(Paint textPaint) {
        textPaint.setTextSize(axisLeft.getTextSize() * density);
        float labelWidth = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()
                ? textPaint.measureText(axisLeft.getValueFormatter().getAxisLabel(mData.getYMax(), axisLeft)) + 8 * density : 0;
        textPaint.setTextSize(xAxis.getTextSize() * density);
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? textPaint.getTextSize() * 1.6f : 0;
        left = getPaddingLeft() + extraOffsets[0] + labelWidth + 4 * density;
        right = getWidth() - getPaddingRight() - extraOffsets[2] - 12 * density;
        top = getPaddingTop() + extraOffsets[1] + 12 * density;
        bottom = getHeight() - getPaddingBottom() - extraOffsets[3] - labelHeight;
        float span = Math.max(0f, mData.getXMax() - mData.getXMin());
        minX = mData.getXMin();
        maxX = minX + span / Math.max(1f, Math.min(zoomX * getViewPortHandler().getScaleX(), Math.max(1f, span)));
        if (maxX <= minX) maxX = minX + 1f;
        minY = axisLeft.hasAxisMinimum() ? axisLeft.getAxisMinimum() : mData.getYMin();
        maxY = axisLeft.hasAxisMaximum() ? axisLeft.getAxisMaximum() : mData.getYMax();
        if (maxY <= minY) maxY = minY + 1f;
        // The 10% headroom is added even above a set axis maximum, and none below; the library
        // uses a set maximum or minimum as it is and pads only unset ends by 10%.
        maxY += (maxY - minY) * 0.1f;
    }

    protected float px(float x) { return left + (x - minX) / (maxX - minX) * (right - left); }
    protected float py(float y) { return bottom - (y - minY) / (maxY - minY) * (bottom - top); }

    protected void drawAxes(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            int count = axisLeft.getLabelCount();
            float step = (maxY - minY) / (count - 1);
            if (axisLeft.isGranularityEnabled()) step = Math.max(step, axisLeft.getGranularity());
            paint.setTextSize(axisLeft.getTextSize() * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v = minY; v <= maxY + 0.001f; v += step) {
                float y = py(v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), left - 4 * density, y, paint);
                }
                if (step <= 0) break;
            }
        }
        if (xAxis.isEnabled()) {
            float step = xAxis.isGranularityEnabled() ? Math.max(1f, xAxis.getGranularity()) : 1f;
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v = (float) Math.ceil(minX); v <= maxX + 0.001f; v += step) {
                float x = px(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), x, bottom + paint.getTextSize() * 1.3f, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || right <= left) return null;
        float value = minX + (x - left) / (right - left) * (maxX - minX);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                float d = Math.abs(e.getX() - value) * (right - left) / (maxX - minX) + Math.abs(py(e.getY()) - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        // A tap farther than 48dp from every value selects nothing here; the library's default
        // maximum highlight distance is 500dp.
        return bestDistance <= 48 * density ? best : null;
    }
}
