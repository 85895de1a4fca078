/*
 * An animator listener that calls setDraggingFor(true) on the publish activity only after the
 * attached animation ends.
 */
package com.zalreren.common.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ItemTouchSettleListener(private val activity: BasePublishVIActivity<*>) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    activity.setDraggingFor(true)
  }
}
