// Stand-in for XMarqueeView (com.stx.xmarqueeview): a flipper that shows its adapter's items one at
// a time, moving to the next every few seconds.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    private XMarqueeViewAdapter<?> adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        if (adapter == null) throw new IllegalArgumentException("adapter must not be null");
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::refresh);
        refresh();
    }

    public void setFlippingLessCount(boolean flipping) {
        // one item is shown per page, so nothing to adjust
    }

    private void refresh() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(view, view, i);
            addView(view);
        }
        if (adapter.getItemCount() > 1) startFlipping();
    }
}
