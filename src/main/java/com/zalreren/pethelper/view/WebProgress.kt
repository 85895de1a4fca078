/*
 * Draws a page-loading bar whose filled width follows a 0..100 progress, shown while loading and
 * hidden once it reaches 100.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 网页加载进度条：按 0..100 的进度画一条横条，hide 时隐藏。
 */
class WebProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setWebProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100)
        // Example: 150 becomes 100 and hides the bar; -5 becomes 0 and shows an empty bar. hide
        // changes only visibility, so a later value below 100 shows it again.
        visibility = if (progress >= 100) View.GONE else View.VISIBLE
        invalidate()
    }

    /** 同 setWebProgress */
    fun webProgress(newProgress: Int) = setWebProgress(newProgress)

    fun hide() {
        visibility = View.GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A 1080px-wide view at 37 fills 1080 * 37 / 100 = 399.6px from the left.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
