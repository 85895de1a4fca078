/*
 * Function object whose only action is calling the activity's showLoadingDialog.
 */
package com.zalreren.discover.ui.activity

// 显示分享弹出的Loading框
internal class ShareQQShowLoading(private val activity: ArtDetailActivity) : () -> Unit {
    override fun invoke() = activity.showLoadingDialog()
}
