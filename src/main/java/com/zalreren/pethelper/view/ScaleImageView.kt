/*
 * Image view whose height follows its width through the source image's height-to-width ratio, kept
 * between 0.5 and 1.3. Until setInitSize receives two positive sizes, it measures half the screen
 * width wide and 0.6 of that tall.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.zalreren.pethelper.util.ext.getScreenWidth

/**
 * 根据高宽比，缩放图片布局
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var initWidth = 0
    private var initHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (initWidth > 0 && initHeight > 0) {
            val scrollWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val scrollHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            // For example, an initial size of 1000 x 400 gives 0.4, which is raised to 0.5, so a
            // width of 600 measures 300 tall.
            val scale = (initHeight * 1f / initWidth).toDouble()
            val realScale = when {
                scale < 0.5 -> 0.5f
                scale > 1.3 -> 1.3f
                else -> scale.toFloat()
            }
            // When the width spec size is 0, the height falls back to the height spec size.
            setMeasuredDimension(scrollWidth, if (scrollWidth > 0) (scrollWidth * realScale).toInt() else scrollHeight)
        } else {
            val devWidth = getScreenWidth() / 2
            // On a 1080 px wide screen, this gives 540 x 324.
            setMeasuredDimension(devWidth, (devWidth * 0.6).toInt())
        }
    }

    /**
     * No layout is requested here, so the new ratio takes effect on the next measure pass.
     */
    fun setInitSize(initWidth: Int, initHeight: Int) {
        this.initWidth = initWidth
        this.initHeight = initHeight
    }
}
