/*
 * When an upload succeeds with at least one image, the first image goes to updateAvatar; an empty
 * success or a failure just dismisses loading.
 */
package com.zalreren.information.mine.ui.activity

import com.zalreren.common.view.UploadResult

private class UploadResultListener(
    private val activity: MineInfoActivity,
) : (UploadResult) -> Unit {
    override fun invoke(result: UploadResult) {
        when {
            result.isSuccess() -> {
                if (result.images().isEmpty()) {
                    activity.dismissLoading()
                    return
                }
                // Images after the first are ignored, and loading is not dismissed on this path.
                activity.viewModel.updateAvatar(result.images()[0])
            }
            else -> {
                activity.dismissLoading()
            }
        }
    }
}
