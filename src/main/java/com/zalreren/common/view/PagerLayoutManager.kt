/*
 * Snapping comes from a PagerSnapHelper attached together with the RecyclerView, and page events
 * come from a child attach listener registered then and removed on detach. The last scroll delta
 * is kept so a released page can report its direction.
 */
package com.zalreren.common.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list that moves one full page per swipe and reports pages to an OnViewPagerListener:
 * onInitComplete once the first page is laid out, onPageSelected when a swipe settles on a page,
 * onPageRelease when a page leaves the screen.
 */
class PagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var drift = 0

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Fires whenever an attach leaves exactly one child, which is the case when the first
            // page appears.
            if (childCount == 1) {
                listener?.onInitComplete()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // drift >= 0 reports the release as moving forward; a release before any scroll also
            // counts as forward, since drift starts at 0.
            listener?.onPageRelease(drift >= 0, getPosition(view), view)
        }
    }

    fun isPagingEnabled(): Boolean = true

    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With no snapped view there is no page to report, so the idle state is ignored.
            val view = snapHelper.findSnapView(this) ?: return
            val position = getPosition(view)
            // Example: with itemCount 5, a snap to position 4 marks the last page.
            listener?.onPageSelected(position, position == itemCount - 1, view)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
