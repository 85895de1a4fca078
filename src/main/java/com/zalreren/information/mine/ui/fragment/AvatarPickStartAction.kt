/*
 * Shows the fragment's loading dialog as soon as avatar picking begins.
 */
package com.zalreren.information.mine.ui.fragment

internal class AvatarPickStartAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
    }
}
