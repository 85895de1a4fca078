// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a chart part's common switches and text style.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = 0xFF000000;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /** Size in dp, as the chart draws it. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = Math.max(6f, Math.min(size, 24f)); }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float offset) { xOffset = offset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float offset) { yOffset = offset; }
}
