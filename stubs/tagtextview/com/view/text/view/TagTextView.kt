// Stand-in for TagTextView (com.view.text): a TextView that puts small rounded text tags into its text.
package com.view.text.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.view.text.config.Align
import com.view.text.config.TagConfig

open class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Inserts a tag built by [block] into the current text at the config's position. */
    fun addTextTag(block: TagConfig.() -> Unit): TagTextView = addTag(TagConfig().apply(block))

    fun addTag(config: TagConfig): TagTextView {
        val builder = SpannableStringBuilder(text ?: "")
        val at = config.position.coerceIn(0, builder.length)
        builder.insert(at, config.text)
        builder.setSpan(TagSpan(config, textSize), at, at + config.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
        return this
    }

    private class TagSpan(private val config: TagConfig, private val lineTextSize: Float) : ReplacementSpan() {
        private val tagPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        private fun prepare() {
            tagPaint.textSize = if (config.textSize > 0) config.textSize else lineTextSize * 0.8f
        }

        private fun tagWidth(): Float {
            prepare()
            return if (config.width > 0) config.width.toFloat()
            else tagPaint.measureText(config.text) + config.leftPadding + config.rightPadding
        }

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            (config.marginLeft + tagWidth() + config.marginRight).toInt()

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val width = tagWidth()
            val metrics = tagPaint.fontMetrics
            val height = if (config.height > 0) config.height.toFloat() else metrics.descent - metrics.ascent
            val tagTop = when (config.align) {
                Align.TOP -> top.toFloat()
                Align.BOTTOM -> bottom - height
                Align.BASELINE -> y - height
                else -> (top + bottom - height) / 2f
            }
            val rect = RectF(x + config.marginLeft, tagTop, x + config.marginLeft + width, tagTop + height)
            tagPaint.color = config.backgroundColor
            canvas.drawRoundRect(rect, config.radius, config.radius, tagPaint)
            tagPaint.color = config.textColor
            tagPaint.textAlign = Paint.Align.CENTER
            canvas.drawText(config.text, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2f, tagPaint)
        }
    }
}
