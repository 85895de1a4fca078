package com.zalreren.information.mine.ui.activity

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * Receives a ChatInfo, ignores its contents and dismisses the activity's loading indicator.
 */
private class ChatInfoListener(
    private val activity: MineInfoActivity,
) : (ChatInfo) -> Unit {
    override fun invoke(chatInfo: ChatInfo) {
        activity.dismissLoading()
    }
}
