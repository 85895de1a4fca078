/*
 * Sorts one touch gesture into a click or a drag. ACTION_DOWN resets the travelled distance and
 * records the start time, and ACTION_MOVE adds up absolute travel on each axis. ACTION_UP calls
 * clickBlock if the gesture lasted under 300 ms and moved under 20 pixels per axis, and moveBlock
 * otherwise.
 */
package com.zalreren.pethelper.util

import android.view.MotionEvent
import android.view.View
import kotlin.math.absoluteValue

class TouchListener(
    val clickBlock: () -> Unit = {},
    val moveBlock: () -> Unit = {}
) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    private var currentMS: Long = 0
    private var moveTime: Long = 0
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                moveX = 0f
                moveY = 0f
                downX = event.x
                downY = event.y
                currentMS = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Adding absolute steps makes back-and-forth jitter build up instead of cancelling
                // out.
                moveX += (event.x - downX).absoluteValue
                moveY += (event.y - downY).absoluteValue
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                moveTime = System.currentTimeMillis() - currentMS
                //这里可以设置一个的偏移值防止抖动，避免点击无效的问题
                return if (moveTime < 300 && moveX < 20 && moveY < 20) {
                    clickBlock()
                    // Returning false passes the event on to the view's own handling, while
                    // returning true for a drag consumes it.
                    false
                } else {
                    moveBlock()
                    true
                }
            }
        }
        return false
    }
}
