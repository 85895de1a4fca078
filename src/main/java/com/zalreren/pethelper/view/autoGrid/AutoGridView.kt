/*
 * Lays out a grid of square images from a SimpleAutoGridAdapter. Assigning the adapter drops all
 * children and adds one CENTER_CROP ImageView per data item, loaded and clicked through the
 * adapter's callbacks, then asks for layout. onMeasure picks the column count from the number of
 * children and a square cell size, and onLayout places the children row by row using each child's
 * measured width.
 */
package com.zalreren.pethelper.view.autoGrid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zalreren.pethelper.view.autoGrid.adapter.SimpleAutoGridAdapter

/**
 * 图片九宫格：一张图占两列宽，四张图两列，其余三列；格子为正方形，间距 4dp。
 */
class AutoGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val spacing = (4 * resources.displayMetrics.density).toInt()

    var adapter: SimpleAutoGridAdapter<*>? = null
        /**
         * Renamed on the JVM because the property setter would otherwise have the same signature
         * as setAdapter below; both paths end in rebuild.
         */
        @JvmName("setGridAdapter") set(value) {
            field = value
            rebuild()
        }

    fun setAdapter(adapter: SimpleAutoGridAdapter<*>) {
        this.adapter = adapter
    }

    /**
     * One image takes one column, two or four take two (four as 2 by 2), and any other count takes
     * three.
     */
    private fun columns(count: Int) = when (count) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    private fun rebuild() {
        removeAllViews()
        // With no adapter the grid stays empty and measures to zero height.
        val gridAdapter = adapter ?: return
        bind(gridAdapter)
        requestLayout()
    }

    /**
     * The generic helper captures the adapter's item type so items can be passed to its typed
     * callbacks, which the star-projected property cannot do.
     */
    private fun <T> bind(gridAdapter: SimpleAutoGridAdapter<T>) {
        gridAdapter.data.forEachIndexed { position, item ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { gridAdapter.imageClick?.onImageClick(item) }
            }
            addView(imageView)
            // Without a loader the image views stay blank.
            gridAdapter.imageLoader?.onLoadImage(position, item, imageView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        if (count == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val columns = columns(count)
        // A single picture gets two thirds of the width, like one cell of a two-column grid.
        val cell = if (count == 1) (width - spacing) * 2 / 3 else (width - spacing * (3 - 1)) / 3
        // Rounds up: five images in three columns need two rows, giving height 2 * 325 + 12 = 662.
        val rows = (count + columns - 1) / columns
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until count) getChildAt(i).measure(spec, spec)
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        if (count == 0) return
        val columns = columns(count)
        for (i in 0 until count) {
            val child: View = getChildAt(i)
            val cell = child.measuredWidth
            // Image 4 of a three-column grid with 325px cells lands in column 1, row 1, at left
            // 337 and top 337.
            val left = (i % columns) * (cell + spacing)
            val top = (i / columns) * (cell + spacing)
            child.layout(left, top, left + cell, top + cell)
        }
    }
}
