/*
 * Turns RecyclerView touch events into item-level callbacks. A gesture detector fed from both
 * touch hooks maps a single tap to onItemClick and a long press to onLongClick for the child under
 * the finger. Subclasses override either hook. Taps or presses outside any child are ignored.
 */
package com.zalreren.pethelper.view.imageGridLayout

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView

open class OnRecyclerItemClickListener(private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    private val mGestureDetector =
        GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener())

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(e)
        // Returning false never steals the gesture, so scrolling and ItemTouchHelper still receive
        // events.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    open fun onItemClick(vh: RecyclerView.ViewHolder) {}
    open fun onLongClick(vh: RecyclerView.ViewHolder?) {}

    inner class ItemTouchHelperGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh = recyclerView.getChildViewHolder(child)
                onLongClick(vh)
            }
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) {
                val vh = recyclerView.getChildViewHolder(child)
                this@OnRecyclerItemClickListener.onItemClick(vh)
            }
            // Reports the tap as consumed to the detector, even when no child was hit.
            return true
        }
    }
}
