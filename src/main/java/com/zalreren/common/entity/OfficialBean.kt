package com.zalreren.common.entity

import com.squareup.moshi.JsonClass

/**
 * 官方消息
 */
@JsonClass(generateAdapter = true)
data class OfficialBean(
    val createTime: String = "",
    val messagePushContent: String = "",
    val messagePushId: String = "",
    val messagePushLink: String = "",
    val messagePushReceiver: String = "",
    val messagePushSenderId: String = "",
    val messagePushTitle: String = "",
    val receiverNames: String = "",
    val senderAvatar: String = "",
    val senderName: String = "",
    val updateTime: String = "",
    var unreadMessageCount: String = ""
)
