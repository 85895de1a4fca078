/*
 * Carries out one payment method with its matching info type and reports the outcome through the
 * callback.
 */
package com.zalreren.pethelper.pay

import android.app.Activity

interface IPayStrategy<T : IPayInfo> {

    fun pay(activity: Activity, payInfo: T, payCallback: IPayCallback)

}
