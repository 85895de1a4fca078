/*
 * Spaces grid and staggered-grid items evenly. For each item it reads the span count from the
 * layout manager and the item's column from its layout params, then splits the spacing between
 * left and right so every column loses the same width.
 */
package com.zalreren.pethelper.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格间距：列与行之间 spacing（px）；includeEdge 时四周也留 spacing。列数取自 LayoutManager。
 */
class GridSpaceItemDecoration(private val spacing: Int, private val includeEdge: Boolean = true) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Any other layout manager counts as a single column.
        val spanCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
        // Falls back to position modulo span count when the params are not grid ones.
        val column = when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            else -> position % spanCount
        }
        if (includeEdge) {
            // Example: spacing 12 in 3 columns: column 0 gets 12 and 4, column 1 gets 8 and 8,
            // column 2 gets 4 and 12, so each column loses 16 and every gap adds up to 12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets a top; every item's bottom spaces the rows.
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Same example without edges: 0 and 8, 4 and 4, 8 and 0, so each column loses 8 and
            // each gap is still 12.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
