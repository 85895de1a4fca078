/*
 * Once the activity dialog closes, shows the level only if mine info is loaded and the fragment is
 * shown.
 */
package com.zalreren.information.mine.ui.fragment

internal class ShowLevelOnActDialogClose(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mineInfoBean?.let { bean ->
            if (fragment.isShow) {
                fragment.showLevel(bean)
            }
        }
    }
}
