package com.zalreren.information.mine.ui.fragment

internal class MineFragmentUploadImages31(
    private val fragment: MineFragment
) : () -> Unit {
    /**
     * Shows loading; MineFragmentUploadImages33 dismisses it on failure or empty URLs.
     */
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
