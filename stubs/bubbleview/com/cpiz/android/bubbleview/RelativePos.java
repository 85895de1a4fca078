// Stand-in for BubbleView (com.cpiz.android.bubbleview): where a bubble goes relative to its anchor,
// horizontally and vertically.
package com.cpiz.android.bubbleview;

public class RelativePos {
    public static final int CENTER_HORIZONTAL = 0;
    public static final int TO_LEFT = 1;
    public static final int ALIGN_LEFT = 2;
    public static final int ALIGN_RIGHT = 3;
    public static final int TO_RIGHT = 4;

    public static final int CENTER_VERTICAL = 0;
    public static final int ABOVE = 1;
    public static final int ALIGN_TOP = 2;
    public static final int ALIGN_BOTTOM = 3;
    public static final int BELOW = 4;

    private int horizontalRelate;
    private int verticalRelate;

    public RelativePos(int horizontalRelate, int verticalRelate) {
        this.horizontalRelate = horizontalRelate;
        this.verticalRelate = verticalRelate;
    }

    public int getHorizontalRelate() { return horizontalRelate; }
    public RelativePos setHorizontalRelate(int value) { horizontalRelate = value; return this; }
    public int getVerticalRelate() { return verticalRelate; }
    public RelativePos setVerticalRelate(int value) { verticalRelate = value; return this; }
}
