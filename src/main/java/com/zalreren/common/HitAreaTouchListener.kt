/*
 * Forwards touches near a seek bar to the bar itself, so a band reaching 500 px above and below
 * its hit rectangle acts as the bar; touches outside that band return false.
 */
package com.zalreren.common

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class HitAreaTouchListener(holder: VideoPlayRVAdapter.MyViewHolder) : View.OnTouchListener {
    val holder:VideoPlayRVAdapter.MyViewHolder
    init {
        this.holder = holder
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val seekBarHitRect = Rect()
        holder.seekBar.getHitRect(seekBarHitRect)

        return if (event.y >= seekBarHitRect.top - 500 && event.y <= seekBarHitRect.bottom + 500) {
            val y: Float = (seekBarHitRect.top + seekBarHitRect.height() / 2).toFloat()
            // For a bar with left 40 and width 600, a touch at x 20 becomes 0 and one at x 700
            // becomes 600; y is pinned to the bar's middle so the bar accepts the event.
            var x = (event.x - seekBarHitRect.left)
            if (x < 0) {
                x = 0f
            } else if (x > seekBarHitRect.width()) {
                x = seekBarHitRect.width().toFloat()
            }
            val me: MotionEvent = MotionEvent.obtain(
                event.downTime,
                event.eventTime, event.action, x, y, event.metaState
            )
            val handled = holder.seekBar.onTouchEvent(me)
            me.recycle()
            handled
        } else {
            false
        }
    }
}
