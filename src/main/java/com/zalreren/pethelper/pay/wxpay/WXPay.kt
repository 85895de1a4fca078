/*
 * Starts a WeChat payment and later delivers its result to the callback stored by pay. The single
 * shared instance keeps that callback and the API object between pay and onResp. onResp, fed with
 * the WeChat response code, reports to the callback and clears it, so each payment is reported at
 * most once.
 */
package com.zalreren.pethelper.pay.wxpay

import android.app.Activity

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalreren.pethelper.pay.IPayCallback
import com.zalreren.pethelper.pay.IPayStrategy

/**
 * 微信支付：发起 PayReq，结果由微信回调的 WXPayEntryActivity 交给 onResp。
 */
class WXPay private constructor() : IPayStrategy<WXPayInfo> {

    private var wxApi: IWXAPI? = null
    private var callback: IPayCallback? = null

    override fun pay(activity: Activity, payInfo: WXPayInfo, payCallback: IPayCallback) {
        // Stored before any early return so onResp can find it; the two failure paths below clear
        // it again, so a later response cannot report a second time.
        callback = payCallback
        val api = WXAPIFactory.createWXAPI(activity.applicationContext, payInfo.appid).also { wxApi = it }
        api.registerApp(payInfo.appid)
        if (!api.isWXAppInstalled) {
            callback = null
            payCallback.failed(NOT_INSTALLED, "未安装微信")
            return
        }
        val req = PayReq().apply {
            appId = payInfo.appid
            partnerId = payInfo.partnerid
            prepayId = payInfo.prepayid
            packageValue = payInfo.packageValue
            nonceStr = payInfo.noncestr
            timeStamp = payInfo.timestamp
            sign = payInfo.sign
        }
        if (!api.sendReq(req)) {
            callback = null
            payCallback.failed(SEND_FAILED, "支付请求发送失败")
        }
    }

    /**
     * 微信回调的支付结果：0 成功，-2 取消，其余失败。
     */
    fun onResp(errorCode: Int, errorMessage: String?) {
        // With no pending callback, as after a duplicate or stray response, the call does nothing.
        val payCallback = callback ?: return
        callback = null
        when (errorCode) {
            BaseResp.ErrCode.ERR_OK -> payCallback.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> payCallback.cancel()
            else -> payCallback.failed(errorCode, errorMessage ?: "")
        }
    }

    fun getWXApi(): IWXAPI? = wxApi

    companion object {
        /**
         * Negative local codes passed to failed when WeChat is not installed or sendReq returns
         * false.
         */
        const val NOT_INSTALLED = -10
        const val SEND_FAILED = -11

        private val instance = WXPay()

        fun getInstance(): WXPay = instance
    }
}
