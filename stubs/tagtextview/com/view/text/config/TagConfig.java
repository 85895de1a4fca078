// Stand-in for TagTextView (com.view.text): text, colours and sizes (in px) of one tag.
package com.view.text.config;

public class TagConfig {
    private String text = "";
    private int textColor = 0xFFFFFFFF;
    private float textSize;
    private int backgroundColor = 0xFF999999;
    private int width;
    private int height;
    private float radius;
    private int leftPadding;
    private int rightPadding;
    private int marginLeft;
    private int marginRight;
    private int position;
    private Align align = Align.CENTER;

    public String getText() { return text; }
    public void setText(String text) { this.text = text == null ? "" : text; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    /** 0 means as wide as the text plus paddings. */
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    /** 0 means as high as the text. */
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public int getLeftPadding() { return leftPadding; }
    public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }
    public int getRightPadding() { return rightPadding; }
    public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }
    public int getMarginLeft() { return marginLeft; }
    public void setMarginLeft(int marginLeft) { this.marginLeft = marginLeft; }
    public int getMarginRight() { return marginRight; }
    public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
    /** Index in the text the tag goes before. */
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public Align getAlign() { return align; }
    public void setAlign(Align align) { this.align = align; }
}
