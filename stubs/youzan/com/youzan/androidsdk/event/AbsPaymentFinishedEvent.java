// Stand-in for Youzan SDK's AbsPaymentFinishedEvent (not served): a shop payment ended.
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.trade.TradePayFinishedModel;

public abstract class AbsPaymentFinishedEvent extends Event {
    public abstract void call(Context context, TradePayFinishedModel model);
}
