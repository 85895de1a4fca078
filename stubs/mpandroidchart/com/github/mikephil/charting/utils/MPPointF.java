// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a float point (offsets of markers).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public float getX() { return x; }
    public float getY() { return y; }
}
