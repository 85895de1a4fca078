/*
 * Holds one pushed message as immutable values: sender details, receivers, title, content, link,
 * an integer type, and creation and update times kept as strings.
 */
package com.zalreren.common.entity

data class OfficialUserBean(
    val createTime: String,
    val messagePushContent: String,
    val messagePushId: String,
    val messagePushLink: String,
    val messagePushReceiver: String,
    val messagePushSenderId: String,
    val messagePushTitle: String,
    val messagePushType: Int,
    val receiverNames: String,
    val senderAvatar: String,
    val senderName: String,
    val updateTime: String
)
