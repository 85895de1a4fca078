/*
 * Same OPPO data-message path on the compatible callback service: the base class gets the
 * application context, while MessageDispatcher gets the original context and the message content.
 */
package com.zalreren.pethelper.thirdpush

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

/**
 * @Description: oppo 消息服务
 */
class OppoPushMessageService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context, dataMessage: DataMessage) {
        super.processMessage(context.applicationContext, dataMessage)

        val content = dataMessage.content
        MessageDispatcher.dispatch(context, content)


    }

}
