/*
 * Reacts to an avatar upload result by saving the first uploaded path on the fragment and changing
 * the user avatar through the view model.
 */
package com.zalreren.information.mine.ui.fragment

import com.zalreren.common.view.UploadResult
import com.zalreren.common.vm.changeUserAvatar

internal class AvatarUploadResultListener(
    private val fragment: MineFragment
) : (UploadResult) -> Unit {
    override fun invoke(result: UploadResult) {
        if (result.isSuc) {
            // A success with no paths has nothing to save, so only the loading dialog is
            // dismissed, the same as on failure.
            if (result.paths.isEmpty()) {
                fragment.dismissLoadingDialog()
            } else {
                fragment.avatarUrl = result.paths[0]
                fragment.mViewModel.launch { fragment.mViewModel.changeUserAvatar(fragment.avatarUrl) }
            }
        } else {
            fragment.dismissLoadingDialog()
        }
    }
}
