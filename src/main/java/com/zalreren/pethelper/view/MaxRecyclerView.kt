/*
 * RecyclerView whose height is capped by the maxHeight styled attribute; it measures normally,
 * then lowers the height if it exceeds the cap.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zalreren.base.R

class MaxRecyclerView: RecyclerView {

    /**
     * Cap in pixels; it stays 0 when the attribute is absent or the one-argument constructor is
     * used.
     */
    private var mMaxHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet? , defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MaxRecyclerView)
        mMaxHeight = array.getLayoutDimension(R.styleable.MaxRecyclerView_maxHeight, mMaxHeight)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // The width from the normal pass is kept; only the height is clamped.
        if (measuredHeight > mMaxHeight) setMeasuredDimension(measuredWidth, mMaxHeight)
    }

}
