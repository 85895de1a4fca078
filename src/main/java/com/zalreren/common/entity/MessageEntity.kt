package com.zalreren.common.entity

/**
 * One entry of the message hub (/common/message): its icon, name, unread count and the screen it opens.
 */
data class MessageEntity(
    val imgPic: Int,
    val name: String,
    var redPointCount: String = "0",
    val path: String = ""
)
