// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): draws each line data set as a
// polyline with optional fill, circles and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare(mPaint);
        drawAxes(canvas, mPaint);
        int save = canvas.save();
        canvas.clipRect(left - 8 * density, top - 12 * density, right + 12 * density, bottom);
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            // Entries are always joined by straight segments here; the library can also draw cubic
            // and stepped lines, chosen by the data set's mode.
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                if (first) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
                first = false;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getValues().get(set.getEntryCount() - 1).getX()), bottom);
                fill.lineTo(px(set.getValues().get(0).getX()), bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0x00FFFFFF));
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(0);
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new DefaultValueFormatter(1);
            for (Entry e : set.getValues()) {
                float x = px(e.getX());
                float y = py(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    // Circles are drawn solid here, without the library's default inner hole.
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    mPaint.setTextSize(set.getValueTextSize() * density);
                    mPaint.setColor(set.getValueTextColor());
                    canvas.drawText(formatter.getPointLabel(e), x, y - 6 * density, mPaint);
                }
            }
        }
        Highlight[] highlighted = mIndicesToHighlight;
        if (highlighted != null) {
            for (Highlight h : highlighted) {
                LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (set == null) continue;
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(set.getHighlightLineWidth() * density);
                // Only a vertical highlight line is drawn here; the library also draws a
                // horizontal one by default.
                canvas.drawLine(px(h.getX()), top, px(h.getX()), bottom, mPaint);
            }
        }
        canvas.restoreToCount(save);
    }
}
