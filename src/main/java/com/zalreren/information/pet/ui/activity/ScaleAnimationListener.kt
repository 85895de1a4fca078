/*
 * Sets the activity's clearReady when the pick-up grow animation ends, which lets clearView play
 * the shrink animation.
 */
package com.zalreren.information.pet.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ScaleAnimationListener(private val activity: PetPlanImmuneActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.clearReady = true
    }
}
