/*
 * Handles vivo push: a clicked notification's content goes to MessageDispatcher, and a received
 * registration ID is only logged.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.zalreren.pethelper.util.ext.log

class VivoPushMessageReceiverImpl: OpenClientPushMessageReceiver() {
    override fun onNotificationMessageClicked(context: Context, msg: UPSNotificationMessage) {
        MessageDispatcher.dispatch(context, msg.content)

    }

    /**
     * TOKEN 的接收与刷新
     */
    override fun onReceiveRegId(context: Context?, regId: String?) {
        log("vivo统一--$regId")



    }

}
