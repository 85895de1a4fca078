/*
 * Shapes an animation as two parabolic hops, peaking at 0.6 when v is 0.125 and at 0.3 when v is
 * 0.625, and returns 0 elsewhere.
 */
package com.zalreren.pethelper.view

import android.view.animation.Interpolator
import kotlin.math.pow

/**
 * 用于自定义显示的下滑效果
 */
class DropBounceInterpolator : Interpolator {
    override fun getInterpolation(v: Float): Float =
            when {
                v < 1 / 4f -> -38.4f * (v - 0.125).pow(2).toFloat() + 0.6f
                v >= 0.5 && v < 0.75 -> -19.2f * (v - 0.625).pow(2).toFloat() + 0.3f
                else -> 0f
            }
}
