/*
 * Draws one row of a vertical step timeline: a marker drawable centred in the view, a line from
 * the top edge down to the marker and one from the marker to the bottom edge. getTimeLineViewType
 * maps a row's position to a LineType, and initLine turns that type into which lines show, so
 * adjacent rows join into one line. The two lines take separate colours.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * 步骤时间线：中间一个标记，上方（startLine）与下方（endLine）各一段线；首行无上线，末行无下线。
 */
class TimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var marker: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A 2dp line and a 12dp marker in px; the lines stop half a marker from the centre so they
     * meet the marker's edges.
     */
    private val lineWidth = 2 * resources.displayMetrics.density
    private val markerSize = (12 * resources.displayMetrics.density).toInt()
    private val startPaint = Paint().apply { color = Color.GRAY }
    private val endPaint = Paint().apply { color = Color.GRAY }
    private var showStart = true
    private var showEnd = true

    fun initLine(viewType: Int) {
        // START and ONLY_ONE hide the top line, END and ONLY_ONE the bottom one; NORMAL and any
        // other value show both.
        showStart = viewType != LineType.START && viewType != LineType.ONLY_ONE
        showEnd = viewType != LineType.END && viewType != LineType.ONLY_ONE
        invalidate()
    }

    fun setStartLineColor(color: Int) {
        startPaint.color = color
        invalidate()
    }

    fun setEndLineColor(color: Int) {
        endPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val half = markerSize / 2f
        if (showStart) canvas.drawRect(cx - lineWidth / 2, 0f, cx + lineWidth / 2, cy - half, startPaint)
        if (showEnd) canvas.drawRect(cx - lineWidth / 2, cy + half, cx + lineWidth / 2, height.toFloat(), endPaint)
        marker?.let {
            // Bounds are reset on every draw to the 12dp square around the centre, whatever size
            // the drawable has itself.
            it.setBounds((cx - half).toInt(), (cy - half).toInt(), (cx + half).toInt(), (cy + half).toInt())
            it.draw(canvas)
        }
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLY_ONE = 3
    }

    companion object {
        /** The line type of row [position] among [totalSize] rows. */
        @JvmStatic
        fun getTimeLineViewType(position: Int, totalSize: Int): Int = when {
            // Checked first so a single row gets ONLY_ONE rather than START; three rows give
            // START, NORMAL, END.
            totalSize == 1 -> LineType.ONLY_ONE
            position == 0 -> LineType.START
            position == totalSize - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
