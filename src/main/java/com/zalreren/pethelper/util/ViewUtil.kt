package com.zalreren.pethelper.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation

/**
 * View 工具
 */
object ViewUtil {

    private const val ALPHA_ANIMATION_DURATION = 200L

    /**
     * Fades [view] in when [visibility] is View.VISIBLE, out otherwise, and gives it [visibility]
     * (its parent still draws a hidden view's fade-out while it runs); the view keeps its end alpha.
     */
    fun startAlphaAnimation(view: View, visibility: Int) {
        val alphaAnimation = if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
        alphaAnimation.duration = ALPHA_ANIMATION_DURATION
        alphaAnimation.fillAfter = true
        view.startAnimation(alphaAnimation)
        view.visibility = visibility
    }

    /** Clips [view] to a rounded rectangle of [radius] px. */
    fun setViewRound(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
