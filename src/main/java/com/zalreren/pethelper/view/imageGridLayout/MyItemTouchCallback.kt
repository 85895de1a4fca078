/*
 * Lets ItemTouchHelper reorder the adapter's cells by dragging in any direction, with no swipe.
 * Each hover over another cell moves the picture there through adapter.move, and the end of the
 * drag is reported through OnDragListener.
 */
package com.zalreren.pethelper.view.imageGridLayout

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 长按拖动排序：拖到哪格就把图片移到哪格，松手后回调 OnDragListener.onFinishDrag。
 */
class MyItemTouchCallback(private val adapter: ImageMultiVAdapter) : ItemTouchHelper.Callback() {

    private var onDragListener: OnDragListener? = null

    interface OnDragListener {
        fun onFinishDrag()
    }

    fun setOnDragListener(onDragListener: OnDragListener): MyItemTouchCallback {
        this.onDragListener = onDragListener
        return this
    }

    /**
     * When the adapter forbids dragging, the drag flags are zero, so no drag starts; swipe flags
     * are always zero, so onSwiped is never called.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (adapter.isCanDrag()) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.move(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /** Drags start from the layout's long press, not from the helper's own. */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The helper calls this when it is done with the released cell, after every move of that
        // drag, so the listener sees the final order.
        onDragListener?.onFinishDrag()
    }
}
