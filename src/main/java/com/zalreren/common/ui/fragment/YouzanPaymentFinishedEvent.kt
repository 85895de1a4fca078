/*
 * The payment-finished event type that YZWebFragment subscribes last, after its other Youzan event
 * handlers.
 */
package com.zalreren.common.ui.fragment

import android.content.Context
import com.youzan.androidsdk.event.AbsPaymentFinishedEvent
import com.youzan.androidsdk.model.trade.TradePayFinishedModel

class YouzanPaymentFinishedEvent : AbsPaymentFinishedEvent() {

    override fun call(context: Context, tradePayFinishedModel: TradePayFinishedModel) {
    }
}
