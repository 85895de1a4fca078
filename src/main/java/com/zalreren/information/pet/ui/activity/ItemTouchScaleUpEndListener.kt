/*
 * Sets the activity's canScaleUp flag back to true once the animation it listens to ends.
 */
package com.zalreren.information.pet.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ItemTouchScaleUpEndListener(
  private val activity: PetPlanNormalActivity
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    activity.canScaleUp = true
  }
}
