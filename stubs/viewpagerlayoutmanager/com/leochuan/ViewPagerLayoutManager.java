// Stand-in for ViewPagerLayoutManager (com.leochuan): a horizontal layout manager that treats the
// item nearest the centre as the current page and reports page changes.
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener onPageChangeListener;
    private int lastSelected = RecyclerView.NO_POSITION;
    private int maxVisibleItemCount = -1;

    public ViewPagerLayoutManager(Context context) {
        this(context, HORIZONTAL, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setMaxVisibleItemCount(int count) {
        maxVisibleItemCount = count;
        requestLayout();
    }

    public int getMaxVisibleItemCount() {
        return maxVisibleItemCount;
    }

    /** Adapter position of the item whose centre is nearest the list's centre. */
    public int getCurrentPosition() {
        float center = getWidth() / 2f;
        int best = RecyclerView.NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    /** Changes each item's look by its distance from the centre (0 centred, 1 one item away). */
    protected void setItemViewProperty(View itemView, float distance) {
    }

    private void transformChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float width = Math.max(1, child.getWidth());
            float distance = ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center) / width;
            setItemViewProperty(child, distance);
            if (maxVisibleItemCount > 0) {
                child.setVisibility(Math.abs(distance) <= maxVisibleItemCount / 2f ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void reportSelection() {
        int current = getCurrentPosition();
        if (current != RecyclerView.NO_POSITION && current != lastSelected) {
            lastSelected = current;
            if (onPageChangeListener != null) onPageChangeListener.onPageSelected(current);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
        reportSelection();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) reportSelection();
    }
}
