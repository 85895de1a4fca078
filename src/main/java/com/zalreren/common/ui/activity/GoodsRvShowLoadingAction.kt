/*
 * A callback that opens the given publish activity's loading dialog when invoked.
 */
package com.zalreren.common.ui.activity

class GoodsRvShowLoadingAction(private val activity: BasePublishVIActivity<*>) : () -> Unit {
  override fun invoke() {
    activity.showLoadingDialog()
  }
}
