// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart's viewport matrix (zoom and drag).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private float scaleX = 1f;
    private float scaleY = 1f;

    /** Takes the given matrix as the new viewport and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        float[] values = new float[9];
        matrixTouch.getValues(values);
        scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        if (invalidate && chart != null) chart.invalidate();
        return newMatrix;
    }

    public Matrix getMatrixTouch() { return matrixTouch; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
}
