// Stand-in for BubbleView (com.cpiz.android.bubbleview): a popup holding a bubble view, shown next to
// an anchor view at the given relative position.
package com.cpiz.android.bubbleview;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {
    private final View bubbleView;

    public BubblePopupWindow(View contentView, View bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        contentView.setOnClickListener(v -> dismiss());
    }

    public View getBubbleView() {
        return bubbleView;
    }

    public void showArrowTo(View anchor, RelativePos relativePos) {
        showArrowTo(anchor, relativePos, 0, 0);
    }

    /** Shows the bubble beside anchor as relativePos says, moved by marginH / marginV pixels. */
    public void showArrowTo(View anchor, RelativePos relativePos, int marginH, int marginV) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int ax = loc[0];
        int ay = loc[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int x;
        switch (relativePos.getHorizontalRelate()) {
            case RelativePos.TO_LEFT: x = ax - w - marginH; break;
            case RelativePos.ALIGN_LEFT: x = ax + marginH; break;
            case RelativePos.ALIGN_RIGHT: x = ax + aw - w - marginH; break;
            case RelativePos.TO_RIGHT: x = ax + aw + marginH; break;
            default: x = ax + (aw - w) / 2 + marginH; break;
        }
        int y;
        switch (relativePos.getVerticalRelate()) {
            case RelativePos.ABOVE: y = ay - h - marginV; break;
            case RelativePos.ALIGN_TOP: y = ay + marginV; break;
            case RelativePos.ALIGN_BOTTOM: y = ay + ah - h - marginV; break;
            case RelativePos.BELOW: y = ay + ah + marginV; break;
            default: y = ay + (ah - h) / 2 + marginV; break;
        }
        // Only the popup is placed, and the bubble's arrow is not turned toward the anchor as the
        // library does.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
    }
}
