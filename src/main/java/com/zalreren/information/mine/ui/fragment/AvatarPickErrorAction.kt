/*
 * Hides the fragment's loading dialog when picking an avatar image fails.
 */
package com.zalreren.information.mine.ui.fragment

internal class AvatarPickErrorAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoadingDialog()
    }
}
