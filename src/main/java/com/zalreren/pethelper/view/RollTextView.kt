/*
 * Makes a single-line text view scroll its text as an endless marquee whether or not it has focus.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行跑马灯文字：放不下时循环滚动。
 */
class RollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A repeat limit of -1 repeats without end, and selecting the view starts the marquee without
     * any tap.
     */
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /** 跑马灯只在获得焦点时滚动，这里始终当作有焦点 */
    override fun isFocused(): Boolean = true
}
