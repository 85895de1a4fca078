/*
 * Applies each animation frame's float value as the vertical offset of a holder's guide image, so
 * that a float animator slides the guide.
 */
package com.zalreren.common

import android.animation.ValueAnimator

class HolderAnimatorUpdateListener(private val holder : VideoPlayRVAdapter.MyViewHolder) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value: Float = animation!!.animatedValue as Float
        holder.getGuideIv().translationY = value
        holder.getGuideIv().requestLayout()
    }
}
