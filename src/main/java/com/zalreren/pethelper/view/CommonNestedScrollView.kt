/*
 * A NestedScrollView that takes its scroll listener as a Kotlin lambda.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * 通用嵌套滚动布局
 */
class CommonNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /** Reports each scroll to the listener as (view, scrollY, oldScrollX, oldScrollY). */
    fun setOnVerticalScrollChangeListener(listener: (v: View, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit) {
        // scrollX is dropped. NestedScrollView keeps a single OnScrollChangeListener, so each call
        // replaces the previous listener.
        setOnScrollChangeListener(OnScrollChangeListener { v, _, scrollY, oldScrollX, oldScrollY ->
            listener(v, scrollY, oldScrollX, oldScrollY)
        })
    }
}
