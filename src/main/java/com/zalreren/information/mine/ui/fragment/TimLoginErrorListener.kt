/*
 * Hides the loading dialog when the Tim login reports an error; the error message is ignored.
 */
package com.zalreren.information.mine.ui.fragment

internal class TimLoginErrorListener(
    private val fragment: MineFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.dismissLoadingDialog()
    }
}
