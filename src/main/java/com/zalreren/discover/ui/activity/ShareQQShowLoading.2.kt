/*
 * Callback that shows the owning activity's loading indicator when invoked.
 */
package com.zalreren.discover.ui.activity

class ShareQQShowLoading(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
    }
}
