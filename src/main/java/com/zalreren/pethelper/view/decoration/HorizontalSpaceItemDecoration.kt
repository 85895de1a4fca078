/*
 * Leaves space before every item except the first in a horizontal list, so gaps appear only
 * between items.
 */
package com.zalreren.pethelper.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表间距：相邻条目之间留 space（dp），首尾不留。
 */
class HorizontalSpaceItemDecoration(private val space: Float) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            // Rounds dp to the nearest pixel: 3dp at density 2.625 is 7.875px, giving 8.
            outRect.left = (space * view.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
