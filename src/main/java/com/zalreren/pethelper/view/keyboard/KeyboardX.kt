/*
 * Keyboard height lives in one companion StateFlow shared by every instance, so all observers see
 * the latest value KeyboardLayout reported; the instance methods only read it or ask
 * InputMethodManager to show or hide the keyboard.
 */
package com.zalreren.pethelper.view.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * 软键盘状态：KeyboardLayout 把键盘高度（IME insets）报到这里，页面从 heightFlow / visibleFlow 观察。
 */
class KeyboardX {

    /** 键盘是否显示 */
    fun visibleFlow(): Flow<Boolean> = keyboardHeight.map { it > 0 }.distinctUntilChanged()

    /** 键盘高度（px），收起时为 0 */
    fun heightFlow(): Flow<Int> = keyboardHeight

    /**
     * Reads the current value, so it stays false until a non-zero height has been reported.
     */
    fun isKeyboardShow(): Boolean = keyboardHeight.value > 0

    fun showKeyboard(view: View) {
        // showSoftInput acts on a view that has focus, so focus is requested first.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun forceHideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        private val keyboardHeight = MutableStateFlow(0)

        internal fun updateHeight(height: Int) {
            keyboardHeight.value = height
        }
    }
}
