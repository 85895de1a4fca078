/*
 * Draws dividers under the rows of a vertical RecyclerView. getItemOffsets reserves dividerHeight
 * pixels below each row from position headerNoShowSize on, and onDraw fills that space with a
 * rectangle spanning the list inside its padding and the dp insets. Both use the same header test,
 * so the space and the drawing agree. setParam returns this for chaining.
 */
package com.zalreren.pethelper.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalreren.base.R

/**
 * 竖直列表的分隔线：每个条目下方一条 dividerHeight 高的线，左右各缩进 leftSpace / rightSpace（dp），
 * 前 headerNoShowSize 个条目不画。
 */
class SpacesItemDecoration(private val context: Context, private val headerNoShowSize: Int = 0) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.divider_color)
    }
    /**
     * In pixels, unlike the insets, which are in dp.
     */
    private var dividerHeight = 1
    private var leftSpace = 0f
    private var rightSpace = 0f

    fun setParam(
        @ColorRes colorRes: Int = R.color.divider_color,
        dividerHeight: Int = 1,
        leftSpace: Float = 0f,
        rightSpace: Float = 0f
    ): SpacesItemDecoration {
        // Every call overwrites all four settings, so passing only insets also puts the colour and
        // height back to their defaults.
        paint.color = ContextCompat.getColor(context, colorRes)
        this.dividerHeight = dividerHeight
        this.leftSpace = leftSpace
        this.rightSpace = rightSpace
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) >= headerNoShowSize) {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val density = context.resources.displayMetrics.density
        // Example: leftSpace 16 at density 3 starts the divider 48px inside the left padding.
        val left = parent.paddingLeft + leftSpace * density
        val right = parent.width - parent.paddingRight - rightSpace * density
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < headerNoShowSize) continue
            // Drawn in the space below the child's bottom; because it is drawn in onDraw, it sits
            // beneath the item views.
            val top = child.bottom.toFloat()
            c.drawRect(left, top, right, top + dividerHeight, paint)
        }
    }
}
