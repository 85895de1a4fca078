/*
 * Restyles a Tencent IM ChatLayout: message text is set to size 14, both sides' text and the
 * timestamps take colours from the base module's resources, and the input bar's photo and
 * video-record actions are disabled unless the caller allows the camera.
 */
package com.zalreren.pethelper.util.tim

import android.content.Context

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getCol

/**
 * 聊天页面样式微调
 */
class ChatLayoutHelper(private val mContext: Context){

    fun customizeChatLayout(
        chatLayout:ChatLayout,
        isAllowCamera:Boolean = false
    ){
        // 消息列表
        val messageLayout = chatLayout.messageLayout
        // 设置聊天字体大小
        messageLayout.chatContextFontSize = 14
        // 设置聊天字体颜色
        messageLayout.setRightChatContentFontColor(mContext.getCol(R.color.title_text))
        messageLayout.setLeftChatContentFontColor(mContext.getCol(R.color.title_text))
        // 设置聊天时间字体颜色
        messageLayout.setChatTimeFontColor(mContext.getCol(R.color.hint_text))
        val inputLayout = chatLayout.inputLayout
        // 禁止拍照选择
        if (!isAllowCamera) {
            // isAllowCamera defaults to false, so a call that leaves it out turns off both
            // actions.
            inputLayout.disableSendPhotoAction(true)
            inputLayout.disableVideoRecordAction(true)
        }
    }
}
