// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller): a vertical layout that
// stacks its children at their full height and scrolls them together as one list. A vertical drag goes
// first to its nested scrolling parents (a CoordinatorLayout folds its AppBarLayout), then scrolls the
// layout; what is left at either end goes back to them (at the top, unfolding the AppBarLayout). It is
// also a nested scrolling parent, so a scrolling child inside it (a RecyclerView, another such layout)
// keeps the drag under the finger: dragging up, this layout scrolls to its end before the child does;
// dragging down, the child goes back to its top before this layout does. A drag it takes it keeps from
// its parents, as a scrolling view does. As a list inside stands at its full height, its size follows
// its rows: a wrap_content RecyclerView in it is not kept at a fixed size, so rows added later show.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingChild3, NestedScrollingParent3 {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener scrollChangeListener;
    private int stickyOffset;
    private int contentHeight;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private final NestedScrollingChildHelper nested = new NestedScrollingChildHelper(this);
    private final NestedScrollingParentHelper nestedParent = new NestedScrollingParentHelper(this);
    private final int[] parentConsumed = new int[2];

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public OnScrollChangeListener getOnVerticalScrollChangeListener() {
        return scrollChangeListener;
    }

    public int getStickyOffset() {
        return stickyOffset;
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
        requestLayout();
    }

    /** Lays the children out again after one of them changed its size. */
    public void checkLayoutChange() {
        requestLayout();
        scrollTo(0, getScrollY());
    }

    public int getOwnScrollY() {
        return getScrollY();
    }

    public void scrollToChild(View child) {
        scrollTo(0, child.getTop());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int total = getPaddingTop() + getPaddingBottom();
        sizeListsByRows(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeight;
            if (lp.height == LayoutParams.MATCH_PARENT && height > 0) {
                childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - stickyOffset), MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidth, childHeight);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        setMeasuredDimension(width, resolveSize(total, heightMeasureSpec));
    }

    /** A wrap_content RecyclerView under the layout grows with the rows added to it (load-more), as it stands at its full height. */
    private static void sizeListsByRows(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                if (child.getLayoutParams().height == LayoutParams.WRAP_CONTENT) ((RecyclerView) child).setHasFixedSize(false);
            } else if (child instanceof ViewGroup) {
                sizeListsByRows((ViewGroup) child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) scrollChangeListener.onScrollChange(this, t, oldt, scrollState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = ev.getRawY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // a scrolling child under the finger has the drag, and offers each step here first
                if ((getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) != 0) return false;
                if (Math.abs(ev.getY() - downY) <= touchSlop) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                return true;
            case MotionEvent.ACTION_MOVE:
                // when a child took the down, its own nested scroll ended as this layout took the drag
                if (!hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                }
                scrollState = SCROLL_STATE_DRAGGING;
                if (Math.abs(ev.getY() - downY) > touchSlop) getParent().requestDisallowInterceptTouchEvent(true);
                // on the screen, as the layout itself moves while its parents fold or unfold
                int dy = (int) (lastY - ev.getRawY());
                lastY = ev.getRawY();
                if (dispatchNestedPreScroll(0, dy, parentConsumed, null, ViewCompat.TYPE_TOUCH)) dy -= parentConsumed[1];
                int oldScrollY = getScrollY();
                scrollBy(0, dy);
                int scrolled = getScrollY() - oldScrollY;
                parentConsumed[1] = 0;
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, null, ViewCompat.TYPE_TOUCH, parentConsumed);
                return true;
            // On release the layout stops where it is and reports idle in this stub, while the
            // library flings on with the release velocity and reports a settling state until it
            // stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                scrollState = SCROLL_STATE_IDLE;
                if (scrollChangeListener != null) {
                    scrollChangeListener.onScrollChange(this, getScrollY(), getScrollY(), scrollState);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nested.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nested.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nested.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return nested.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        nested.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        nested.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nested.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return nested.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nested.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return nested.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nested.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return nested.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        nested.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nested.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nested.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        nestedParent.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedParent.getNestedScrollAxes();
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        nestedParent.onStopNestedScroll(target, type);
        stopNestedScroll(type);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    /** A child's step before it scrolls: the parents take theirs, then a step up scrolls this layout to its end. */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int[] up = new int[2];
        if (dispatchNestedPreScroll(0, dy, up, null, type)) {
            consumed[1] += up[1];
            dy -= up[1];
        }
        if (dy > 0) {
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            consumed[1] += getScrollY() - oldScrollY;
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    /** What a child left at its own end (down, at its top) scrolls this layout, and the rest goes to the parents. */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        int oldScrollY = getScrollY();
        scrollBy(0, dyUnconsumed);
        int scrolled = getScrollY() - oldScrollY;
        consumed[1] += scrolled;
        dispatchNestedScroll(0, scrolled, 0, dyUnconsumed - scrolled, null, type, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Children get plain margin params in this stub, while the library gives them its own params
     * with per-child flags such as layout_isSticky, which this stub never reads.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
