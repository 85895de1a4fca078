/*
 * Animates a whole number counting up from 0 to its target; any other content is shown as is.
 */
package com.zalreren.pethelper.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字滚动显示：setContent 的整数从 0 滚到目标值，非数字直接显示。
 */
class NumberRunningTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    fun setContent(content: String) {
        // Cancelling first stops an earlier count from overwriting the new content.
        animator?.cancel()
        val target = content.toIntOrNull()
        // Zero, negative numbers and text such as "1.5" or "12万" are shown at once; only whole
        // numbers above zero are animated.
        if (target == null || target <= 0) {
            text = content
            return
        }
        // The count runs for one second and sets the text on every frame, ending exactly on the
        // target, for example 200.
        animator = ValueAnimator.ofInt(0, target).apply {
            duration = 1000
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }
}
