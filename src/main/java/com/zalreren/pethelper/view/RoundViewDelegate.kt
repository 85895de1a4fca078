/*
 * Clips a view's drawing to a rounded rectangle with a 4dp radius, where roundRectSet must get the
 * view's size before canvasSetLayer is used, since until then the path is empty.
 */
package com.zalreren.pethelper.view

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * 圆角裁剪：canvasSetLayer 保存画布并按圆角矩形裁剪（调用方画完后 restore），
 * 圆角矩形随 roundRectSet 的尺寸更新。
 */
class RoundViewDelegate(private val view: View) {

    private val path = Path()
    private val rect = RectF()
    private val radius = 4 * view.resources.displayMetrics.density

    fun roundRectSet(width: Int, height: Int) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }

    fun canvasSetLayer(canvas: Canvas) {
        // The save is paired with the caller's restore; without it the clip would remain for
        // everything drawn later.
        canvas.save()
        canvas.clipPath(path)
    }
}
