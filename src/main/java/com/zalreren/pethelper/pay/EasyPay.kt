/*
 * Runs a payment by handing the activity, info and callback to the given strategy.
 */
package com.zalreren.pethelper.pay

import android.app.Activity

object EasyPay {

    fun <T : IPayInfo> pay(mActivity: Activity, payWay: IPayStrategy<T>, payInfo: T, callback: IPayCallback) {
        payWay.pay(mActivity, payInfo, callback)
    }

}
