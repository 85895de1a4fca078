/*
 * Hides the loading dialog once the Tim login succeeds; the ChatInfo it receives is not used.
 */
package com.zalreren.information.mine.ui.fragment

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

internal class TimLoginSuccessListener(
    private val fragment: MineFragment
) : (ChatInfo) -> Unit {
    override fun invoke(it: ChatInfo) {
        fragment.dismissLoadingDialog()
    }
}
