/*
 * A wheel of equal sectors drawn by an inner view that turns as a whole, under a fixed centred
 * start button. A button tap only notifies the listener; the caller then calls startRotate, which
 * animates the inner view's rotation to a target angle and reports the cell and its text at the
 * end. The Builder is read on every draw and every spin, so setConfig just swaps it and redraws.
 */
package com.zalreren.pethelper.view.pan

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * 抽奖转盘：按 Builder 的颜色、文字、图标画出 typeNum 个扇区，中间"开始"按钮点击时回调
 * rotateBefore；startRotate(n) 转到第 n 格（从 1 数，逆时针方向的格序）后回调 rotateEnd。
 */
class WheelSurfView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val panView = PanView(context)
    private val goImg = ImageView(context)
    private var config: Builder = Builder()
    private var rotateListener: RotateListener? = null
    /**
     * Last angle applied to the wheel; after a spin it is above 360, and the next spin starts from
     * its remainder.
     */
    private var currentAngle = 0f
    private var isRotating = false

    init {
        addView(panView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val goSize = (72 * resources.displayMetrics.density).toInt()
        addView(goImg, LayoutParams(goSize, goSize, Gravity.CENTER))
        goImg.setOnClickListener {
            // Taps are ignored while a spin runs.
            if (!isRotating) rotateListener?.rotateBefore(goImg)
        }
    }

    fun setConfig(builder: Builder) {
        config = builder
        panView.invalidate()
    }

    fun setRotateListener(listener: RotateListener) {
        rotateListener = listener
    }

    /**
     * Turns several full rounds and stops with cell [position] under the pointer at the top, the
     * cells counted from 1 at sector 0 going anticlockwise (cell 2 is the last sector).
     */
    fun startRotate(position: Int) {
        // A sector count of 0 or less is treated as 1, so the division never hits zero.
        val count = config.mTypeNum.coerceAtLeast(1)
        val sweep = 360f / count
        // Turns the 1-based cell into a sector index: cell 1 is sector 0 and cell 2 wraps to the
        // last; with 6 sectors, cell 3 gives (1 - 3).mod(6) = 4.
        val index = (1 - position).mod(count)
        // Sector i spans [i*sweep, (i+1)*sweep) clockwise from the top before rotating.
        val target = 360f * 5 + (360f - (index * sweep + sweep / 2))
        // The remainder looks the same on screen as the current angle, and since it is below 360
        // the target of at least 1800 is always ahead of it.
        val start = currentAngle % 360f
        isRotating = true
        ValueAnimator.ofFloat(start, target).apply {
            duration = 4000
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentAngle = it.animatedValue as Float
                panView.rotation = currentAngle
                rotateListener?.rotating(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isRotating = false
                    // The text comes from the sector index, so it matches the sector now at the
                    // top; a missing entry gives an empty string.
                    rotateListener?.rotateEnd(position, config.mDeses.getOrElse(index) { "" })
                }
            })
            start()
        }
    }

    private inner class PanView(context: Context) : View(context) {
        private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = 13 * resources.displayMetrics.scaledDensity
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val count = config.mTypeNum.coerceAtLeast(1)
            val sweep = 360f / count
            val size = minOf(width, height).toFloat()
            // The wheel fills the largest centred square, so a non-square view leaves margins on
            // its longer side.
            val rect = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
            textPaint.color = config.mTextColor
            for (i in 0 until count) {
                sectorPaint.color = config.mColors.getOrElse(i) { if (i % 2 == 0) Color.WHITE else Color.LTGRAY }
                // Sector 0 starts at the top (-90°) and the sectors follow clockwise.
                val startAngle = -90f + i * sweep
                canvas.drawArc(rect, startAngle, sweep, true, sectorPaint)
                canvas.save()
                // The canvas turns to the sector's centre line, so text and icon drawn at top
                // centre land in the middle of that sector, facing outward.
                canvas.rotate(i * sweep + sweep / 2, rect.centerX(), rect.centerY())
                // The text baseline sits an eighth of the diameter below the rim; the icon is an
                // eighth wide and starts a sixth down.
                canvas.drawText(config.mDeses.getOrElse(i) { "" }, rect.centerX(), rect.top + size / 8, textPaint)
                config.mIcons.getOrNull(i)?.let { icon ->
                    val iconSize = size / 8
                    val iconRect = RectF(rect.centerX() - iconSize / 2, rect.top + size / 6, rect.centerX() + iconSize / 2, rect.top + size / 6 + iconSize)
                    canvas.drawBitmap(icon, null, iconRect, null)
                }
                canvas.restore()
            }
        }
    }

    /**
     * 转盘配置：扇区颜色、文字、图标，类型，扇区数，文字颜色。
     */
    class Builder {
        internal var mColors: Array<Int> = emptyArray()
        internal var mDeses: Array<String> = emptyArray()
        internal var mIcons: List<Bitmap> = emptyList()
        internal var mType: Int = 0
        internal var mTypeNum: Int = 0
        internal var mTextColor: Int = Color.BLACK

        fun setmColors(colors: Array<Int>) = apply { mColors = colors }
        fun setmDeses(deses: Array<String>) = apply { mDeses = deses }
        fun setmIcons(icons: List<Bitmap>) = apply { mIcons = icons }
        fun setmType(type: Int) = apply { mType = type }
        /**
         * mTypeNum sets how many sectors are drawn; colours, texts and icons match sectors by
         * index, and sectors past the end of an array get the fallback colour, empty text or no
         * icon.
         */
        fun setmTypeNum(typeNum: Int) = apply { mTypeNum = typeNum }
        fun setmTextColor(textColor: Int) = apply { mTextColor = textColor }
        /**
         * Returns the same Builder, so later setter calls on it still change a wheel that already
         * uses it.
         */
        fun build() = this
    }

    companion object {
        /**
         * The icons for setmIcons. The wheel turns each icon together with its sector, so the
         * bitmaps are used upright, as given.
         */
        @JvmStatic
        fun rotateBitmaps(bitmaps: List<Bitmap>): List<Bitmap> = bitmaps.toList()
    }
}
