/*
 * Calls doubleClick only when a click comes within 500 ms of the previous click on the same
 * listener instance.
 */
package com.zalreren.pethelper.util

import android.view.View

abstract class DoubleClickListener : View.OnClickListener{
    var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The time is stored on every click, so clicks at 0, 400 and 800 ms fire doubleClick
        // twice; the first click after creation compares against 0 and never fires.
        val flag = currentTime - lastClickTime <= MIN_CLICK_DELAY_TIME
        lastClickTime = currentTime
        if (flag) {
            doubleClick()
        }
    }

    abstract fun doubleClick()

    companion object{
        const val MIN_CLICK_DELAY_TIME = 500
    }
}
