/*
 * Handles Huawei push callbacks: any incoming message opens the private-letter page through
 * MessageDispatcher, send results are only logged, and a new token goes to ThirdPushTokenMgr.
 */
package com.zalreren.pethelper.thirdpush

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.zalreren.pethelper.util.ext.log

/**
 * @Description: 华为消息服务
 */
class HwMessageService: HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage) {
        log("onMessageReceived message=\$11111")
        MessageDispatcher.dispatch()
    }

    override fun onMessageSent(msgId: String) {
        log("onMessageSent msgId=${msgId}")
    }

    override fun onSendError(msgId: String, exception: Exception?) {
        log("onSendError msgId=${msgId}")
    }

    override fun onNewToken(token: String) {
        // Only stores the token; unlike the Meizu and Xiaomi receivers, setPushTokenToTIM is not
        // called here.
        ThirdPushTokenMgr.instance.setThirdPushToken(token)
    }
}
