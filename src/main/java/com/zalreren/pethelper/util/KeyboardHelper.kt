package com.zalreren.pethelper.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘显示与隐藏
 */
object KeyboardHelper {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses [view] and opens the keyboard for it; [isForce] opens it even when the system would
     * not open it on its own.
     */
    fun showKeyboard(view: View, isForce: Boolean = false) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, if (isForce) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)
    }
}
