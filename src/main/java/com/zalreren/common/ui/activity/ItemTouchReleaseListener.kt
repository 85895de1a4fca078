/*
 * An animator listener that turns drag back on for the publish activity only once the attached
 * animation has ended.
 */
package com.zalreren.common.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ItemTouchReleaseListener(private val activity: BasePublishVIActivity<*>) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    activity.setDragEnabledFor(true)
  }
}
