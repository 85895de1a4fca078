/*
 * Reorders the publish screen's image list while a tile is dragged. Each move over a target shifts
 * the dragged entry through the adapter's data, then reports the same move to the RecyclerView.
 */
package com.zalreren.common.view

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.DraggableListenerImp
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import java.util.Collections

open class PublishImageDraggableListener(private val adapterImg: PublishImageAdapter) : BaseDraggableModule(adapterImg), DraggableListenerImp {
    override fun onItemDragMoving(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from: Int = source.absoluteAdapterPosition
        val to: Int = target.absoluteAdapterPosition
        // items of view type 1 are not drop targets
        if (target.itemViewType != 1) {
            // Moving down, adjacent swaps carry the item one step at a time. For example, from 1
            // to 3 swaps (1,2) and then (2,3).
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapterImg.data, i, i + 1)
                }
            } else {
                // Moving up mirrors this: from 3 to 1 swaps (3,2) and then (2,1).
                for (i in from downTo to + 1) {
                    Collections.swap(adapterImg.data, i, i - 1)
                }
            }
            // Reported after the swaps, so the view's animation matches the new data order.
            adapterImg.notifyItemMoved(from, to)
        }
    }
}
