/*
 * Flips between its first two children: a 200 ms turn to 90 degrees around Y, where the view is
 * edge-on, swaps which child is visible, then a 200 ms turn from -90 back to 0 brings the other
 * face in unmirrored.
 */
package com.zalreren.pethelper.view.rotate3D

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 3D翻转布局：两面（前两个子 View）之间绕 Y 轴翻转，转到一半时换面
 */
class Rotate3DLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * False shows child 0, true shows child 1; each finished first half toggles it.
     */
    private var isBack = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    fun rotate3D() {
        val firstHalf = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 90f).setDuration(200)
        firstHalf.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isBack = !isBack
                showFace()
                ObjectAnimator.ofFloat(this@Rotate3DLayout, View.ROTATION_Y, -90f, 0f).setDuration(200).start()
            }
        })
        firstHalf.start()
    }

    private fun showFace() {
        // With fewer than two children nothing changes; children past the second are never
        // touched.
        if (childCount < 2) return
        getChildAt(0).visibility = if (isBack) View.GONE else View.VISIBLE
        getChildAt(1).visibility = if (isBack) View.VISIBLE else View.GONE
    }
}
