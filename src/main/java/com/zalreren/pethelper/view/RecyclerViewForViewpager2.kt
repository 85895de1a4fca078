/*
 * Lets a horizontal RecyclerView inside a ViewPager2 keep sideways drags. Each touch first tells
 * the parents whether they may intercept, then goes to RecyclerView as usual. A press blocks the
 * parents, a move keeps the block only for a mostly horizontal drag the list can still scroll, and
 * up or cancel lifts it.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 放在 ViewPager2 里的横向列表：横向滑动时不让外层 ViewPager2 抢走事件。
 */
class RecyclerViewForViewpager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Press position; every move is measured from here, not from the previous move.
     */
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Blocked at once so the pager cannot claim the gesture before the first move is
                // judged.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)
                // Horizontal drags stay here while the list can still scroll that way.
                val direction = if (ev.x < startX) 1 else -1
                // Example: a drag 30px left and 10px down gives dx 30 > dy 10 and direction 1, so
                // the parents stay blocked until the list reaches its end, and then the pager can
                // turn the page.
                parent.requestDisallowInterceptTouchEvent(dx > dy && canScrollHorizontally(direction))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
