/*
 * Stores each value reported by the reward switch in the activity's postReward field.
 */
package com.zalreren.common.ui.activity

class PostRewardSwitchAction(private val activity: BasePublishVIActivity<*>) : (Int) -> Unit {
  override fun invoke(it: Int) {
    activity.postReward = it
  }
}
