/*
 * Starts the location route for a result under request code 103, passing isLocMust as false; the
 * activity's result handling must match on 103.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class LocationRouteAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    ARouter.getInstance()
        .build("/common/location")
        .withBoolean("isLocMust",false)
        .navigation(activity, 103)
  }
}
