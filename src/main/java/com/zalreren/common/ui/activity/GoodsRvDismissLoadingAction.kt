/*
 * A callback that closes the given publish activity's loading dialog when invoked.
 */
package com.zalreren.common.ui.activity

class GoodsRvDismissLoadingAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    activity.dismissLoadingDialog()
  }
}
