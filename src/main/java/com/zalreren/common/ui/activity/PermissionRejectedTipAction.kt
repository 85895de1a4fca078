/*
 * Toasts the activity's tip for the received permission list, the same text the denied callback
 * shows.
 */
package com.zalreren.common.ui.activity

import com.zalreren.pethelper.util.ext.toast

class PermissionRejectedTipAction(private val activity: BasePublishVIActivity<*>) : (List<String>) -> Unit {
  override fun invoke(it: List<String>) {
    toast(activity.getPermissionTipFor(it))
  }
}
