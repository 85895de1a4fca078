/*
 * Measures a video cover whose height follows the aspect ratio passed to setInitSize, clamped to
 * between 0.6 and 1.3 times the width. Until both stored sizes are positive, it uses the screen
 * width, with 0.6 of that as the height. setInitSize has to be called before measuring, because it
 * does not request a layout itself.
 */
package com.zalreren.pethelper.view.image

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.zalreren.pethelper.util.ext.getScreenWidth

class VideoCoverImageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : AppCompatImageView(context, attr) {
    private var initWidth: Int = 0
    private var initHeight: Int = 0

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (initWidth > 0 && initHeight > 0) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // For example, 1920x1080 gives 0.5625, which is clamped to 0.6, so a width of 1000 px
            // measures 600 px tall.
            var ration: Float = initHeight.toFloat() / initWidth.toFloat()
            ration = when {
                ration < 0.6 -> {
                    0.6f
                }
                ration > 1.3 -> {
                    1.3f
                }
                else -> {
                    ration
                }
            }
            val dstWidth: Int = widthSize
            // If the width spec has size zero, the height falls back to the height spec's size.
            val dstHeight: Int = if (dstWidth > 0) {
                (dstWidth * ration).toInt()
            } else {
                heightSize
            }
            setMeasuredDimension(dstWidth, dstHeight)
        } else {
            // This fallback ignores both measure specs.
            val dstWidth: Int = getScreenWidth()
            val dstHeight: Int = (dstWidth * 0.6).toInt()
            setMeasuredDimension(dstWidth, dstHeight)
        }
    }

    fun setInitSize(initWidth: Int, initHeight: Int) {
        this.initWidth = initWidth
        this.initHeight = initHeight
    }
}
