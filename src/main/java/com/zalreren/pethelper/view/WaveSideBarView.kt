/*
 * Draws A to Z and then # in equal slots down the view's height and maps touches to the same
 * slots. A press or drag reports a letter only when the slot changes, and lifting the finger
 * resets that, so the next press reports again even on the same letter.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 字母索引条（A-Z、#）：按下或滑到某个字母时回调该字母。
 */
class WaveSideBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        // scaledDensity makes the letter size follow the user's font scale.
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String?) -> Unit)? = null
    private var current = -1

    fun setOnTouchLetterChangeListener(listener: (String?) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each letter's baseline sits three quarters of the way down its slot.
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, itemHeight * i + itemHeight * 0.75f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: height 540 and 27 letters give 20px slots; y 45 gives 2.25, index 2,
                // "C". Touches dragged above or below the view are held to the first or last
                // letter.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != current) {
                    current = index
                    listener?.invoke(letters[index])
                }
            }
            // Reset so the next press reports even if it lands on the last letter.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> current = -1
        }
        return true
    }
}
