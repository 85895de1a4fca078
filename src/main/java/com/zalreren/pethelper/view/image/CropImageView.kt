package com.zalreren.pethelper.view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that, once enabled, zooms with two fingers (up to the max scale) and pans with one. With bounce on, a
 * release brings the image back inside the view: never smaller than its fitted size and without gaps at the edges.
 * It can outline the image's bounds and draw thirds lines over it while touched.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var enabledZoom = false
    private var bounce = false
    private var showRectLine = true
    private var showTouchLine = true
    private var maxScale = 4f
    private var touching = false
    private var lastX = 0f
    private var lastY = 0f

    /** The drawable's fitted placement, and the user's zoom and pan applied on top of it. */
    private val baseMatrix = Matrix()
    private val userMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val current = userScale()
            val factor = (current * detector.scaleFactor).coerceIn(if (bounce) 0.5f else 1f, maxScale) / current
            userMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    fun enable() {
        enabledZoom = true
        scaleType = ScaleType.MATRIX
        resetMatrix()
    }

    fun setBounceEnable(enable: Boolean) {
        bounce = enable
    }

    fun setShowImageRectLine(show: Boolean) {
        showRectLine = show
        invalidate()
    }

    fun setCanShowTouchLine(show: Boolean) {
        showTouchLine = show
        invalidate()
    }

    fun setMaxScale(scale: Float) {
        maxScale = scale
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        if (enabledZoom) resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (enabledZoom) resetMatrix()
    }

    /** Fits the drawable inside the view, centred, and forgets the user's zoom. */
    private fun resetMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        userMatrix.reset()
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(userMatrix)
        imageMatrix = drawMatrix
        invalidate()
    }

    private fun userScale(): Float {
        val values = FloatArray(9)
        userMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** The drawable's bounds on screen, or null without a drawable. */
    private fun imageRect(): RectF? {
        val d = drawable ?: return null
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        drawMatrix.mapRect(rect)
        return rect
    }

    /** Back to at least the fitted size, with the image centred where it is smaller than the view and no gap elsewhere. */
    private fun bounceBack() {
        if (userScale() < 1f) {
            val factor = 1f / userScale()
            userMatrix.postScale(factor, factor, width / 2f, height / 2f)
            applyMatrix()
        }
        val rect = imageRect() ?: return
        val dx = when {
            rect.width() <= width -> width / 2f - rect.centerX()
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> height / 2f - rect.centerY()
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        userMatrix.postTranslate(dx, dy)
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enabledZoom) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                userMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyMatrix()
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on the screen continues the pan from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                if (bounce) bounceBack() else invalidate()
            }
        }
        // Taps still reach the click listener.
        super.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!enabledZoom) return
        val rect = imageRect() ?: return
        if (showRectLine) canvas.drawRect(rect, linePaint)
        if (showTouchLine && touching) {
            for (i in 1..2) {
                val x = rect.left + rect.width() * i / 3
                val y = rect.top + rect.height() * i / 3
                canvas.drawLine(x, rect.top, x, rect.bottom, linePaint)
                canvas.drawLine(rect.left, y, rect.right, y, linePaint)
            }
        }
    }
}
