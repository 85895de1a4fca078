/*
 * Callback that hides the owning activity's loading indicator when invoked.
 */
package com.zalreren.discover.ui.activity

class ShareFriendCircleDismissLoading(private val activity: QuesDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
    }
}
