package com.zalreren.information.mine.ui.fragment

internal class AvatarUploadStartAction(
    private val fragment: MineFragment
) : () -> Unit {
    /**
     * Shows loading; AvatarUploadResultListener dismisses it on failure or empty URLs.
     */
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
