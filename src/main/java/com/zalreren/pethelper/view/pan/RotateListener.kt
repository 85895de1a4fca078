/*
 * Callbacks from WheelSurfView: the start button tap, every animation frame, and the cell and text
 * where it stopped.
 */
package com.zalreren.pethelper.view.pan

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 转盘回调：点"开始"时、转动中、停下时（停在第几格、该格文字）。
 */
interface RotateListener {

    fun rotateBefore(goImg: ImageView)

    fun rotating(valueAnimator: ValueAnimator)

    fun rotateEnd(position: Int, des: String)
}
