/*
 * Insets reach the root view while the panel is attached; each pass stores a non-zero IME height
 * in SPHelper and reports any height, zero included, to KeyboardX, and open later reads the stored
 * value back.
 */
package com.zalreren.pethelper.view.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.zalreren.pethelper.util.SPHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 键盘下方的面板（表情等）：open 时以上次键盘高度显示，close 时收起。
 * 它同时把窗口的键盘高度报给 KeyboardX，并记下最近一次的键盘高度。
 */
class KeyboardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var isPanelOpen = false

    init {
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This replaces any insets listener already set on the root view; handing the insets on to
        // ViewCompat.onApplyWindowInsets keeps the root's own inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Only a shown keyboard is stored, so a hide (height 0) keeps the last real height for
            // open.
            if (height > 0) {
                SPHelper.setKeyboardHeight(height)
            }
            KeyboardX.updateHeight(height)
            ViewCompat.onApplyWindowInsets(v, insets)
        }
    }

    fun open() {
        isPanelOpen = true
        // Reassigning layoutParams lays the view out again; with no saved height, or no
        // layoutParams yet, the current height stays.
        layoutParams = layoutParams?.apply {
            val saved = SPHelper.getKeyboardHeight()
            if (saved > 0) height = saved
        }
        visibility = View.VISIBLE
    }

    fun close() {
        isPanelOpen = false
        visibility = View.GONE
    }

    fun isOpen(): Boolean = isPanelOpen
}

/**
 * 跟随 View 所在页面生命周期的协程作用域（页面销毁即取消）；View 还不在页面里时用主线程作用域。
 */
val View.currentScope: CoroutineScope
    get() = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()

/**
 * The property's getter already has the JVM name getCurrentScope, so this function needs another
 * name to avoid a signature clash.
 */
@JvmName("currentScopeOf")
fun View.getCurrentScope(): CoroutineScope = currentScope
