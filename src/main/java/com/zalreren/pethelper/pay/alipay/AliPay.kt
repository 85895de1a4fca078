/*
 * Runs Alipay payment and authorisation off the main thread and reports the outcome on it. Each
 * call starts a new thread that blocks inside the SDK task, wraps the returned map in a result
 * object, then posts the callback through one main-looper handler.
 */
package com.zalreren.pethelper.pay.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.zalreren.pethelper.pay.IAuthCallback
import com.zalreren.pethelper.pay.IPayCallback
import com.zalreren.pethelper.pay.IPayStrategy

/**
 * 支付宝支付与授权：SDK 调用在子线程进行，结果回到主线程。
 * resultStatus "9000" 成功，"6001" 用户取消，其余为失败。
 */
class AliPay : IPayStrategy<AliPayInfo> {

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread built this
     * object.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun pay(activity: Activity, payInfo: AliPayInfo, payCallback: IPayCallback) {
        Thread {
            val result = AliPayResult(PayTask(activity).payV2(payInfo.orderInfo, true))
            mainHandler.post {
                // In the failure branch a numeric status passes through as the code, e.g. "4000"
                // gives 4000, while a missing or non-numeric one gives -1.
                when {
                    TextUtils.equals(result.resultStatus, "9000") -> payCallback.success()
                    TextUtils.equals(result.resultStatus, "6001") -> payCallback.cancel()
                    else -> payCallback.failed(result.resultStatus?.toIntOrNull() ?: -1, result.result ?: "")
                }
            }
        }.start()
    }

    /**
     * 支付宝授权（提现绑定等），authInfo 由服务端签好。
     */
    fun authV2(activity: Activity, authInfo: AliPayInfo, callback: IAuthCallback) {
        Thread {
            val result = AuthResult(AuthTask(activity).authV2(authInfo.orderInfo, true))
            mainHandler.post {
                // Both the overall status and the result_code parsed from result must match, so a
                // 9000 carrying any other code still fails.
                if (TextUtils.equals(result.resultStatus, "9000") && TextUtils.equals(result.resultCode, "200")) {
                    callback.success(result)
                } else {
                    callback.failed(result)
                }
            }
        }.start()
    }
}
