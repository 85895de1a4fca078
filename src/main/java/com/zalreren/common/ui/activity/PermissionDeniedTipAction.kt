/*
 * Toasts the tip text that the activity builds from the permission list it receives.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.util.ext.toast

class PermissionDeniedTipAction(private val activity: BasePublishVIActivity<*>) : (List<String>) -> Unit {
  override fun invoke(it: List<String>) {
    toast(activity.getPermissionTipFor(it))
  }
}
