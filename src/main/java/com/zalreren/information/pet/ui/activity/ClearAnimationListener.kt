/*
 * Sets the activity's dragReady back to true when the drop shrink animation ends, so the next drag
 * can play its grow animation.
 */
package com.zalreren.information.pet.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class ClearAnimationListener(private val activity: PetPlanImmuneActivity) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.dragReady = true
    }
}
