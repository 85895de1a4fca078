/*
 * RecyclerView that, for every touch event it receives, asks its parent not to intercept, then
 * handles the event as usual.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MyRecycleView : RecyclerView {

    /**
     * A null context throws here through the !! before it reaches RecyclerView.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // keep the parent from intercepting touches so this list handles its own scrolling
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
