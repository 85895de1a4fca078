// Stand-in for SwipeMenuRecyclerView (com.aitsuki.swipe): a row whose content slides aside to show a
// menu laid out at its end (layout_gravity end) or start (layout_gravity start).
package com.aitsuki.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private View leftMenu;
    private View rightMenu;
    private View content;
    private float downX;
    private float lastX;
    private final int touchSlop;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void findChildren() {
        leftMenu = rightMenu = content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int raw = ((LayoutParams) child.getLayoutParams()).gravity;
            int gravity = raw == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                    : Gravity.getAbsoluteGravity(raw, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.RIGHT) rightMenu = child;
            else if (gravity == Gravity.LEFT) leftMenu = child;
            else content = child;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        findChildren();
        int width = right - left;
        if (content != null) content.layout(0, 0, width, content.getMeasuredHeight());
        if (rightMenu != null) rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), rightMenu.getMeasuredHeight());
        if (leftMenu != null) leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, leftMenu.getMeasuredHeight());
    }

    /**
     * The animate flag is ignored in this stub, here and in the other open and close methods: the
     * row jumps straight to place, whereas the library slides it when the flag is true.
     */
    public void openRightMenu(boolean animate) {
        if (rightMenu == null) findChildren();
        if (rightMenu != null) scrollTo(rightMenu.getMeasuredWidth(), 0);
    }

    public void closeRightMenu(boolean animate) {
        if (getScrollX() > 0) scrollTo(0, 0);
    }

    public void openLeftMenu(boolean animate) {
        if (leftMenu == null) findChildren();
        if (leftMenu != null) scrollTo(-leftMenu.getMeasuredWidth(), 0);
    }

    public void closeLeftMenu(boolean animate) {
        if (getScrollX() < 0) scrollTo(0, 0);
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    public boolean isRightMenuOpened() {
        return getScrollX() > 0;
    }

    public boolean isLeftMenuOpened() {
        return getScrollX() < 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int max = rightMenu == null ? 0 : rightMenu.getMeasuredWidth();
                int min = leftMenu == null ? 0 : -leftMenu.getMeasuredWidth();
                int target = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(min, Math.min(max, target)), 0);
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (rightMenu != null && getScrollX() > rightMenu.getMeasuredWidth() / 2) openRightMenu(true);
                else if (leftMenu != null && getScrollX() < -leftMenu.getMeasuredWidth() / 2) openLeftMenu(true);
                else closeMenu();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
