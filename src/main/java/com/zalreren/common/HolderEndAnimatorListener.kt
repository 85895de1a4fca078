/*
 * Hides a holder's guide image when its animator finishes. It pairs with the update listener that
 * moves the guide, and its other callbacks ignore their events.
 */
package com.zalreren.common

import android.animation.Animator
import com.zalreren.pethelper.util.ext.gone

class HolderEndAnimatorListener(private val holder: VideoPlayRVAdapter.MyViewHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        gone(holder.getGuideIv())
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
