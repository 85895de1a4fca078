package com.zalreren.information.mine.ui.fragment

import com.zalreren.common.view.UploadResult

internal class MineFragmentUploadImages33(
    private val fragment: MineFragment
) : (UploadResult) -> Unit {
    override fun invoke(result: UploadResult) {
        if (result.isSuccess) {
            // A success with no URLs still dismisses the dialog, because no avatar update starts.
            if (result.urls.isEmpty()) {
                fragment.dismissLoadingDialog()
            } else {
                // Only the first URL becomes the avatar; any further URLs are ignored.
                fragment.avatarUrl = result.urls[0]
                fragment.mViewModel.updateAvatar(fragment.avatarUrl)
            }
        } else {
            fragment.dismissLoadingDialog()
        }
    }
}
