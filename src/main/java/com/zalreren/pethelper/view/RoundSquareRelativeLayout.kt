/*
 * RelativeLayout that always measures square and does its drawing through RoundViewDelegate.
 * onMeasure uses the width spec for both dimensions, and onLayout passes the final size to the
 * delegate. draw wraps the normal drawing between the delegate's canvasSetLayer and
 * canvas.restore.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 圆角相对布局
 *
 * @property mRoundViewDelegate [RoundViewDelegate]
 *
 */
class RoundSquareRelativeLayout : RelativeLayout {

    private var mRoundViewDelegate: RoundViewDelegate? = null

    constructor(context: Context) : super(context) {
        // The field is always null at this point, so every constructor creates the delegate; draw
        // and onLayout depend on it with !!.
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = RoundViewDelegate(this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = RoundViewDelegate(this)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (mRoundViewDelegate == null) {
            mRoundViewDelegate = RoundViewDelegate(this)
        }
    }

    override fun draw(canvas: Canvas) {
        // super.draw runs between canvasSetLayer and restore, so the background and all children
        // are drawn under the canvas state the delegate sets.
        mRoundViewDelegate!!.canvasSetLayer(canvas)

        super.draw(canvas)

        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val width = width
        val height = height
        // The size is only final after layout, so the delegate gets it here; for example, a width
        // of 300 px gives 300 x 300.
        mRoundViewDelegate!!.roundRectSet(width, height)

    }


    /**
     * With an exact 300 px width spec, the view measures 300 x 300 whatever height the parent
     * offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 高度也按宽度测量，保持正方形
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

    }
}
