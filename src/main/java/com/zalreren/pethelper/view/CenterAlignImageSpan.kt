/*
 * Draws its drawable so the drawable's middle sits on the middle of the text line rather than on
 * the baseline.
 */
package com.zalreren.pethelper.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 与文字竖直居中对齐的图片 span
 */
class CenterAlignImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {

    /**
     * Only draw is overridden, so the width still comes from ImageSpan.
     */
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        // For example, with baseline y = 100, ascent -40 and descent 10, the line middle is (110 +
        // 60) / 2 = 85. A drawable 30 px high then gets transY = 85 - 15 = 70.
        val fm = paint.fontMetricsInt
        // Centre of the text line: baseline y plus the middle of ascent..descent.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - d.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
