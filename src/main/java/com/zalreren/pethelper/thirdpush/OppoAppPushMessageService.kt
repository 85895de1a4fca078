/*
 * Receives OPPO data messages: after the base class has handled the message, its content is passed
 * to MessageDispatcher, which opens the private-letter page.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class OppoAppPushMessageService: DataMessageCallbackService() {

    override fun processMessage(context: Context, message: DataMessage) {
        super.processMessage(context, message)

        val content = message.content
        MessageDispatcher.dispatch(context, content)
    }


}
