/*
 * Function object whose only action is calling the activity's dismissLoading.
 */
package com.zalreren.discover.ui.activity

internal class ShareWXDismissLoading(private val activity: ArtDetailActivity) : () -> Unit {
    override fun invoke() = activity.dismissLoading()
}
