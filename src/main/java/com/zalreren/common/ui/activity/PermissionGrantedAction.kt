/*
 * Starts video recording from the activity and ignores the list of granted permissions.
 */
package com.zalreren.common.ui.activity

class PermissionGrantedAction(private val activity: BasePublishVIActivity<*>) : (List<String>) -> Unit {
  override fun invoke(it: List<String>) {
    activity.startVideoRecorderFrom()
  }
}
