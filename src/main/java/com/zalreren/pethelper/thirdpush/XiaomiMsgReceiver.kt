/*
 * Handles Xiaomi push callbacks: clicks pass message content to MessageDispatcher, arrival and
 * pass-through messages are only logged, and command results update the registration ID, which is
 * then stored and sent on through ThirdPushTokenMgr.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.zalreren.pethelper.util.ext.log
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * @Description: 小米消息接收器
 */
class XiaomiMsgReceiver: PushMessageReceiver() {
    val tag = this.javaClass.simpleName
    /**
     * Null until a register command succeeds.
     */
    private var mRegId: String? = null


    /**
     * 通知消息到达应用
     */
    override fun onNotificationMessageArrived(
        context: Context?,
        miPushMessage: MiPushMessage?
    ) {
        log("Xiaomi-onNotificationMessageArrived is called. ")
    }

    /**
     * 用户点击消息通知栏
     */
    override fun onNotificationMessageClicked(
        context: Context,
        miPushMessage: MiPushMessage
    ) {
        log("Xiaomi-onNotificationMessageClicked miPushMessage " + miPushMessage)
        MessageDispatcher.dispatch(context, miPushMessage.content)
    }

    /**
     * 透传消息到达应用
     */
    override fun onReceivePassThroughMessage(
        context: Context?,
        miPushMessage: MiPushMessage?
    ) {
        log("Xiaomi-onReceivePassThroughMessage is called. ")
    }

    /**
     * 命令消息返回（注册、删除别名等）
     */
    override fun onReceiveRegisterResult(
        context: Context?,
        miPushCommandMessage: MiPushCommandMessage
    ) {
        val command: String? = miPushCommandMessage.command
        val arguments: List<String>? = miPushCommandMessage.commandArguments
        // This is the first command argument, or null when the list is null or empty.
        val cmdArg1: String? = if (arguments != null && arguments.size > 0) arguments[0] else null
        // Only a register command with result code 0 replaces mRegId. Other commands and failed
        // registrations leave the previous value, which may be null.
        if ("register" == command) {
            if (miPushCommandMessage.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }

        log("Xiaomi-onReceiveRegisterResult is called. ")
        // Runs for every command result, not only register, so whatever mRegId holds, including
        // null, is stored before setPushTokenToTIM.
        ThirdPushTokenMgr.instance.setThirdPushToken(mRegId)
        ThirdPushTokenMgr.instance.setPushTokenToTIM()
    }
}
