/*
 * Draws a ruler whose ticks slide under a fixed centre line and reports the value at that line.
 * setValue stores the range, step and pixel gap, then select snaps the value to the nearest step,
 * sets the scroll offset and calls the listener. Drags feed the same select, and onDraw places
 * tick i at centre minus offset plus i gaps, so the selected tick sits on the centre.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 刻度尺：左右拖动选值，中线处为当前值
 */
class RuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var minValue = 0f
    private var maxValue = 100f
    private var perValue = 1f
    private var lineSpace = 10
    private var lastX = 0f
    private var offset = 0f
    private var listener: ((Float) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 2f }

    var currentValue = 0f
        private set

    /**
     * @param selectorValue 当前值
     * @param perValue 每格的值
     * @param lineSpace 每格的间距（dp）
     */
    fun setValue(minValue: Float, maxValue: Float, selectorValue: Float, perValue: Float, lineSpace: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.perValue = perValue
        // Converted from dp to px and kept at least 1 so the division in onTouchEvent never
        // divides by zero; 10dp at density 3 gives 30px.
        this.lineSpace = (lineSpace * resources.displayMetrics.density).roundToInt().coerceAtLeast(1)
        select(selectorValue)
    }

    fun setOnValueChangedListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    private fun select(value: Float) {
        // Example: range 0..100, step 0.5, value 3.3: 3.3 / 0.5 = 6.6 rounds to 7 steps, so the
        // value becomes 3.5 and the offset 7 gaps.
        val steps = ((value.coerceIn(minValue, maxValue) - minValue) / perValue).roundToInt()
        // Values are kept to one decimal place, which trims float error such as 3.5000002 to 3.5.
        currentValue = ((minValue + steps * perValue) * 10).roundToInt() / 10f
        offset = steps * lineSpace.toFloat()
        invalidate()
        // Fires on every select, including from setValue and on each move even when the value has
        // not changed.
        listener?.invoke(currentValue)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // Fractional steps under the centre after the drag; moving the finger left raises
                // offset and value.
                val steps = (offset + lastX - event.x) / lineSpace
                select(minValue + steps * perValue)
                // Example: gap 30, offset 60, lastX 100, finger at 80: 80 / 30 = 2.67 snaps to 3
                // and offset 90, so lastX becomes 80 - 10 = 70, and the next move is measured from
                // where the finger really is. The leftover is capped at half a gap.
                lastX = event.x + (steps * lineSpace - offset).coerceIn(-lineSpace / 2f, lineSpace / 2f)
            }
        }
        // Returning true keeps the move events coming after the press.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = width / 2f
        val count = ((maxValue - minValue) / perValue).roundToInt()
        for (i in 0..count) {
            val x = center - offset + i * lineSpace
            // Ticks outside the view are skipped; every tenth tick is drawn at half the height,
            // the rest at a quarter.
            if (x < 0 || x > width) continue
            val length = if (i % 10 == 0) height / 2f else height / 4f
            canvas.drawLine(x, 0f, x, length, paint)
        }
    }
}
